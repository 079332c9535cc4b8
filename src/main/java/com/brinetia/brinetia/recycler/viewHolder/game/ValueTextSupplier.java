package com.brinetia.brinetia.recycler.viewHolder.game;

import unnamed.SearchSuggestion;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;

@d6b
final class ValueTextSupplier extends ci9<String> implements k27<String> {
    public final SearchSuggestionViewHolder holder;

    @Override
    public final Object invoke() {
        Object item = this.holder.item;
        // Unlike the other suppliers, this one checks the type first, so an item of any other type
        // yields "" instead of throwing.
        SearchSuggestion suggestion = item instanceof SearchSuggestion ? (SearchSuggestion) item : null;
        String text = suggestion != null ? suggestion.getText() : null;
        // A null suggestion or null text both map to "".
        return text == null ? "" : text;
    }

    public ValueTextSupplier(SearchSuggestionViewHolder searchSuggestionViewHolder) {
        super(0);
        this.holder = searchSuggestionViewHolder;
    }
}
