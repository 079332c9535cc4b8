/*
 * Invite screen layout that, through InviteHelper, binds the referral link to its share button and
 * copy row and fills the invite description. Its host calls onCreate once and onResume on each
 * resume. Each step needs the context to be an Activity and otherwise does nothing.
 */
package com.brinetia.brinetia.bonus.invite

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.main.MainView
import com.brinetia.brinetia.views.TouchCaptureConstraintLayout
import com.brinetia.brinetia.views.pressableviews.PressableButton

class InviteView(context: Context, attributeSet: AttributeSet): TouchCaptureConstraintLayout(context, attributeSet), MainView {
    private var inviteButton: PressableButton? = null
    /**
     * Created with the view, so posted link updates run on the thread that built it.
     */
    private var mHandler = Handler()

    override fun onCreate() {
        inviteButton = findViewById(R.id.invite_button)
        getMistLink()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Once the link is cached, the rebinding returns at once. It also refreshes the description
     * from the current user and clears the loading state left by a share tap.
     */
    override fun onResume() {
        getMistLink()
        (context as? Activity)?.let {activity ->
            InviteHelper.setupInviteExplanation(activity, this)
        }
        inviteButton?.removeLoad(true)
    }

    override fun scrollToTop() {
        super.scrollToTop()
    }

    override fun setUseScrollState(value: Boolean) {
        super.setUseScrollState(value)
    }

    fun getMistLink() {
        (context as? Activity)?.let { activity ->
            InviteHelper.getMistLink(activity, this, inviteButton, mHandler)

        }
    }

    /**
     * Shows the activity's action bar with the invite title and makes its back button run
     * backAction.
     */
    fun setUpActionBar(backAction: (View) -> Unit) {
        (context as? Activity)?.let { activity ->
            activity.run {
                findViewById<View>(R.id.action_bar).visibility = View.VISIBLE
                findViewById<View>(R.id.back_button).setOnClickListener { backAction(it) }
                findViewById<TextView>(R.id.action_title).setText(R.string.bonus_units_invite_title)
            }
        }
    }

}
