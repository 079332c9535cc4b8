/*
 * Callback that redraws the appeal input with the composer Compose supplies, reusing the text,
 * enabled flag and Function1 captured at construction.
 */
package com.brinetia.brinetia.view.activity.appeal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

final class AppealInputContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final SubmitAppealActivity activity;
    public final String text;
    public final boolean enabled;
    public final Function1 onClick;
    public final int changedFlags;

    public AppealInputContent(final SubmitAppealActivity p0, final String p1,
                              final boolean p2, final Function1 p3, final int p4) {
        super(2);
        this.activity = p0;
        this.text = p1;
        this.enabled = p2;
        this.onClick = p3;
        this.changedFlags = p4;
    }

    @Override
    public final Object invoke(Object o, Object n) {
        final Composer composer = (Composer) o;

        ((Number) n).intValue();
        final int stable = SubmitAppealActivity.stableFlags;
        // The captured changedFlags go out with bit 0 set, so 6 becomes 7. The second lambda
        // argument plays no part, so only the captured values decide this call.
        this.activity.appealInput(this.text, this.enabled, this.onClick, composer,
                this.changedFlags | 1);

        return Unit.INSTANCE;
    }
}
