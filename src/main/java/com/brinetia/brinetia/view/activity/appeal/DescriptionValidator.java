package com.brinetia.brinetia.view.activity.appeal;

import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.GeneratedLambda;
import unnamed.MutableValueState;
import unnamed.ObjectEquality;
import unnamed.Unit;

/**
 * Handles each edit of the appeal description. It stores the new text, then updates the two length
 * flags.
 */
@GeneratedLambda
final class DescriptionValidator extends FunctionBase<Unit> implements Function1<String, Unit> {

    public final MutableValueState text;
    public final MutableValueState tooShort;
    public final MutableValueState tooLong;

    public DescriptionValidator(final MutableValueState text, final MutableValueState tooShort, final MutableValueState tooLong) {
        super(1);
        this.text = text;
        this.tooShort = tooShort;
        this.tooLong = tooLong;
    }

    @Override
    public final Object invoke(Object o) {
        final String s = (String) o;
        ObjectEquality.checkNotNullParameter(s, "it");

        final int stable = SubmitAppealActivity.stableFlags;
        // The text is stored first because the checks below read it back from the state, not from
        // the parameter.
        text.setValue(s);

        // The limits are 15 and 500 characters. Lengths of 16 to 500 fall in the middle branch,
        // and 501 or more in the last.
        if (((String)text.getValue()).length() <= 15) {
            tooShort.setValue(false);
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
