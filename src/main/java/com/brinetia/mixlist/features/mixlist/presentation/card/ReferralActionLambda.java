/*
 * Click callback for a mixlist card. It takes the game from the captured item, the item's position
 * id and its other captured values, then launches a CardClickAction coroutine in the card view
 * model's scope. The item is read at click time, so its current position id is used, and the
 * coroutine runs independently of the click until it finishes or that scope is cancelled.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import unnamed.Game;
import unnamed.GameItem;
import unnamed.GameState;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CardType;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

final class ReferralActionLambda extends Lambda<Unit> implements Function0<Unit> {
    public final MixlistCardViewModel actions;
    public final GameItem state;
    public final CardType type;
    public final int position;
    public final int count;
    public final String title;
    public final String subtitle;
    public final String artifactGuid;

    @Override
    public final Unit invoke() {
        MixlistCardViewModel actions = this.actions;
        GameItem state = this.state;
        // The item's content must be a GameState, or this cast throws ClassCastException before
        // anything is launched.
        Game game = ((GameState) state.content).game;
        CardType type = this.type;
        int position = this.position;
        int count = this.count;
        String title = this.title;
        String subtitle = this.subtitle;
        String positionId = state.position.id;
        String artifactGuid = this.artifactGuid;
        // getClass throws NullPointerException for a null view model.
        actions.getClass();
        Intrinsics.f(game, "game");
        Intrinsics.f(type, "type");
        Intrinsics.f(positionId, "positionId");
        Intrinsics.f(artifactGuid, "artifactGuid");
        // CardClickAction takes its arguments in a different order from this class's fields: type
        // and game first, then position, count, title, artifact guid and position id, with
        // subtitle last.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(actions), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CardClickAction(actions, type, game, position, count, title, artifactGuid, positionId, subtitle, null));
        return Unit.INSTANCE;
    }

    public ReferralActionLambda(MixlistCardViewModel actions, GameItem state, CardType type,
                                int position, int count, String title, String subtitle, String artifactGuid) {
        super(0);
        this.actions = actions;
        this.state = state;
        this.type = type;
        this.position = position;
        this.count = count;
        this.title = title;
        this.subtitle = subtitle;
        this.artifactGuid = artifactGuid;
    }
}
