/*
 * Callback that redraws appealForm, the same form AppealScreenContent places under the header, for
 * the captured text and enabled flag, using the composer Compose supplies.
 */
package com.brinetia.brinetia.view.activity.appeal;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

final class SubmitButtonContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final SubmitAppealActivity activity;
    public final String text;
    public final boolean enabled;
    public final int changedFlags;


    public SubmitButtonContent(final SubmitAppealActivity p0, final String p1,
                               final boolean p2, final int p3) {
        super(2);
        this.activity = p0;
        this.text = p1;
        this.enabled = p2;
        this.changedFlags = p3;
    }

    @Override
    public final Object invoke(Object o, Object n) {
        final Composer composer = (Composer) o;
        ((Number) n).intValue();
        // AppealScreenContent masks the flags to bits 1 to 3 and adds 512, but this call passes
        // all captured flags with bit 0 set, so 0x20E becomes 0x20F.
        SubmitAppealActivity.appealForm(this.activity, this.text, this.enabled, composer, this.changedFlags | 1);

        return Unit.INSTANCE;
    }
}
