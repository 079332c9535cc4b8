/*
 * Callback that builds a VIEW intent for the URI in the banned_support_page string, adds
 * FLAG_ACTIVITY_NEW_TASK and starts it from the fragment's context.
 */
package com.brinetia.brinetia.view.dialog.guest;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brinetia.brinetia.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

// Opens the banned-account support page
final class GuestDialogSupportLambda extends Lambda<Unit> implements Function0<Unit> {
    public final GuestDialogFragment dialog;

    public GuestDialogSupportLambda(GuestDialogFragment guestDialogFragment) {
        super(0);
        this.dialog = guestDialogFragment;
    }

    @Override
    public final Unit invoke() {
        GuestDialogFragment fragment = dialog;
        Context context;
        Intent supportIntent = new Intent("android.intent.action.VIEW",
                Uri.parse((context = fragment.getContext()) != null
                ? context.getString(R.string.banned_support_page) : null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intrinsics.checkNotNullExpressionValue(supportIntent, "Intent(\n            Inte\u2026t.FLAG_ACTIVITY_NEW_TASK)");
        // The context is read again, and startActivity runs only when it is not null, so a
        // fragment without a context opens nothing.
        Context launchContext = fragment.getContext();
        if(launchContext != null) {
            launchContext.startActivity(supportIntent);
        }
        return Unit.INSTANCE;
    }
}
