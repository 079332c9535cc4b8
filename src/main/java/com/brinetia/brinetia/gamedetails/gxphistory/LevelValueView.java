/*
 * Function0 giving the level_value TextView of a GxpHistoryView: invoke searches parent.view
 * afresh on every call and hands back null when the id is absent.
 */
package com.brinetia.brinetia.gamedetails.gxphistory;

import android.widget.TextView;

import com.brinetia.brinetia.R;

import kotlin.Metadata;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

@Metadata
final class LevelValueView extends Lambda<TextView> implements Function0<TextView> {
    public final GxpHistoryView parent;

    @Override
    public final Object invoke() {
        return (TextView) parent.view.findViewById(R.id.level_value);
    }

    public LevelValueView(GxpHistoryView parent) {
        super(0);
        this.parent = parent;
    }
}
