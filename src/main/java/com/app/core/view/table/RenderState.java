package com.app.core.view.table;

import unnamed.Style;

/**
 * Lays out the glyphs of a bar code in segments and rows
 */
class RenderState extends Cell {

	public static final String label = "";

	/**
	 * Glyphs of the primary segment
	 */
	public Glyph[] primaryItems = null;

	/**
	 * Glyphs of the secondary segment, placed after the primary segment
	 */
	public Glyph[] secondaryItems = null;

	/**
	 * Rows of glyphs, placed below the primary segment
	 */
	public Glyph[][] rowItems = null;

	/**
	 * The unit width of glyphs - their width values
	 * are derived by multiplying each individual module scaling
	 * value with this parameter
	 */
	public int spacingUnit = 1;

	/**
	 * Whether {@link RenderState#scaleFactor} replaces the module scale
	 * of modules whose scale is not 1
	 */
	public boolean customScale = false;

	/**
	 * The custom scale factor.
	 * Must be used in conjunction with {@link RenderState#customScale}
	 */
	public float scaleFactor = 2f;

	/**
	 * The height of the primary segment and of each row without indent
	 */
	public int rowHeight = 80;

	/**
	 * The height of glyphs on the secondary segment
	 */
	public int minHeight = 64;

	/**
	 * Gap after separator modules, in units of {@link RenderState#spacingUnit}
	 */
	public float spacingRatio = 1.0f;

	/**
	 * The offset to utilize between primary and secondary glyph segments
	 */
	public int startOffset = 1;

	/**
	 * Alignment given to glyphs whose module has alignment type 0
	 */
	public Style primaryAlign = Style.START;

	/**
	 * Alignment given to all other glyphs
	 */
	public Style secondaryAlign = Style.END;

	/**
	 * Instantiates a new RenderState instance
	 * with default values for all parameters
	 */
	public RenderState(){

	}

	/**
	 * Applies alignment, size and position to a glyph
	 * @param g The glyph to lay out
	 * @param x The left offset at which the glyph will be rendered
	 * @param y The top offset at which the glyph will be rendered
	 * @param primarySegment True if the glyph takes the height
	 *                       of the primary segment
	 */
	public final void layoutItem(Glyph g, int x, int y, boolean primarySegment){
		if(g.module.preferredAlignLike == 0)
			g.alignment = this.primaryAlign;
		else
			g.alignment = this.secondaryAlign;

		if(g.module.scale == 1)
			g.setWidth(spacingUnit);
		else{
			if(customScale)
				g.setWidth((int)(scaleFactor * (float)spacingUnit));
			else
				g.setWidth((int)(g.module.scale * (float)spacingUnit));
		}

		g.setLeft(x + (int) rect.left);

		float h = primarySegment ? rowHeight : minHeight; // Different heights for different segments

		switch(g.module.mode){
			case 0: // Full segment height
				g.setHeight(primarySegment ? rowHeight : minHeight);
				break;
			case 4: // Scaled and rounded
				g.setHeight((int)(g.module.ratio * h + 0.5));
				break;
			default: // Scaled
				g.setHeight((int)(g.module.ratio * h));
				break;
		}

		if(g.module.indent > 0f)
			g.setHeight((int) (g.module.indent * g.getWidth()));

		// Position the glyph vertically acc. to module mode and segment
		g.setTopOffset((int) rect.top);

		switch(g.module.mode){
			case 4: // Aligned to the bottom of the segment
				g.setTopOffset(((int)g.rect.top) + ((int)(h - g.getHeight())));
				break;
			case 2: // Centered in the segment
				g.setTopOffset(((int)g.rect.top) + (int)((h - g.getHeight()) / 2f));
				break;
		}

		g.setTopOffset(((int) g.rect.top) + y);
		if(!primarySegment)
			g.setTopOffset(rowHeight - minHeight + (int) g.rect.top);
	}

	/**
	 * Positions the individual glyphs and sets the overall
	 * size of this bar code
	 * @return True always
	 */
	public final boolean measure() {
		int currentLeftOffset = 0;
		int currentTopOffset = 0;

		if(primaryItems != null) {
			for (int i = 0; i < primaryItems.length; i++) {
				if (primaryItems[i] == null) {
					System.out.println(label);
					continue;
				}

				layoutItem(primaryItems[i], currentLeftOffset, 0, true);

				currentLeftOffset += primaryItems[i].getWidth();

				// Element separation
				if(primaryItems[i].module.separator && i < (primaryItems.length - 1))
					currentLeftOffset += spacingRatio * (float)spacingUnit > 1f ? ((int) (spacingRatio * (float)spacingUnit)) : 1;
			}

			currentTopOffset += rowHeight;
		}

		if(secondaryItems != null) { // Shift each glyph into place
			currentLeftOffset += startOffset;

			for (int j = 0; j < secondaryItems.length; j++) {
				if(secondaryItems[j] == null) {
					System.out.println(label);
					continue;
				}

				layoutItem(secondaryItems[j], currentLeftOffset, 0, false);

				currentLeftOffset += secondaryItems[j].getWidth();

				// Element separation
				if(secondaryItems[j].module.separator)
					currentLeftOffset += spacingRatio * (float)spacingUnit > 1f ? ((int) (spacingRatio * (float)spacingUnit)) : 1;
			}
		}

		if(rowItems != null) { // Shift each row into place
			currentLeftOffset = 0; // Rows lie below the segments, so the first also starts at the left edge
			for (int k = 0; k < rowItems.length; k++) {
				for (int l = 0; l < rowItems[k].length; l++) {
					layoutItem(rowItems[k][l], currentLeftOffset, currentTopOffset, true);

					currentLeftOffset += rowItems[k][l].getWidth();

					// Element separation
					if(rowItems[k][l].module.separator)
						currentLeftOffset += spacingRatio * (float)spacingUnit > 1f ? ((int) (spacingRatio * (float)spacingUnit)) : 1;
				}

                if(k < rowItems.length - 1)
                    currentLeftOffset = 0; // Start the next row at the left edge

				if(rowItems[k][0].module.indent > 0f)
					currentTopOffset = (int) (rowItems[k][0].module.indent * spacingUnit + currentTopOffset);
				else
					currentTopOffset += rowHeight;

			}
		}

		setWidth(currentLeftOffset);
		setHeight(currentTopOffset);

		return true;
	}
}
