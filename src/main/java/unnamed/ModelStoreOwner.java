package unnamed;

import com.brinetia.brinetia.recycler.adapter.gameList.GameListStores;
import com.brinetia.brinetia.view.activity.liveops.LiveIconDialogActivity;
import com.brinetia.brinetia.view.views.bonus.BonusUnitsView;
import com.brinetia.brinetia.view.views.game.GamesView;
import com.brinetia.brinetia.view.views.game.ServerDrivenGamesView;

/**
 * Supertype of StoreProvider, with the members StoreProvider overrides.
 */
public interface ModelStoreOwner {
    ModelStore getViewModelStore();
}
