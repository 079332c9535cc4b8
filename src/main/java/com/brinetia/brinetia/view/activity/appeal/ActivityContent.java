/*
 * Composable callback that draws the activity's error content again, using the composer it is
 * handed and the activity and changed flags captured when it was built; the integer argument is
 * read but ignored.
 */
package com.brinetia.brinetia.view.activity.appeal;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

final class ActivityContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final SubmitAppealActivity activity;
    public final int changedFlags;

    public ActivityContent(final SubmitAppealActivity p0, final int p1) {
        super(2);
        this.activity = p0;
        this.changedFlags = p1;
    }

    @Override
    public final Object invoke(Object o, Object n) {
        final Composer composer = (Composer) o;
        ((Number) n).intValue();
        // Bit 0 is forced on before the call, so stored flags of 8 reach errorContent as 9; under
        // Compose's changed-flag scheme that bit asks for the call to run rather than skip.
        SubmitAppealActivity.errorContent(this.activity, composer, this.changedFlags | 1);

        return Unit.INSTANCE;
    }
}
