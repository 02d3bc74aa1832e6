/*
 * A plain mutable holder whose fields stay null until set. ComboListDao's reads fill comboName and
 * comboNumber, and fill comboType only when that column is queried. setname is read only when a
 * custom_sets row is inserted and is never filled by a read.
 */
package com.ralnetor.bean;

/**
 * One row of the combos, sets or custom_sets table. For a set, comboName holds the set name and
 * comboNumber the number of its combos; setname is the set a custom_sets row belongs to.
 */
public class ComboBean {

	private String comboName;
	private String comboNumber;
	private String comboType;
	private String setname;

	public String getComboName() {
		return comboName;
	}

	public void setComboName(String comboName) {
		this.comboName = comboName;
	}

	public String getComboNumber() {
		return comboNumber;
	}

	public void setComboNumber(String comboNumber) {
		this.comboNumber = comboNumber;
	}

	public String getComboType() {
		return comboType;
	}

	public void setComboType(String comboType) {
		this.comboType = comboType;
	}

	public String getSetname() {
		return setname;
	}

	public void setSetname(String setname) {
		this.setname = setname;
	}
}
