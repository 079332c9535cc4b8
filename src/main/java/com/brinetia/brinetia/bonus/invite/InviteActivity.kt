/*
 * Hosts the invite screen: when a local user exists it starts the layout's InviteView and wires
 * its back button, otherwise it hands off to AppManager to route elsewhere. Resume calls are
 * forwarded to the view, which stays null and is skipped when there is no user.
 */
package com.brinetia.brinetia.bonus.invite

import android.os.Bundle
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.ScreenUtils

class InviteActivity : BrinetiaActivity() {
    private var inviteView: InviteView? = null

    /**
     * The back press and the action-bar back button both leave with the same slide-to-bottom exit
     * animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite)
        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)

        val user = UserManager.localUser()
        if (user != null) {
            inviteView = findViewById<InviteView?>(R.id.invite_view)?.apply {
                onCreate()
                setUpActionBar { finish(); overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom) }
            }
        } else {
            AppManager.goToAppropriateScreen(this)
        }
    }

    override fun onResume() {
        super.onResume()
        inviteView?.onResume()
    }
}
