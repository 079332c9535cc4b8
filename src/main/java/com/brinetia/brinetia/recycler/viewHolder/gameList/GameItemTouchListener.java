/*
 * Touch handler for a keep-playing row that passes every event to the holder's card and swaps the
 * card's click listener on each event. On the up action both variants install a
 * OneTimeClickListener around an action built from the touched view and the game; on any other
 * action they clear it. Variant 0 also calls performClick on the touched view first, and variant 1
 * does not.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList;

import android.view.MotionEvent;
import android.view.View;

import com.brinetia.common.model.models.game.Game;

import com.brinetia.brinetia.component.listener.OneTimeClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class GameItemTouchListener implements View.OnTouchListener {
    /**
     * 0 selects the branch that builds KeepPlayingChatAction; any other value builds
     * KeepPlayingLaunchAction.
     */
    public final int variant;
    public final KeepPlayingViewHolder holder;
    public final Game game;

    // Forwards the touch to the card view, arming its click listener only on ACTION_UP
    @Override
    public final boolean onTouch(final View view, MotionEvent motionEvent) {
        switch (this.variant) {
            case 0:
                KeepPlayingViewHolder viewHolder = this.holder;
                Game game = this.game;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(game, "$game");
                // The click listener is set just before the card handles
                // the up event, so a click fires only for a completed tap. Every other action
                // clears the listener first.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Runs before the new listener is set on the card, so any click handling on
                    // the touched view happens first on each completed tap.
                    view.performClick();
                    viewHolder.getKeepPlayingCard().setOnClickListener(new OneTimeClickListener(new KeepPlayingChatAction(view, game)));
                } else {
                    viewHolder.getKeepPlayingCard().setOnClickListener(null);
                }
                // The card's listener is always set or cleared before this call, whatever the
                // action.
                viewHolder.getKeepPlayingCard().onTouchEvent(motionEvent);
                break;
            default:
                KeepPlayingViewHolder viewHolder2 = this.holder;
                final Game game2 = this.game;
                Intrinsics.checkNotNullParameter(viewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(game2, "$game");
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Same arming as the first branch but without performClick, so only the card's
                    // click path reacts to the tap.
                    viewHolder2.getKeepPlayingCard().setOnClickListener(new OneTimeClickListener(new KeepPlayingLaunchAction(view, game2)));
                } else {
                    viewHolder2.getKeepPlayingCard().setOnClickListener(null);
                }
                viewHolder2.getKeepPlayingCard().onTouchEvent(motionEvent);
                break;
        }
        // Returning true for every action, including the down, keeps the rest of the gesture
        // coming to this listener.
        return true;
    }

    public GameItemTouchListener(KeepPlayingViewHolder keepPlayingViewHolder, Game game, int variant) {
        this.variant = variant;
        this.holder = keepPlayingViewHolder;
        this.game = game;
    }
}
