/*
 * Reads the support-page string resource with the captured context and passes it to the onError
 * callback, returning Unit.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SupportLinkAction extends Lambda implements Function0 {
    public final Context context;
    public final Function1 onError;

    @Override // unnamed.Function0
    public final Object invoke() {
        String string = this.context.getString(com.brinetia.brinetia.R.string.onboarding_account_error_support_page);
        // A null string throws here, before onError is called.
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026count_error_support_page)");
        // onError receives the resource's text itself, not a resource id.
        this.onError.invoke(string);
        return Unit.INSTANCE;
    }

    public SupportLinkAction(Context context, Function1 onError) {
        super(0);
        this.onError = onError;
        this.context = context;
    }
}
