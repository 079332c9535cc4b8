/*
 * Returns the text of the search suggestion currently bound to the holder, or "" when there is
 * none.
 */
package com.brinetia.brinetia.recycler.viewHolder.game;

import unnamed.SearchSuggestion;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class ValueTextSupplier extends Lambda<String> implements Function0<String> {
    public final SearchSuggestionViewHolder holder;

    @Override
    public final String invoke() {
        Object item = this.holder.item;
        // The instanceof test turns null or an item of any other type into null instead of
        // throwing, so those cases also end at "".
        SearchSuggestion suggestion = item instanceof SearchSuggestion ? (SearchSuggestion) item : null;
        String text = suggestion != null ? suggestion.getText() : null;
        return text == null ? "" : text;
    }

    public ValueTextSupplier(SearchSuggestionViewHolder searchSuggestionViewHolder) {
        super(0);
        this.holder = searchSuggestionViewHolder;
    }
}
