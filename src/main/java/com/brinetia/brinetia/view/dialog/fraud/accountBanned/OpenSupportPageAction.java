/*
 * Zero-argument callback that opens the ban support page: it reads the address from the
 * banned_support_page string resource, wraps it in an ACTION_VIEW intent with
 * FLAG_ACTIVITY_NEW_TASK and starts that intent from the stored context.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brinetia.brinetia.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class OpenSupportPageAction extends Lambda<Unit> implements Function0<Unit> {
    public final AppealRejectedContent content;
    public final Context context;

    OpenSupportPageAction(AppealRejectedContent appealRejectedContent, Context context) {
        super(0);
        this.content = appealRejectedContent;
        this.context = context;
    }

    @Override // unnamed.k27
    public final Unit invoke() {
        AppealRejectedContent appealRejectedContent = this.content;
        Context context = this.context;
        appealRejectedContent.getClass();
        // The address is parsed on each call, and the new-task flag allows launching from a
        // context that is not an activity.
        Intent addFlags = new Intent("android.intent.action.VIEW", Uri.parse(context.getString(R.string.banned_support_page))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(addFlags);
        return Unit.INSTANCE;
    }
}
