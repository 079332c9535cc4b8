/*
 * Lets the local user edit email and username and switch the time service, theme, anonymity and,
 * when the feature is enabled, loyalty-status hiding. onCreate reads the stored User, fills the
 * fields and styles each ToggleView the same way; without a stored user it redirects before any of
 * this. Text watchers keep the save button enabled only while a field differs from the stored
 * user, and saving validates the fields, sends the profile and stores the returned user. The
 * anonymous and loyalty switches update the stored user only after the server succeeds, and the
 * theme switch rebuilds the activity stack.
 */
package com.brinetia.brinetia.more;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinetia.brinetia.AppManager;
import com.brinetia.brinetia.BrinetiaActivity;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.dialogs.PredefinedDialogs;
import com.brinetia.brinetia.extensions.ContextKt;
import com.brinetia.brinetia.fontviews.EmailEditText;
import com.brinetia.brinetia.imageutils.ToggleView;
import com.brinetia.brinetia.io.CommunicationManager;
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler;
import com.brinetia.brinetia.io.BrinetiaServerResponse;
import com.brinetia.brinetia.io.PrefUtils;
import com.brinetia.brinetia.view.activity.user.MainActivity;
import com.brinetia.timetracking.scheduler.service.TimeService;
import com.brinetia.brinetia.view.activity.user.MoreActivity;
import com.brinetia.brinetia.stringutils.JSONParser;
import com.brinetia.brinetia.stringutils.Security;
import com.brinetia.brinetia.timeplay.TimeHelper;
import com.brinetia.brinetia.user.User;
import com.brinetia.brinetia.user.UserManager;
import com.brinetia.brinetia.utils.FeatureManager;
import com.brinetia.brinetia.utils.BrinetiaErrorDialog;
import com.brinetia.brinetia.views.pressableviews.PressableButton;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class SettingsActivity extends BrinetiaActivity {
    /**
     * Used as each toggle's animation duration and as the postDelayed delay, in milliseconds,
     * before the theme restart, so the restart begins once the animation has played.
     */
    private static final int ANIMATION_DURATION = 300;
    /**
     * Shared geometry applied to every ToggleView so that all switches on the screen look the
     * same.
     */
    private static final float RECTANGLE_LENGTH = 30f;
    private static final float RECTANGLE_WIDTH = 17.5f;
    private static final float RADIUS = 13f;

    private PressableButton saveButton;
    private EmailEditText emailBox;
    private EditText usernameBox;
    /**
     * Created during construction, so posted runnables run on that thread's Looper; it is used
     * only to delay the theme restart.
     */
    private Handler handler = new Handler();

    /**
     * Finishes this screen without animation and starts main, more and settings in a single call.
     * The screens are recreated under the newly chosen theme, with settings on top and more, then
     * main, behind it.
     */
    private void changeTheme() {
        Intent moreIntent = new Intent(SettingsActivity.this, MoreActivity.class);
        Intent mainIntent = new Intent(this, MainActivity.class);
        Intent settingsIntent = new Intent(this, SettingsActivity.class);

        finish();
        overridePendingTransition(0, 0);

        // CLEAR_TOP with NEW_TASK on the first intent closes any activities above an existing main
        // instance, so the rebuilt stack does not pile on top of the old screens.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivities(new Intent[]{mainIntent, moreIntent, settingsIntent});
        overridePendingTransition(0, 0);
    }

    /**
     * The lint suppression covers the touch listener on the email box below, which does not call
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_details);

        emailBox = (EmailEditText) findViewById(R.id.settings_email);
        usernameBox = (EditText) findViewById(R.id.settings_username);

        User u = UserManager.INSTANCE.localUser();

        // Without a stored user the method redirects and returns early, leaving saveButton null
        // and no listeners attached; onPause and onResume check saveButton for this reason.
        if (u == null) {
            AppManager.goToAppropriateScreen(this);
            return;
        }

        // A null or empty stored value leaves the box as it is laid out.
        if (u.email != null && !u.email.equals("")) {
            this.emailBox.setText(u.email);
        }

        if (u.username != null && !u.username.equals("")) {
            this.usernameBox.setText(u.username);
        }

        saveButton = (PressableButton) findViewById(R.id.settings_details_save_button);
        saveButton.setSpinnerSize(35);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onButtonUp();
            }
        });

        // The initial button state is set before the text watchers are attached, so the setText
        // calls above trigger no watcher.
        checkButtonStatus(saveButton, emailBox.getText().toString(),
                usernameBox.getText().toString());
        saveButton.setMainString(getString(R.string.action_save));

        this.emailBox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed, so the box still handles focus and
                // typing normally.
                return false;
            }
        });

        this.emailBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the email text after the change; the username is read from its box so that
                // both current values are compared.
                checkButtonStatus(saveButton, s.toString(), usernameBox.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        usernameBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkButtonStatus(saveButton, emailBox.getText().toString(), s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        setupActionBar();

        ConstraintLayout profileSettingsLayout =
                (ConstraintLayout)findViewById(R.id.profile_settings);
        ConstraintLayout timeSettingsLayout =
                (ConstraintLayout)findViewById(R.id.time_settings);
        ConstraintLayout themeSettingsLayout =
                (ConstraintLayout)findViewById(R.id.theme_settings);

        timeSettingsLayout.setVisibility(View.VISIBLE);
        profileSettingsLayout.setVisibility(View.GONE);

        TextView serviceTitle = (TextView) findViewById(R.id.time_service_title);
        // An empty feature parameter keeps the title from the layout, and the description below
        // follows the same rule.
        String serviceTitleString = FeatureManager.INSTANCE
                .getStringParam("time_service_notification", "title");
        if (!serviceTitleString.isEmpty()) {
            serviceTitle.setText(serviceTitleString);
        }

        TextView serviceDescription = (TextView) findViewById(R.id.time_service_description);
        String serviceDescriptionString = FeatureManager.INSTANCE
                .getStringParam("time_service_notification", "description");
        if (!serviceDescriptionString.isEmpty()) {
            serviceDescription.setText(serviceDescriptionString);
        }

        // Every switch gets the same duration, colours and geometry; only the initial state and
        // the click handling differ.
        final ToggleView timeToggle = (ToggleView) findViewById(R.id.time_switch);

        timeToggle.setDuration(ANIMATION_DURATION);
        timeToggle.setCircleOnColor(ContextKt.getAttrColor(this, R.attr.toggleCircleOn));
        timeToggle.setCircleOffColor(ContextKt.getAttrColor(this, R.attr.toggleCircleOff));
        timeToggle.setRectOffColor(ContextKt.getAttrColor(this, R.attr.toggleBackgroundOff));
        timeToggle.setRectOnColor(ContextKt.getAttrColor(this, R.attr.toggleBackgroundOn));
        timeToggle.setRadius(RADIUS);
        timeToggle.setRectLength(RECTANGLE_LENGTH);
        timeToggle.setRectWidth(RECTANGLE_WIDTH);

        // The initial state follows whether TimeService is running now, not the stored preference.
        if (TimeHelper.isMyServiceRunning(TimeService.class, this)) {
            timeToggle.toggleOn();
        } else {
            timeToggle.toggleOff();
        }

        timeToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = timeToggle.getContext();
                // toggle() flips the state first, so getState() below reports the new state.
                timeToggle.toggle();

                // state 1 means the toggle is on
                if (timeToggle.getState() == 1) {
                    Analytics.INSTANCE.logEvent("TIME_SERVICE_TOGGLE_ON");
                    // The preference holds "1" while the user has the service turned off and is
                    // removed when they turn it on.
                    PrefUtils.removeFromPrefs("TIME_SERVICE_KEY");

                    TimeHelper.startTimeService(context, false);
                } else {
                    Analytics.INSTANCE.logEvent("TIME_SERVICE_TOGGLE_OFF");
                    PrefUtils.saveToPrefs("TIME_SERVICE_KEY", "1");

                    Intent serviceIntent = new Intent(context, TimeService.class);
                    stopService(serviceIntent);
                }
            }
        });

        timeToggle.prepare();

        /*
        THEME TOGGLE
         */

        final ToggleView themeToggle = (ToggleView) findViewById(R.id.theme_switch);

        themeToggle.setDuration(ANIMATION_DURATION);
        themeToggle.setCircleOnColor(ContextKt.getAttrColor(this, R.attr.toggleCircleOn));
        themeToggle.setCircleOffColor(ContextKt.getAttrColor(this, R.attr.toggleCircleOff));
        themeToggle.setRectOffColor(ContextKt.getAttrColor(this, R.attr.toggleBackgroundOff));
        themeToggle.setRectOnColor(ContextKt.getAttrColor(this, R.attr.toggleBackgroundOn));
        themeToggle.setRadius(RADIUS);
        themeToggle.setRectLength(RECTANGLE_LENGTH);
        themeToggle.setRectWidth(RECTANGLE_WIDTH);

        // The switch is on for the dark theme, so a light theme shows it off.
        if (AppManager.isLightTheme()) {
            themeToggle.toggleOff();
        } else {
            themeToggle.toggleOn();
        }

        themeToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captured before toggle() so that the delayed check can tell whether the state
                // still differs when it runs.
                final int originalState = themeToggle.getState();
                themeToggle.toggle();

                if (themeToggle.getState() == 1) {
                    Analytics.INSTANCE.logEvent("SETTINGS_TOGGLE_DARK_THEME");
                    // On means dark: AppManager receives 0 after the dark-theme event and 1 after
                    // the light-theme event.
                    AppManager.setTheme(0);
                } else {
                    Analytics.INSTANCE.logEvent("SETTINGS_TOGGLE_LIGHT_THEME");
                    AppManager.setTheme(1);
                }

                // restart the screens only once the toggle animation has finished
                handler.removeCallbacksAndMessages(null);
                // Any restart still pending from an earlier tap is cancelled just above, so only
                // the last tap's runnable runs. It restarts the screens only if the state then
                // differs from the one captured before that tap.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (originalState != themeToggle.getState()) changeTheme();
                    }
                }, ANIMATION_DURATION);
            }
        });

        themeToggle.prepare();

         /*
        ANON TOGGLE SETTINGS
         */

        findViewById(R.id.anonymous_settings).setVisibility(View.VISIBLE);
        final ToggleView anonSwitch = (ToggleView) findViewById(R.id.anonymous_switch);
        anonSwitch.setDuration(ANIMATION_DURATION);
        anonSwitch.setCircleOnColor(ContextKt.getAttrColor(this, R.attr.toggleCircleOn));
        anonSwitch.setCircleOffColor(ContextKt.getAttrColor(this, R.attr.toggleCircleOff));
        anonSwitch.setRectOffColor(ContextKt.getAttrColor(this, R.attr.toggleBackgroundOff));
        anonSwitch.setRectOnColor(ContextKt.getAttrColor(this, R.attr.toggleBackgroundOn));
        anonSwitch.setRadius(RADIUS);
        anonSwitch.setRectLength(RECTANGLE_LENGTH);
        anonSwitch.setRectWidth(RECTANGLE_WIDTH);
        // The switch shows the inverse of u.anon: on means not anonymous, so a stored anon of true
        // shows it off.
        if (u.anon) {
            anonSwitch.toggleOff();
        } else {
            anonSwitch.toggleOn();
        }

        anonSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                anonSwitch.toggle();

                // On (state 1) sends anon false and off sends true, which keeps the inverted
                // mapping used for the initial state.
                if (anonSwitch.getState() == 1) {
                    Analytics.INSTANCE.logEvent("ANON_TOGGLE_OFF");
                    updateAnon(false);
                } else {
                    Analytics.INSTANCE.logEvent("ANON_TOGGLE_ON");
                    updateAnon(true);
                }
            }
        });

        anonSwitch.prepare();

         /*
        LOYALTY STATUS HIDE TOGGLE SETTINGS
         */

        if (FeatureManager.INSTANCE.checkEnabled("loyalty_status")) {
            // The section is shown and wired up only when the "loyalty_status" feature is enabled;
            // otherwise it keeps its layout visibility and has no listener.
            this.findViewById(R.id.hide_loyalty_settings).setVisibility(View.VISIBLE);
            final ToggleView hideLoyaltyStatusSwitch = (ToggleView) findViewById(R.id.hide_loyalty_switch);
            hideLoyaltyStatusSwitch.setDuration(ANIMATION_DURATION);
            hideLoyaltyStatusSwitch.setCircleOnColor(ContextKt.getAttrColor(this, R.attr.toggleCircleOn));
            hideLoyaltyStatusSwitch.setCircleOffColor(ContextKt.getAttrColor(this, R.attr.toggleCircleOff));
            hideLoyaltyStatusSwitch.setRectOffColor(ContextKt.getAttrColor(this, R.attr.toggleBackgroundOff));
            hideLoyaltyStatusSwitch.setRectOnColor(ContextKt.getAttrColor(this, R.attr.toggleBackgroundOn));
            hideLoyaltyStatusSwitch.setRadius(RADIUS);
            hideLoyaltyStatusSwitch.setRectLength(RECTANGLE_LENGTH);
            hideLoyaltyStatusSwitch.setRectWidth(RECTANGLE_WIDTH);
            // Inverted like the anonymous switch: on means the loyalty status is not hidden.
            if (u.hideLoyaltyStatus) {
                hideLoyaltyStatusSwitch.toggleOff();
            } else {
                hideLoyaltyStatusSwitch.toggleOn();
            }

            hideLoyaltyStatusSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideLoyaltyStatusSwitch.toggle();

                    if (hideLoyaltyStatusSwitch.getState() == 1) {
                        Analytics.INSTANCE.logEvent("LOYALTY_FRAMES_TOGGLE_OFF");
                        updateLoyaltyFramesStatus(false);
                    } else {
                        Analytics.INSTANCE.logEvent("LOYALTY_FRAMES_TOGGLE_ON");
                        updateLoyaltyFramesStatus(true);
                    }
                }
            });

            hideLoyaltyStatusSwitch.prepare();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home action closes the screen, the same as the custom back button in setupActionBar.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setupActionBar() {
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView actionTitle = (TextView) findViewById(R.id.action_title);
        actionTitle.setText(R.string.title_activity_settings);
    }

    private void updateProfile(String email, String username) {
        final SettingsActivity activity = this;
        // Read before the request so the success branch can compare it with the server's user when
        // choosing the message.
        final User oldUser = UserManager.INSTANCE.localUser();

        if (oldUser == null) return;

        CommunicationManager.getInstance().updateProfile(this, email, username, " ",
                new BrinetiaHttpResponseHandler() {
            @Override
            public void onFailure(String domain, String msg, int code) {
                // Both callbacks drop the reply when saveButton is no longer waiting, so a reply
                // that arrives after the load state has ended changes nothing.
                if (!saveButton.isWaiting()) { return; }

                // removeLoad receives whether the fields still differ from the stored user, so the
                // button comes back enabled or disabled to match.
                saveButton.removeLoad(shouldActivateButton());
                BrinetiaErrorDialog.createBrinetiaErrorDialog(activity, domain, msg, code);
            }

            @Override
            public void onSuccess(BrinetiaServerResponse response) {
                if (!saveButton.isWaiting()) { return; }

                try {
                    JSONObject defObj = JSONParser.parseJSONObject(response.getData(), "user");

                    // Without a "user" object the button is restored and nothing is saved.
                    if (defObj == null) {
                        saveButton.removeLoad(shouldActivateButton());
                        return;
                    }

                    // The returned user replaces the stored one before the "error" object is
                    // checked. A response that carries both saves the user and shows the error
                    // dialog instead of the success dialog.
                    User u = new User(defObj);
                    UserManager.INSTANCE.saveLocalUser(u);

                    saveButton.removeLoad(shouldActivateButton());

                    JSONObject errObj = JSONParser.parseJSONObject(response.getData(), "error");

                    if (errObj != null) {
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(
                                activity,
                                JSONParser.parseJSONString(errObj, "domain"),
                                JSONParser.parseJSONString(errObj, "msg"),
                                JSONParser.parseJSONInteger(errObj, "code")
                        );

                        return;
                    }

                    // An unchanged username picks the email text, otherwise an unchanged email
                    // picks the username text, otherwise the combined text is used. For example,
                    // equal old and new usernames give email_updated and email_success.
                    String title = u.username.equals(oldUser.username) ?
                            getString(R.string.email_updated) :
                            u.email.equals(oldUser.email) ?
                                    getString(R.string.username_updated) :
                                    getString(R.string.both_updated);
                    String msg = u.username.equals(oldUser.username) ?
                            getString(R.string.email_success) :
                            u.email.equals(oldUser.email) ?
                                    getString(R.string.username_success) :
                                    getString((R.string.both_success));

                    PredefinedDialogs.INSTANCE
                            .getSuccessDialog(activity)
                            .setTitle(title)
                            .setDescription(msg)
                            .setPositiveText(getString(R.string.swag_confirm))
                            .show();
                } catch (WindowManager.BadTokenException ignore) {}
            }
        });
    }

    private void updateAnon(final Boolean status) {
        CommunicationManager.getInstance().updateAnon(this, status,
                new BrinetiaHttpResponseHandler() {
                    @Override
                    public void onSuccess(BrinetiaServerResponse response) {
                        // Stores the anon value the server reports, not the requested status.
                        boolean anon = JSONParser.parseJSONBoolean(response.getData(), "anon");
                        User u = UserManager.INSTANCE.localUser();

                        if (u != null) {
                            u.anon = anon;
                            UserManager.INSTANCE.saveLocalUser(u);
                        }
                    }
                });
    }

    private void updateLoyaltyFramesStatus(final Boolean status) {
        CommunicationManager.getInstance().updateLoyaltyFramesStatus(this, status,
                new BrinetiaHttpResponseHandler() {
                    @Override
                    public void onSuccess(BrinetiaServerResponse response) {
                        User u = UserManager.INSTANCE.localUser();

                        if (u != null) {
                            // Unlike updateAnon, this stores the requested status, because the
                            // response body is not read.
                            u.hideLoyaltyStatus = status;
                            UserManager.INSTANCE.saveLocalUser(u);
                        }
                    }
                });
    }

    private boolean checkUsername(String proposedUsername) {
        // validUsername returns an error message, or null when the name passes. The message is
        // shown on the box and cleared when the name is valid.
        String err = Security.validUsername(this, proposedUsername);

        if (err != null) {
            this.usernameBox.setError(err);
            return false;
        }
        this.usernameBox.setError(null);
        return true;
    }

    private boolean checkEmail() {
        // Valid only when neither check displays a message; if email errors are shown, && skips
        // the typo check.
        return !emailBox.showEmailErrors() && !emailBox.showTypoCorrection();
    }

    /**
     * The button looks disabled (not clickable, pressed, half alpha) while both fields equal the
     * stored values, with a null stored value counting as empty. For example, a null stored
     * username and an empty box count as unchanged. A null user or argument leaves the button as
     * it is.
     */
    private void checkButtonStatus(PressableButton button, String email, String username) {
        User u = UserManager.INSTANCE.localUser();

        if (u == null || email == null || username == null) {
            return;
        }

        if (username.equals(u.username == null ? "" : u.username) && email.equals(u.email == null ? "" : u.email)) {
            button.setClickable(false);
            button.setPressed(true);
            button.setAlpha(0.5f);
        } else {
            button.setClickable(true);
            button.setPressed(false);
            button.setAlpha(1f);
        }
    }

    private void onButtonUp() {
        User u = UserManager.INSTANCE.localUser();

        if (u == null) {
            return;
        }

        String email = emailBox.getText().toString();
        String username = usernameBox.getText().toString();

        // && stops at a failed email check, so the username is not validated then and keeps any
        // earlier error.
        if (checkEmail() && checkUsername(username)) {
            // The load state is set before the request so that the callbacks' isWaiting check
            // accepts the reply.
            saveButton.addLoad();
            updateProfile(email,username);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // saveButton is null when onCreate returned early without a user.
        if (this.saveButton != null) this.saveButton.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ends any load state on return to the screen and restores the button's enabled state from
        // the current fields.
        if (this.saveButton != null) this.saveButton.removeLoad(shouldActivateButton());
    }

    private boolean shouldActivateButton() {
        String email = this.emailBox.getText().toString();
        String username = this.usernameBox.getText().toString();

        User u = UserManager.INSTANCE.localUser();

        // True when either field differs from the stored user, using the same null-as-empty rule
        // as checkButtonStatus; false when no user is stored.
        return u != null && (!username.equals(u.username == null ? "" : u.username) || !email.equals(u.email == null ? "" : u.email));
    }
}
