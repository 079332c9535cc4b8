/*
 * For the action "support", reads the onboarding_account_error_support_page string resource from
 * the captured context and passes it to onError; any other action does nothing.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import android.content.Context;

import com.brinetia.brinetia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SupportLinkHandler extends Lambda implements Function1 {
    public final Function1 onError;
    public final Context context;

    @Override
    public final Object invoke(Object o) {
        String action = (String) o;
        Intrinsics.checkNotNullParameter(action, "action");
        if (Intrinsics.areEqual(action, "support")) {
            Function1 onError = this.onError;
            String supportPage = context.getString(R.string.onboarding_account_error_support_page);
            // This check throws if getString returned null, so onError is never handed null.
            Intrinsics.checkNotNullExpressionValue(supportPage, "context.getString(R.stri\u2026count_error_support_page)");
            onError.invoke(supportPage);
        }
        return Unit.INSTANCE;
    }

    /**
     * The constructor takes context before onError, the reverse of the field order.
     */
    public SupportLinkHandler(Context context, Function1 onError) {
        super(1);
        this.onError = onError;
        this.context = context;
    }
}
