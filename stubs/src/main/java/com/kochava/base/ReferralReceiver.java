// Stand-in for the Kochava SDK's install referrer receiver (com.kochava.base.ReferralReceiver), which
// the registry does not serve. It takes the broadcast and keeps nothing.
package com.kochava.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReferralReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {}
}
