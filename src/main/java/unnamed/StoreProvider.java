/*
 * Chooses which ViewModelStore to expose from the variant fixed at construction. Variants 0 and 1
 * share GameListStores.store, and 3 uses DefaultStoreHolder.store. Variants 2, 5, 6 and 7, and
 * every other value, share GamesView.sharedStore.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.brinetia.brinetia.recycler.adapter.gameList.GameListStores;
import com.brinetia.brinetia.view.activity.liveops.LiveIconDialogActivity;
import com.brinetia.brinetia.view.views.bonus.BonusUnitsView;
import com.brinetia.brinetia.view.views.game.GamesView;
import com.brinetia.brinetia.view.views.game.ServerDrivenGamesView;

public final class StoreProvider implements ViewModelStoreOwner {
   public final int variant;

   @Override
   public final ViewModelStore getViewModelStore() {
      switch (this.variant) {
      case 0:
         return GameListStores.store;
      case 1:
         return GameListStores.store;
      case 2:
         {
            return GamesView.sharedStore;
         }
      case 3:
         return DefaultStoreHolder.store;
      case 4:
         {
            // Variant 4 builds a new empty store on each call, so ViewModels put in it are not
            // kept for the next call.
            return new ViewModelStore();
         }
      case 5:
         return GamesView.sharedStore;
      case 6:
         return GamesView.sharedStore;
      case 7:
         {
            return GamesView.sharedStore;
         }
      default:
         {
            return GamesView.sharedStore;
         }
      }
   }

   public StoreProvider(int variant) {
      this.variant = variant;
   }
}
