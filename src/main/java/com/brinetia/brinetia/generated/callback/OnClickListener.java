/*
 * Turns a standard Android click into a call on a single Listener. The call is tagged with the
 * integer source id fixed at construction, so one Listener can tell many clickable views apart.
 */
package com.brinetia.brinetia.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final com.brinetia.brinetia.generated.callback.OnClickListener.Listener mListener;
    final int mSourceId ;
    public OnClickListener(com.brinetia.brinetia.generated.callback.OnClickListener.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
