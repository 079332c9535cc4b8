package unnamed

import android.view.View
import com.brinetia.brinetia.api.apis.user.SocialApi
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.view.activity.user.FollowCallback
import com.brinetia.brinetia.view.activity.user.LeaderboardProfile
import com.brinetia.brinetia.view.activity.user.UnfollowProfileCallback
import com.brinetia.brinetia.view.views.chat.FollowButton

/** The public profile's follow button: unfollows a followed user, follows (back) anyone else. */
class FollowButtonClickListener(private val profile: LeaderboardProfile, private val button: FollowButton) :
    View.OnClickListener {
    override fun onClick(v: View) {
        Analytics.logEvent("PROFILE_OTHER_CLICK_FOLLOW", profile)
        button.addLoad()
        if (button.currentState == FollowButton.STATE_FOLLOWED) {
            SocialApi(profile).removeFollower(profile.uid, UnfollowProfileCallback(profile))
        } else {
            SocialApi(profile).addFollower(profile.uid, FollowCallback(profile))
        }
    }
}
