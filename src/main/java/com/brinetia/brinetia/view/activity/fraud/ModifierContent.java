/*
 * Reruns FraudScreens.FaceVerificationBody with the captured modifier, so that body can be
 * recomposed alone.
 */
package com.brinetia.brinetia.view.activity.fraud;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class ModifierContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored mask gains bit 0 so the rerun always executes, e.g. 2 becomes 3. The changed
        // value given to invoke is ignored.
        FraudScreens.FaceVerificationBody(this.modifier, composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }

    public ModifierContent(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        super(2);
    }
}
