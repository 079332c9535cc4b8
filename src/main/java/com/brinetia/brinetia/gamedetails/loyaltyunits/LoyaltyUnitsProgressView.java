package com.brinetia.brinetia.gamedetails.loyaltyunits;

import android.widget.TextView;

import com.brinetia.brinetia.R;

import unnamed.ClassMetadata;
import unnamed.FunctionBase;
import unnamed.NoArgFunction;

/**
 * Lazy lookup of the loyalty units progress text view inside the parent's inflated view.
 */
@ClassMetadata
final class LoyaltyUnitsProgressView extends FunctionBase<TextView> implements NoArgFunction<TextView> {
    public final LoyaltyUnitsView parent;

    @Override
    public final Object invoke() {
        // Yields null if the layout has no view with this id.
        return (TextView) parent.view.findViewById(R.id.loyalty_units_progress_text);
    }

    public LoyaltyUnitsProgressView(LoyaltyUnitsView parent) {
        super(0);
        this.parent = parent;
    }
}
