/*
 * Click listener for SettingsActivity whose integer action code, fixed at construction, selects
 * what a tap does. Codes 0 and 2 reset the screen's one-time buttons, 1 opens profile editing
 * behind an onboarding check, and 3 validates and saves the email and username. Codes 4 and 5 both
 * forward the tapped view to onPrivacyButtonClicked, and any other code finishes the activity.
 * Saving reads the activity's emailBox, usernameBox and saveButton fields, which must be
 * initialized before a save tap.
 */
package com.brinetia.brinetia.view.activity.user;

import android.view.View;
import android.widget.EditText;

import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.text.editText.EmailEditText;
import com.brinetia.brinetia.api.apis.user.UserProfileApi;
import com.brinetia.brinetia.model.singleton.user.UserManager;
import com.brinetia.brinetia.util.security.RequestSecurity;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import com.brinetia.brinetia.component.listener.OneTimeClickListener;

public final class SettingsClickListener implements View.OnClickListener {

    public final SettingsActivity activity;
    public final int action;

    public SettingsClickListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action){
            case 0:
                resetOneTimeButtons(activity);
                break;
            case 1:
                openEditProfile(activity);
                break;
            case 2:
                resetOneTimeButtons(activity);
                break;
            case 3:
                saveProfile(activity);
                break;
            case 4:
                onPublicClicked(activity, v);
                break;
            case 5:
                onOnlyMeClicked(activity, v);
                break;
            default:
                close(activity);
                break;
        }
    }

    private static void close(SettingsActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    private static void openEditProfile(SettingsActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // OpenEditProfileAction is handed to UserManager.checkOnboardingThen rather than run here,
        // so whether and when the edit screen opens is decided there.
        UserManager.checkOnboardingThen((activity), new OpenEditProfileAction(activity));
    }

    private static void resetOneTimeButtons(SettingsActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Cancelling a privacy dialog lets the screen's one-time buttons be pressed again.
        OneTimeClickListener.reset(activity);
    }

    private static void saveProfile(SettingsActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean canSave = false;
        EmailEditText emailBox = activity.emailBox;
        // A missing emailBox or usernameBox throws UninitializedPropertyAccessException before any
        // check runs.
        if (emailBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emailBox");
            throw null;
        }
        String email = String.valueOf(emailBox.getText());
        EditText usernameBox = activity.usernameBox;
        if (usernameBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usernameBox");
            throw null;
        }
        String name = usernameBox.getText().toString();
        // Saving needs both checks to pass: no error reported by validateEmail(true) and no typo
        // reported by checkEmailTypo.
        boolean emailValid = !emailBox.validateEmail(true);
        if (emailValid && !emailBox.checkEmailTypo()) {
            canSave = true;
        }
        // The username check runs only after the email passes, so with a bad email any earlier
        // username error stays on screen unchanged.
        if (canSave) {
            // validateUsername returns an error message or null; a message is shown on the box,
            // and null clears any previous error.
            String response = RequestSecurity.INSTANCE.validateUsername(activity, name);
            boolean validName;
            if (response != null) {
                validName = false;
                usernameBox.setError(response);
            } else {
                validName = true;
                usernameBox.setError(null);
            }
            // Example: with a valid email and a rejected username, the box shows the message, the
            // button does not load and no request is sent. With both valid, the button starts
            // loading and updateProfile runs with ProfileSaveCallback.
            if (validName) {
                PressableButton saveButton = activity.saveButton;
                if (saveButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("saveButton");
                    throw null;
                }
                saveButton.startLoading();
                // Every save sends a single space and 0 as the third and fourth arguments.
                new UserProfileApi(activity).updateProfile(email, name, " ", 0, new ProfileSaveCallback(activity));
            }
        }
    }

    /**
     * Public and only-me taps both pass the tapped view, leaving onPrivacyButtonClicked to tell
     * them apart.
     */
    private static void onPublicClicked(SettingsActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        activity.onPrivacyButtonClicked(it);
    }

    private static void onOnlyMeClicked(SettingsActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        activity.onPrivacyButtonClicked(it);
    }

}
