/*
 * Touch handler for a game card that feeds every event into the holder's card view and, on each
 * event, sets or clears that card's click listener. On the up action it installs a wrapped click
 * action for the game, then lets the card process the event, so the card's own click handling can
 * run that action. Any other action removes the listener. The variant only changes which click
 * action is built.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList;

import android.view.MotionEvent;
import android.view.View;

import com.brinetia.common.model.models.game.Game;

import unnamed.ClickListenerWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class GameCardTouchListener implements View.OnTouchListener {
    /**
     * 0 selects the first branch; any other value selects the second, whose action also receives
     * the touched view.
     */
    public final int variant;
    public final GameCardViewHolder holder;
    public final Game game;

    // Forwards the touch to the card view, arming its click listener only on ACTION_UP
    @Override
    public final boolean onTouch(final View view, MotionEvent motionEvent) {
        switch (this.variant) {
            case 0:
                GameCardViewHolder viewHolder = this.holder;
                Game game = this.game;
                int i = GameCardViewHolder.layoutId;
                Intrinsics.f(viewHolder, "this$0");
                Intrinsics.f(game, "$item");
                if (motionEvent.getAction() == 1) {
                    // Set before onTouchEvent below, so a click the card raises for this up event
                    // finds the listener already in place.
                    viewHolder.cardView.setOnClickListener(new ClickListenerWrapper(new GameCardClickAction(game, viewHolder)));
                } else {
                    viewHolder.cardView.setOnClickListener((View.OnClickListener) null);
                }
                viewHolder.cardView.onTouchEvent(motionEvent);
                break;
            default:
                GameCardViewHolder viewHolder2 = this.holder;
                final Game game2 = this.game;
                int i2 = GameCardViewHolder.layoutId;
                Intrinsics.f(viewHolder2, "this$0");
                Intrinsics.f(game2, "$item");
                if (motionEvent.getAction() == 1) {
                    viewHolder2.cardView.setOnClickListener(new ClickListenerWrapper(new GameCardViewClickAction(viewHolder2, view, game2)));
                } else {
                    viewHolder2.cardView.setOnClickListener((View.OnClickListener) null);
                }
                viewHolder2.cardView.onTouchEvent(motionEvent);
                break;
        }
        // Returning true consumes every event, including the down, so this listener keeps
        // receiving the rest of the gesture.
        return true;
    }

    public GameCardTouchListener(GameCardViewHolder gameCardViewHolder, Game game, int i) {
        this.variant = i;
        this.holder = gameCardViewHolder;
        this.game = game;
    }
}
