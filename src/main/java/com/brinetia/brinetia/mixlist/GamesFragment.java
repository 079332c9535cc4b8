/*
 * Hosts an inflated GamesView and passes the fragment's lifecycle calls (create, pause, resume,
 * destroy) and game refresh requests on to it. The view exists only between onCreateView and
 * onDestroyView, so every forwarding method checks the field for null first.
 */
package com.brinetia.brinetia.mixlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brinetia.brinetia.R;

public class GamesFragment extends Fragment {
    public static final String EXTRA_MESSAGE = "com.brinetia.brinetia.GAME_DETAILS";
    private GamesView gamesView;

    public GamesFragment() {}

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached here (false) because the fragment manager adds the returned view to the
        // container itself.
        this.gamesView = (GamesView) inflater.inflate(R.layout.fragment_games,
                container, false);
        this.gamesView.setTouchCaptureEnabled(false);
        return this.gamesView;
    }

    @Override
    public void onDestroyView() {
        // The view is torn down and the field cleared here, so the call in onDestroy runs only if
        // the field is still set at that point.
        if (this.gamesView != null) {this.gamesView.onDestroy();}
        this.gamesView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.gamesView != null) {this.gamesView.onDestroy();}
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.gamesView != null) this.gamesView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.gamesView != null) this.gamesView.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view's onCreate runs once the fragment's view hierarchy exists, after inflation in
        // onCreateView.
        if (this.gamesView != null) {this.gamesView.onCreate();}
    }

    /**
     * Does nothing when no view exists, for example before onCreateView or after onDestroyView.
     */
    public void updateGames() {
        if (this.gamesView != null) this.gamesView.updateGames();
    }
}
