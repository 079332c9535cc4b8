/*
 * Sends clicks on a GamesView to one of three activities, chosen by an action code fixed at
 * construction. Each activity is started from the view's own context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brinetia.brinetia.view.activity.game.SearchGamesActivity;
import com.brinetia.brinetia.view.activity.liveops.EasterEggDialogActivity;
import com.brinetia.brinetia.view.activity.liveops.LiveIconDialogActivity;
import com.brinetia.brinetia.view.views.game.GamesView;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

/*
    Click handler for the games view: action 0 opens the live icon dialog,
    action 1 opens the game search, any other action opens the easter egg dialog.
 */
public final class GameViewClickListener implements View.OnClickListener {

    /**
     * Only 0 and 1 have their own branches; every other value, negatives included, goes to the
     * default branch.
     */
    public final int action;
    public final GamesView gamesView;

    public GameViewClickListener(GamesView view, int operationType) {
        this.action = operationType;
        gamesView = view;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                // The target local is declared in case 0 and reused by the later cases, because
                // all cases share one switch scope.
                GamesView target = gamesView;
                Intent liveIconIntent = new Intent(target.getContext(), LiveIconDialogActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the dialog, and
                // FLAG_ACTIVITY_NO_ANIMATION shows no transition.
                liveIconIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                target.getContext().startActivity(liveIconIntent);
                break;
            case 1:
                // Unlike the other branches, case 1 adds no intent flags.
                target = gamesView;
                // Logging comes first, so the event is recorded even if startActivity then throws.
                Analytics.INSTANCE.logEvent("GAME_SEARCH_CIRCLE_PRESSED", target.getContext());
                target.getContext().startActivity(new Intent(target.getContext(), SearchGamesActivity.class));
                break;
            default:
                target = this.gamesView;
                // Uses the same two flags as case 0.
                Intent easterEggIntent = new Intent(target.getContext(), EasterEggDialogActivity.class);
                easterEggIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                target.getContext().startActivity(easterEggIntent);
        }
    }
}
