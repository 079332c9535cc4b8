/*
 * Zero-argument function that finds the current_gxp TextView inside its GxpHistoryView's view;
 * every invoke repeats the lookup and yields null if that view lacks the id.
 */
package com.brinetia.brinetia.gamedetails.gxphistory;

import android.widget.TextView;

import com.brinetia.brinetia.R;

import kotlin.Metadata;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

@Metadata
final class CurrentGxpView extends Lambda<TextView> implements Function0<TextView> {
    public final GxpHistoryView parent;

    @Override
    public final Object invoke() {
        return (TextView) parent.view.findViewById(R.id.current_gxp);
    }

    public CurrentGxpView(GxpHistoryView parent) {
        super(0);
        this.parent = parent;
    }
}
