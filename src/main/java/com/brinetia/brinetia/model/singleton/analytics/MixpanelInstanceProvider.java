/*
 * Supplies the analytics client on demand: each invoke passes the holder's context and the token
 * literal to MixpanelAPI.getInstance, so holder.getContext must already return a usable context
 * when the lambda runs.
 */
package com.brinetia.brinetia.model.singleton.analytics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MixpanelInstanceProvider extends Lambda<MixpanelAPI> implements Function0<MixpanelAPI> {

    public final MixpanelAnalytics holder;

    public MixpanelInstanceProvider(MixpanelAnalytics tracker) {
        super(0);
        holder = tracker;
    }

    @Override
    public MixpanelAPI invoke() {
        return MixpanelAPI.getInstance(holder.getContext(), "YOUR_MIXPANEL_TOKEN", true);
    }
}
