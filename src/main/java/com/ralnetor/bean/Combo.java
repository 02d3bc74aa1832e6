/*
 * Pairs a combo's name and move string with a selection flag. The flag starts false and is the
 * only field that can change after construction.
 */
package com.ralnetor.bean;

/**
 * A combo as listed in the set editor: its name, its moves (command) and whether the set holds it.
 */
public class Combo {

	private String name;
	private String command;
	private boolean selected;

	public Combo(String name, String command) {
		this.name = name;
		this.command = command;
	}

	public String getName() {
		return name;
	}

	public String getCommand() {
		return command;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
