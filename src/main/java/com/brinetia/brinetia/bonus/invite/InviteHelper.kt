/*
 * Fetches one referral link through UserAttribution, caches it, and binds it into the invite UI: a
 * share button that opens the system chooser, a copy row that puts the link on the clipboard, and
 * the invite description text. mistLink is a cache shared by every fetch method, and once it is
 * set, callers get it at once without a new request. Three fetch variants post their UI work
 * through a Handler, while the BrinetiaCallback variant calls back directly and reports failures.
 */
package com.brinetia.brinetia.bonus.invite

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.TextViewCompat
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.extensions.copyTextToClipboard
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.stringutils.Translator
import com.brinetia.brinetia.user.UserAttribution
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.ErrorResponses
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.pressableviews.PressableButton
import io.branch.referral.Branch
import io.branch.referral.BranchError

object InviteHelper {
    private const val DESCRIPTION_UNITS_ICON_WIDTH = 10
    private const val DESCRIPTION_UNITS_ICON_HEIGHT = 11
    private const val MAX_LINK_SIZE = 17
    private const val MIN_LINK_SIZE = 12
    /**
     * Cached referral link, empty until a fetch stores one; it is held by the object, so it
     * outlives any single screen.
     */
    private var mistLink = ""

    fun containsMistLink(content: String?) : Boolean {
        // Matches the path after "brinetia.co/" when it is 7 to 14 letters, digits or underscores
        // long and ends at a word boundary; null content is never a match.
        return content != null && "mistplay\\.co/[a-zA-Z0-9_]{7,14}\\b".toRegex().containsMatchIn(content)
    }

    /**
     * Gives the link to callback, fetching it first if it is not cached. A null or empty url
     * leaves callback uncalled, and the error argument is not checked.
     */
    fun getInviteURLAsync(context: Context, callback: (String) -> Unit) {
        if (mistLink == "") {
            UserAttribution.getReferralURL(context, "invite", object : Branch.BranchLinkCreateListener {
                override fun onLinkCreate(url: String?, error: BranchError?) {
                    if (url != null && url.isNotEmpty() != false) {
                        // The Handler is created inside the listener, so it binds to the Looper of
                        // the thread delivering the link and defers the cache write and callback
                        // to a later turn of that thread.
                        Handler().post(object : Runnable {
                            override fun run() {
                                mistLink = url!!
                                callback(mistLink)
                            }
                        })
                    }

                }
            })
        } else {
            callback(mistLink)
        }
    }

    /**
     * Binds both the share button and the copy row once the link is known. A fetched link is
     * applied through mHandler, so the views are touched on that handler's thread; with no usable
     * url nothing is bound.
     */
    fun getMistLink(activity: Activity, inviteActivity: View, inviteButton: PressableButton?, mHandler: Handler) {
        if(mistLink == "") {
            UserAttribution.getReferralURL(activity, "invite", object : Branch.BranchLinkCreateListener {
                override fun onLinkCreate(url: String?, error: BranchError?) {
                    if (url != null && url != "") {
                        mHandler.post(object : Runnable {
                            override fun run() {
                                mistLink = url
                                setupInviteFriends(activity, inviteButton, mistLink)
                                setupInviteCode(activity, inviteActivity, mistLink)
                            }
                        })
                    }

                }
            })
        } else {
            setupInviteFriends(activity, inviteButton, mistLink)
            setupInviteCode(activity, inviteActivity, mistLink)
        }
    }

    /**
     * Works like the getMistLink above but binds only the share button and leaves the copy row
     * alone.
     */
    fun setUpInviteButton(activity: Activity, inviteButton: PressableButton, mHandler: Handler) {
        if(mistLink == "") {
            UserAttribution.getReferralURL(activity, "invite", object : Branch.BranchLinkCreateListener {
                override fun onLinkCreate(url: String?, error: BranchError?) {
                    if (url != null && url != "") {
                        mHandler.post(object : Runnable {
                            override fun run() {
                                mistLink = url
                                setupInviteFriends(activity, inviteButton, mistLink)
                            }
                        })
                    }
                }
            })
        } else {
            setupInviteFriends(activity, inviteButton, mistLink)
        }
    }

    /**
     * Callback form of the fetch: success needs no error and a non-empty url, and anything else
     * reports INVITE_LINK_ERROR. Unlike the Handler variants, the callback runs directly on the
     * listener's thread, and a null callback makes the call only fill the cache.
     */
    fun getMistLink(
        context: Context,
        callback: BrinetiaCallback?
    ) {
        if (mistLink.isEmpty()) {
            UserAttribution.getReferralURL(context, "invite", object : Branch.BranchLinkCreateListener {
                override fun onLinkCreate(url: String?, error: BranchError?) {
                    if (error == null && !url.isNullOrEmpty()) {
                        mistLink = url
                        callback?.onSuccess(mistLink)
                    } else {
                        callback?.onFailure(ErrorResponses.INVITE_LINK_ERROR)
                    }
                }
            })
        } else {
            callback?.onSuccess(mistLink)
        }
    }


    /**
     * Shows the link in the copy row. The copy button puts the link on the clipboard, logs
     * INVITE_CODE_COPIED with the link under CODE, and shows a confirmation toast.
     */
    private fun setupInviteCode(activity: Activity, inviteActivity: View, mistLink: String) {
        val copyButton = inviteActivity.findViewById<View>(R.id.copy_button)
        val desc : TextView = inviteActivity.findViewById(R.id.copy_code)
        desc.text = mistLink

        // The text shrinks in 1 dip steps from 17 down to 12 dip so that a long link fits the
        // view.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            desc,
            MIN_LINK_SIZE,
            MAX_LINK_SIZE,
            1,
            TypedValue.COMPLEX_UNIT_DIP
        )
        copyButton.setOnClickListener {
            activity.copyTextToClipboard("invite code", mistLink)
            val bundle = Bundle()
            bundle.putString("CODE", mistLink)
            Analytics.logEvent("INVITE_CODE_COPIED", bundle, activity)
            Toast.makeText(
                activity, activity.getString(R.string.invite_code_copied), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * A null button makes this a no-op. Each tap puts the button in a loading state and opens the
     * system chooser with the link as plain text; InviteView.onResume clears the loading state.
     */
    private fun setupInviteFriends(
        activity: Activity,
        inviteButton: PressableButton?,
        mistLink: String
    ) {
        inviteButton?.setMainString(activity.getString(R.string.invite_friends))
        inviteButton?.setOnClickListener {
            inviteButton.addLoad()
            Analytics.logEvent("INVITE_FRIENDS_BUTTONS")
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, mistLink)
                type = "text/plain"
            }

            val shareIntent =
                Intent.createChooser(sendIntent, activity.getString(R.string.invite_using))
            activity.startActivity(shareIntent)
        }
    }

    fun setupInviteExplanation(activity: Activity, inviteActivity: View) {
        val description : TextView = inviteActivity.findViewById(R.id.invite_description)
        val explanationButton: TextView = inviteActivity.findViewById(R.id.invite_explanation)
        // Cleared first so that, without a local user, the text stays blank and the explanation
        // button gets no listener.
        description.text = ""
        UserManager.localUser()?.let { user ->
            description.text =
                if (StringHelper.countInsertions(user.inviteMsg) <= 1) {
                    StringHelper.insertDrawable(
                        StringHelper.insertColoredString(activity, user.inviteMsg, StringHelper.insertString(activity.getString(R.string.amount_units), Translator.getFormattedNumber(user.referrerUnitsNum.toLong())), R.attr.colorPrimaryText, true),
                        activity.createDrawable(R.drawable.icon_units), ScreenUtils.getPixels(activity, DESCRIPTION_UNITS_ICON_WIDTH), ScreenUtils.getPixels(activity, DESCRIPTION_UNITS_ICON_HEIGHT)
                    )
                } else {
                    StringHelper.insertColoredStrings(activity, user.inviteMsg, listOf(
                        StringHelper.insertString(activity.getString(R.string.amount_units), Translator.getFormattedNumber(user.referreeUnitsNum.toLong())),
                        StringHelper.insertString(activity.getString(R.string.amount_units), Translator.getFormattedNumber(user.referrerUnitsNum.toLong()))
                    ), null, R.attr.colorPrimaryText, true)
                }

            explanationButton.setOnClickListener {
                Analytics.logEvent("HOW_INVITES_WORK")
                val intent = Intent(activity, InviteExplanationActivity::class.java)
                activity.startActivity(intent)
                // Enters with a slide-from-bottom animation, the reverse of the slide-to-bottom
                // exit InviteActivity uses.
                activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
        }
    }
}
