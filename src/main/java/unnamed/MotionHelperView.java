/*
 * ConstraintLayout helper that reads two boolean flags from the MotionHelper styleable attributes
 * and stores a progress value. Setting progress walks either the views the helper references or
 * all of the parent's children.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public class MotionHelperView extends androidx.constraintlayout.widget.ConstraintHelper implements androidx.constraintlayout.motion.widget.j {
    public boolean reverseEnabled;
    public float progress;
    public boolean wrapEnabled;
    public View[] referencedViews;

    @Override
    public final void a() {
    }

    @Override
    public void b() {
    }

    protected MotionHelperView() {
        super(null);
    }

    @Override
    public final void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        // A null attribute set leaves both flags at the Java default of false.
        if (attributeSet != null) {
            // Attribute index 1 sets reverseEnabled and index 0 sets wrapEnabled, each falling
            // back to its current value; recycle releases the TypedArray once all indexes are
            // read, so no read may follow it.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, androidx.constraintlayout.widget.R.styleable.MotionHelper);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 1) {
                    this.reverseEnabled = obtainStyledAttributes.getBoolean(index, this.reverseEnabled);
                } else if (index == 0) {
                    this.wrapEnabled = obtainStyledAttributes.getBoolean(index, this.wrapEnabled);
                }
            }
            obtainStyledAttributes.recycle();
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        int i = 0;
        // With a positive super.a the parent must be a ConstraintLayout, and the array from k must
        // hold at least super.a views, or the cast or the index throws.
        if (super.a > 0) {
            this.referencedViews = k((ConstraintLayout) getParent());
            while (i < super.a) {
                View view = this.referencedViews[i];
                i++;
            }
            return;
        }
        // Otherwise the parent only needs to be a ViewGroup; every direct child is visited,
        // including this view itself.
        ViewGroup viewGroup = (ViewGroup) getParent();
        int childCount = viewGroup.getChildCount();
        while (i < childCount) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof MotionHelperView) {
            }
            i++;
        }
    }

    public float getProgress() {
        return this.progress;
    }
}
