/*
 * Shows the global leaderboard. On first display it shows a loader and requests leaderboard data
 * through CommunicationManager, and a swipe-down gesture repeats the request. A successful
 * response is parsed into a Leaderboard, which is kept in a field and bound into this fragment's
 * view. A failure stops both progress indicators and opens an error dialog. Because the
 * Leaderboard is held by the fragment rather than the view, a recreated view is refilled from it
 * without a new request.
 */
package com.brinetia.brinetia.leaderboards;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.extensions.ContextKt;
import com.brinetia.brinetia.io.CommunicationManager;
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler;
import com.brinetia.brinetia.io.BrinetiaServerResponse;
import com.brinetia.brinetia.utils.BrinetiaErrorDialog;
import com.brinetia.brinetia.views.LoaderView;

public class GlobalLeaderboardFragment extends Fragment {

    private LoaderView mLoader = null;
    private SwipeRefreshLayout swipeContainer;

    /**
     * Result of the last successful request, null until one succeeds. Nothing here clears it, so
     * it lasts as long as this fragment instance.
     */
    private Leaderboard leaderboard;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_global_leaderboard, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLoader = view.findViewById(R.id.loader);

        // Set title text
        TextView leaderboardTitle = view.findViewById(R.id.leaderboard_title);
        leaderboardTitle.setText(getString(R.string.leaderboard_title));

        swipeContainer = view.findViewById(R.id.swipe_container);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchLeaderboard();
            }
        });

        if (getContext() != null) {
            // The refresh spinner takes the theme's accent colour from the attached context;
            // without one it keeps its default colours.
            swipeContainer.setColorSchemeColors(ContextKt.getAttrColor(getContext(), R.attr.colorAccent));
        }

        // Only the first display shows the full-screen loader; later refreshes use the swipe
        // spinner instead.
        if (leaderboard == null) {
            mLoader.show();
            fetchLeaderboard();
        } else {
            leaderboard.setupLeaderboard(view);
        }

    }

    private void fetchLeaderboard() {

        Context context = getContext();

        // Without an attached context there is nothing to build views or dialogs from, so no
        // request is made.
        if (context == null) {
            return;
        }

        CommunicationManager.getInstance().getLeaderboard(context, "", false, new BrinetiaHttpResponseHandler()
        {
            @Override
            public void onFailure(String errorTitle, String errorMessage, int code) {
                if (mLoader != null) {
                    mLoader.cancel();
                }

                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }

                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorTitle, errorMessage, code);
            }

            @Override
            public void onSuccess(BrinetiaServerResponse response)
            {
                // Parse leaderboard object
                leaderboard = new Leaderboard(context, response.getData());
                // Replaces any earlier result. getView() can be null here, and setupLeaderboard
                // then returns without binding anything.
                leaderboard.setupLeaderboard(getView());
                mLoader.cancel();
                swipeContainer.setRefreshing(false);
            }
        });

    }

}
