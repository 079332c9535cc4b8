/*
 * Builds the "More" screen as a custom layout that the host drives through the MainView callbacks.
 * onCreate wires the rows through bindRowEvents and fills in the version label, and onResume
 * closes the progress loader that the logout row opens. Each row is a ConstraintLayout holding a
 * clickable "shrink" child and a "title" TextView; setupRow shows and wires a row, and removeRow
 * hides it. Most rows log an analytics event and then open an activity or dialog, while the
 * settings and chat rows appear only under a feature flag or for a dev user.
 */
package com.brinetia.brinetia.more

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.dialogs.SweetLoader
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.leaderboards.GlobalLeaderboardActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.main.MainView
import com.brinetia.brinetia.purchase.PurchasesActivity
import com.brinetia.brinetia.tutorial.TutorialOverlay
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.views.TouchCaptureRelativeLayout

class MoreView(context: Context, attrs: AttributeSet) : TouchCaptureRelativeLayout(context, attrs), MainView {

    /**
     * One loader is shared by three methods: the logout row shows it, and both the logout callback
     * and onResume dismiss it, so a loader left up when logout leaves the screen is closed once
     * this view resumes.
     */
    private var mProgressDialog: SweetLoader = SweetLoader(context)

    /**
     * Runs from onCreate, after inflation, because every row is looked up by id in this view's
     * hierarchy.
     */
    private fun bindRowEvents() {

        // LOGOUT
        this@MoreView.setupRow(R.id.logout_row, R.string.more_logout, true, OnClickListener {
            Analytics.logEvent("MORE_LOGOUT")
            this@MoreView.mProgressDialog.show()
            // Here the loader is closed only from onFinal; onResume is the other path that closes
            // it.
            AppManager.logout(context, true, object : BrinetiaCallback(context) {
                override fun onFinal() {
                    this@MoreView.mProgressDialog.dismiss()
                }
            })
        })

        // PURCHASE HISTORY
        this@MoreView.setupRow(R.id.purchases_row, R.string.more_rewards, false, {
            Analytics.logEvent("MORE_PURCHASES")
            val secondActivityIntent = Intent(context, PurchasesActivity::class.java)
            context.startActivity(secondActivityIntent)
        })

        // PROMOCODE
        setupRow(R.id.promo_row, R.string.promo_invite_code, false, {
            Analytics.logEvent("MORE_INVITE_DIALOG")
            MistcodeDialog(context).show()
        })

        // TERMS OF SERVICE
        this@MoreView.setupRow(R.id.terms_row, R.string.more_terms, false, {
            Analytics.logEvent("MORE_TERMS")
            val secondActivityIntent = Intent(context, WebActivity::class.java)
            // The terms and privacy rows pass a path relative to WebActivity.WEB_URL together with
            // the new_website flag, which turns on JavaScript and wide-viewport settings there.
            // The support row below leaves out the flag, so its page loads with default WebView
            // settings.
            secondActivityIntent.putExtra(MoreFragment.EXTRA_MESSAGE, "legal/terms")
            secondActivityIntent.putExtra("new_website", true)
            context.startActivity(secondActivityIntent)
        })

        // PRIVACY POLICY
        this@MoreView.setupRow(R.id.privacy_row, R.string.more_privacy, false, {
            Analytics.logEvent("MORE_PRIVACY")
            val secondActivityIntent = Intent(context, WebActivity::class.java)
            secondActivityIntent.putExtra(MoreFragment.EXTRA_MESSAGE, "legal/privacy")
            secondActivityIntent.putExtra("new_website", true)
            context.startActivity(secondActivityIntent)
        })

        // SUPPORT
        this@MoreView.setupRow(R.id.support_row, R.string.more_support, false, {
            Analytics.logEvent("MORE_SUPPORT")
            val secondActivityIntent = Intent(context, WebActivity::class.java)
            secondActivityIntent.putExtra(MoreFragment.EXTRA_MESSAGE, "support")
            context.startActivity(secondActivityIntent)
        })

        // FREQUENTLY ASKED QUESTIONS
        this@MoreView.setupRow(R.id.faq_row, R.string.more_faq, false, {
            Analytics.logEvent("MORE_FAQ")
            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://support.brinetia.com/hc/categories/115000216153-Android/"))
            // NEW_TASK lets an outside app handle the link; if no installed app accepts
            // ACTION_VIEW, the exception is swallowed and the tap does nothing.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
            try {
                context.startActivity(intent)
            } catch(ignored: ActivityNotFoundException) {}
        })

        // TUTORIAL
        this@MoreView.setupRow(R.id.tutorial_row, R.string.more_tutorial, false, {
            Analytics.logEvent("MORE_TUTORIAL")
            TutorialOverlay.resetTutorial()

            // Restart Main Activity
            val activity = context as? Activity
            if (activity != null) {
                val intent = Intent(context, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                // The current activity is finished before the launch, and CLEAR_TOP drops any
                // activities above an existing MainActivity in the task.
                activity.finish()
                activity.startActivity(intent)
            }
        })

        // Settings
        if (FeatureManager.checkEnabled("time_service_notification"))
            this@MoreView.setupRow(R.id.settings_row, R.string.action_settings, false, {
                Analytics.logEvent("MORE_SETTINGS")
                val secondActivityIntent = Intent(context, SettingsActivity::class.java)
                context.startActivity(secondActivityIntent)
            })
        else
            removeRow(R.id.settings_row)

        // GLOBAL LEADERBOARD
        this@MoreView.setupRow(R.id.leaderboard_row, R.string.leaderboard_title, false, {
            Analytics.logEvent("MORE_GLOBAL_LEADERBOARD")
            val secondActivityIntent = Intent(context, GlobalLeaderboardActivity::class.java)
            context.startActivity(secondActivityIntent)
        })

        // GOD CHAT
        val user = UserManager.localUser()
        // A missing local user is treated like a non-dev user, so the chat row is hidden.
        if (user == null || !user.isDev)
            removeRow(R.id.chat_row)
        else {
            this@MoreView.setupRow(R.id.chat_row, R.string.chat_title, false, OnClickListener {
                Analytics.logEvent("MORE_GOD_CHAT")
                GodChatDialog(context).show()
            })
        }
    }

    /**
     * Clears click handling on the row container itself and takes it out of layout with GONE.
     */
    private fun removeRow(rowId: Int) {
        findViewById<ConstraintLayout>(rowId).apply {
            visibility = View.GONE
            isClickable = false
            setOnClickListener(null)
        }
    }

    /**
     * center picks the style: true gives centred text on colorPrimary (only the logout row uses
     * it), and false gives start-aligned text on colorBackground. The listener goes on the inner
     * shrink child, not on the row container.
     */
    private fun setupRow(rowId: Int, stringId: Int, center: Boolean, l: OnClickListener) {
        val rowLayout = findViewById<ConstraintLayout>(rowId).apply {
            visibility = View.VISIBLE
        }

        rowLayout.findViewById<ConstraintLayout>(R.id.shrink).apply {
            isClickable = true
            setOnClickListener(l)
        }
        rowLayout.findViewById<TextView>(R.id.title).apply {
            text = context.getString(stringId)
            textAlignment = if (center) TEXT_ALIGNMENT_CENTER else TEXT_ALIGNMENT_TEXT_START
        }
        rowLayout.setBackgroundColor(context.getAttrColor(if (center)
            R.attr.colorPrimary else R.attr.colorBackground))
    }

    override fun onCreate() {
        // Setup Click Events for Button Rows
        this@MoreView.bindRowEvents()

        // Set Version label
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val versionName: String? = pInfo.versionName
            // If versionName is null, the string template yields "vnull". If the package lookup
            // throws NameNotFoundException, the label keeps its layout text.
            findViewById<TextView>(R.id.app_version).text = "v$versionName"
        } catch (ignored: PackageManager.NameNotFoundException) {}
    }

    override fun onResume() {
        // Runs on every resume, so a loader shown before the screen was left, such as during
        // logout, does not stay up.
        this@MoreView.mProgressDialog.dismiss()
    }
}
