package com.brinetia.brinetia.model.singleton.analytics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Metadata;

/**
 * Supplies the analytics client for the tracker's context; the library returns one shared instance
 * per context and token.
 */
@Metadata
final class MixpanelInstanceProvider extends Lambda<MixpanelAPI> implements Function0<MixpanelAPI> {

    public final MixpanelTracker holder;

    public MixpanelInstanceProvider(MixpanelTracker tracker) {
        super(0);
        holder = tracker;
    }

    @Override
    public MixpanelAPI invoke() {
        return MixpanelAPI.getInstance(holder.context, "YOUR_MIXPANEL_TOKEN");
    }
}
