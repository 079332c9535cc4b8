package com.brinetia.brinetia.gamedetails.gxphistory;

import android.widget.TextView;

import com.brinetia.brinetia.R;

import unnamed.ClassMetadata;
import unnamed.FunctionBase;
import unnamed.NoArgFunction;

/**
 * Lazy lookup of the level value text view inside the parent's inflated view.
 */
@ClassMetadata
final class LevelValueView extends FunctionBase<TextView> implements NoArgFunction<TextView> {
    public final GxpHistoryView parent;

    @Override
    public final Object invoke() {
        // Yields null if the layout has no view with this id.
        return (TextView) parent.view.findViewById(R.id.level_value);
    }

    public LevelValueView(GxpHistoryView parent) {
        super(0);
        this.parent = parent;
    }
}
