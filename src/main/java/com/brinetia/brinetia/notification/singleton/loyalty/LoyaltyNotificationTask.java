/*
 * Runs one of two deferred jobs chosen by the type passed in: type 0 asks LoyaltyManager for the
 * loyalty status with a callback bound to the context, and any other type refreshes the main
 * activity.
 */
package com.brinetia.brinetia.notification.singleton.loyalty;

import android.content.Context;

import com.brinetia.brinetia.scheduler.service.notification.MessagingService;
import com.brinetia.brinetia.view.activity.user.MainActivity;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LoyaltyManager;

public final class LoyaltyNotificationTask implements Runnable {
    public final int type;
    public final Context context;

    public LoyaltyNotificationTask(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Context context = this.context;
                int i = LoyaltyNotificationsKt.defaultFlags;
                // Throws if the task was built with a null context.
                Intrinsics.checkNotNullParameter(context, "$context");
                LoyaltyManager loyaltyManager = LoyaltyManager.INSTANCE;
                LoyaltyManager.requestStatus(context, new LoyaltyStatusCallback(context), null);
                return;
            default:
                // Every non-zero type casts the context to MainActivity, so building such a task
                // with any other context ends in a ClassCastException when it runs.
                Context activityContext = this.context;
                LinkedList linkedList = MessagingService.notifiedFollowers;
                ((MainActivity) activityContext).refresh();
                return;
        }
    }
}
