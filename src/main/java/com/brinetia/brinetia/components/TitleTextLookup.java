/*
 * Finds the title TextView inside the host ExpandableDescriptionView's view by resource id, as a
 * function that takes no arguments.
 */
package com.brinetia.brinetia.components;

import android.widget.TextView;

import com.brinetia.brinetia.R;

import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
final class TitleTextLookup extends Lambda<TextView> implements Function0<TextView> {
    public final ExpandableDescriptionView host;

    @Override
    public final TextView invoke() {
        // Each invoke runs findViewById again, and the result is null if the view has no child
        // with that id.
        return (TextView) this.host.view.findViewById(R.id.expandable_description_title);
    }

    public TitleTextLookup(ExpandableDescriptionView expandableDescriptionView) {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
        this.host = expandableDescriptionView;
    }
}
