/*
 * Composes FraudDialog with the stored onClick and a VpnDialogActivityAction built from the
 * activity. The action is remembered, so the same instance is passed until the activity object
 * changes.
 */
package com.brinetia.brinetia.view.activity.fraud;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class FraudSupportDialogContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Function0 onClick;
    public final VpnDialogActivity dialogActivity;

    public FraudSupportDialogContent(Function0 k, VpnDialogActivity activity) {
        super(2);
        this.onClick = k;
        this.dialogActivity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Skips only when the masked change bits equal 2 and the composer allows skipping.
        if ((((Number) o1).intValue() & 0b1011) != 2 || !composer.getSkipping()) {
            Composer composerHook = androidx.compose.runtime.ComposerKt.a_5;
            Function0 k = this.onClick;
            final VpnDialogActivity activity = this.dialogActivity;
            composer.startReplaceableGroup(1157296644);
            // changed compares the activity with the value stored at the last composition. A
            // different instance forces a new action, and on the first pass the slot is Empty, so
            // one is created.
            final boolean changed = composer.changed(activity);
            Object h2 = composer.rememberedValue();
            if (changed || h2 == Composer.Companion.Empty) {
                h2 = new VpnDialogActivityAction(activity);
                composer.updateRememberedValue(h2);
            }
            composer.endReplaceableGroup();
            FraudDialogKt.FraudDialog(k, (Function0) h2, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
