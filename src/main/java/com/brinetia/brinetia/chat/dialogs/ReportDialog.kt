/*
 * Shows a report dialog with up to four toggleable reasons and sends the report to the server
 * through CommunicationManager. Tapping a reason row calls updateReason, which flips that row's
 * position in selectedReasons, restyles the row and then re-checks the send button through
 * updateSendButton. On send, the selected positions are mapped to server keys by getReasonFromId
 * and joined into one string. reportType then picks one of three report calls. All three share
 * reportResponseHandler, which closes the dialog and, on success, can open the block dialog.
 * message, pid and bio are read only at send time, so callers may set them any time before the
 * tap.
 */
package com.brinetia.brinetia.chat.dialogs

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.chat.ChatMessage
import com.brinetia.brinetia.dialogs.GenericDialog
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.fontviews.TypefaceManager
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.profile.Blockable
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.ShrinkableBrinetiaButton

/**
 * reasonStrings fills the rows by index; only the first four entries are used, and a shorter list
 * hides the remaining rows.
 */
class ReportDialog(
    context: Context,
    //the type of report
    private val reportType: Int,
    //the chatId of the room, game or thread
    private val cid: String,
    //the puid of the user the report is being sent about
    private val puid: String,
    //the name of the user the report is about
    private val name: String,
    //if set, the block dialog is shown after a successful report
    private val blockable: Blockable?,
    //a list of string ids that will be translated to the user
    private val reasonStrings: List<Int>,
) : GenericDialog(context, "REPORT") {

    //the message you're reporting
    var message: ChatMessage? = null

    //the pid of the person who says something bad
    var pid: String = ""

    //the bio if reporting a profile
    var bio = ""

    /**
     * Holds row positions (0 to 3), not string ids; being a set, a second tap on the same row
     * removes it, and its insertion order sets the order of the keys in the report.
     */
    private val selectedReasons = mutableSetOf<Int>()

    /**
     * These four lists are indexed in step by row position, so they must keep the same length and
     * order for the click listeners and the hiding loop to touch matching views.
     */
    private val reasonViews = mutableListOf<TextView>()
    private val tickViews = mutableListOf<ImageView>()
    private val buttonViews = mutableListOf<ConstraintLayout>()
    private val lineViews = mutableListOf<View>()
    private var reportButton: ShrinkableBrinetiaButton? = null

    init {
        val view = View.inflate(context, R.layout.report_user, null)
        builder.setView(view)

        val title: TextView = view.findViewById(R.id.title)
        title.text = StringHelper.insertBoldString(context, context.getString(R.string.report_title), name)

        // The order of these adds defines each row's position, which is also the index into
        // reasonStrings.
        reasonViews.add(view.findViewById(R.id.reason_one_text))
        reasonViews.add(view.findViewById(R.id.reason_two_text))
        reasonViews.add(view.findViewById(R.id.reason_three_text))
        reasonViews.add(view.findViewById(R.id.reason_four_text))

        tickViews.add(view.findViewById(R.id.reason_one_tick))
        tickViews.add(view.findViewById(R.id.reason_two_tick))
        tickViews.add(view.findViewById(R.id.reason_three_tick))
        tickViews.add(view.findViewById(R.id.reason_four_tick))

        buttonViews.add(view.findViewById(R.id.reason_one))
        buttonViews.add(view.findViewById(R.id.reason_two))
        buttonViews.add(view.findViewById(R.id.reason_three))
        buttonViews.add(view.findViewById(R.id.reason_four))

        // Each divider is hidden together with the row at the same index when that row has no
        // reason.
        lineViews.add(view.findViewById(R.id.line2))
        lineViews.add(view.findViewById(R.id.line3))
        lineViews.add(view.findViewById(R.id.line4))
        lineViews.add(view.findViewById(R.id.line5))

        //set the onClickListeners for reasons
        buttonViews.forEachIndexed { index, reason ->
            reason.setOnClickListener { updateReason(index, reasonViews[index], tickViews[index]) }
        }

        //get the sendbutton
        reportButton = view.findViewById(R.id.btn_yes)
        reportButton?.mainString = context.getString(R.string.button_report)
        reportButton?.setSpinnerSize(24)
        reportButton?.setSpinnerColor(R.attr.colorAccent)
        // The same pixel value is used for both spinner margins, converted from 15 by ScreenUtils.
        val pixels = ScreenUtils.getPixels(context, 15)
        reportButton?.setSpinnerMargins(pixels, pixels)

        //get the cancelbutton
        view.findViewById<TextView>(R.id.btn_no).setOnClickListener{ dismiss() }

        //set the initial state of the sendbutton
        updateSendButton()

        //set the reason strings
        reasonViews.forEachIndexed { index, textView ->
            val reasonId = reasonStrings.getOrNull(index)
            // With two reason ids, for example, rows 2 and 3 and their dividers become GONE, while
            // rows 0 and 1 get the texts.
            if(reasonId != null){
                textView.setText(reasonId)
            } else {
                buttonViews[index].visibility = View.GONE
                lineViews[index].visibility = View.GONE
            }
        }

        //set the sendbutton's onclicklistener
        reportButton?.setOnClickListener {
            //elaborate on the reason why the user reported
            var reportedFor = ""

            // For selected positions {0, 2} with reasonStrings [reason_spam, reason_harassment,
            // reason_hate] this builds "spam, hatespeech, ", keeping the trailing separator; an
            // unmapped id adds just ", ".
            selectedReasons.forEach {
                reportedFor += "${getReasonFromId(reasonStrings[it])}, "
            }

            // Only types 2 and 4 get their own call; types 0, 1, 3 and any other value go to
            // reportSocial, which forwards reportType itself.
            when (reportType) {
                REPORT_TYPE_PROFILE -> reportProfile(reportedFor)
                REPORT_TYPE_GAME_ROOM_DETAILS -> reportGameRoom(reportedFor)
                else -> reportSocial(reportedFor)
            }
        }
    }

    //maps a reason string id to the key sent with the report
    private fun getReasonFromId(id: Int): String {
        // Both spam string ids send the same key, and any id not listed maps to an empty key.
        return when (id) {
            R.string.reason_spam, R.string.reason_spam_links -> PROFILE_SPAM
            R.string.reason_impersonating -> PROFILE_IMPERSONATION
            R.string.reason_offensive_bio -> PROFILE_DESC
            R.string.reason_harassment -> SOCIAL_HARASS
            R.string.reason_hate -> SOCIAL_HATE
            R.string.reason_sex -> SOCIAL_EXPLICIT
            R.string.reason_offensive_title -> GAME_ROOM_TITLE
            else -> ""
        }
    }

    /**
     * Being a getter, this builds a fresh handler object on every access, so each report request
     * gets its own.
     */
    private val reportResponseHandler: BrinetiaHttpResponseHandler
        get() = object : BrinetiaHttpResponseHandler() {
            // Closes the dialog and stops the button spinner before showing the error, so the
            // error dialog is not stacked over the report dialog.
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                dismiss()
                reportButton?.removeLoad(true)
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                dismiss()
                reportButton?.removeLoad(true)
                //print a toast
                val toast = StringHelper.insertString(context.getString(R.string.user_reported), name)
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()

                //if you report, you should also be able to block
                if(blockable != null){
                    Analytics.logEvent("REPORT_TO_BLOCK")
                    // The block dialog is offered only after a successful report and only when a
                    // Blockable was passed in.
                    blockable.forceBlockDialog(true)
                }
            }
        }

    /**
     * Sends puid, pid and cid; pid stays "" unless the caller set it, and the event is logged
     * under the same name as profile reports.
     */
    private fun reportGameRoom(reportedFor: String) {
        reportButton?.addLoad()
        Analytics.logEvent("PROFILE_REPORT")
        CommunicationManager.getInstance().reportGameRoom(context, puid, pid, cid, reportedFor, reportResponseHandler)
    }

    private fun reportProfile(reportedFor: String) {
        reportButton?.addLoad()
        Analytics.logEvent("PROFILE_REPORT")
        // Sends the name and bio; bio is "" unless the caller set it.
        CommunicationManager.getInstance().reportProfile(context, puid, name, bio, reportedFor, reportResponseHandler)
    }

    private fun reportSocial(reportedFor: String) {
        reportButton?.addLoad()
        Analytics.logEvent("SOCIAL_REPORT")
        // Sends the message text, or an empty string when no message was set.
        CommunicationManager.getInstance().reportSocial(context, puid, cid, reportType, reportedFor, message?.message ?: "", reportResponseHandler)
    }

    /**
     * Toggles one row: a selected row gets the tick, primary text colour and bold typeface, and an
     * unselected row reverts to dialogText colour and the standard typeface.
     */
    private fun updateReason(position: Int, text: TextView, tick: ImageView) {
        if (selectedReasons.contains(position)) {
            selectedReasons.remove(position)
            tick.visibility = View.GONE
            text.setTextColor(context.getAttrColor(R.attr.dialogText))
            text.typeface = TypefaceManager.getStandardTypeface(text.context)
        } else {
            selectedReasons.add(position)
            tick.visibility = View.VISIBLE
            text.setTextColor(context.getAttrColor(R.attr.colorPrimaryText))
            text.typeface = TypefaceManager.getBoldTypeface(text.context)
        }

        updateSendButton()
    }

    /**
     * The button is enabled and clickable only while at least one reason is selected, so a normal
     * tap on send never runs with an empty selection.
     */
    private fun updateSendButton() {
        reportButton?.apply {
            if (selectedReasons.isEmpty()) {
                isEnabled = false
                isClickable = false
                setTextColor(this@ReportDialog.context.getAttrColor(R.attr.colorHintText))
            } else {
                isEnabled = true
                isClickable = true
                setTextColor(this@ReportDialog.context.getAttrColor(R.attr.colorAccent))
            }
        }
    }

    /**
     * The REPORT_TYPE values are what callers pass as reportType; the string constants are the
     * keys produced by getReasonFromId.
     */
    companion object {
        const val REPORT_TYPE_PRIVATE_CHAT = 0
        const val REPORT_TYPE_GAME_CHAT = 1
        const val REPORT_TYPE_PROFILE = 2
        const val REPORT_TYPE_GAME_ROOM_CHAT = 3
        const val REPORT_TYPE_GAME_ROOM_DETAILS = 4

        private const val PROFILE_DESC = "description"
        private const val PROFILE_IMPERSONATION = "impersonation"
        private const val PROFILE_SPAM = "spam"

        private const val SOCIAL_HARASS = "harassment"
        private const val SOCIAL_HATE = "hatespeech"
        private const val SOCIAL_SPAM = "spam"
        private const val SOCIAL_EXPLICIT = "sexplicit"

        private const val GAME_ROOM_TITLE = "game-room-title"

        //maps a chat type to the matching report type
        fun getReportTypeFromChatType(chatType: Int): Int {
            // Chat type 1 gives REPORT_TYPE_GAME_CHAT (1) and 3 gives REPORT_TYPE_GAME_ROOM_CHAT
            // (3); any other value, for example 2, falls back to REPORT_TYPE_PRIVATE_CHAT (0).
            return when(chatType){
                //if you're in a game chat, return game chat
                1 -> REPORT_TYPE_GAME_CHAT
                //if you're in a game room chat
                3 -> REPORT_TYPE_GAME_ROOM_CHAT
                else -> REPORT_TYPE_PRIVATE_CHAT
            }
        }
    }
}
