/*
 * Signs the user out of Google using the helper's default sign-in options. It first reports
 * SignOutStarted through the helper's callback, then builds a GoogleSignInClient for the context
 * and starts signOut. A SuccessCallbackListener holding the activity result launcher is attached
 * to the result.
 */
package com.brinetia.onboarding.authentication;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.AuthOutcome;
import unnamed.ContextUtilsKt;
import unnamed.SuccessCallbackListener;

final class GoogleSignOutAction extends Lambda implements Function0 {
    public final GoogleSignInHelper signInHelper;
    public final Context context;
    public final ActivityResultLauncher authResultLauncher;

    @Override
public final Unit invoke() {
    GoogleSignInHelper helper = signInHelper;
    Context context = this.context;
    ActivityResultLauncher authResultLauncher = this.authResultLauncher;
    // getClass() on the helper throws NullPointerException if signInHelper is null, before the
    // argument checks run.
    helper.getClass();
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(authResultLauncher, "authResultLauncher");
    // SignOutStarted is sent before the client is built, so it is reported even when no Activity
    // is found and sign-out never starts.
    helper.callback.invoke(AuthOutcome.SignOutStarted.INSTANCE);
    GoogleSignInOptions defaultOptions = helper.defaultSignInOptions();
    GoogleSignInClient client = GoogleSignIn.getClient(context, defaultOptions);
    Intrinsics.checkNotNullExpressionValue(client, "getClient(context, googleSignInOptions)");
    Activity activity = ContextUtilsKt.findActivity(context);
    if (activity != null) {
        // The Activity-scoped listener overload is removed automatically when that activity stops.
        client.signOut().addOnCompleteListener(activity, new SuccessCallbackListener(authResultLauncher));
    }
    return Unit.INSTANCE;
}

    public GoogleSignOutAction(GoogleSignInHelper signInHelper, Context context, ActivityResultLauncher authResultLauncher) {
        super(0);
        this.signInHelper = signInHelper;
        this.context = context;
        this.authResultLauncher = authResultLauncher;
    }
}
