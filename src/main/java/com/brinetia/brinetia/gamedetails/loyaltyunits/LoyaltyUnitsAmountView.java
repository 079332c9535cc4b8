/*
 * Finds the loyalty_units_amount TextView in a LoyaltyUnitsView's view when invoked; the lookup
 * runs on every call and gives null if that view has no such id.
 */
package com.brinetia.brinetia.gamedetails.loyaltyunits;

import android.widget.TextView;

import com.brinetia.brinetia.R;

import kotlin.Metadata;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

@Metadata
final class LoyaltyUnitsAmountView extends Lambda<TextView> implements Function0<TextView> {
    public final LoyaltyUnitsView parent;

    @Override
    public final Object invoke() {
        return (TextView) parent.view.findViewById(R.id.loyalty_units_amount);
    }

    public LoyaltyUnitsAmountView(LoyaltyUnitsView parent) {
        super(0);
        this.parent = parent;
    }
}
