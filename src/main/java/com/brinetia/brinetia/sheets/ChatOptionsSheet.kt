/*
 * Shows one chat message at the top, rendered like a chat tile, with a vertical list of actions
 * below it, built from the local user, the message and a feature flag. A long press becomes a
 * sheet through showAfterDelay, which posts a runnable after the system long-press timeout;
 * cancelShow removes that runnable and runs the pending callback. The sheet must get its message
 * and activity through withMessage and withActivity before it is shown, because onViewCreated and
 * the row clicks read them. Each row maps its option string to an icon attribute, a string and an
 * action taking the activity and the message, and the sheet dismisses itself after any tap. The
 * companion's optionsSheetOpen flag is set when a sheet is spawned and cleared in onDestroy.
 */
package com.brinetia.brinetia.sheets

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.chat.ChatMessage
import com.brinetia.brinetia.chat.chattiles.ChatMessageHolder
import com.brinetia.brinetia.chat.chatviews.BrinetiaGifView
import com.brinetia.brinetia.chat.dialogs.BlockUserDialog
import com.brinetia.brinetia.chat.dialogs.ReportDialog
import com.brinetia.brinetia.dialogs.SimpleDialog
import com.brinetia.brinetia.extensions.copyTextToClipboard
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.profile.Profile
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.Keyboard
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.ShrinkableBrinetiaButton
import com.brinetia.brinetia.views.recyclerviews.BrinetiaAdapter
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

/**
 * A custom [GenericBottomSheet] subclass for displaying [ChatMessage] options
 */
class ChatOptionsSheet: GenericBottomSheet() {
    override val layout = R.layout.bottom_sheet_chat_options

    /**
     * Set only through withActivity and read when a row is tapped; reading it before it is set
     * throws UninitializedPropertyAccessException, and unlike message it is not checked in
     * onViewCreated.
     */
    private lateinit var currentActivity: BrinetiaActivity
    /**
     * Set through withMessage; onViewCreated checks isInitialized on it and dismisses the sheet if
     * it was never given.
     */
    private lateinit var message: ChatMessage
    /**
     * Main-looper handler passed to ChatMessageHolder.setOnlineStatus for updating the online dot.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Invoked with the emoji chosen as a reaction
    private var onReactionAdd: ((String) -> Unit)? = null

    /**
     * Clears the shared flag so callers see that no options sheet is open any more, then passes
     * the host activity to OneTimeClickListener.reset when the context is a BrinetiaActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        optionsSheetOpen = false
        (context as? BrinetiaActivity)?.let { activity ->
            OneTimeClickListener.reset(activity)
        }
    }

    /**
     * The dialog window is stretched to the full screen in both dimensions, so the sheet's layout,
     * including its extra drag area, can cover the whole screen.
     */
    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet that the system restores (after a rotation) was never given its message and
        // activity, so it closes.
        if (!::message.isInitialized) { dismiss(); return }

        val nameTxt = view.findViewById<TextView>(R.id.name)
        val timeTxt = view.findViewById<TextView>(R.id.time)
        val messageTxt: TextView = view.findViewById(R.id.message)
        val iconImg: ImageView = view.findViewById(R.id.avatar)
        val onlineIndicator = view.findViewById<ImageView>(R.id.online_dot)
        val gifTxt: BrinetiaGifView = view.findViewById(R.id.gif)
        // The pixel size from the layout's message view is passed on, so the tile keeps the size
        // the sheet's layout defines.
        val textSize = messageTxt.textSize

        ChatMessageHolder.typesetChatMessage(
            message, nameTxt, timeTxt, messageTxt, iconImg, gifTxt, textSize, false
        )
        ChatMessageHolder.setOnlineStatus(message, handler, onlineIndicator)

        val options: RecyclerView = view.findViewById(R.id.chat_options)

        // Layout options
        options.layoutManager = LinearLayoutManager(options.context, RecyclerView.VERTICAL, false)
        // The option list is computed once here; a later change to the message's flags does not
        // rebuild the rows.
        options.adapter = ChatOptionsAdapter(getChatOptionsList())

        // Any touch on the extra drag area makes the sheet cancelable, so a later outside tap or
        // back press can close it; returning false leaves the event unconsumed, so it still
        // reaches the normal touch handling.
        view.findViewById<View>(R.id.extra_drag_area)?.setOnTouchListener( object: View.OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                isCancelable = true
                return false
            }
        })

    }

    /**
     * The list order is the row order. For example, a non-dev user viewing someone else's regular
     * message with showAdminOptions false and reactions enabled gets copy, profile, block, report,
     * add_reaction. With no local user the list is empty and only the message is shown.
     */
    private fun getChatOptionsList(): List<String> {
        UserManager.localUser()?.let { user ->
            // Type 1 messages only offer the profile option
            val options = when (message.messageType) {
                1 -> mutableListOf(OPTION_PROFILE)
                else -> mutableListOf(OPTION_COPY, OPTION_PROFILE)
            }

            // Block, report and remove are offered only for messages written by someone else.
            if(user.uid != message.uid) {
                options.add(OPTION_BLOCK)
                options.add(OPTION_REPORT)

                if(message.showAdminOptions) {
                    options.add(OPTION_REMOVE)
                }
            }
            // Developers get delete for any message, including their own, so it can sit alongside
            // the admin remove option.
            if(user.isDev) {
                options.add(OPTION_DELETE)
            }

            // Only if reactions are enabled
            if(FeatureManager.checkEnabled("reactions")) {
                options.add(OPTION_ADD_REACTION)
            }

            return options.toList()
        }
        return listOf()
    }

    /**
     * Declared inner so its holders can reach the sheet's message and currentActivity.
     */
    inner class ChatOptionsAdapter(items: List<String>):
        BrinetiaAdapter<String, SimpleViewHolder<String>>(items) {

        override val layoutResId = R.layout.item_chat_message_option
        override val viewHolderFactory = { view: View -> ChatOptionsHolder(view) }
    }

    inner class ChatOptionsHolder(val view: View): SimpleViewHolder<String>(view) {
        override fun onBind(item: String) {
            super.onBind(item)

            // Every branch yields an icon attribute, a string resource and a function reference
            // taking (Context, ChatMessage). Most point at companion functions; actionAddReaction
            // is a member, so its reference is bound to this sheet and uses this sheet's
            // onReactionAdd. An unknown option string yields a null action, so tapping it only
            // dismisses.
            val (icon, textId, action) = when(item) {
                OPTION_DELETE -> Triple(
                    R.attr.icon_close_x,
                    if (message.isDeleted) R.string.undelete_message else R.string.delete_message,
                    ::actionDeleteMessage
                )
                OPTION_REPORT -> Triple(
                    R.attr.icon_report,
                    R.string.option_report,
                    ::actionReport
                )
                OPTION_PROFILE -> Triple(
                    R.attr.icon_profile_dialog,
                    R.string.profile,
                    ::actionProfile
                )
                OPTION_COPY -> Triple(
                    R.attr.icon_copy,
                    R.string.copy_text,
                    ::actionCopyText
                )
                OPTION_REMOVE -> Triple(
                    R.attr.icon_remove_user,
                    R.string.game_room_remove_title,
                    ::actionKickOut
                )
                OPTION_BLOCK -> Triple(
                    R.attr.icon_block,
                    R.string.block,
                    ::actionBlock
                )
                OPTION_ADD_REACTION -> Triple(
                    R.attr.icon_reaction,
                    R.string.add_reaction,
                    ::actionAddReaction
                )
                else -> Triple(
                    0,
                    0,
                    null
                )
            }

            view.findViewById<ImageView>(R.id.icon).apply {
                setImageDrawable(this@ChatOptionsSheet.context?.createDrawable(icon))
            }

            view.findViewById<TextView>(R.id.text).apply {
                text = this@ChatOptionsSheet.context?.getString(textId)
            }

            // The action runs with the activity rather than the sheet, so any dialog it opens
            // belongs to the activity and survives the dismiss that follows.
            view.findViewById<View>(R.id.click).setOnClickListener {
                action?.invoke(currentActivity, message)

                // Close on click
                this@ChatOptionsSheet.dismiss()
            }
        }
    }

    /**
     * Returns this so the setters chain before show, as showAfterDelay does.
     */
    fun withActivity(activity: BrinetiaActivity): ChatOptionsSheet {
        currentActivity = activity

        return this
    }

    fun withMessage(message: ChatMessage): ChatOptionsSheet {
        this.message = message

        return this
    }

    /**
     * Set [onReactionAdd] callback to be invoked with the emoji name when an emoji is clicked in the
     * [EmojiSelectorSheet].
     */
    fun withOnReactionAdd(onReactionAdd: ((String) -> Unit)?): ChatOptionsSheet {
        // A null argument leaves any earlier callback in place instead of clearing it.
        onReactionAdd?.let { onReactionAdd -> this.onReactionAdd = onReactionAdd }
        return this
    }

    /**
     * Show an [EmojiSelectorSheet] where all the emoji buttons are listening for a single click.
     * The callback will be invoked with the emoji name strings.
     */
    fun actionAddReaction(context: Context, message: ChatMessage) {
        (context as? BrinetiaActivity)?.let { activity ->
            if (!activity.isFinishing) {
                // The emoji sheet is shown on the activity and outlives this sheet, which
                // dismisses right after the tap; each emoji click reads onReactionAdd when it
                // happens.
                EmojiSelectorSheet().withEmojiClick { emoji ->
                    onReactionAdd?.invoke(emoji)
                }.show(activity)
            }
        }
    }

    companion object {
        /**
         * Label used for the clipboard entry when message text is copied.
         */
        private const val BRINETIA_COPY = "brinetia"

        /**
         * Public so other code can tell a sheet is up; set in showAfterDelay just before showing
         * and reset in onDestroy.
         */
        var optionsSheetOpen = false
        private const val OPTION_DELETE = "delete"
        private const val OPTION_REPORT = "report"
        private const val OPTION_PROFILE = "profile"
        private const val OPTION_COPY = "copy"
        private const val OPTION_REMOVE = "kick"
        private const val OPTION_BLOCK = "block"
        /**
         * The only option key that is public, unlike the other option constants.
         */
        const val OPTION_ADD_REACTION = "add_reaction"

        // Handling long clicks for cancellation
        private val mHandler = Handler()
        /**
         * Holds the background-darkening action for the pending press; replaced by each
         * showAfterDelay and cleared only by cancelShow.
         */
        private var  callback: (() -> Unit)? = null

        /**
         * Logs the analytics event, then builds a BlockUserDialog for the message's author name
         * and uid.
         */
        fun actionBlock(context: Context, message: ChatMessage) {
            Analytics.logEvent("CHAT_DIALOG_BLOCK")

            BlockUserDialog(
                context,
                message.name,
                message.uid,
                false,
                true
            )
        }

        /**
         * Copies the raw message text under the fixed label and confirms with a short toast.
         */
        fun actionCopyText(context: Context, message: ChatMessage) {
            Analytics.logEvent("CHAT_DIALOG_COPY_MESSAGE_TEXT")

            context.copyTextToClipboard(BRINETIA_COPY, message.message)
            Toast.makeText(context, context.getString(R.string.copied_text), Toast.LENGTH_SHORT).show()

        }

        /**
         * One entry point covers both delete and undelete: the analytics event names and the toast
         * text are chosen from message.isDeleted, read again inside the callbacks when the
         * response arrives. A failure opens an error dialog with the server's domain, message and
         * code.
         */
        fun actionDeleteMessage(context: Context, message: ChatMessage) {
            Analytics.logEvent(
                if (message.isDeleted) "CHAT_DIALOG_UNDELETE" else "CHAT_DIALOG_DELETE"
            )

            CommunicationManager.getInstance().deleteGameChatMessage(
                context,
                message,
                object: BrinetiaHttpResponseHandler() {
                    override fun onSuccess(response: BrinetiaServerResponse) {
                        Analytics.logEvent(
                            if (message.isDeleted) "CHAT_DIALOG_UNDELETE_SUCCESS"
                            else "CHAT_DIALOG_DELETE_SUCCESS"
                        )

                        Toast.makeText(
                            context,
                            context.getText(
                                if (message.isDeleted) R.string.chat_message_undeleted_success
                                else R.string.chat_message_deleted_success
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onFailure(
                        errorDomain: String,
                        errorMessage: String,
                        errCode: Int
                    ) {
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(
                            context,
                            errorDomain,
                            errorMessage,
                            errCode
                        )
                    }
                }
            )



        }

        /**
         * The game room is looked up by the message's cid before the dialog opens, so the same
         * room is sent whenever the button is pressed.
         */
        fun actionKickOut(context: Context, message: ChatMessage) {
            Analytics.logEvent("CHAT_DIALOG_REMOVE")

            val gameRoom = UltraRoomManager.getGameRoom(message.cid)

            val dialog = SimpleDialog(
                context,
                "GAME_ROOM_KICK_OUT",
                context.getString(R.string.game_room_remove_title),
                StringHelper.insertString(
                    context.getString(R.string.game_room_remove_body),
                    message.name
                ),
                context.getString(R.string.game_room_remove_button),
                context.getString(R.string.block_no)
            )
            // Both handlers act only while the button is still waiting. This makes a late or
            // repeated response a no-op once loading has ended. If the view is not a
            // ShrinkableBrinetiaButton, neither handler does anything.
            dialog.addPositiveClickListener(object: View.OnClickListener {
                override fun onClick(view: View) {
                    val shrinkButton = (view as? ShrinkableBrinetiaButton)

                    // On success the button's loading state ends and the dialog closes; on failure
                    // the dialog stays open for another try and an error dialog opens on the
                    // button's context.
                    val successHandler = {
                        if (shrinkButton?.isWaiting() == true) {
                            shrinkButton.removeLoad(false)
                            dialog.dismiss()

                            val messageSuccess = StringHelper.insertString(
                                context.getString(R.string.game_room_remove_toast),
                                message.name
                            )

                            Toast.makeText(context, messageSuccess, Toast.LENGTH_SHORT).show()
                        }
                    }

                    val failureHandler = { errorType: String, errorMessage: String, errorCode: Int ->
                        if (shrinkButton?.isWaiting() == true) {
                            shrinkButton.removeLoad(true)

                            BrinetiaErrorDialog.createBrinetiaErrorDialog(
                                view.context,
                                errorType,
                                errorMessage,
                                errorCode
                            )
                        }
                    }

                    // Putting the button into its waiting state before the request is what lets
                    // the isWaiting checks in both handlers pass once.
                    shrinkButton?.addLoad()

                    UltraRoomManager.currentGameChatRoomManager?.kickOutGameRoom(
                        context,
                        gameRoom,
                        message.uid,
                        successHandler,
                        failureHandler
                    )
                }
            }, false)
            dialog.show()
        }

        /**
         * Opens the author's profile; the slide-from-bottom transition is applied only when the
         * context is an Activity, otherwise the profile starts without it.
         */
        fun actionProfile(context: Context, message: ChatMessage) {
            Profile.startProfileActivity(context, message.uid)
            (context as? Activity)?.let { activity ->
                activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
        }

        /**
         * The report type comes from the message's conversation type and four reasons are offered;
         * the message is attached after construction and before show.
         */
        fun actionReport(context: Context, message: ChatMessage) {
            Analytics.logEvent("CHAT_DIALOG_REPORT")

            val report = ReportDialog(
                context,
                ReportDialog.getReportTypeFromChatType(message.conversationType),
                message.cid,
                message.uid,
                message.name,
                null,
                listOf(
                    R.string.reason_harassment,
                    R.string.reason_spam_links,
                    R.string.reason_hate,
                    R.string.reason_sex
                )
            )
            // Assigned after the constructor, so the dialog has the full message object when it is
            // shown.
            report.message = message
            report.show()
        }

        /**
         * A null token removes every pending callback and message on the handler, so no sheet is
         * spawned. The stored callback is then run once, darkening the pressed view, and cleared.
         */
        fun cancelShow() {
            mHandler.removeCallbacksAndMessages(null)

            callback?.let { it.invoke() }
            callback = null
        }

        /**
         * Trace: a press calls this, and after the long-press timeout the runnable runs. It runs
         * the darkening callback without clearing it, so a later cancelShow runs it again, then
         * vibrates for 50 ms, sets the flag, hides the keyboard and shows a new sheet. A null
         * view, a context that is not a BrinetiaActivity, a finishing activity or a null message
         * leave only the darkening step.
         */
        fun showAfterDelay(backgroundView: View?, message: ChatMessage?, onReactionAdd: ((String) -> Unit)? = null) {
            val runnable = Runnable {
                // The click started somewhere, spawn the sheet based on this location
                val activity = backgroundView?.context

                callback?.invoke()

                // Make sure we're in an Activity
                (activity as? BrinetiaActivity)?.let { currentActivity ->
                    if (!currentActivity.isFinishing) {
                        vibrate(currentActivity, 50)
                        // Make sure there's a message to showAfterDelay
                        message?.let { cMessage ->
                            optionsSheetOpen = true
                            // Close keyboard,and show the chat
                            Keyboard.hideKeyboard(currentActivity)
                            ChatOptionsSheet()
                                .withMessage(cMessage)
                                .withActivity(currentActivity)
                                .withOnReactionAdd(onReactionAdd)
                                .show(currentActivity)
                        }
                    }
                }
            }

            // Assigned before the runnable is posted; the runnable reads callback only when it
            // fires, so it sees this value unless another call replaced it in between.
            callback = {
                // Darken the pressed view's background
                backgroundView?.setBackgroundColor(backgroundView.context.getAttrColor(R.attr.colorBackgroundDark))
            }

            mHandler.postDelayed(runnable, ViewConfiguration.getLongPressTimeout().toLong())
        }

        /**
         * The duration is in milliseconds. API 26 and later use a one-shot VibrationEffect at the
         * default amplitude, and older versions use vibrate(long). Nothing happens if the service
         * is missing or is not a Vibrator.
         */
        fun vibrate(context: Context, duration: Long) {
            val v = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

            v?.let { vibrator ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(duration)
                }
            }
        }
    }
}
