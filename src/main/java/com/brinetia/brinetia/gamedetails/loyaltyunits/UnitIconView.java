package com.brinetia.brinetia.gamedetails.loyaltyunits;

import android.widget.ImageView;

import com.brinetia.brinetia.R;

import unnamed.ClassMetadata;
import unnamed.FunctionBase;
import unnamed.NoArgFunction;

/**
 * Lazy lookup of the unit icon image view inside the parent's inflated view.
 */
@ClassMetadata
final class UnitIconView extends FunctionBase<ImageView> implements NoArgFunction<ImageView> {
    public final LoyaltyUnitsView parent;

    @Override
    public final Object invoke() {
        // Yields null if the layout has no view with this id.
        return (ImageView) parent.view.findViewById(R.id.unit_icon);
    }

    public UnitIconView(LoyaltyUnitsView parent) {
        super(0);
        this.parent = parent;
    }
}
