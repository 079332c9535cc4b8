/*
 * Zero-argument callback that opens the terms screen: it asks NavigationManager for the terms
 * intent using the stored context, adds FLAG_ACTIVITY_NEW_TASK, starts the intent and returns
 * Unit.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned;

import android.content.Context;
import android.content.Intent;

import com.brinetia.brinetia.model.singleton.user.NavigationManager;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class OpenNavigationAction extends Lambda<Unit> implements Function0<Unit> {
    public final BannedContent content;
    public final Context context;

    OpenNavigationAction(BannedContent bannedContent, Context context) {
        super(0);
        this.content = bannedContent;
        this.context = context;
    }

    @Override // unnamed.k27
    public final Unit invoke() {
        BannedContent bannedContent = this.content;
        Context context = this.context;
        // Throws a NullPointerException if the content is null; the content is not used in any
        // other way.
        bannedContent.getClass();
        // The new-task flag lets the intent start from a context that is not an activity.
        Intent addFlags = NavigationManager.getTermsIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(addFlags);
        return Unit.INSTANCE;
    }
}
