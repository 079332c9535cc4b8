/*
 * Feeds a RecyclerView with a list of suggestion strings shown under a single header row. Position
 * 0 is always the header, and positions 1 to n map to suggestions.get(position - 1), so
 * getItemCount, getItemViewType and onBindViewHolder must all keep that offset of one. Tapping a
 * suggestion row reads the text it shows and passes it to SearchActivity.search. updateData swaps
 * in a new list and redraws every row.
 */
package com.brinetia.brinetia.search.searchtiles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.search.SearchActivity;

import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter{

    private final static int SUGGESTIONS_TITLE = 1;
    private final static int SUGGESTION_ITEM = 2;
    private List<String> suggestions;
    private SearchActivity searchActivity;

    public SuggestionAdapter(SearchActivity activity) {
        searchActivity = activity;
        suggestions = null;
    }

    public SuggestionAdapter(SearchActivity activity, List<String> suggestions) {
        searchActivity = activity;
        this.suggestions = suggestions;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, not even the header. A non-null list gets one extra row for
        // the header, so an empty list still shows the header alone. Example: three suggestions
        // give 4 rows.
        return suggestions == null ? 0 : suggestions.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the header; every later position is a suggestion.
        if (position == 0) {
            return SUGGESTIONS_TITLE;
        }
        return SUGGESTION_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows have nothing to bind, so only suggestion holders are filled in.
        if (holder instanceof SuggestionViewHolder) {
            SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) holder;
            // Subtracts one to skip the header, so position 1 binds suggestions.get(0).
            suggestionViewHolder.setText(suggestions.get(position - 1));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the title gets the item layout.
        if (viewType != SUGGESTIONS_TITLE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.suggestion_item, parent, false);
            return new SuggestionViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.suggestion_title, parent, false);
            return new SuggestionTitleViewHolder(view);
        }
    }

    protected class SuggestionTitleViewHolder extends RecyclerView.ViewHolder {

        public SuggestionTitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected class SuggestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView suggestionText;

        public SuggestionViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            suggestionText = itemView.findViewById(R.id.suggestion);
        }

        public String getText() {
            // A click searches for the text on screen, not the list entry. If the layout has no
            // suggestion TextView, the search text is an empty string.
            return suggestionText == null ? "" : suggestionText.getText().toString();
        }

        @Override
        public void onClick(View v) {
            // The one-argument and two-argument constructors both store the activity they are
            // given, so a null passed in turns clicks into no-ops.
            if (searchActivity != null) {
                searchActivity.search(getText());
            }
        }

        public void setText(String text) {
            if (suggestionText != null) {
                suggestionText.setText(text);
            }
        }
    }

    public void updateData(List<String> data) {
        // Stores the caller's list reference as is. Passing null hides every row, including the
        // header.
        suggestions = data;
        notifyDataSetChanged();
    }
}
