package com.brinetia.onboarding.authentication;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import unnamed.AuthOutcome;
import unnamed.Logger;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.m27;
import unnamed.sfj;

/**
 * Turns a sign-in Task into either a helper call or a Cancelled outcome for onResult.
 */
@d6b
final class GoogleSignInResultHandler extends ci9<sfj> implements m27<Task<GoogleSignInAccount>, sfj> {
    public final GoogleSignInHelper signInHelper;
    public final m27 onResult;

    @Override
public final sfj U(Task<GoogleSignInAccount> task) {
    Task<GoogleSignInAccount> result = task;
    try {
        // The helper may throw ApiException without declaring it; this lets the catch below compile.
        if (false) {
            throw (ApiException) null;
        }
        if (result != null) {
            signInHelper.handleSignInResult(result);
        } else {
            // A null task is reported as Cancelled and never reaches the helper.
            onResult.U(AuthOutcome.Cancelled.INSTANCE);
        }
    } catch (ApiException e) {
        // An ApiException produces the same Cancelled outcome as a null task, so onResult cannot
        // tell the two apart. Other exceptions propagate.
        Logger.error("Unexpected exception in Google SDK", e);
        onResult.U(AuthOutcome.Cancelled.INSTANCE);
    }
    return sfj.a;
}

    public GoogleSignInResultHandler(GoogleSignInHelper signInHelper, m27 onResult) {
        super(1);
        this.signInHelper = signInHelper;
        this.onResult = onResult;
    }
}
