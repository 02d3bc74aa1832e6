/*
 * Checks ComboListDao against its database directly, without screens. The tests cover the built-in
 * sets a new database holds, inserting, updating and deleting combos by serial number, and custom
 * set rows counted per set name. Each test builds its own DAO on the test application.
 */
package com.ralnetor.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnetor.bean.Combo;
import com.ralnetor.bean.ComboBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComboListDaoTest {

	private ComboListDao dao;

	@Before
	public void setUp() {
		// The checks below count rows, so each test relies on starting from a new database.
		dao = new ComboListDao(RuntimeEnvironment.getApplication());
	}

	private static ComboBean bean(String name, String number, String type) {
		ComboBean cb = new ComboBean();
		cb.setComboName(name);
		cb.setComboNumber(number);
		cb.setComboType(type);
		return cb;
	}

	@Test
	public void freshDatabaseHoldsTheBuiltInSetsAndNoCombos() {
		// combotableStatus is true before any combo is inserted and false after, as the next test
		// shows.
		assertTrue(dao.combotableStatus());
		assertFalse(dao.setstableStatus());
		List<ComboBean> sets = dao.getListSets();
		assertEquals(3, sets.size());
		String[] names = { "Amateur", "Pro", "Champion" };
		for (int i = 0; i < 3; i++) {
			ComboBean set = sets.get(i);
			assertEquals(names[i], set.getComboName());
			assertEquals("build_in sets", set.getComboType());
			assertEquals(dao.getSetsType(names[i]), set.getComboType());
			// each set's number is the count of its combos in custom_sets
			assertEquals(set.getComboNumber(), dao.getListofCustomSetTable(names[i]));
		}
		// Amateur's first combo is Main Event, with its moves stored joined by dashes.
		ComboBean mainEvent = dao.getComboNamesOfSet("Amateur").get(0);
		assertEquals("Main Event", mainEvent.getComboName());
		assertEquals("2-SL-1-2", mainEvent.getComboNumber());
	}

	@Test
	public void combosInsertUpdateAndDeleteBySerialNumber() {
		dao.insertCombosTable(bean("Attack", "1-1-2", "build_in combo"));
		dao.insertCombosTable(bean("Mine", "1-SL", "custom combo"));
		assertFalse(dao.combotableStatus());
		assertEquals(Arrays.asList("Attack", "Mine"), dao.getListComboName());
		assertEquals("custom combo", dao.getCombosType("Mine"));
		List<Combo> combos = dao.getListOfCombos();
		assertEquals("1-SL", combos.get(1).getCommand());

		// The update keys on the serial number: the name changes, the serial stays, and the old
		// name no longer has one.
		String srNo = dao.getSerialNumber("Mine");
		dao.updateCombos(bean("Yours", "2-DR-3", "custom combo"), srNo);
		assertNull(dao.getSerialNumber("Mine"));
		assertEquals(srNo, dao.getSerialNumber("Yours"));
		assertEquals("2-DR-3", dao.getListCombos().get(1).getComboNumber());

		dao.deleteCombos(srNo);
		assertEquals(Arrays.asList("Attack"), dao.getListComboName());
	}

	@Test
	public void customSetRowsAreCountedAndDeletedWithTheirSet() {
		ComboBean row = bean("Attack", "1-1-2", null);
		row.setSetname("Mine");
		assertFalse(dao.checkExistanceCombos("Attack", "Mine"));
		dao.insertCustomSetsTable(row);
		assertTrue(dao.checkExistanceCombos("Attack", "Mine"));
		assertFalse(dao.checkExistanceCombos("Attack", "Pro"));
		assertEquals(Arrays.asList("Attack"), dao.getcombosOfCusomSets("Mine"));
		// Counts come back as strings: one row for Mine gives 1, and a name with no rows gives 0.
		assertEquals("1", dao.getListofCustomSetTable("Mine"));

		dao.insertSetsTable(bean("Mine", "1", "custom sets"));
		String srNo = dao.getSetSerialNumber("Mine");
		dao.updateSetsTable(srNo, "Mine", "2");
		// Mine is at index 3, after the three built-in sets.
		assertEquals("2", dao.getListSets().get(3).getComboNumber());

		// Together the two deletes remove the set row and its combo rows, leaving Amateur's 7
		// rows.
		dao.deleteSets("Mine");
		dao.deleteCustomSets("Mine");
		assertEquals(3, dao.getListSets().size());
		assertEquals("0", dao.getListofCustomSetTable("Mine"));
		assertEquals("7", dao.getListofCustomSetTable("Amateur"));
	}
}
