/*
 * Builds the content of the region-unavailable screen for its activity. It reads the
 * backendErrorMessage intent extra, creates dismiss, Facebook and Twitter callbacks bound to the
 * activity, and passes all four to RegionUnavailableDialog. Each callback is remembered in its own
 * replaceable group keyed on the activity. Recompositions therefore hand the dialog the same
 * instances, and the callbacks are rebuilt only when the activity object changes.
 */
package com.brinetia.brinetia.view.activity.fraud;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class RegionUnavailableContent extends Lambda<Unit> implements Function2 {

    public final RegionUnavailableDialogActivity activity;

    public RegionUnavailableContent(RegionUnavailableDialogActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 composerHook = androidx.compose.runtime.ComposerKt.a_5;
            // getStringExtra returns null when the intent lacks the extra, and that null is passed
            // on unchanged.
            String stringExtra = this.activity.getIntent().getStringExtra("backendErrorMessage");
            RegionUnavailableDialogActivity dismissActivity = this.activity;
            // Each start/end pair must stay balanced and in this order, because the composer
            // matches remembered slots by position. The three groups share key 1157296644.
            composer.startReplaceableGroup(1157296644);
            boolean dismissChanged = composer.changed(dismissActivity);
            Object dismissValue = composer.rememberedValue();
            // Creates the callback on first composition, when the slot holds
            // Composer.Companion.EMPTY, or when changed reports a different activity.
            if (dismissChanged || dismissValue == Composer.Companion.EMPTY) {
                dismissValue = new RegionDismissCallback(dismissActivity);
                composer.updateRememberedValue(dismissValue);
            }
            composer.endReplaceableGroup();
            Function0 onDismiss = (Function0) dismissValue;
            RegionUnavailableDialogActivity facebookActivity = this.activity;
            composer.startReplaceableGroup(1157296644);
            boolean facebookChanged = composer.changed(facebookActivity);
            Object facebookValue = composer.rememberedValue();
            // Same rule as the dismiss slot: the Facebook callback is kept until the activity
            // changes.
            if (facebookChanged || facebookValue == Composer.Companion.EMPTY) {
                facebookValue = new RegionFacebookCallback(facebookActivity);
                composer.updateRememberedValue(facebookValue);
            }
            composer.endReplaceableGroup();
            Function0 onFacebook = (Function0) facebookValue;
            RegionUnavailableDialogActivity twitterActivity = this.activity;
            composer.startReplaceableGroup(1157296644);
            boolean twitterChanged = composer.changed(twitterActivity);
            Object twitterValue = composer.rememberedValue();
            // Same rule again for the Twitter callback, in the third slot.
            if (twitterChanged || twitterValue == Composer.Companion.EMPTY) {
                twitterValue = new RegionTwitterCallback(twitterActivity);
                composer.updateRememberedValue(twitterValue);
            }
            composer.endReplaceableGroup();
            // A mask of 0 marks every argument's change state as unknown, so the dialog compares
            // them itself.
            RegionUnavailableDialogActivityKt.RegionUnavailableDialog(stringExtra, onDismiss, onFacebook, (Function0) twitterValue, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
