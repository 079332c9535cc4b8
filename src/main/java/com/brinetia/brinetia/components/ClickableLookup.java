package com.brinetia.brinetia.components;

import android.view.ViewGroup;

import com.brinetia.brinetia.R;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;

@d6b
final class ClickableLookup extends ci9<ViewGroup> implements k27<ViewGroup> {
    public final ExpandableDescriptionView host;

    @Override
    public final Object invoke() {
        return (ViewGroup) this.host.view.findViewById(R.id.expandable_description_clickable);
    }

    public ClickableLookup(ExpandableDescriptionView expandableDescriptionView) {
        super(0);
        this.host = expandableDescriptionView;
    }
}
