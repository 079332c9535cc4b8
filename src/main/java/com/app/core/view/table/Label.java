package com.app.core.view.table;

import unnamed.Style;

public class Label extends Cell {
	/**
	 * Glyphs this label may be aligned to
	 */
	public Glyph[] children = null;

	public int weight = 0;

	/**
	 * The text of this label
	 */
	public String text = "";

	/**
	 * The start index of the span of children to align to
	 */
	public int startIndex = -1;
	/**
	 * The end index of the span of children to align to
	 */
	public int endIndex = -1;

	/**
	 * Placement relative to the span of children:
	 * 8 centered below, 7 left and below, 9 right and below, 2 centered above
	 */
	public int alignMode = 8;

	/**
	 * Placement relative to the children is applied only when this is 16
	 */
	public int anchor = 16;

	/**
	 * Horizontal gap to the span of children
	 */
	public int offsetX = 5;
	/**
	 * Vertical gap to the span of children
	 */
	public int offsetY = 5;

	public Label() {
		super(Style.START);
	}
}
