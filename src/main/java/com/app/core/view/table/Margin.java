package com.app.core.view.table;

import unnamed.Style;

/**
 * Padding sizes for each side
 */
class Margin extends Cell {
	/**
	 * The left margin
	 */
	public int marginLeft = 0;
	/**
	 * The top margin
	 */
	public int marginTop = 0;
	/**
	 * The right margin
	 */
	public int marginRight = 0;
	/**
	 * The bottom margin
	 */
	public int marginBottom = 0;

	/**
	 * Instantiates a new Margin instance with default values for all parameters
	 */
	public Margin(){
		super(Style.END);
	}
}
