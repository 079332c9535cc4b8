/*
 * Change handler for the appeal description: it stores each new string in the shared text state,
 * then recomputes the tooShort and tooLong states from its length, so readers of those states see
 * both updated together.
 */
package com.brinetia.brinetia.view.activity.appeal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class DescriptionValidator extends Lambda<Unit> implements Function1<String, Unit> {

    public final MutableState text;
    public final MutableState tooShort;
    public final MutableState tooLong;

    public DescriptionValidator(final MutableState text, final MutableState tooShort, final MutableState tooLong) {
        super(1);
        this.text = text;
        this.tooShort = tooShort;
        this.tooLong = tooLong;
    }

    @Override
    public final Object invoke(Object o) {
        final String s = (String) o;
        // A null string fails this check before any state is written.
        Intrinsics.checkNotNullParameter(s, "it");

        final int stable = SubmitAppealActivity.stableFlags;
        text.setValue(s);

        // The length is read back from the state just written, so it is the new string's length.
        // For example, a 600-character string sets tooLong to true and tooShort to false.
        if (((String)text.getValue()).length() <= 15) {
            tooShort.setValue(false);
            tooLong.setValue(false);
        }
        else {
            if (((String) text.getValue()).length() > 500) {
                tooShort.setValue(false);
                tooLong.setValue(true);
            }
            else {
                tooShort.setValue(true);
                tooLong.setValue(false);
            }
        }
        return Unit.INSTANCE;
    }
}
