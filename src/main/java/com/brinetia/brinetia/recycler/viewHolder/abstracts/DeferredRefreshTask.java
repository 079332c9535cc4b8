/*
 * Runnable run later for a video-touch listener; it marks its holder as having a refresh
 * requested, refreshes the listener's target unless the holder blocks refreshes, and then always
 * finishes the refresh.
 */
package com.brinetia.brinetia.recycler.viewHolder.abstracts;

public final class DeferredRefreshTask implements Runnable {
    public final GameItemViewHolder.VideoTouchListener owner;

    public DeferredRefreshTask(GameItemViewHolder.VideoTouchListener videoTouchListener) {
        this.owner = videoTouchListener;
    }

    @Override
    public final void run() {
        GameItemViewHolder.VideoTouchListener listener = this.owner;
        GameItemViewHolder holder = listener.holder;
        // The flag is set before the blocked check, so a request is recorded even when the refresh
        // itself is skipped.
        holder.refreshRequested = true;
        if (!holder.refreshBlocked) {
            holder.refresh(listener.target);
        }
        GameItemViewHolder holder1 = listener.holder;
        // Runs on both paths, including when the refresh was blocked.
        GameItemViewHolder.finishRefresh(listener.target, holder1);
    }
}
