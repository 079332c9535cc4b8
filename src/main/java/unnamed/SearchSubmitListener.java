/*
 * Editor action listener for a game search box. On the keyboard's search action it trims the typed
 * text. When any text remains, it logs an analytics event, passes a SearchSubmission to the view
 * model and clears focus from the box.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brinetia.common.component.text.editText.BrinetiaEditText;
import com.brinetia.brinetia.viewModel.viewModels.game.GameSearchViewModel;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

public final class SearchSubmitListener implements TextView.OnEditorActionListener {
    public final BrinetiaEditText searchBox;
    public final GameSearchViewModel viewModel;

    public SearchSubmitListener(BrinetiaEditText searchBox, GameSearchViewModel viewModel) {
        this.searchBox = searchBox;
        this.viewModel = viewModel;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        BrinetiaEditText searchBox = this.searchBox;
        GameSearchViewModel viewModel = this.viewModel;
        PropertyRef[] properties = GameSearchViewModel.delegatedProperties;
        boolean handled = false;
        // Any other action returns false, leaving the event to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Surrounding whitespace is removed, so "  chess " is submitted as "chess" and
            // all-space input is dropped below.
            String query = kotlin.text.StringsKt.trim(String.valueOf(searchBox.getText())).toString();
            // Blank input is not submitted.
            if (query.length() > 0) {
                SearchSubmission submission = new SearchSubmission(query, false);
                // The event is logged before the view model receives the submission.
                Analytics.INSTANCE.logEvent("GAME_SEARCH_TEXT_SUBMITTED", submission.toProperties(), searchBox.getContext());
                Context context = searchBox.getContext();
                viewModel.submitSearch(context, submission);
                searchBox.clearFocus();
                // Returning true marks the search action as consumed.
                handled = true;
            }
        }
        return handled;
    }
}
