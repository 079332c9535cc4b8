/*
 * Restart block for showGameVideo. It stores the game, modifier, three flags, option list, three
 * callbacks and two masks from one call. When Compose re-invokes it, it repeats that call with the
 * composer supplied at that time.
 */
package com.brinetia.ui.view.video;

import com.brinetia.common.model.models.game.Game;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class GameVideoContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final boolean $autoPlay;
    public final int $changed;
    public final int $defaults;
    public final Game $game;
    public final boolean $loop;
    public final Modifier $modifier;
    public final Function1 $onClick;
    public final Function1 $onFinish;
    public final Function1 $onLike;
    /**
     * The list is kept by reference, so changes made to it later are visible when the call is
     * replayed.
     */
    public final List $options;
    public final boolean $showControls;

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int changed) {
        // The composer's changed argument is ignored; the captured mask with bit 0 set and the
        // unchanged defaults mask are passed instead.
        GameVideoKtKt.showGameVideo(this.$game, this.$modifier, this.$showControls, this.$autoPlay, this.$loop, this.$options, this.$onClick, this.$onLike, this.$onFinish, $composer, this.$changed | 1, this.$defaults);
    }

    /**
     * The arguments follow showGameVideo's order, except that the composer is supplied later at
     * invoke time.
     */
    public GameVideoContent(Game game, Modifier modifier, boolean showControls, boolean autoPlay, boolean loop, List options, Function1 onClick, Function1 onLike, Function1 onFinish, int changed, int defaults) {
        super(2);
        this.$game = game;
        this.$modifier = modifier;
        this.$showControls = showControls;
        this.$autoPlay = autoPlay;
        this.$loop = loop;
        this.$options = options;
        this.$onClick = onClick;
        this.$onLike = onLike;
        this.$onFinish = onFinish;
        this.$changed = changed;
        this.$defaults = defaults;
    }
}
