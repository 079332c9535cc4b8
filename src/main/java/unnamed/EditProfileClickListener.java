/*
 * Click handler for the profile editing screen, where action decides what a click does. Action 0
 * only hides the keyboard, and 1 also closes the screen with a slide-down transition. Action 2
 * validates the username, email and bio, then sends only the changed fields to UserProfileApi. Any
 * other value logs an event and shows the gender picker dialog. Each EditProfile field is checked
 * before use and throws Kotlin's uninitialized-property error while it is still null.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.brinetia.common.model.models.user.BaseUser;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.api.apis.user.UserProfileApi;
import com.brinetia.brinetia.component.text.editText.EmailEditText;
import com.brinetia.brinetia.util.security.RequestSecurity;
import com.brinetia.brinetia.view.activity.user.EditProfile;
import com.brinetia.brinetia.view.fragment.signUp.GenderPickerDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

public final class EditProfileClickListener implements View.OnClickListener {
	/**
	 * Set at construction; values other than 0, 1 and 2 fall into the default gender-picker
	 * branch.
	 */
	public final int action;
	public final EditProfile profile;

	@Override
	public final void onClick(View view) {
		int i = this.action;
		EditProfile editProfile = this.profile;
		switch (i) {
			case 0 -> {
				Intrinsics.checkNotNullParameter(editProfile, "");
				KeyboardUtils.INSTANCE.hideKeyboard(editProfile);
			}

			case 1 -> {
				Intrinsics.checkNotNullParameter(editProfile, "");
				KeyboardUtils.INSTANCE.hideKeyboard(editProfile);
				editProfile.finish();
				// The transition is applied right after finish, so the screen leaves by sliding to
				// the bottom.
				editProfile.overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
			}

			// An arrow switch matches by label, so action 2 still reaches its own branch even
			// though default is written before it.
			default -> {
				Intrinsics.checkNotNullParameter(editProfile, "");
				Analytics.INSTANCE.logEvent("PROFILE_CHANGE_GENDER_DIALOG");
				FragmentManager supportFragmentManager = editProfile.getSupportFragmentManager();
				Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
				new GenderPickerDialogFragment().show(supportFragmentManager, "gender_fragment_dialog");
			}

			case 2 -> {
				Intrinsics.checkNotNullParameter(editProfile, "");
				KeyboardUtils.INSTANCE.hideKeyboard(editProfile);
				EditText editText = editProfile.usernameField;
				if (editText == null) {
					Intrinsics.throwUninitializedPropertyAccessException("usernameEditField");
					throw null;
				}
				String usernameInput = editText.getText().toString();
				String username = new kotlin.text.Regex("").replace(usernameInput, "");
				EmailEditText emailEditField = editProfile.emailEditField;
				if (emailEditField == null) {
					Intrinsics.throwUninitializedPropertyAccessException("emailEditField");
					throw null;
				}
				String email = emailEditField.getEmail();
				EditText editText2 = editProfile.bioField;
				if (editText2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("bioField");
					throw null;
				}
				String bioInput = editText2.getText().toString();
				int length = bioInput.length() - 1;
				boolean startFound = false;
				int start = 0;
				// trims characters up to and including space from both ends
				while (start <= length) {
					// Until the first kept character is found it tests the character at start;
					// after that it tests the one at length, moving inward from the end.
					boolean trimmable = Intrinsics.compare(bioInput.charAt(!startFound ? start : length), ' ') <= 0;
					if (!startFound) {
						if (!trimmable) {
							startFound = true;
						} else {
							start++;
						}
					} else if (!trimmable) {
						break;
					} else {
						length--;
					}
				}
				// For "  hi " start ends at 2 and length at 3, giving "hi"; for an all-space input
				// start passes length and the result is empty.
				String bio = bioInput.subSequence(start, length + 1).toString();
				// A validation error blocks saving only when a username was typed; an empty
				// username passes this check.
				String usernameError = RequestSecurity.INSTANCE.validateUsername(editProfile, username);
				if ((username.length() > 0) && usernameError != null) {
					TextView textView = editProfile.usernameField;
					if (textView != null) {
						textView.setError(usernameError);
						return;
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("usernameEditField");
						throw null;
					}
				}
				// When the screen was opened to change privacy, an empty username is rejected with
				// its own message, and validateEmail later receives false instead of true.
				boolean changingPrivacy = editProfile.getIntent().getBooleanExtra("CHANGING_PRIVACY", false);
				if (changingPrivacy && (username.length() == 0)) {
					TextView textView = editProfile.usernameField;
					if (textView != null) {
						textView.setError(editProfile.getString(R.string.error_only_username_required));
						return;
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("usernameEditField");
						throw null;
					}
				}
				EmailEditText emailEditText = editProfile.emailEditField;
				if (emailEditText == null) {
					Intrinsics.throwUninitializedPropertyAccessException("emailEditField");
					throw null;
				}
				// Nothing more happens unless validateEmail returns false; only then are the bio
				// limit, the typo check and the save run.
				if (!emailEditText.validateEmail(!changingPrivacy)) {
					EditText editText3 = editProfile.bioField;
					if (editText3 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("bioField");
						throw null;
					}
					// The limit is checked on the raw text before trimming, so 1001 characters
					// fail even if some are spaces.
					if (editText3.getText().length() > 1000) {
						TextView textView = editProfile.bioField;
						if (textView != null) {
							textView.setError(editProfile.getString(R.string.bio_too_long));
							return;
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("bioField");
							throw null;
						}
					}
					EmailEditText emailEditText2 = editProfile.emailEditField;
					if (emailEditText2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("emailEditField");
						throw null;
					}
					// The save runs only when checkEmailTypo returns false.
					if (!emailEditText2.checkEmailTypo()) {
						ImageView imageView = editProfile.tickImage;
						if (imageView == null) {
							Intrinsics.throwUninitializedPropertyAccessException("tickImage");
							throw null;
						}
						// The tick switches to the accent drawable and spins, and both it and
						// save_tick stop taking clicks, so another save can't start while this one
						// runs.
						imageView.setImageDrawable(editProfile.getAccentDrawable());
						View view2 = editProfile.tickImage;
						if (view2 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("tickImage");
							throw null;
						}
						Animation animation = editProfile.spinAnimation;
						if (animation == null) {
							Intrinsics.throwUninitializedPropertyAccessException("spinAnimation");
							throw null;
						}
						view2.startAnimation(animation);
						View view3 = editProfile.tickImage;
						if (view3 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("tickImage");
							throw null;
						}
						view3.setClickable(false);
						editProfile.findViewById(R.id.save_tick).setClickable(false);
						BaseUser baseUser = editProfile.localUser;
						if (baseUser == null) {
							Intrinsics.throwUninitializedPropertyAccessException("localUser");
							throw null;
						}
						String email2 = baseUser.getEmail();
						boolean emailUnchanged = Intrinsics.areEqual(email, email2);
						EditProfileErrorCallback editProfileErrorCallback = new EditProfileErrorCallback(editProfile);
						UserProfileApi userProfileApi = new UserProfileApi(editProfile);
						// Unchanged fields are sent as null: email, username and bio are each
						// compared with localUser and replaced by null when equal.
						String newEmail = emailUnchanged ? null : email;
						BaseUser baseUser2 = editProfile.localUser;
						if (baseUser2 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("localUser");
							throw null;
						}
						String newUsername = Intrinsics.areEqual(username, baseUser2.username) ? null : username;
						BaseUser baseUser3 = editProfile.localUser;
						if (baseUser3 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("localUser");
							throw null;
						}
						String newBio = Intrinsics.areEqual(bio, baseUser3.getDesc()) ? null : bio;
						int gender = editProfile.getGender();
						BaseUser baseUser4 = editProfile.localUser;
						if (baseUser4 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("localUser");
							throw null;
						}
						// Gender follows the same rule but uses 0 instead of null when it matches
						// localUser.gender; EditProfileErrorCallback is passed along as the
						// callback.
						userProfileApi.updateProfile(newEmail, newUsername, newBio, gender == baseUser4.gender ? 0 : gender, editProfileErrorCallback);
					}
				}
			}
		}
	}

	public EditProfileClickListener(EditProfile editProfile, int i) {
		this.action = i;
		this.profile = editProfile;
	}
}
