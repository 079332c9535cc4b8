/*
 * One axis size of a constraint widget: a mode marker plus a fixed size, min and max bounds, a
 * weight and a constrained flag. The mode is either one of the static sentinel objects or null for
 * a fixed pixel size, and it is compared by identity, so only those exact objects are recognised.
 * applyTo copies the settings onto a ConstraintWidget, horizontally for orientation 0 and
 * vertically for any other value. fixed builds a null-mode dimension with a pixel size;
 * fromSizeValue returns one in WRAP_CONTENT mode.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class Dimension
{
    /**
     * Each sentinel is a distinct plain Object, matched only with ==.
     */
    public static final Object UNSET;
    public static final Object WRAP_CONTENT;
    public static final Object SPREAD;
    public static final Object MATCH_PARENT;
    public static final Object MATCH_CONSTRAINT;
    public static final Object RATIO;
    /**
     * A value of 0 or less is never written to the widget.
     */
    public int minSize;
    /**
     * Integer.MAX_VALUE means unbounded; only smaller values are written into the widget's
     * mMaxDimension.
     */
    public int maxSize;
    public float weight;
    /**
     * null means a fixed size taken from fixedSize.
     */
    public Object sizeMode;
    public int fixedSize;
    public String debugName;
    /**
     * When true, applyTo uses MATCH_CONSTRAINT behaviour and derives the match style from
     * sizeMode, instead of using the WRAP_CONTENT, MATCH_PARENT or fixed branches.
     */
    public boolean constrained;
    
    /**
     * The value is the WRAP_CONTENT sentinel, so the result has WRAP_CONTENT mode and the
     * constructor's defaults.
     */
    public static Dimension fromSizeValue() {
        final Object value = Dimension.WRAP_CONTENT;
        final Dimension dimension = new Dimension(Dimension.UNSET);
        dimension.sizeMode = value;
        if (value instanceof Integer) {
            dimension.fixedSize = (Integer)value;
            dimension.sizeMode = null;
        }
        return dimension;
    }
    
    /**
     * With a null mode, applyTo sets FIXED behaviour and uses fixedSize as the width or height.
     */
    public static Dimension fixed(final int fixedSize) {
        final Dimension dimension = new Dimension(Dimension.UNSET);
        dimension.sizeMode = null;
        dimension.fixedSize = fixedSize;
        return dimension;
    }
    
    /**
     * Defaults are min 0, max unbounded, weight 1, fixed size 0 and not constrained.
     */
    public Dimension(final Object sizeMode) {
        this.minSize = 0;
        this.maxSize = Integer.MAX_VALUE;
        this.constrained = false;
        this.weight = 1.0f;
        this.fixedSize = 0;
        this.debugName = null;
        this.sizeMode = sizeMode;
    }
    
    /**
     * With no argument the mode is WRAP_CONTENT.
     */
    public Dimension() {
        this.minSize = 0;
        this.maxSize = Integer.MAX_VALUE;
        this.constrained = false;
        this.weight = 1.0f;
        this.fixedSize = 0;
        this.debugName = null;
        this.sizeMode = Dimension.WRAP_CONTENT;
        this.constrained = false;
    }
    
    public final void applyTo(final ConstraintWidget widget, final int orientation) {
        final String debugName = this.debugName;
        // The widget's debug name is changed only when one was set here.
        if (debugName != null) {
            widget.setDebugName(debugName);
        }
        if (orientation == 0) {
            // Match style: WRAP_CONTENT gives 1, MATCH_CONSTRAINT gives 2, and any other mode,
            // including null, SPREAD or RATIO, gives 0. The style is passed together with the min,
            // max and weight.
            if (this.constrained) {
                widget.setHorizontalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT);
                int matchStyle;
                if (this.sizeMode == Dimension.WRAP_CONTENT) {
                    matchStyle = 1;
                }
                else if (this.sizeMode == Dimension.MATCH_CONSTRAINT) {
                    matchStyle = 2;
                }
                else {
                    matchStyle = 0;
                }
                widget.setHorizontalMatchStyle(matchStyle, this.minSize, this.maxSize, this.weight);
            }
            else {
                final int minSize = this.minSize;
                // The minimum width is only written when positive, so the default 0 leaves the
                // widget's minimum as it was.
                if (minSize > 0) {
                    if (minSize < 0) {
                        widget.mMinWidth = 0;
                    }
                    else {
                        widget.mMinWidth = minSize;
                    }
                }
                final int maxSize = this.maxSize;
                if (maxSize < Integer.MAX_VALUE) {
                    widget.mMaxDimension[0] = maxSize;
                }
                // Only WRAP_CONTENT, MATCH_PARENT and null change the behaviour; UNSET, SPREAD,
                // MATCH_CONSTRAINT and RATIO leave it unchanged when the dimension is not
                // constrained.
                if (this.sizeMode == Dimension.WRAP_CONTENT) {
                    widget.setHorizontalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.WRAP_CONTENT);
                }
                else if (this.sizeMode == Dimension.MATCH_PARENT) {
                    widget.setHorizontalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.MATCH_PARENT);
                }
                else if (this.sizeMode == null) {
                    widget.setHorizontalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.FIXED);
                    widget.setWidth(this.fixedSize);
                }
            }
        }
        else if (this.constrained) {
            widget.setVerticalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT);
            int matchStyle;
            if (this.sizeMode == Dimension.WRAP_CONTENT) {
                matchStyle = 1;
            }
            else if (this.sizeMode == Dimension.MATCH_CONSTRAINT) {
                matchStyle = 2;
            }
            else {
                matchStyle = 0;
            }
            widget.setVerticalMatchStyle(matchStyle, this.minSize, this.maxSize, this.weight);
        }
        else {
            final int minSize = this.minSize;
            if (minSize > 0) {
                if (minSize < 0) {
                    widget.mMinHeight = 0;
                }
                else {
                    widget.mMinHeight = minSize;
                }
            }
            final int maxSize = this.maxSize;
            if (maxSize < Integer.MAX_VALUE) {
                widget.mMaxDimension[1] = maxSize;
            }
            if (this.sizeMode == Dimension.WRAP_CONTENT) {
                widget.setVerticalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.WRAP_CONTENT);
            }
            else if (this.sizeMode == Dimension.MATCH_PARENT) {
                widget.setVerticalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.MATCH_PARENT);
            }
            else if (this.sizeMode == null) {
                widget.setVerticalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.FIXED);
                widget.setHeight(this.fixedSize);
            }
        }
    }
    
    static {
        UNSET = new Object();
        WRAP_CONTENT = new Object();
        SPREAD = new Object();
        MATCH_PARENT = new Object();
        MATCH_CONSTRAINT = new Object();
        RATIO = new Object();
    }
    
    public enum SizeBehavior
    {
        FIXED, 
        WRAP, 
        MATCH_PARENT, 
        MATCH_CONSTRAINT;
    }
}
