/*
 * Lays out and paints one table cell built from nested boxes: an outer padding box enclosing a
 * margin box, which encloses the render state that holds the glyphs, plus text labels and an
 * optional hint line. Data comes from the engine: loadCells and loadRows turn engine spans into
 * glyphs, and buildLabels gathers row and column labels. applyEngine copies sizing values into the
 * render state, and relayout then measures and positions the boxes from the inside out. resize
 * reruns that pipeline to fit the cell back into its previous size, and draw paints everything
 * relative to the resulting bounds.
 */
package com.app.core.view.table;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import unnamed.Atom;
import unnamed.CharDecoder;
import unnamed.FormulaParser;
import unnamed.Span;
import unnamed.Style;
import unnamed.Typeface;

public class TableCell extends Cell {
  /**
   * Shared by the three Typeface fields below; the static block assigns it before any instance can
   * be created.
   */
  public static final String fontName;

  static {
    // The font name is stored masked; unmask it before decoding.
    char[] chars= "".toCharArray();
    // Each character is XORed with a key picked by its index modulo 5, so the key sequence repeats
    // every five characters.
    for (int i= 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0: key= 123; break;
        case 1: key= 51; break;
        case 2: key= 42; break;
        case 3: key= 29; break;
        default: key= 20;
      }
      chars[i]= (char) (chars[i] ^ key);
    }
    fontName= CharDecoder.decode(chars);
  }

  /**
   * Only positive values overwrite renderState.spacing in applyEngine; zero or a negative value
   * leaves the render state's spacing as it was.
   */
  public int gridSpacing;

  /**
   * Innermost content box; positionPadding places it inside the margin box, which in turn sits
   * inside the padding box.
   */
  public RenderState renderState= new RenderState();
  public Margin margin= new Margin();
  public CellPadding padding= new CellPadding();

  public LabelSet labels= new LabelSet();
  public Atom engine= null;


  /**
   * Whether the tracker rows are passed through the engine's filter before loading.
   */
  public boolean filtered= false;

  public int paddingMode = 0;
  public int marginMode = 0;
  public boolean showLabels = true;
  /**
   * applyEngine hands this font to the labels as labelFont, and altFont below as altLabelFont for
   * labels of kind 1.
   */
  public Typeface font = new Typeface(fontName, 9);
  public Style gravity = Style.PRIMARY;
  public Typeface altFont= new Typeface(fontName, 9);
  public Style alignment = Style.PRIMARY;



  /**
   * Multiplier that drives the margin offset in resetPadding (scale * 10) and the cell size in
   * applyEngine; resize multiplies it when it enlarges the cell.
   */
  public int scale = 1;
  /**
   * Cell size used when the engine's sizeRatio is not positive, and the base for the gap; resize
   * grows it to fill missing height.
   */
  public int baseSize = 80;


  /**
   * resize accumulates all four extra offsets; draw shifts the cell origin by extraLeft and
   * extraTop.
   */
  public int extraLeft = 0;
  public int extraRight = 0;

  public int extraTop = 0;
  public int extraBottom = 0;

  /**
   * Horizontal padding for padding mode 1; innerPadY supplies the vertical padding for modes 1 and
   * 2.
   */
  public int innerPad = 3;
  public int innerPadY= 3;

  public Style textAlign= Style.PRIMARY;
  public Style vertAlign= Style.SECONDARY;



  public boolean hasHint= false;

  public String hintText= "";
  public Typeface hintFont= new Typeface(fontName, 12);

  public Style hintAlign= Style.HIGHLIGHT;

  /**
   * The hint shows on every draw when this is below 2, otherwise only on draws whose random roll
   * is divisible by it.
   */
  public int hintInterval= 1;




  /**
   * A rotation of 1, 2 or 3 turns the canvas 90, 180 or 270 degrees around the centre of src; any
   * other value draws unrotated.
   */
  public final void draw(int rotation, Canvas cv, Paint stroke, RectF src) {

    setLeft(src.left + this.extraLeft);
    setTop(src.top+ this.extraTop);

    // Captured after the origin is moved, so glyph and label coordinates, which are relative to
    // the cell, are offset by the shifted origin.
    int baseLeft= (int) this.bounds.left;
    int baseTop= (int) this.bounds.top;

    float mx= src.centerX(), my= src.centerY();

    // Paired with the restore at the end, so the rotation does not carry over to later drawing on
    // the same canvas.
    cv.save();

    if (rotation==1) {
      cv.rotate(90f, mx, my);

    }

    if (rotation==2) {
      cv.rotate(180f, mx, my);

    }

    if (rotation==3) {
      cv.rotate(270f, mx, my);

    }

    this.style.applyTo(stroke);
    stroke.setStyle(Paint.Style.FILL);

    // The whole cell is filled first, then the padding and margin boxes on top of it; their bounds
    // are relative to the cell, so the cell origin is added to them.
    RectF rM01= new RectF((int) this.bounds.left, (int) this.bounds.top, (int) this.bounds.left+getWidth(), (int) this.bounds.top+ getHeight());
    cv.drawRect(rM01, stroke);

    // Skipped while either size is zero, for example before relayout has run.
    if (this.padding.getWidth() > 0 && this.padding.getHeight() > 0)  {
      this.padding.style.applyTo(stroke);
      stroke.setStyle(Paint.Style.FILL);
      RectF rM0= new RectF((int) this.bounds.left + (int) this.padding.bounds.left, (int) this.bounds.top+(int)this.padding.bounds.top, (int) this
          .bounds.left + (int) this.padding.bounds.left + this.padding.getWidth(), (int) this.bounds.top+(int)this.padding.bounds.top+ this.padding.getHeight());
      cv.drawRect(rM0, stroke);

    }

    if (this.margin.getWidth() > 0 && this.margin.getHeight() > 0) {
      this.margin.style.applyTo(stroke);
      stroke.setStyle(Paint.Style.FILL);
      RectF rMc= new RectF((int) this.bounds.left + (int) this.margin.bounds.left, (int) this.bounds.top + (int) this.margin.bounds.top, (int) this
          .bounds.left + (int) this.margin.bounds.left + this.margin.getWidth(), (int) this.bounds.top + (int) this.margin.bounds.top+ this.margin.getHeight());
      cv.drawRect(rMc, stroke);

    }

    if (this.renderState.cellGlyphs!=null) {
      for (int i= 0; i < this.renderState.cellGlyphs.length; i++) {
        this.renderState.cellGlyphs[i].drawAt(cv, baseLeft, baseTop, stroke);
      }
    }

    if (this.renderState.summaryGlyphs!=null) {
      for (int i= 0; i < this.renderState.summaryGlyphs.length; i++) {
        this.renderState.summaryGlyphs[i].drawAt(cv, baseLeft, baseTop, stroke);
      }
    }

    if (this.renderState.glyphGrid!=null) {
      for (int i= 0; i < this.renderState.glyphGrid.length; i++) {
        for (int j= 0; j < this.renderState.glyphGrid[i].length; j++) {
          this.renderState.glyphGrid[i][j].drawAt(cv, baseLeft, baseTop, stroke);
        }
      }
    }

    // The cell font is applied first, then each label replaces it with the label or alternate
    // label font.
    if (this.showLabels) {

      this.font.applyFont(stroke);

      if (this.labels.items!=null) {

        for (int i= 0; i < this.labels.items.length; i++) {

          Label label= this.labels.items[i];

          // Labels of kind 1 use the alternate style and font
          if (label.kind==1) {
            // The label's style is reassigned on every draw from the LabelSet, replacing whatever
            // style the label carried before.
            label.style= this.labels.altLabelStyle;
            this.labels.altLabelFont.applyFont(stroke);
          }

          else {
            label.style= this.labels.labelStyle;
            this.labels.labelFont.applyFont(stroke);
          }

          // Android reports ascent as a negative value, so negating it gives the distance from the
          // top to the baseline; an ascent of -9 draws the text 9 pixels below the label's top.
          int ascent= -stroke.getFontMetricsInt().ascent;
          label.style.applyTo(stroke);
          cv.drawText(label.text, (int) label.bounds.left + baseLeft, (int) label.bounds.top + baseTop + ascent, stroke);

        }

      }

    }

    if (this.hasHint) {

      // roll lies in 0..999; with hintInterval 4, rolls 0, 4, 8 and so on pass, so the hint
      // appears on about one draw in four.
      int roll= (int) (Math.random()*1000);

      boolean showHint= this.hintInterval < 2 || roll % this.hintInterval==0;

      if (showHint) {

        this.hintAlign.applyTo(stroke);

        this.hintFont.applyFont(stroke);

        // The hint is drawn at the render state's left edge, 12 pixels below its top.
        cv.drawText(
            this.hintText,
            (int)this.bounds.left+ (int)this.renderState.bounds.left,
            (int) this.bounds.top + (int) this.renderState.bounds.top + 12, stroke);

      }

    }


    cv.restore();

  }

  public final void resize(int gravity, boolean allowResize) {
    // The size before re-layout is the target that the rest of the method tries to reach again.
    int tw= getWidth(), th= getHeight();

    // Without a glyph grid, width is regained by scaling horizontal offsets and height by
    // enlarging baseSize; with a grid, both directions are scaled by integer multipliers further
    // down.
    if (this.renderState.glyphGrid==null || this.renderState.glyphGrid.length==0) {

      this.applyEngine();

      this.relayout();

      if (tw > getWidth()) {

        if (allowResize) {

          // Integer division truncates: a target of 250 and a new width of 120 give a multiplier
          // of 2.
          int widthMultiplier= tw / getWidth();

          this.margin.marginLeft*= widthMultiplier;
          this.margin.marginRight*= widthMultiplier;

          this.margin.marginTop*= 1;
          this.margin.marginBottom*= 1;

          this.padding.paddingLeft*= widthMultiplier;
          this.padding.paddingRight*= widthMultiplier;
          this.padding.paddingTop*= widthMultiplier;
          this.padding.paddingBottom*= widthMultiplier;

          this.scale*= widthMultiplier;

          this.applyEngine();

          this.relayout();


        }

        // Whatever shortfall is left goes into the extra offsets: gravity 0 puts it on the right,
        // 2 on the left, and any other value splits it, so 7 pixels become 3 left and 4 right.
        int extraWidth = tw - getWidth();

        if (gravity== 0) {
          this.extraRight+= extraWidth;

        }

        else if (gravity==2) {
          this.extraLeft+= extraWidth;

        }

        else {

          this.extraLeft+= (extraWidth /2);
          this.extraRight+= (extraWidth - (extraWidth/2));

        }

      }

      if (th > getHeight()) {

        if (allowResize) {

          // The new baseSize changes cellSize only when the engine's sizeRatio is not positive,
          // but it always changes the gap.
          this.baseSize += th - getHeight();

          this.applyEngine();

          this.relayout();

        }

        int extraHeight= th - getHeight();

        // The vertical shortfall is split evenly, with the odd pixel going to the bottom.
        this.extraTop+= extraHeight/2;
        this.extraBottom+= (extraHeight - (extraHeight/2));

      }

      return;

    }

    this.applyEngine();

    this.relayout();

    // Both multipliers come from the same relayout and stay 1 when allowResize is false or the
    // cell is already large enough, so the scaling below then changes nothing.
    int heightMultiplier= 1, widthMultiplier= 1;

    if (allowResize && tw > getWidth()) {
      widthMultiplier= tw / getWidth();

    }

    if (allowResize && th > getHeight()) {
      heightMultiplier= th/ getHeight();

    }

    this.scale*= widthMultiplier;
    this.baseSize*= heightMultiplier;

    this.margin.marginLeft*= widthMultiplier;
    this.margin.marginRight*= widthMultiplier;
    this.margin.marginTop*= heightMultiplier;
    this.margin.marginBottom*= heightMultiplier;

    this.padding.paddingLeft*= widthMultiplier;
    this.padding.paddingRight*= widthMultiplier;
    this.padding.paddingTop*= heightMultiplier;
    this.padding.paddingBottom*= heightMultiplier;

    this.applyEngine();

    this.relayout();

    if (tw - getWidth() > 0) {

      int extraWidth= tw - getWidth();

      if (gravity== 0) {
        this.extraRight+= extraWidth;

      }

      else if (gravity==2) {
        this.extraLeft+= extraWidth;

      }

      else {

        this.extraLeft+= (extraWidth /2);
        this.extraRight+= (extraWidth - (extraWidth/2));

      }

    }

    if (th - getHeight() > 0) {

      int extraHeight= th - getHeight();

      this.extraTop+= extraHeight/2;
      this.extraBottom+= (extraHeight - (extraHeight/2));

    }

  }

  /**
   * labelStyle and altLabelStyle set here are the styles draw later assigns to plain and kind-1
   * labels.
   */
  public final void applyAlignments() {
    this.style= this.vertAlign;

    this.padding.style= this.textAlign;
    this.margin.style= this.vertAlign;

    this.renderState.glyphStyle= this.textAlign;
    this.renderState.frameStyle= this.vertAlign;

    this.labels.style= this.vertAlign;
    this.labels.labelStyle= this.gravity;
    this.labels.altLabelStyle= this.alignment;

  }

  /**
   * Expects engine to be set, since it is read without a null check.
   */
  public final void applyEngine() {

    this.renderState.scale= this.scale;

    // For example, scale 2 and sizeRatio 30 give a cell size of 60; a sizeRatio of zero falls back
    // to baseSize, 80 by default.
    this.renderState.cellSize= (this.engine.sizeRatio > 0)? (int) (this.renderState.scale * this.engine.sizeRatio): this.baseSize;
    this.renderState.renderMode= this.engine.renderMode;
    this.renderState.renderFlag= this.engine.renderFlag;

    this.renderState.renderOption= this.engine.renderOption;
    // For example, a gapRatio of 0.1 with baseSize 80 gives a gap of 8.
    this.renderState.gap= (int) (this.engine.gapRatio * this.baseSize);

    if (this.gridSpacing > 0) {
      this.renderState.spacing= this.gridSpacing;

    }


    // The fonts are copied here so that the next relayout measures labels with the current font.
    this.labels.labelFont= this.font;
    this.labels.altLabelFont= this.altFont;

  }

  /**
   * Sizes are built from the inside out: content 100 wide with margins of 10 and padding of 3 on
   * each side gives a margin box of 120, a padding box and cell of 126.
   */
  public final void relayout() {

    // The boxes are placed before layoutGlyphs so that the glyphs are laid out at the render
    // state's current position.
    positionPadding(0, 0);

    this.renderState.layoutGlyphs();

    if (this.labels.items!=null) {
      // Labels are measured with labelFont, and their text bounds become the label sizes used by
      // layoutLabels.
      Paint p= new Paint();
      p.setAntiAlias(true);

      this.labels.labelFont.applyFont(p);

      Rect labelBounds= new Rect();

      for (int i= 0; i < this.labels.items.length; i++) {

        p.getTextBounds(this.labels.items[i].text, 0, this.labels.items[i].text.length(), labelBounds);

        this.labels.items[i].setWidth(labelBounds.width());
        this.labels.items[i].setHeight(labelBounds.height());

      }

    }

    this.margin.setWidth(this.margin.marginLeft + this.renderState.getWidth() + this.margin.marginRight);
    this.margin.setHeight(this.margin.marginTop + this.renderState.getHeight() + this.margin.marginBottom);

    this.padding.setWidth(this.padding.paddingLeft + this.margin.getWidth() + this.padding.paddingRight);
    this.padding.setHeight(this.padding.paddingTop + this.margin.getHeight() + this.padding.paddingBottom);

    this.labels.layoutLabels();

    setWidth(this.padding.getWidth());
    setHeight(this.padding.getHeight());

    // Shift the content down when labels reach above the top edge

    int labelTopOverflow= 0;

    // Labels reaching above the top (negative top) push the whole box stack down by the overflow;
    // a top of -14 shifts everything 14 pixels down and adds 14 to the height.
    if (this.labels.contentBounds!=null && this.labels.contentBounds.top < 0f) {

      labelTopOverflow= (int) (0 - this.labels.contentBounds.top);

      this.positionPadding(0, labelTopOverflow);

      this.renderState.layoutGlyphs();

      this.labels.layoutLabels();

      setHeight(this.padding.getHeight() + labelTopOverflow);

    }

    int lblMaxHeight= 0;

    if (this.labels!=null && this.showLabels) {

      if (this.labels.items!=null) {
        // Only the first label's bottom edge is checked against the cell height.
        lblMaxHeight= (int) this.labels.items[0].bounds.top + this.labels.items[0].getHeight();

      }

      if (getHeight() < lblMaxHeight) {
        setHeight(lblMaxHeight);

      }

    }

  }

  /**
   * The padding box goes to left 0 and top y, the margin box is inset by the padding offsets, and
   * the render state is inset by the margin offsets.
   */
  public final void positionPadding(int x, int y) {

    this.padding.setX(0);

    this.padding.setY(y);

    this.margin.setX((int)this.padding.bounds.left + this.padding.paddingLeft);
    this.margin.setY((int)this.padding.bounds.top + this.padding.paddingTop);

    this.renderState.setX((int)this.margin.bounds.left + this.margin.marginLeft);
    this.renderState.setY((int)this.margin.bounds.top + this.margin.marginTop);

  }

  /**
   * Loads the cell glyphs and the glyph grid from the engine.
   * Returns 4096 when no engine is set, otherwise 0.
   */
  public final int loadCells(FormulaParser formula) {

    // Returns 4096 without an engine, otherwise 0 even if the engine returns no spans; empty
    // results leave the earlier glyph arrays in place.
    if (this.engine==null) {
      return 4096;

    }

    int[] trackerRow= this.engine.getTrackers(formula);

    if (this.filtered) {
      trackerRow= this.engine.filterTrackers(trackerRow);
    }

    Span[] sp1= this.engine.getCellSpans(trackerRow);

    if (sp1 !=null && sp1.length > 0) {

      this.renderState.cellGlyphs= new Glyph[sp1.length];

      for (int i= 0; i < sp1.length; i++) {

        this.renderState.cellGlyphs[i]= new Glyph();
        this.renderState.cellGlyphs[i].span= sp1[i];

      }

    }

    Span[][] sp= this.engine.getSpanGrid(trackerRow);

    if (sp!=null && sp.length > 0) {

      // Every inner array is sized from the first row's length.
      this.renderState.glyphGrid= new Glyph[sp.length][sp[0].length];

      for (int i= 0; i < sp.length; i++) {

        for (int j= 0; j < sp[i].length; j++) {
          this.renderState.glyphGrid[i][j]= new Glyph();
          this.renderState.glyphGrid[i][j].span= sp[i][j];

        }

      }

    }

    return 0;

  }

  /**
   * Returns 4096 without an engine, 256 when there are no summary spans (the earlier summaryGlyphs
   * stay in place), and 0 after building new glyphs.
   */
  public final int loadRows(int[] summaryTrackers) {
    if (this.engine==null) {
      return 4096;
    }

    Span[] sp= this.engine.getSummarySpans(summaryTrackers);

    if (sp!=null && sp.length > 0) {

      this.renderState.summaryGlyphs= new Glyph[sp.length];

      for (int i= 0; i < sp.length; i++) {

        this.renderState.summaryGlyphs[i]= new Glyph();
        this.renderState.summaryGlyphs[i].span= sp[i];

      }

    }

    else {
      return 256;
    }

    return 0;

  }

  /**
   * Row labels are linked to cellGlyphs and column labels to summaryGlyphs at call time, so
   * loadCells and loadRows must run first; column labels are kept only when row labels also exist.
   */
  public final void buildLabels(int[] rowTrackers, int[] colTrackers) {

    if (!this.showLabels) {
      return;
    }

    Label[] rowLabels= this.engine.getRowLabels(rowTrackers, this.filtered);
    Label[] colLabels= this.engine.getColumnLabels(colTrackers);

    if (rowLabels!=null && rowLabels.length > 0 &&
        colLabels!=null && colLabels.length > 0) {

      this.labels.items = new Label[rowLabels.length+colLabels.length];

      for (int i= 0; i < rowLabels.length; i++) {

        this.labels.items[i]= rowLabels[i];
        this.labels.items[i].linkedGlyphs= this.renderState.cellGlyphs;

      }

      for (int i= rowLabels.length; i < this.labels.items.length; i++) {

        this.labels.items[i]= colLabels[i-rowLabels.length];
        this.labels.items[i].linkedGlyphs= this.renderState.summaryGlyphs;

      }

    }

    else {

      if (rowLabels!=null && rowLabels.length > 0) {

        this.labels.items= new Label[rowLabels.length];

        for (int i= 0; i < this.labels.items.length; i++) {

          this.labels.items[i]= rowLabels[i];
          this.labels.items[i].linkedGlyphs= this.renderState.cellGlyphs;

        }

      }

    }

  }


  /**
   * Sets the margin and padding offsets from the current modes.
   * <br/>
   * Margin mode 1 applies the scaled offset on all sides, mode 2 only on the left and right.
   * Padding mode 1 applies the inner padding on all sides, mode 2 only on the top and bottom.
   * Any other mode clears the offsets.
   */
  public final void resetPadding() {

    // A scale of 2 gives margin offsets of 20.
    int mf= this.scale * 10;

    switch (this.marginMode) {

      case 1: {

        this.margin.marginLeft= mf;
        this.margin.marginRight= mf;
        this.margin.marginTop= mf;
        this.margin.marginBottom= mf;

      }

      break;

      case 2: {

        this.margin.marginLeft= mf;
        this.margin.marginRight= mf;
        this.margin.marginTop= 0;
        this.margin.marginBottom= 0;

      }

      break;

      default: {

        this.margin.marginLeft= 0;
        this.margin.marginRight= 0;
        this.margin.marginTop= 0;
        this.margin.marginBottom= 0;

      }

    }

    // Padding comes from innerPad and innerPadY, not from scale, so rescaling happens only in
    // resize.
    switch (this.paddingMode) {

      case 1: {

        this.padding.paddingLeft= this.innerPad;
        this.padding.paddingRight= this.innerPad;
        this.padding.paddingTop= this.innerPadY;
        this.padding.paddingBottom= this.innerPadY;

      }

      break;

      case 2: {

        this.padding.paddingLeft= 0;
        this.padding.paddingRight= 0;
        this.padding.paddingTop= this.innerPadY;
        this.padding.paddingBottom= this.innerPadY;

      }

      break;

      default: {

        this.padding.paddingLeft= 0;
        this.padding.paddingRight= 0;
        this.padding.paddingTop= 0;
        this.padding.paddingBottom= 0;

      }

    }

  }


}
