/*
 * Shows the signed-in user's profile screen and gives callers one entry point for opening any
 * profile. openProfile checks for a local user and a usable uid, then logs an analytics event
 * tagged with the caller's class name. It opens this screen for the user's own uid, or
 * LeaderboardProfile with the uid as an extra for anyone else. The ProfileView is populated once
 * in onCreate and told about every onResume.
 */
package com.brinetia.brinetia.view.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.views.user.ProfileView
import unnamed.ActivityFinisher
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.utils.ScreenUtils
import androidx.annotation.Keep

@Keep
class Profile : BaseActivity()
{
    /**
     * Assigned in onCreate before onResume runs, so onResume can use it without a null check.
     */
    lateinit var profileView: ProfileView

    /**
     * Named companion, so callers may write Profile.openProfile(...) or
     * Profile.Launcher.openProfile(...).
     */
    companion object Launcher
    {
        fun openProfile(context: Context, uid: String?)
        {
            // Returns silently, with nothing logged or opened, when there is no local user or the
            // uid is null or empty.
            val localUser = UserManager.getLocalUser() ?: return
            if (uid.isNullOrEmpty()) return

            // The caller's simple class name, e.g. "MoreActivity" when called from that screen.
            val tag = context.javaClass.simpleName
            // For example, a uid equal to the local user's uid opens Profile. Any other non-empty
            // uid opens LeaderboardProfile with that uid under "uid".
            if (uid == localUser.uid)
            {
                Analytics.logEvent(tag, "_PROFILE_SELF", context)
                context.startActivity(Intent(context, Profile::class.java))
            }
            else
            {
                Analytics.logEvent(tag, "_PROFILE_OTHER", context)
                context.startActivity(Intent(context, LeaderboardProfile::class.java)
                .putExtra("uid", uid))
            }
        }
    }

    override fun onBackPressed()
    {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        ScreenUtils.setDarkStatusBar(this)
        setContentView(R.layout.activity_profile)

        profileView = findViewById(R.id.profile_view)
        profileView.populate()

        findViewById<TextView>(R.id.profile_x).apply()
        {
            visibility = View.VISIBLE
            // this@Profile is needed because inside apply, this refers to the TextView.
            setOnClickListener(ActivityFinisher(this@Profile, 3))
        }
    }

    override fun onResume()
    {
        super.onResume()
        // Runs each time the activity returns to the foreground, e.g. after coming back from
        // another screen.
        profileView.onResume()
    }
}
