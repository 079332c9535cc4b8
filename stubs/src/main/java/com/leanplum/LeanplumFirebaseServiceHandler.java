// Stand-in for Leanplum's LeanplumFirebaseServiceHandler (leanplum-fcm 5.5 and later), which the
// registry does not serve (it serves leanplum-fcm 5.4.0 only). It does what 5.4.0's
// LeanplumPushFirebaseMessagingService does, for an app service that routes its pushes itself.
package com.leanplum;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.leanplum.internal.Constants;

import java.util.Map;

public class LeanplumFirebaseServiceHandler {

    public void onCreate(Context context) {
        Leanplum.setApplicationContext(context);
    }

    public void onNewToken(String token, Context context) {
        LeanplumPushService.setCloudMessagingProvider(new LeanplumFcmProvider());
        LeanplumCloudMessagingProvider provider = LeanplumPushService.getCloudMessagingProvider();
        provider.storePreferences(context, token);
        provider.onRegistrationIdReceived(context, token);
    }

    /** Shows a Leanplum push; returns false for a push that holds no Leanplum message. */
    public boolean onMessageReceived(RemoteMessage remoteMessage, Context context) {
        Map<String, String> data = remoteMessage.getData();
        if (!data.containsKey(Constants.Keys.PUSH_MESSAGE_TEXT)) return false;
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        LeanplumPushService.handleNotification(context, bundle);
        return true;
    }
}
