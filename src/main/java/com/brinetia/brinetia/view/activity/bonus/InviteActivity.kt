/*
 * Shows the invite screen for the local user, and with no local user it hands off to AppManager
 * instead. The click handlers on the buttons and texts all come from InviteViewModel, each created
 * with a string label. The invite link reaches copyCode through the observed mistlink. onResume
 * asks the view model to generate the link and calls postState on the invite button each time the
 * screen comes back.
 */
package com.brinetia.brinetia.view.activity.bonus

import com.brinetia.brinetia.app.AppManager

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.viewModel.viewModels.bonus.InviteViewModel
import com.brinetia.brinetia.utils.ScreenUtils
import androidx.annotation.Keep
import unnamed.ThrottledClickListener

@Keep
class InviteActivity: BaseActivity() {
    private val viewModel: InviteViewModel by viewModels()
    /**
     * Assigned in onCreate after the user check and used again in onResume.
     */
    private lateinit var inviteButton: PressableButton

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite)

        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)

        val userManager = UserManager.instance
        // Without a local user the screen hands off to AppManager, and the return skips all the
        // view setup below.
        val user = userManager.localUser ?: run {
            AppManager.goToAppropriateScreen(this)
            return
        }

        findViewById<TextView>(R.id.actionBarTitle).setText(R.string.bonus_units_invite_title)
        findViewById<View>(R.id.actionBarBackButton).setOnClickListener { finish(); overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom) }

        inviteButton = findViewById<PressableButton>(R.id.invite_button).apply {
            val innerListener = viewModel.getLaunchShareClickListener("INVITE_FRIENDS_BUTTONS")
            // The view model's share listener is wrapped in a ThrottledClickListener built from
            // the button and 500L.
            setOnClickListener(ThrottledClickListener(this, 500L, innerListener))
        }
        
        findViewById<View>(R.id.copyButton).setOnClickListener(viewModel.getUrlCopyClickListener("INVITE_CODE_COPIED"))
        findViewById<TextView>(R.id.invite_explanation).setOnClickListener(viewModel.getLaunchExplanationClickListener("HOW_INVITES_WORK"))

        findViewById<TextView>(R.id.invite_description).text = viewModel.getInviteDescription(this, user, null)
        val copyCode = findViewById<TextView>(R.id.copyCode)
        // Observing with the activity as owner ties updates to its lifecycle, so copyCode shows
        // whatever value mistlink last posted.
        viewModel.mistlink.observe(this, { s -> copyCode.text = s })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the button state and the link are refreshed whenever the user
        // returns to this screen.
        inviteButton.postState(true)
        viewModel.generateMistlink(this)
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
