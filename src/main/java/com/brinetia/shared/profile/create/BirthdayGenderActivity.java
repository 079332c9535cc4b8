/*
 * Collects a birthday and a gender, either during signup or later for an existing account, and
 * then creates the account, updates the profile on the server, or moves on to profile setup.
 * onCreate chooses the user from intent extras or UserManager. If required data is missing, it
 * hands off to AppManager.goToAppropriateScreen before any views are wired. Touch listeners open
 * picker dialogs, and the setDate and setGender callbacks fill latestBday and latestGender, which
 * onContinue then checks and routes. Both network callbacks use continueButton's waiting state as
 * a shared guard, so a response that arrives after the load has been removed is ignored. redirect
 * sets leftForNextScreen so that onResume can reset the button when the user returns.
 */
package com.brinetia.shared.profile.create;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brinetia.shared.AppManager;
import com.brinetia.shared.BrinetiaActivity;
import com.brinetia.shared.BrinetiaModel;
import com.brinetia.shared.R;
import com.brinetia.shared.analytics.Analytics;
import com.brinetia.shared.dialogs.profile.DatePickerDialogFragment;
import com.brinetia.shared.dialogs.profile.DatePickerListener;
import com.brinetia.shared.dialogs.profile.GenderPickerDialogFragment;
import com.brinetia.shared.dialogs.profile.GenderPickerListener;
import com.brinetia.shared.fontviews.FuturaTextView;
import com.brinetia.shared.io.CommunicationManager;
import com.brinetia.shared.io.BrinetiaCallback;
import com.brinetia.shared.io.BrinetiaHttpResponseHandler;
import com.brinetia.shared.io.BrinetiaServerResponse;
import com.brinetia.shared.stringutils.JSONParser;
import com.brinetia.shared.stringutils.StringHelper;
import com.brinetia.shared.user.User;
import com.brinetia.shared.user.UserManager;
import com.brinetia.shared.utils.BrinetiaErrorDialog;
import com.brinetia.shared.views.ShrinkableFuturaButton;

import org.json.JSONException;
import org.json.JSONObject;

public class BirthdayGenderActivity extends BrinetiaActivity implements DatePickerListener, GenderPickerListener {

    private TextView mBirthdayView;
    private TextView mGenderView;
    /**
     * Birthday as a JSON object with keys "d", "m" and "y", as built by setDate; null until one is
     * picked or prefilled from the saved user.
     */
    private JSONObject latestBday;
    /**
     * Zero means no gender chosen; the onCreate prefill and onContinue's check both treat 0 as
     * empty.
     */
    private int latestGender;
    private boolean cameFromSignup;
    private ShrinkableFuturaButton continueButton;
    /**
     * True when an account already exists on the server, either from the Facebook intent extra or
     * after signupWithUsername succeeds.
     */
    private boolean isSignedUp;
    private User localUser;
    /**
     * Set by redirect so that onResume clears the button's load when the user comes back to this
     * screen.
     */
    private boolean leftForNextScreen;

    @SuppressLint("ClickableViewAccessibility")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_gender);

        ((FuturaTextView) findViewById(R.id.title)).setText(getString(R.string.action_create_account));

        View birthdayInputRow = findViewById(R.id.birthday_input);
        View genderInputRow = findViewById(R.id.gender_input);

        mBirthdayView = birthdayInputRow.findViewById(R.id.input);
        mGenderView = genderInputRow.findViewById(R.id.input);

        TextView birthdayDescription = birthdayInputRow.findViewById(R.id.description);
        TextView genderDescription = genderInputRow.findViewById(R.id.description);
	    TextView termsText = findViewById(R.id.terms_text);

        Intent enclosingIntent = getIntent();

        // There are two signup cases. With Facebook the account already exists, so the user is
        // read from UserManager and must have a first name. Otherwise the SignupUser parcel must
        // carry a username, password and email. Either failure leaves the screen before the
        // listeners are set.
        if (enclosingIntent.getBooleanExtra("The user is signing up.", false)) {
            cameFromSignup = true;

            localUser = enclosingIntent.getParcelableExtra("This is a SignupUser.");

            if (enclosingIntent.getBooleanExtra("The user signed up with facebook.", false)) {
                isSignedUp = enclosingIntent.getBooleanExtra("The user has an account now.", false);
                localUser = UserManager.INSTANCE.localUser();

                if (!isSignedUp || localUser == null || localUser.firstName == null || localUser.firstName.equals("")) {
                    AppManager.goToAppropriateScreen(this);
                    return;
                }
            } else {
                if (localUser == null || localUser.username == null || localUser.username.equals("") || localUser.password == null || localUser.password.equals("") || localUser.email == null || localUser.email.equals("")) {
                    AppManager.goToAppropriateScreen(this);
                    return;
                }
            }

        } else {
            // Outside signup the fields are prefilled from the saved profile, so values the user
            // leaves unchanged still pass onContinue's checks.
            localUser = UserManager.INSTANCE.localUser();
            if (localUser == null) {
                AppManager.goToAppropriateScreen(this);
                return;
            }

            if (localUser.bday != null) {
                mBirthdayView.setText(DatePickerDialogFragment.getTranslatedDate(this, localUser.bday));
                mBirthdayView.setBackgroundResource(R.drawable.signup_text_entry_active);
                latestBday = localUser.bday;
            }
            if (localUser.gender != 0) {
                mGenderView.setText(GenderPickerDialogFragment.getTranslatedGender(this, localUser.gender));
                mGenderView.setBackgroundResource(R.drawable.signup_text_entry_active);
                latestGender = localUser.gender;
            }
        }


        // Setup view contents
        birthdayDescription.setText(getString(R.string.input_birthday_description));
        genderDescription.setText(getString(R.string.input_gender_description));
        StringHelper.typesetTermsAndPrivacy(this, termsText, R.string.input_terms_extra, R.color.colorBodyText);

        mBirthdayView.clearFocus();
        mGenderView.clearFocus();

        // Returning true consumes every event, so the field never takes focus or opens a keyboard.
        // DOWN shows the focused background and UP opens the picker; cancelDate later resets the
        // background if the dialog is dismissed.
        mBirthdayView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mBirthdayView.setBackgroundResource(R.drawable.signup_text_entry_focused);
                        break;
                    case MotionEvent.ACTION_UP:
                        showBirthdayDialog();
                        break;
                }
                return true;
            }
        });

        mGenderView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mGenderView.setBackgroundResource(R.drawable.signup_text_entry_focused);
                        break;
                    case MotionEvent.ACTION_UP:
                        showGenderDialog();
                        break;
                }
                return true;
            }
        });

        // continueButton is assigned only after every early return above, so it stays null
        // whenever onCreate bailed out.
        continueButton = (ShrinkableFuturaButton) findViewById(R.id.continue_button);
        continueButton.setMainString(getString(R.string.done_button));
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContinue();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Outside signup the back button does nothing, so this screen is left only through
        // continue or a redirect.
        if (!cameFromSignup) {
            return;
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers an onCreate that returned early.
        if (continueButton != null && leftForNextScreen) {
            leftForNextScreen = false;
            continueButton.removeLoad(true);
        }
    }

    private void showBirthdayDialog() {
        Analytics.logEvent("BG_BDAY_DIALOG");

        FragmentManager fm = getSupportFragmentManager();
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.show(fm, "birthday_fragment_dialog");
        // Preselects the last chosen date. If the stored JSON lacks any key, the exception is
        // swallowed and the dialog keeps its own default.
        if (latestBday != null) {
            try {
                int day = latestBday.getInt("d");
                int month = latestBday.getInt("m");
                int year = latestBday.getInt("y");
                fragment.setInitialDate(day, month, year);
            } catch (final JSONException ignored) {}
        }
    }

    private void showGenderDialog() {
        Analytics.logEvent("BG_GENDER_DIALOG");

        FragmentManager fm = getSupportFragmentManager();
        GenderPickerDialogFragment fragment = new GenderPickerDialogFragment();
        fragment.show(fm, "birthday_fragment_dialog");
    }

    /****************************************************************************************
     *
     * Interface stuff
     *
     ****************************************************************************************/


    @Override
    public void setDate(int d, int m, int y) {
        // Picking day 5, month 3, year 2001 stores {"y":2001,"d":5,"m":3}. Readers look keys up by
        // name, but onContinue compares dates by their string form.
        JSONObject date = new JSONObject();

        try {
            date.put("y", y);
            date.put("d", d);
            date.put("m", m);
        } catch (final JSONException e) {
            return;
        }

        latestBday = date;

        Bundle bundle = new Bundle();
        bundle.putInt("year", y);
        bundle.putInt("month", m);
        bundle.putInt("day", d);
        Analytics.logEvent("BG_BDAY_CHOICE", bundle);

        mBirthdayView.setText(DatePickerDialogFragment.getTranslatedDate(this, d, m, y));
        mBirthdayView.setBackgroundResource(R.drawable.signup_text_entry_active);
    }

    @Override
    public void setGender(int gender) {
        latestGender = gender;

        Bundle bundle = new Bundle();
        bundle.putInt("gender", gender);
        Analytics.logEvent("BG_GENDER_CHOICE", bundle);

        mGenderView.setText(GenderPickerDialogFragment.getTranslatedGender(this, gender));
        mGenderView.setBackgroundResource(R.drawable.signup_text_entry_active);
    }

    @Override
    public void cancelDate() {
        mBirthdayView.setBackgroundResource(R.drawable.signup_text_entry_empty);
    }

    @Override
    public void cancelGender() {
        mGenderView.setBackgroundResource(R.drawable.signup_text_entry_empty);
    }

    private void onContinue() {
        // isWaiting stays true while a request is in flight, so repeated taps are dropped.
        if (continueButton.isWaiting()) {
            return;
        }
        Analytics.logEvent("BG_CLICK");
        mBirthdayView.setError(null);
        mGenderView.setError(null);

        // Both the stored value and the visible text must be present; otherwise the field gets an
        // error and focus.
        if (latestBday == null || mBirthdayView.getText() == null || mBirthdayView.getText().toString().equals("")) {
            mBirthdayView.setError(getString(R.string.error_field_required));
            mBirthdayView.requestFocus();
            return;
        }
        if (latestGender == 0 || mGenderView.getText() == null || mGenderView.getText().toString().equals("")) {
            mGenderView.setError(getString(R.string.error_field_required));
            mGenderView.requestFocus();
            return;
        }

        // changed is false only when a birthday was already stored and both the birthday string
        // and the gender match. For example, the same birthday with gender going from 1 to 2 gives
        // true. This must run before the next two lines overwrite localUser.
        boolean changed = !(localUser.bday != null && latestBday.toString().equals(localUser.bday.toString()) && latestGender == localUser.gender);
        localUser.bday = latestBday;
        localUser.gender = latestGender;


        // An existing account updates the server only when something changed. A signup that needs
        // explicit consent moves on without creating the account. Any other signup creates it here
        // with the collected fields, and a non-signup edit updates the profile.
        if (cameFromSignup && isSignedUp) {

            if (changed) {
                updateProfile();
            } else {
                redirect();
            }

        } else if (cameFromSignup && localUser.requireExplicitConsent()) {
            redirect();
        } else {
            if (cameFromSignup) {
                continueButton.addLoad();
                // A null avatar URL is sent as an empty string, and the birthday is sent as its
                // JSON string.
                UserManager.INSTANCE.signupWithUsername(BirthdayGenderActivity.this, localUser.username, localUser.password, localUser.email,
                        localUser.avatarUrl == null ? "" : localUser.avatarUrl, localUser.bday.toString(), localUser.gender, false, false,
                        new BrinetiaCallback(this) {
                            @Override
                            public void onFailure(@NonNull final String title, final String message, final int dialogType) {
                                // Ignores the failure if the load was already removed, for example
                                // by onResume.
                                if (!continueButton.isWaiting()) {
                                    return;
                                }
                                continueButton.removeLoad(true);
                                super.onFailure(title, message, dialogType);
                            }

                            @Override
                            public void onSuccess(final BrinetiaModel data) {
                                // Set first, so the account is recorded even when the screen
                                // reset the button in onResume, and before redirect so the next
                                // screen is told that the account exists.
                                isSignedUp = true;
                                // If the button was reset while the request ran, the account flag
                                // is kept but no redirect happens.
                                if (!continueButton.isWaiting()) {
                                    return;
                                }
                                Analytics.logEvent("BG_GENDER_SIGNUP");
                                super.onSuccess();
                                redirect();
                            }
                        });
            } else {
                updateProfile();
            }

        }
    }

    /**
     * leftForNextScreen is set first so that onResume resets the button when the user navigates
     * back here.
     */
    private void redirect() {
        leftForNextScreen = true;
        if (cameFromSignup) {
            Intent enableIntent = new Intent(this, CreateProfileActivity.class);
            enableIntent.putExtra("The user is signing up.",true);
            if (isSignedUp) {
                enableIntent.putExtra("The user has an account now.", true);
            }

            // A SignupUser travels as a parcel. Any other user gets the account flag, which makes
            // CreateProfileActivity load the user from UserManager instead of from the parcel.
            if (localUser instanceof SignupUser) {
                enableIntent.putExtra("This is a SignupUser.", localUser);
            } else if (!isSignedUp) {
                enableIntent.putExtra("The user has an account now.",true);
            }
            startActivity(enableIntent);
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out);
        } else if (localUser != null && (localUser.avatarUrl == null || localUser.avatarUrl.equals(""))) {
            startActivity(new Intent(this, CreateProfileActivity.class));
        } else {
            finish();
        }
    }

    private void updateProfile() {
        final BrinetiaActivity activity = this;

        // Adds a load only when one is not already showing.
        if (!continueButton.isWaiting()) {
            continueButton.addLoad();
        }

        CommunicationManager.getInstance().profileInfo(this, "", localUser.bday.toString(), localUser.gender, false, false,
                new BrinetiaHttpResponseHandler() {
                    @Override
                    public void onFailure(@NonNull final String title, final String message, final int dialogType) {
                        if (!continueButton.isWaiting()) {
                            return;
                        }

                        continueButton.removeLoad(true);
                        // On failure the error dialog is shown and the user is sent to whatever
                        // screen AppManager picks.
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(activity, title, message, dialogType);
                        AppManager.goToAppropriateScreen(activity);
                    }

                    @Override
                    public void onSuccess(@NonNull final BrinetiaServerResponse data) {
                        if (!continueButton.isWaiting()) {
                            return;
                        }

                        continueButton.removeLoad(false);
                        Analytics.logEvent("BG_GENDER_UPDATE");
                        // If the response has no "user" object, the load is already removed and
                        // the user stays on this screen without a redirect.
                        JSONObject userJson = JSONParser.parseJSONObject(data.getData(),"user");
                        if (userJson == null) {
                            return;
                        }

                        User user = new User(userJson);
                        // Carries the previous local password into the rebuilt User before it is
                        // saved and used by redirect.
                        user.password = localUser.password;
                        BirthdayGenderActivity.this.localUser = user;

                        UserManager.INSTANCE.saveLocalUser(BirthdayGenderActivity.this.localUser);
                        redirect();
                    }
                });
    }
}
