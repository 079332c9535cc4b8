/*
 * Hosts an InviteView as the fragment's root view and forwards lifecycle calls to it.
 * onViewCreated calls its onCreate and onResume calls its onResume, so setup runs before the first
 * resume.
 */
package com.brinetia.brinetia.bonus.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brinetia.brinetia.R;

public class InviteFragment extends Fragment {

    private InviteView inviteView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the root of activity_invite to be an InviteView; touch capture is
        // switched off before the view is returned.
        inviteView = (InviteView) inflater.inflate(R.layout.activity_invite, container, false);
        inviteView.setTouchCaptureEnabled(false);
        return inviteView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks skip forwarding when no view has been inflated yet.
        if (inviteView != null) {
            inviteView.onResume();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (inviteView != null) {
            inviteView.onCreate();
        }
    }
}
