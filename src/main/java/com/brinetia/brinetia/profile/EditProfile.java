/*
 * Screen where the locally stored user edits bio, username and email; avatar, gender and birthday
 * are shown but only the avatar can be changed, in another activity. onCreate fills the fields
 * from UserManager's local user and wires listeners. The save tick runs local checks, swaps the
 * tick for a spinning loader through addLoad, and sends only the fields that differ from the
 * stored user. Either server callback calls removeLoad. Success saves the returned user and closes
 * the screen, and failure puts some known server errors on the matching field. The picClicked flag
 * blocks repeated avatar launches until onResume clears it.
 */
package com.brinetia.brinetia.profile;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinetia.brinetia.AppManager;
import com.brinetia.brinetia.BrinetiaActivity;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.avatars.AvatarActivity;
import com.brinetia.brinetia.dialogs.GenericDialog;
import com.brinetia.brinetia.dialogs.SimpleDialog;
import com.brinetia.brinetia.extensions.ContextKt;
import com.brinetia.brinetia.fontviews.EmailEditText;
import com.brinetia.brinetia.imageutils.ImageHelper;
import com.brinetia.brinetia.imageutils.LoadSpinner;
import com.brinetia.brinetia.imageutils.LoadSpinnerKt;
import com.brinetia.brinetia.io.CommunicationManager;
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler;
import com.brinetia.brinetia.io.BrinetiaServerResponse;
import com.brinetia.brinetia.profile.create.dialogs.DatePickerDialogFragment;
import com.brinetia.brinetia.stringutils.JSONParser;
import com.brinetia.brinetia.stringutils.Security;
import com.brinetia.brinetia.user.User;
import com.brinetia.brinetia.user.UserManager;
import com.brinetia.brinetia.utils.EmojiUtils;
import com.brinetia.brinetia.utils.FeatureManager;
import com.brinetia.brinetia.utils.Keyboard;
import com.brinetia.brinetia.utils.BrinetiaErrorDialog;
import com.brinetia.brinetia.utils.ScreenUtils;

import org.json.JSONObject;

public class EditProfile extends BrinetiaActivity {
    ImageView tickImage;
    Drawable editTickDrawable, loadSpinnerDrawable;
    Animation rotateAnimation;
    /**
     * Set by the first avatar tap so further taps before the screen is left do not open
     * AvatarActivity again; onResume sets it back to false.
     */
    private boolean picClicked = false;

    /**
     * Upper limit on bio characters checked before sending: 1000 characters pass, 1001 gets the
     * bio_too_long error.
     */
    public final static int BIO_MAX_LENGTH = 1000;

    /**
     * Needs tickImage, loadSpinnerDrawable and rotateAnimation, which onCreate sets up. It
     * disables both the tick image and its save_tick container, so a second save cannot start
     * while a request is pending.
     */
    final void addLoad() {
        tickImage.setImageDrawable(loadSpinnerDrawable);
        tickImage.startAnimation(rotateAnimation);
        tickImage.setClickable(false);
        findViewById(R.id.save_tick).setClickable(false);
    }

    /**
     * If there is no local user, the flag stays set and nothing opens until onResume resets it.
     * The current avatar URL goes to AvatarActivity as the "to_avatar" extra.
     */
    private void changeAvatar() {
        if (picClicked)
            return;
        picClicked = true;
        User user = UserManager.INSTANCE.localUser();
        if (user != null) {
            Analytics.INSTANCE.logEvent("PROFILE_CHANGE_AVATAR", this);
            Intent avatar = new Intent(EditProfile.this, AvatarActivity.class);
            avatar.putExtra("to_avatar", user.avatarUrl);
            startActivity(avatar);
            overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing);
        }
    }


    /**
     * Undoes addLoad once a request ends: the save_tick container can be clicked again,
     * setAnimation(null) stops the spinner, and the edit tick icon comes back.
     */
    final void removeLoad() {
        findViewById(R.id.save_tick).setClickable(true);
        tickImage.setAnimation(null);
        tickImage.setImageDrawable(editTickDrawable);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slides the screen down on exit; every path in this class that closes the screen uses the
        // same transition.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarAction);

        View backButton = findViewById(R.id.back_arrow_button);
        View saveTick = findViewById(R.id.save_tick);
        tickImage = findViewById(R.id.tick_image);
        editTickDrawable = ContextKt.createDrawable(this, R.attr.icon_edit_tick);
        tickImage.setImageDrawable(editTickDrawable);

        // The spinner drawable and the rotate animation are built once here and reused by each
        // addLoad; the linear interpolator keeps the rotation at a constant speed.
        loadSpinnerDrawable = LoadSpinnerKt.getLoadSpinner(EditProfile.this, R.attr.colorAccent, LoadSpinner.XS);
        rotateAnimation = AnimationUtils.loadAnimation(EditProfile.this, R.anim.rotate);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        // With no local user there is nothing to edit, so the app redirects and returns before any
        // field is filled. The listeners below can therefore use user without a null check.
        final User user = UserManager.INSTANCE.localUser();
        if (user == null) {
            AppManager.goToAppropriateScreen(EditProfile.this);
            return;
        }

        ConstraintLayout avatarSection = findViewById(R.id.avatar_section);
        final EditText bioField = findViewById(R.id.bio_edit_field);
        final EditText usernameField = findViewById(R.id.username_edit_field);
        final EmailEditText emailField = findViewById(R.id.email_edit_field);
        final EditText genderField = findViewById(R.id.gender_edit_field);
        EditText birthdayField = findViewById(R.id.birthday_edit_field);

        bioField.addTextChangedListener(EmojiUtils.getTextWatcher(bioField));

        ImageView profile_image = findViewById(R.id.profile_image);
        TextView changeProfileButton = findViewById(R.id.changeProfile);

        ImageHelper.INSTANCE.displayImageFromUrl(user.avatarUrl, profile_image);

        // Tapping the background of the avatar section only hides the keyboard; the image and the
        // change button open the avatar screen.
        avatarSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Keyboard.INSTANCE.hideKeyboard(EditProfile.this);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Keyboard.INSTANCE.hideKeyboard(EditProfile.this);
                EditProfile.this.finish();
                EditProfile.this.overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
            }
        });

        profile_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeAvatar();
            }
        });

        changeProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeAvatar();
            }
        });

        //Bio
        if (user.desc.length() == 0) {
            bioField.setHint(R.string.add_bio);
        } else
            bioField.setText(user.desc);

        //Username
        usernameField.setText(user.username);
        //Email
        emailField.setText(user.email);
        emailField.setStaticBackground(true);

        // Returning false means the touch is not consumed, so the email field still gets focus and
        // handles typing as usual.
        emailField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }

        });

        // Validating email
        if (FeatureManager.INSTANCE.checkEnabled("email_validation") && !user.needsEmailValidation) {
            ImageView emailVerified = findViewById(R.id.email_edit_verified);
            emailVerified.setVisibility(View.VISIBLE);
            emailVerified.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VerifyEmailDialog.Companion.showSuccessDialog(EditProfile.this);
                }
            });
        }

        // Gender is shown only as a hint: 1 gives male, 2 female, and any other value other.
        // Nothing from this field is sent on save.
        switch (user.gender) {
            case 1:
                genderField.setHint(R.string.male);
                break;
            case 2:
                genderField.setHint(R.string.female);
                break;
            default:
                genderField.setHint(R.string.other);
                break;
        }

        // The birthday is read from JSON keys y, m and d and passed in day, month, year order. It
        // is shown as a hint and is never submitted.
        if (user.bday != null) {
            int y = JSONParser.parseJSONInteger(user.bday, "y");
            int m = JSONParser.parseJSONInteger(user.bday, "m");
            int d = JSONParser.parseJSONInteger(user.bday, "d");
            birthdayField.setHint(DatePickerDialogFragment.getTranslatedDate(EditProfile.this, d, m, y));
        }

        saveTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Keyboard.INSTANCE.hideKeyboard(EditProfile.this);
                // All whitespace is stripped from the username, so "jo hn " becomes "john", while
                // the bio is only trimmed at its ends.
                String username = usernameField.getText().toString().replaceAll("\\s", "");
                String email = emailField.getEmail();
                final String bio = bioField.getText().toString().trim();

                // The checks run in order: username, then email errors, then bio length. The first
                // one that fails sets its error and stops the save. An empty username skips the
                // username error.
                String usernameError = Security.validUsername(EditProfile.this, username);
                if (!username.isEmpty() && usernameError != null) {
                    usernameField.setError(usernameError);
                    return;
                } else if (emailField.showEmailErrors()) {
                    return;
                } else if (bioField.getText().length() > BIO_MAX_LENGTH) {//check if desc length exceeds max length allowed
                    bioField.setError(EditProfile.this.getString(R.string.bio_too_long));
                    return;
                }

                // Reached only after the three checks pass. When showTypoCorrection returns true
                // the save stops before any request.
                if (emailField.showTypoCorrection())
                    return;

                // The loader is added only after every local check, so each path that shows it
                // reaches a server callback that calls removeLoad.
                addLoad();
                // Kept as a final local so the success callback can decide whether the
                // email-change dialog is needed.
                final boolean emailChanged = !email.equals(user.email);

                // Unchanged fields are sent as null. For example, if only the bio was edited,
                // email and username are null and bio carries the new text.
                CommunicationManager.getInstance().updateProfile(EditProfile.this, !emailChanged ? null : email, username.equals(user.username) ? null : username, bio.equals(user.desc) ? null : bio, new BrinetiaHttpResponseHandler() {
                    @Override
                    public void onSuccess(BrinetiaServerResponse response) {
                        removeLoad();
                        Analytics.INSTANCE.logEvent("PROFILE_CHANGE_INFORMATION", EditProfile.this);
                        // If the response has no "user" object, the loader is gone but the screen
                        // stays open and nothing is saved.
                        JSONObject u = JSONParser.parseJSONObject(response.getData(), "user");
                        if (u == null)
                            return;
                        // Shadows the outer user; the object from the server becomes the stored
                        // local user.
                        User user = new User(u);
                        UserManager.INSTANCE.saveLocalUser(user);

                        // A changed email with validation enabled hides the verified badge and
                        // shows a notice that cannot be closed by touching outside. Dismissing or
                        // cancelling it closes the screen; in every other case the screen closes
                        // at once.
                        if (emailChanged && FeatureManager.INSTANCE.checkEnabled("email_validation")) {
                            ImageView emailVerified = findViewById(R.id.email_edit_verified);
                            emailVerified.setVisibility(View.GONE);

                            GenericDialog notif = new SimpleDialog(EditProfile.this, "EMAIL_CHANGE_VALIDATE", R.string.email_change_title, R.string.email_change_message, R.string.email_change_positive, R.string.empty_string, null, null,
                                    new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            EditProfile.this.finish();
                                            EditProfile.this.overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
                                        }
                                    }, new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialogInterface) {
                                    EditProfile.this.finish();
                                    EditProfile.this.overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
                                }
                            });
                            notif.setCancellableOnTouchOutside(false);
                            notif.show();

                        } else {
                            EditProfile.this.finish();
                            EditProfile.this.overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
                        }


                    }

                    @Override
                    public void onFailure(BrinetiaServerResponse response) {
                        removeLoad();
                        // A null domain or message becomes "", so the equals calls below cannot
                        // throw and the generic dialog gets strings.
                        String errDomain = "";
                        if (response.getErrDomain() != null) {
                            errDomain = response.getErrDomain();
                        }
                        String errMsg = "";
                        if (response.getErrMsg() != null) {
                            errMsg = response.getErrMsg();
                        }
                        int errCode = response.getErrCode();
                        EditText fieldToFocusOn = null;
                        // User 552 and Profile 535 go to the username field, User 548 to the bio,
                        // and Profile 537 to the email. Any other pair opens the generic error
                        // dialog built from the tapped view's context.
                        if (errDomain.equals("User") && errCode == 552) {
                            usernameField.setError(errMsg);
                            fieldToFocusOn = usernameField;
                        } else if (errDomain.equals("User") && errCode == 548) {
                            bioField.setError(errMsg);
                            fieldToFocusOn = bioField;
                        } else if (errDomain.equals("Profile") && errCode == 535) {
                            usernameField.setError(errMsg);
                            fieldToFocusOn = usernameField;
                        } else if (errDomain.equals("Profile") && errCode == 537) {
                            emailField.setError(errMsg);
                            fieldToFocusOn = emailField;
                        } else {
                            BrinetiaErrorDialog.createBrinetiaErrorDialog(v.getContext(), errDomain, errMsg, errCode);
                        }

                        // Focus moves to the field that received the server error so the user sees
                        // it at once.
                        if (fieldToFocusOn != null) {
                            fieldToFocusOn.requestFocus();
                        }

                        // A failure response may still carry a user object. If it does, it is
                        // saved locally just as on success, but the screen stays open.
                        JSONObject u = JSONParser.parseJSONObject(response.getData(), "user");
                        if (u != null) {
                            User user = new User(u);
                            UserManager.INSTANCE.saveLocalUser(user);
                        }
                    }
                });
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Cleared so the avatar can be changed again after returning from AvatarActivity. The user
        // is checked again and the avatar reloaded, so a new avatar chosen there shows up here.
        picClicked = false;
        User user = UserManager.INSTANCE.localUser();
        if (user == null) {
            AppManager.goToAppropriateScreen(EditProfile.this);
            return;
        }

        ImageView profile_image = findViewById(R.id.profile_image);
        ImageHelper.INSTANCE.displayImageFromUrl(user.avatarUrl, profile_image);
    }
}
