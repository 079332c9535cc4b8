package com.brinetia.brinetia.view.activity.appeal;

import android.content.Context;

import com.brinetia.brinetia.model.singleton.user.GameLaunchIntents;

import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.GeneratedLambda;
import unnamed.ObjectEquality;
import unnamed.Unit;

/**
 * Click handler for annotated text in the terms notice.
 */
@GeneratedLambda
final class TermsLinkHandler extends FunctionBase<Unit> implements Function1<String, Unit> {

    public final Context context;

    public TermsLinkHandler(final Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object o) {
        final String action = (String) o;
        ObjectEquality.checkNotNullParameter(action, "action");

        // Only the "terms" tag opens anything. Other tags are ignored without error.
        if (ObjectEquality.areEqual(action, "terms")) {
            this.context.startActivity(GameLaunchIntents.createTermsIntent(this.context));
        }

        return Unit.INSTANCE;
    }
}
