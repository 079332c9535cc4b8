/*
 * Handles the Task produced by a Google sign-in attempt and turns it into either a helper call or
 * a cancelled outcome. A non-null task goes to GoogleSignInHelper.handleSignInResult. A null task,
 * or an ApiException raised while handling one, reports AuthOutcome.Cancelled through onResult.
 */
package com.brinetia.onboarding.authentication;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.AuthOutcome;
import unnamed.Logger;

final class GoogleSignInResultHandler extends Lambda implements Function1 {
    public final GoogleSignInHelper signInHelper;
    public final Function1 onResult;

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object obj) {
        return U((Task<GoogleSignInAccount>) obj);
    }

public final Unit U(Task<GoogleSignInAccount> task) {
    Task<GoogleSignInAccount> result = task;
    try {
        // The helper may throw ApiException without declaring it; this lets the catch below compile.
        if (false) {
            throw (ApiException) null;
        }
        // The null check comes first, so handleSignInResult is never called with a null task.
        if (result != null) {
            signInHelper.handleSignInResult(result);
        } else {
            onResult.invoke(AuthOutcome.Cancelled.INSTANCE);
        }
    } catch (ApiException e) {
        Logger.error("Unexpected exception in Google SDK", e);
        onResult.invoke(AuthOutcome.Cancelled.INSTANCE);
    }
    return Unit.INSTANCE;
}

    public GoogleSignInResultHandler(GoogleSignInHelper signInHelper, Function1 onResult) {
        super(1);
        this.signInHelper = signInHelper;
        this.onResult = onResult;
    }
}
