package com.brinetia.onboarding.authentication;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import unnamed.AuthOutcome;
import unnamed.ContextUtilsKt;
import unnamed.SuccessCallbackListener;
import unnamed.aua;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.kv8;
import unnamed.sfj;

/**
 * Starts a Google sign-out with the helper's default options and hands the completion to
 * authResultLauncher.
 */
@d6b
final class GoogleSignOutAction extends ci9<sfj> implements k27<sfj> {
    public final GoogleSignInHelper signInHelper;
    public final Context context;
    public final aua authResultLauncher;

    @Override
public final sfj invoke() {
    GoogleSignInHelper helper = signInHelper;
    Context context = this.context;
    aua authResultLauncher = this.authResultLauncher;
    // This dereferences helper, so a null helper fails here before any callback fires.
    helper.getClass();
    kv8.f(context, "context");
    kv8.f(authResultLauncher, "authResultLauncher");
    // This is sent before any sign-out work, so it goes out even when the sign-out below is
    // skipped.
    helper.callback.U(AuthOutcome.SignOutStarted.INSTANCE);
    GoogleSignInOptions defaultOptions = GoogleSignInHelper.defaultSignInOptions();
    GoogleSignInClient client = GoogleSignIn.getClient(context, defaultOptions);
    kv8.e(client, "getClient(context, googleSignInOptions)");
    Activity activity = ContextUtilsKt.findActivity(context);
    // Without an Activity, signOut is never called and authResultLauncher receives nothing.
    if (activity != null) {
        // The listener is Activity-scoped, so it is dropped if that Activity stops before the task
        // completes.
        client.signOut().addOnCompleteListener(activity, new SuccessCallbackListener(authResultLauncher));
    }
    return sfj.a;
}

    public GoogleSignOutAction(GoogleSignInHelper signInHelper, Context context, aua authResultLauncher) {
        super(0);
        this.signInHelper = signInHelper;
        this.context = context;
        this.authResultLauncher = authResultLauncher;
    }
}
