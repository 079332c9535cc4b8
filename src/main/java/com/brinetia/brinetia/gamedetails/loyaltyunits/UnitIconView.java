/*
 * Looks up the unit_icon ImageView under a LoyaltyUnitsView's view on each call; invoke declares
 * ImageView as its return type, which Java accepts as a covariant override of the Object-returning
 * method.
 */
package com.brinetia.brinetia.gamedetails.loyaltyunits;

import android.widget.ImageView;

import com.brinetia.brinetia.R;

import kotlin.Metadata;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

@Metadata
final class UnitIconView extends Lambda<ImageView> implements Function0<ImageView> {
    public final LoyaltyUnitsView parent;

    @Override
    public final ImageView invoke() {
        return (ImageView) parent.view.findViewById(R.id.unit_icon);
    }

    public UnitIconView(LoyaltyUnitsView parent) {
        super(0);
        this.parent = parent;
    }
}
