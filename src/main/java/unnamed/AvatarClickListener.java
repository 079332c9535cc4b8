/*
 * Handles two buttons of the avatar picker screen, chosen by the mode given at construction. Mode
 * 0 closes the screen. Any other mode takes the avatar selected in the activity and stores its URL
 * on the locally saved user. It then logs an analytics event and sends the new URL to the server
 * with a callback that holds the previous URL. That path does nothing when there is no local user,
 * no selection, an empty URL or a URL equal to the current one.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.loopj.android.http.AsyncHttpClient;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.api.apis.user.UserProfileApi;
import com.brinetia.brinetia.api.model.BrinetiaParams;
import com.brinetia.brinetia.model.models.user.Avatar;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.model.singleton.user.UserManager;
import com.brinetia.brinetia.view.activity.user.AvatarActivity;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.brinetia.api.singleton.ApiRequests;
import com.brinetia.brinetia.model.models.user.User;
import com.brinetia.brinetia.model.singleton.analytics.Analytics;

public final class AvatarClickListener implements View.OnClickListener{

    public final AvatarActivity activity;

    public AvatarClickListener(final AvatarActivity activity, final int mode) {
        super();

        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;

    @Override
    public final void onClick(final View v) {
        // Mode 0 is the close button; every other value takes the save path below.
        switch (this.mode) {
            case 0:
                final Activity current = this.activity;
                current.finish();
                // Called right after finish so the exit uses these two transition animations
                // instead of the default ones.
                current.overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
                break;

            default:
                final AvatarActivity avatarActivity = this.activity;
                final Avatar selectedProfile = avatarActivity.getSelectedAvatar();
                final User userModel = UserManager.getLocalUser();
                if (userModel != null && selectedProfile != null && selectedProfile.getUrl().length() != 0 && !selectedProfile.getUrl().equals(userModel.avatarUrl)) {
                    // Kept before overwriting so AvatarUpdateCallback receives the URL that was in
                    // place.
                    final String previousUrl = userModel.avatarUrl;
                    userModel.avatarUrl = selectedProfile.getUrl();
                    // The local user is saved with the new URL before the server request is built;
                    // a failed request puts the previous URL back.
                    UserManager.setLocalUser(userModel);
                    final Bundle bundle = new Bundle();
                    bundle.putString("AVATAR_URL", userModel.avatarUrl);
                    Analytics.INSTANCE.logEvent("AVATAR_PICK", bundle);
                    final PressableButton button = avatarActivity.avatarButton;
                    // A null button raises Kotlin's uninitialized-property exception naming
                    // avatarButton and no request is sent; the throw null after it only satisfies
                    // the compiler, since that call always throws.
                    if (button != null) {
                        button.startLoading();
                        // The API object is only used here to supply the context for the request.
                        final UserProfileApi api = new UserProfileApi(avatarActivity);
                        final String s = userModel.avatarUrl;
                        final JSONObject bday = userModel.bday;
                        final int gender = userModel.gender;
                        final AvatarUpdateCallback callback = new AvatarUpdateCallback(avatarActivity, previousUrl);
                        final BrinetiaParams params = new BrinetiaParams();
                        params.add("av", s);
                        // The avatar URL goes under the key av; birthday and gender are handed to
                        // addBirthdayGenderIfDefined together.
                        params.addBirthdayGenderIfDefined(bday, gender);
                        // The PUT goes to the user/profile path; returning here instead of
                        // breaking has the same effect.
                        ApiClient.INSTANCE.put("user/profile", api.getContext(), params, callback);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("avatarButton");
                        throw null;
                    }
                }
                break;
        }
    }


}
