package unnamed;

import android.content.DialogInterface;

import com.brinetia.brinetia.view.activity.game.GameDetails;
import com.brinetia.brinetia.view.views.game.GameDetailsButton;

/**
 * Dismiss listener for the game details dialog.
 */
public final class GameDetailsDismissListener implements DialogInterface.OnDismissListener {
    public final GameDetails gameDetails;

    public GameDetailsDismissListener(GameDetails gameDetails) {
        this.gameDetails = gameDetails;
    }

    /**
     * Invoked when the dialog is dismissed.
     * @param dialog the dialog that was dismissed will be passed into the
     *               method
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        GameDetails gameDetails = this.gameDetails;
        if (gameDetails != null) {
            gameDetails.getGameListViewModel().setDialogShowing(false);
        }
    }
}
