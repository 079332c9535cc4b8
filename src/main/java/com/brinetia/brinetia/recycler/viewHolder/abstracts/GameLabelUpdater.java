/*
 * Runnable that writes a game's label into the holder's label view in upper case and colours it
 * with the theme's secondary text colour.
 */
package com.brinetia.brinetia.recycler.viewHolder.abstracts;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brinetia.common.model.models.game.Game;
import com.brinetia.brinetia.R;

import com.brinetia.brinetia.extension.ContextKt;

public final class GameLabelUpdater implements Runnable {
    public final Game $game;
    public final View $it;
    public final GameItemViewHolder.VideoTouchListener owner;

    public GameLabelUpdater(GameItemViewHolder.VideoTouchListener videoTouchListener, Game game, View view) {
        this.owner = videoTouchListener;
        this.$game = game;
        this.$it = view;
    }

    @Override
    public final void run() {
        TextView labelView = this.owner.holder.labelView;
        // toUpperCase() without a Locale uses the device's default locale, and a null label throws
        // NullPointerException here before the view is changed.
        String s = this.$game.getLabel().toUpperCase();
        labelView.setText(s);
        Context context = this.$it.getContext();
        // The colour comes from the colorSecondaryText theme attribute, resolved through the given
        // view's context, so it follows the theme that view is shown in.
        labelView.setTextColor(ContextKt.getAttrColor(context, R.attr.colorSecondaryText));
    }
}
