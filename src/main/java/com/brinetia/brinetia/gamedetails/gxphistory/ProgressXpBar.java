/*
 * Resolves the progress_xp view of a GxpHistoryView as an EndowedProgressBar; invoke looks it up
 * on each call, and the cast throws ClassCastException if that id belongs to a view of another
 * type.
 */
package com.brinetia.brinetia.gamedetails.gxphistory;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.drawable.progressBar.EndowedProgressBar;

import kotlin.Metadata;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

@Metadata
final class ProgressXpBar extends Lambda<EndowedProgressBar> implements Function0<EndowedProgressBar> {
    public final GxpHistoryView parent;

    @Override
    public final Object invoke() {
        return (EndowedProgressBar) parent.view.findViewById(R.id.progress_xp);
    }

    public ProgressXpBar(GxpHistoryView parent) {
        super(0);
        this.parent = parent;
    }
}
