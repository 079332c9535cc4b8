/*
 * Fetches a referral link once, caches it in mistLink and wires the invite UI to it. Both
 * getMistLink overloads and setUpInviteButton check the cache first. When it is empty, they
 * request a link through UserAttribution.getReferralURL, store any non-empty result, and then
 * either post UI setup to the given Handler or report to a callback. setupInviteExplanation works
 * on its own and fills the reward text from the local user. The cache is shared by every caller
 * for the life of the process and is only ever assigned non-empty URLs.
 */
package com.brinetia.shared.invite

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.widget.TextViewCompat
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.brinetia.shared.R
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.dialogs.base.PredefinedDialogs
import com.brinetia.shared.io.BrinetiaCallback
import com.brinetia.shared.stringutils.StringHelper
import com.brinetia.shared.stringutils.Translator
import com.brinetia.shared.user.UserAttribution
import com.brinetia.shared.user.UserManager
import com.brinetia.shared.utils.ErrorResponses
import com.brinetia.shared.views.ShrinkableFuturaButton

import io.branch.referral.Branch
import io.branch.referral.BranchError

object InviteHelper {
    /**
     * Bounds in dip for uniform auto-sizing of the code text, stepping by 1.
     */
    private const val MIN_LINK_SIZE = 12
    private const val MAX_LINK_SIZE = 17

    /**
     * An empty string means no link has been fetched yet; any non-empty value is reused without a
     * new request.
     */
    private var mistLink = ""

    /** Sets up the invite code clipboard button. **/
    @Suppress("DEPRECATION")
    private fun setupInviteCode(activity : Activity, view : View, code : String) {
        val copyCodeButton = view.findViewById<RelativeLayout>(R.id.invite_code)
        val textView = view.findViewById<android.widget.TextView>(R.id.invite_code_text)
        // The "code" shown and copied here is the full referral URL that the getMistLink overload
        // passes in.
        textView.text = code

        // Ensure that the text fits
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, MIN_LINK_SIZE, MAX_LINK_SIZE, 1, TypedValue.COMPLEX_UNIT_DIP)

        // If the clipboard service is unavailable, a click does nothing: no event is logged and no
        // dialog is shown.
        copyCodeButton.setOnClickListener {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            if(clipboard != null) {
                val bundle = Bundle()
                bundle.putString("CODE", code)
                Analytics.logEvent("INVITE_CODE_COPIED", bundle, activity)
                val clip = ClipData.newPlainText("invite code", code)
                // This uses the deprecated setter, which is why the method suppresses DEPRECATION.
                clipboard.primaryClip = clip
                PredefinedDialogs.getSuccessDialog(activity)
                        .setTitle(activity.getString(R.string.invite_code_copied))
                        .setDescription(activity.getString(R.string.invite_code_send))
                        .setPositiveText(activity.getString(R.string.sweet_confirm))
                        .show()
            }
        }
    }

    /** Sets up all the logic behind the invite button. **/
    private fun setupInviteFriends(activity : Activity, inviteButton : ShrinkableFuturaButton, code : String) : ShrinkableFuturaButton {
        val string = activity.getString(R.string.invite_friends)
        inviteButton.setMainString(string)
        inviteButton.setOnClickListener{
            inviteButton.addLoad()
            val bundle = Bundle()
            bundle.putString("LINK",code)
            // With no local user, the AB group is logged as 0.
            bundle.putInt("AB_GROUP", UserManager.localUser()?.abGroup ?: 0)
            Analytics.logEvent("INVITE_FRIENDS_BUTTONS", bundle)

            val user = UserManager.localUser()
            // The analytics event above is logged even when there is no local user, but without
            // one no share sheet opens.
            if(user != null) {
                // The template receives two insertions in order: the formatted referree amount,
                // then the link.
                val replacement =
                    StringHelper.insertStrings(activity.getString(R.string.invite_text_message), listOf(Translator.getFormattedNumber(user.referreeUnitsNum), code))
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, replacement)
                intent.type = "text/plain"
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.invite_using)))
            }
        }
        // The same button is returned; the callers in this object ignore the result.
        return inviteButton
    }

    fun containsMistLink(textMessage: String?): Boolean {
        val check = textMessage ?: return false
        // The dot is escaped, and the path must be 7 to 14 word characters ending at a word
        // boundary. For example, "go mistplay.co/abc1234 now" matches. "mistplay.co/abc" does not,
        // because it has only 3 characters. A 15-character id also fails, since \b cannot fall
        // between two word characters.
        return "mistplay\\.co/[a-zA-Z0-9_]{7,14}\\b".toRegex().containsMatchIn(check)
    }

    fun getMistLink(activity: Activity, view: View, button: ShrinkableFuturaButton, handler : Handler) {
        // If the request returns a null or empty URL, nothing happens and the views stay unset;
        // the error argument is not checked.
        if (mistLink == "") {
            UserAttribution.getReferralURL(activity, "invite", object : Branch.BranchLinkCreateListener {
                override fun onLinkCreate(url: String?, error: BranchError?) {
                    if (url != null && url != "") {
                        // Posting runs the cache write and the view setup on the handler's thread
                        // rather than the listener's thread.
                        handler.post {
                            mistLink = url
                            setupInviteFriends(activity, button, mistLink)
                            setupInviteCode(activity, view, mistLink)
                        }
                    }
                }
            })
        } else {
            // On a cache hit, the setup runs synchronously on the caller's thread.
            setupInviteFriends(activity, button, mistLink)
            setupInviteCode(activity, view, mistLink)
        }
    }

    fun getMistLink(context: Context, callback: BrinetiaCallback?) {
        if (mistLink.isEmpty()) {
            UserAttribution.getReferralURL(context, "invite", object : Branch.BranchLinkCreateListener {
                override fun onLinkCreate(url: String?, error: BranchError?) {
                    // The error is checked first, so a non-empty URL that comes with an error is
                    // still treated as a failure and is not cached.
                    if (error != null || url == null || url.isEmpty()) {
                        callback?.onFailure(ErrorResponses.INVITE_LINK_ERROR)
                        return
                    }
                    mistLink = url
                    // There is no handler here, so the callback runs on whatever thread invokes
                    // the listener.
                    callback?.onSuccess(mistLink)
                }
            })
        } else {
            callback?.onSuccess(mistLink)
        }
    }

    /**
     * Works like the view overload of getMistLink, but binds only the share button.
     */
    fun setUpInviteButton(activity: Activity, button: ShrinkableFuturaButton, handler: Handler) {
        if (mistLink == "") {
            UserAttribution.getReferralURL(activity, "invite", object: Branch.BranchLinkCreateListener {
                override fun onLinkCreate(url: String?, error: BranchError?) {
                    if(url != null && url != "") {
                        handler.post{
                            mistLink = url
                            setupInviteFriends(activity, button, mistLink)
                        }
                    }
                }
            })
        } else{
            setupInviteFriends(activity, button, mistLink)
        }
    }

    /** Sets up the static invite amount text and redirect. */
    fun setupInviteExplanation(activity: Activity, view : View) {
        val description = view.findViewById<TextView>(R.id.invite_description)
        val link = view.findViewById<TextView>(R.id.invite_redeem_mistcode)
        // Both views are cleared first so that, without a local user, they show nothing instead of
        // stale text.
        description.text = ""
        link.text = ""
        val user = UserManager.localUser()
        if (user != null) {
            // With zero or one placeholder, only the referrer amount is inserted. With more
            // placeholders, the referree amount and then the referrer amount fill them in order.
            if (StringHelper.countInsertions(user.inviteMsg) <= 1) {
                description.text = StringHelper.insertColoredString(activity,
                    user.inviteMsg,
                    StringHelper.insertString(activity.getString(R.string.amount_units), Translator.getFormattedNumber(user.referrerUnitsNum)),
                    R.color.colorPrimaryText, true)
            } else {
                description.text = StringHelper.insertColoredStrings(activity,
                    user.inviteMsg,
                    listOf(
                        StringHelper.insertString(activity.getString(R.string.amount_units), Translator.getFormattedNumber(user.referreeUnitsNum)),
                        StringHelper.insertString(activity.getString(R.string.amount_units), Translator.getFormattedNumber(user.referrerUnitsNum))
                    ),
                    null,
                    R.color.colorPrimaryText, true)
            }
            link.text = activity.getString(R.string.how_invites_work)
            link.setOnClickListener {
                Analytics.logEvent("HOW_INVITES_WORK")
                val intent = Intent(activity, InviteExplanationActivity::class.java)
                activity.startActivity(intent)
                // The explanation screen slides up from the bottom while the current screen stays
                // in place.
                activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
        }
    }
}
