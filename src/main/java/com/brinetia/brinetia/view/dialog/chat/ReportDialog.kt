/*
 * Shows a report form with up to four selectable reasons and sends the chosen ones to one of three
 * social API calls, picked by the report type. The init block inflates the layout and fills four
 * parallel lists of rows, labels, ticks and divider lines. It hides every row whose position is
 * past the end of reasonStrings. Tapping a row toggles its index in selectedReasons, and that set
 * decides whether the report button is enabled. The report button joins the server keys of the
 * selected reasons, starts the button's loader and calls the API. The shared handler closes the
 * dialog, and on success it shows a toast and can force a block dialog on blockable.
 */
package com.brinetia.brinetia.view.dialog.chat

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.common.util.text.TypefaceManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.user.SocialApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.models.chat.Blockable
import com.brinetia.brinetia.model.models.chat.ChatMessage
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog

class ReportDialog(
    context: Context,
    private val reportType: Int,
    private val cid: String,
    private val puid: String,
    private val name: String,
    private val blockable: Blockable?,
    private val reasonStrings : List<Int>
) : GenericDialog(context, "REPORT") {
    /**
     * Callers set bio, pid and message after construction, and they are read only when sending.
     * reportProfile2 reads bio, reportGameRoom2 reads pid, and reportSocial reads the message
     * text, sending an empty string if message is null.
     */
    var bio: String = ""
    var pid: String = ""
    var message: ChatMessage? = null

    /**
     * Holds row indices from 0 to 3, not string resource ids. Because it is a set, tapping a row
     * twice removes its index instead of adding it twice.
     */
    private val selectedReasons = mutableSetOf<Int>()

    /**
     * The lists are parallel: index i in each one refers to the same reason row, in layout order
     * from one to four. toggleReason and the row-hiding loop both depend on this alignment.
     */
    private val reasons: MutableList<TextView> = mutableListOf()
    private val ticks: MutableList<ImageView> = mutableListOf()
    private val clickables: MutableList<ConstraintLayout> = mutableListOf()
    private val lines: MutableList<View> = mutableListOf()
    private var yesButton: ShrinkableBrinetiaButton? = null

    init {
        val contentView = View.inflate(context, R.layout.report_user, null)
        builder.setView(contentView)

        val title = contentView.findViewById<TextView>(R.id.title)
        title.text = StringHelper.insertBoldString(context, context.getString(R.string.report_title), name)

        reasons.add(contentView.findViewById(R.id.reason_one_text))
        reasons.add(contentView.findViewById(R.id.reason_two_text))
        reasons.add(contentView.findViewById(R.id.reason_three_text))
        reasons.add(contentView.findViewById(R.id.reason_four_text))

        ticks.add(contentView.findViewById(R.id.reason_one_tick))
        ticks.add(contentView.findViewById(R.id.reason_two_tick))
        ticks.add(contentView.findViewById(R.id.reason_three_tick))
        ticks.add(contentView.findViewById(R.id.reason_four_tick))

        clickables.add(contentView.findViewById(R.id.reason_one))
        clickables.add(contentView.findViewById(R.id.reason_two))
        clickables.add(contentView.findViewById(R.id.reason_three))
        clickables.add(contentView.findViewById(R.id.reason_four))

        lines.add(contentView.findViewById(R.id.line2))
        lines.add(contentView.findViewById(R.id.line3))
        lines.add(contentView.findViewById(R.id.line4))
        lines.add(contentView.findViewById(R.id.line5))

        clickables.forEachIndexed { index, view ->
            view.setOnClickListener { onReasonClick(index, it) }
        }
        yesButton = contentView.findViewById(R.id.btn_yes)
        yesButton?.mainString = context.getString(R.string.button_report)
        yesButton?.setSpinnerSize(24)
        yesButton?.setSpinnerColor(R.attr.colorAccent)
        val spinnerMargin = ScreenUtils.getPixels(context, 15 )
        yesButton?.setSpinnerMargins(spinnerMargin, spinnerMargin)
        contentView.findViewById<TextView>(R.id.btn_no).setOnClickListener { onNoClick(it) }
        // This runs after yesButton is assigned, so the button starts disabled and in the hint
        // colour while nothing is selected.
        updateSubmitState()

        // Hide the rows that have no reason string
        reasons.forEachIndexed { index, textView ->
            val reasonString = reasonStrings.getOrNull(index)
            // For example, with two reason strings, rows 0 and 1 get their text, while rows 2 and
            // 3 are hidden together with lines[2] and lines[3] (line4 and line5).
            if (reasonString != null) textView.setText(reasonString)
            else {
                clickables[index].visibility = View.GONE
                lines[index].visibility = View.GONE
            }
        }

        yesButton?.setOnClickListener { onYesClick(it) }
    }

    /**
     * The tapped row's index selects the label and tick at the same position.
     */
    private fun onReasonClick(index: Int, view: View) {
        toggleReason(index, reasons[index], ticks[index])
    }

    private fun onNoClick(@Suppress("UNUSED_PARAMETER") view: View){
        dismiss()
    }

    private fun onYesClick(@Suppress("UNUSED_PARAMETER") view: View){
        // For example, if the rows holding reason_hate and reason_spam are selected in that order,
        // the result is "hatespeech, spam, ". mutableSetOf keeps insertion order, and the trailing
        // ", " stays in the string.
        var reasonString = ""
        selectedReasons.forEach{
            // Indices come only from rows that are visible, and a row is visible only when its
            // position exists in reasonStrings.
            reasonString += "${reasonToKey(reasonStrings[it])}, "
        }

        // Profile reports and game room details reports have their own calls. Every other value,
        // including the three chat types, goes to reportSocial.
        when(reportType){
            REPORT_TYPE_PROFILE -> reportProfile2(reasonString)
            REPORT_TYPE_GAME_ROOM_DETAILS -> reportGameRoom2(reasonString)
            else -> reportSocial(reasonString)
        }
    }

    /**
     * Each request gets a new handler, and both of its paths close the dialog and stop the
     * button's loader.
     */
    private fun createResponseHandler() = object : BrinetiaHttpResponseHandler() {
        override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
            dismiss()
            yesButton?.removeLoad(true)
            BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
        }

        override fun onSuccess(response: BrinetiaServerResponse) {
            dismiss()
            yesButton?.removeLoad(true)
            val msg = context.getString(R.string.user_reported)
            val userReportedMessage = StringHelper.insertString(msg, name)
            Toast.makeText(context, userReportedMessage, Toast.LENGTH_SHORT).show()
            // When a blockable is given, a successful report logs an event and calls
            // forceBlockDialog(true) on it.
            if (blockable != null) {
                Analytics.logEvent("REPORT_TO_BLOCK", context)
                blockable.forceBlockDialog(true)
            }
        }
    }

    private fun reportGameRoom2(reason: String) {
        yesButton?.addLoad()
        // This is logged under the same event name that reportProfile2 uses.
        Analytics.logEvent("PROFILE_REPORT", context)
        SocialApi(context).reportGameRoom(puid, pid, cid, reason, createResponseHandler())
    }

    private fun reportProfile2(reason: String) {
        yesButton?.addLoad()
        Analytics.logEvent("PROFILE_REPORT", context)
        SocialApi(context).reportProfile(puid, name, bio, reason, createResponseHandler())
    }

    private fun reportSocial(reason: String) {
        yesButton?.addLoad()
        Analytics.logEvent("SOCIAL_REPORT", context)
        // reportType is sent as it is, so the server receives whichever chat type value reached
        // this branch.
        SocialApi(context).reportSocial(
            puid,
            cid,
            reportType,
            reason,
            message?.message ?: "",
            createResponseHandler()
        )
    }

    /**
     * Selecting a row shows its tick and makes the label bold in the primary text colour, while
     * deselecting it reverses this. Either way, the button state is recomputed afterwards.
     */
    private fun toggleReason(index: Int, textView: TextView, imageView: ImageView) {
        if( selectedReasons.contains(index) ){
            selectedReasons.remove(index)
            imageView.visibility = View.GONE
            textView.setTextColor(getAttrColor(context, R.attr.dialogText))
            textView.typeface = TypefaceManager.standardTypeface
        }
        else {
            selectedReasons.add(index)
            imageView.visibility = View.VISIBLE
            textView.setTextColor(getAttrColor(context, R.attr.colorPrimaryText))
            textView.typeface = TypefaceManager.boldTypeface
        }
        updateSubmitState()
    }

    /**
     * The button is enabled and shown in the accent colour only while at least one reason is
     * selected, and otherwise it is disabled and shown in the hint colour.
     */
    private fun updateSubmitState(){
        if(selectedReasons.isEmpty()){
            yesButton?.isEnabled = false
            yesButton?.isClickable = false
            yesButton?.setTextColor(getAttrColor(context, R.attr.colorHintText))

        } else{
            yesButton?.isEnabled = true
            yesButton?.isClickable = true
            yesButton?.setTextColor(getAttrColor(context, R.attr.colorAccent))
        }
    }

    // Maps a reason string resource to the key sent to the server
    private fun reasonToKey(reason: Int) = when(reason) {
        R.string.reason_hate -> "hatespeech"
        R.string.reason_sex -> "sexplicit"
        R.string.reason_harassment -> "harassment"
        R.string.reason_offensive_title -> "game-room-title"
        R.string.reason_offensive_bio -> "description"
        R.string.reason_spam -> "spam"
        // Both spam resources map to "spam", so selecting both puts the key in the string twice.
        // Any unlisted resource maps to "", which adds an empty ", " entry.
        R.string.reason_spam_links -> "spam"
        R.string.reason_impersonating -> "impersonation"
        else -> ""
    }


    /**
     * The values 0, 1 and 3 mark chat reports, and 2 and 4 are the two types that onYesClick sends
     * to their own API calls.
     */
    companion object {
        const val REPORT_TYPE_GAME_CHAT = 1
        const val REPORT_TYPE_GAME_ROOM_CHAT = 3
        const val REPORT_TYPE_PRIVATE_CHAT = 0
        const val REPORT_TYPE_PROFILE = 2
        const val REPORT_TYPE_GAME_ROOM_DETAILS = 4

        /**
         * Chat types 1 and 3 keep the same number, and any other value, including 2 and 4, becomes
         * REPORT_TYPE_PRIVATE_CHAT (0).
         */
        fun getReportTypeFromChatType(chatType: Int): Int{
            return when(chatType){
                1 -> REPORT_TYPE_GAME_CHAT
                3 -> REPORT_TYPE_GAME_ROOM_CHAT
                else -> REPORT_TYPE_PRIVATE_CHAT
            }
        }
    }
}

/**
 * This file-level helper lets the class call getAttrColor(context, id), and it forwards to the
 * Context extension.
 */
private fun getAttrColor(context: Context, id: Int) = context.getAttrColor(id)
