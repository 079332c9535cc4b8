package com.app.core.view.table;

import android.graphics.RectF;

import unnamed.Font;
import unnamed.Style;

/**
 * Container of labels, each of which may be aligned to a span of its glyphs
 */
class LabelSet extends Cell {

	public static final String label = "";

	/**
	 * The bounds spanned by the positions of the labels in this set
	 */
	public RectF bounds = null;

	/**
	 * Labels that make up this set
	 */
	public Label[] items = null;

	/**
	 * Font style to use for label text
	 */
	public Font labelStyle;

	/**
	 * Alignment of label text content
	 */
	public Style labelAlign;

	/**
	 * Smaller font style for sub-elements of a label
	 */
	public Font subLabelStyle;

	/**
	 * Alignment of value text content
	 */
	public Style valueAlign;

	/**
	 * Instantiates a new LabelSet instance
	 * with default values for all parameters
	 */
	public LabelSet(){
		labelStyle = new Font(label, 12);
		labelAlign = Style.START;

		subLabelStyle = new Font(label, 10);
		valueAlign = Style.START;
	}

	/**
	 * Aligns each label to its span of children and updates
	 * the bounds of this set
	 */
	public final void computeBounds(){
		if(items == null)
			return;

		int left = 65535;
		int right = -65535;
		int top = 65535;
		int bottom = -65535;

		for(int i = 0; i < items.length; i++){

			if(items[i].children != null) {
				// Without a complete span, align to all children
				if (items[i].startIndex == -1 || items[i].endIndex == -1) {
					items[i].startIndex = 0;
					items[i].endIndex = items[i].children.length - 1;
				}

				// Calculate maximal height of children segment
				int height = 0;
				for (int j = items[i].startIndex; j <= items[i].endIndex; j++)
					height = Math.max(items[i].children[j].getHeight(), height);

				// Rect from the first child of the span to the right edge of the last one,
				// as tall as the tallest child
				RectF temp = new RectF((int)items[i].children[items[i].startIndex].rect.left,
						(int)items[i].children[items[i].startIndex].rect.top,
						(int)items[i].children[items[i].endIndex].rect.left
								+ items[i].children[items[i].endIndex].getWidth(),
						(int)items[i].children[items[i].startIndex].rect.top + height);

				if (items[i].alignMode == 7 && items[i].anchor == 16) {
					// Left of the span, below it
					items[i].setX(temp.left - items[i].getWidth() - items[i].offsetX);
					items[i].setY(temp.top + temp.height() + items[i].offsetY);
				}
				if (items[i].alignMode == 9 && items[i].anchor == 16) {
					// Right of the span, below it
					items[i].setX(temp.left + temp.width() + items[i].offsetX);
					items[i].setY(temp.top + temp.height() + items[i].offsetY);
				}
				if(items[i].alignMode == 8 && items[i].anchor == 16){
					// Centered below the span
					items[i].setX(temp.left + (temp.width() - items[i].getWidth())  / 2.0f);
					items[i].setY(temp.top + temp.height() + items[i].offsetY);
				}
				if(items[i].alignMode == 2 && items[i].anchor == 16){
					// Centered above the span
					items[i].setX(temp.left + (temp.width() - items[i].getWidth())  / 2.0f);
					items[i].setY(temp.top - items[i].getHeight() - items[i].offsetY);
				}

			}

			if(((int)items[i].rect.left) < left)
				left = (int) items[i].rect.left;
			if(((int)items[i].rect.left) > right)
				right = (int) items[i].rect.left;

			if(((int)items[i].rect.top) < top)
				top = (int) items[i].rect.top;
			if(((int)items[i].rect.top) > bottom)
				bottom = (int) items[i].rect.top;

		}

		if(left < right && top < bottom)
			bounds = new RectF(left, top, right, bottom);
	}
}
