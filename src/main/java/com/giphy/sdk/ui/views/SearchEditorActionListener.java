/*
 * Editor-action listener for the search bar: for action IDs 3, 0 and 2 it passes the input's
 * current text to the bar's search-click action, hides the keyboard if the bar is set to, and
 * returns true; any other action ID returns false and is left unhandled.
 */
package com.giphy.sdk.ui.views;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.Metadata;

@Metadata
final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final GiphySearchBar searchBar;

    public SearchEditorActionListener(GiphySearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
        if (actionID != 3 && actionID != 0 && actionID != 2) {
            return false;
        }
        GiphySearchBar searchBar = this.searchBar;
        searchBar.getOnSearchClickAction().invoke(searchBar.getSearchInput().getText().toString());
        if (searchBar.getHideKeyboardOnSearch()) {
            searchBar.hideKeyboard();
        }
        return true;
    }
}
