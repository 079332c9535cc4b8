/*
 * Handles an error value by building a Bundle with "DOMAIN" set to its domain and "CODE" to its
 * code, passing it to Analytics.b under "LEGAL_SCREEN_ERROR", then handing code, context, domain
 * and message to e on AppServices.a.a().a_6. resetState on the view model is always the last call.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import android.content.Context;
import android.os.Bundle;

import com.brinetia.onboarding.viewModel.SignupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Analytics;
import unnamed.AppServices;
import unnamed.LegalErrorInfo;

final class LegalLoadErrorHandler extends Lambda implements Function0 {
    public final Context $context;
    public final LegalErrorInfo $errorInfo;
    public final SignupViewModel $legalViewModel;

    public LegalLoadErrorHandler(Context context, LegalErrorInfo errorInfo, SignupViewModel legalViewModel) {
        super(0);
        this.$context = context;
        this.$errorInfo = errorInfo;
        this.$legalViewModel = legalViewModel;
    }

    @Override
    public final Object invoke() {
        Context context = this.$context;
        // $errorInfo has to be a LegalErrorInfo.b; for any other subtype the cast throws
        // ClassCastException and none of the following calls run.
        LegalErrorInfo.b errorInfo = (LegalErrorInfo.b) this.$errorInfo;
        Bundle bundle = new Bundle();
        bundle.putString("DOMAIN", errorInfo.domain);
        bundle.putInt("CODE", errorInfo.code);
        Analytics.b(context, "LEGAL_SCREEN_ERROR", bundle);
        AppServices.a.a().a_6.e(errorInfo.code, context, errorInfo.domain, errorInfo.message);
        this.$legalViewModel.resetState();
        return Unit.INSTANCE;
    }
}
