package com.brinetia.brinetia.components;

import android.widget.TextView;

import com.brinetia.brinetia.R;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;

@d6b
final class TitleTextLookup extends ci9<TextView> implements k27<TextView> {
    public final ExpandableDescriptionView host;

    @Override
    public final Object invoke() {
        return (TextView) this.host.view.findViewById(R.id.expandable_description_title);
    }

    public TitleTextLookup(ExpandableDescriptionView expandableDescriptionView) {
        super(0);
        this.host = expandableDescriptionView;
    }
}
