/*
 * Shows a bottom sheet of actions for a long-pressed chat message. showAfterDelay schedules the
 * opening on a shared main-thread handler after the long-press timeout and stores a cleanup lambda
 * that resets the pressed row's background; cancelShow drops pending callbacks and runs that
 * cleanup. When the delay passes, the device vibrates, the keyboard hides, the shared
 * optionsSheetOpen flag is set and the sheet is built with withMessage and withActivity before
 * show. buildOptions picks option keys from the local user and the message, ChatOptionsHolder maps
 * each key to an icon, a label and an action, and a click runs the action against the stored
 * activity and dismisses; onDestroy clears the flag.
 */
package com.brinetia.brinetia.view.sheet.chat

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.chat.ChatApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.extension.copyTextToClipboard
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.models.chat.ChatMessage
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.adapter.abstracts.BrinetiaAdapter
import com.brinetia.brinetia.recycler.viewHolder.chat.ChatMessageHolder
import com.brinetia.brinetia.utils.Keyboard
import com.brinetia.brinetia.util.strings.StringHelper
import androidx.appcompat.app.AppCompatActivity
import com.brinetia.brinetia.view.activity.user.Profile
import com.brinetia.brinetia.view.dialog.chat.BlockUserDialog
import com.brinetia.brinetia.view.dialog.chat.ReportDialog
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.view.sheet.abstracts.GenericBottomSheet
import com.brinetia.brinetia.view.views.chat.BrinetiaGifView
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class ChatOptionsSheet : GenericBottomSheet() {

    companion object {
        /**
         * One handler for the whole class, so cancelShow's removeCallbacksAndMessages(null) clears
         * every callback and message posted on it, not just one opening.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
        // Guarda una lambda de limpieza que restaura el fondo de la vista
        private var pendingCancelAction: (() -> Unit)? = null
        /**
         * Set true just before a sheet is shown and false in onDestroy; the JvmName gives the
         * getter its own JVM name so it does not clash with getOptionsSheetOpen below.
         */
        @get:JvmName("optionsSheetOpenValue") var optionsSheetOpen = false

        fun getOptionsSheetOpen() = optionsSheetOpen

        /**
         * Each call replaces the stored cleanup, but an opening posted by an earlier call stays
         * queued unless cancelShow runs in between.
         */
        fun showAfterDelay(
            backgroundView: View?,
            message: ChatMessage?,
            onReactionAdd: ((String) -> Unit)? = null
        ) {
            // A null backgroundView turns the cleanup into a no-op; otherwise the view gets the
            // theme's colorBackgroundDark.
            pendingCancelAction = {
                backgroundView?.let {
                    val ctx = it.context
                    it.setBackgroundColor(ctx.getAttrColor(R.attr.colorBackgroundDark))
                }
            }
            // The delay equals the system long-press timeout, so cancelShow called within that
            // window stops the sheet from opening.
            mainHandler.postDelayed({
                openSheetAfterDelay(backgroundView, message, onReactionAdd)
            }, ViewConfiguration.getLongPressTimeout().toLong())
        }

        // Cancela la apertura pendiente y restaura el fondo
        fun cancelShow() {
            mainHandler.removeCallbacksAndMessages(null)
            // Clearing after the call keeps a second cancelShow from running the cleanup twice.
            pendingCancelAction?.invoke()
            pendingCancelAction = null
        }

        private fun openSheetAfterDelay(
            backgroundView: View?,
            message: ChatMessage?,
            onReactionAdd: ((String) -> Unit)?
        ) {
            // The background is reset before opening, but pendingCancelAction is not cleared here,
            // so a later cancelShow runs the same cleanup again.
            pendingCancelAction?.invoke()
            
            val ctx = backgroundView?.context

            // With no AppCompatActivity context, or a finishing one, there is no vibration and no
            // sheet; a null message still vibrates but opens nothing.
            if (ctx is AppCompatActivity && !ctx.isFinishing) {
                // A 50 ms pulse marks the long press even when message is null.
                vibrate(ctx, 50)
                message?.let {
                    optionsSheetOpen = true
                    Keyboard.hideKeyboard(ctx)
                    // withMessage and withActivity must come before show: onViewCreated dismisses
                    // a sheet without a message, and onBind reads the lateinit currentActivity,
                    // which throws if never set.
                    createInstance()
                        .withMessage(message)
                        .withActivity(ctx)
                        .withOnReactionAdd(onReactionAdd)
                        .show(ctx)
                }
            }
        }

        fun vibrate(context: Context, duration: Long) {
            // The safe cast yields null when no Vibrator service is returned, and then nothing
            // vibrates.
            val vibrator: Vibrator? = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            vibrator?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    // An amplitude of -1 requests the device's default amplitude for the one-shot
                    // effect.
                    it.vibrate(VibrationEffect.createOneShot(duration, -1))
                else
                    @Suppress("DEPRECATION") it.vibrate(duration)
            }
        }

        fun createInstance(): ChatOptionsSheet {
            val sheet = ChatOptionsSheet()
            // The Bundle stays empty; message and activity live only in fields, which is why a
            // restored sheet has nothing to show.
            sheet.arguments = Bundle()
            return sheet
        }

        // Actions

        fun actionCopyText(context: Context, message: ChatMessage) {
            // The action functions share the (Context, ChatMessage) signature so onBind can store
            // any of them as the third element of its Triple.
            Analytics.logEvent("CHAT_DIALOG_COPY_MESSAGE_TEXT")
            context.copyTextToClipboard("brinetia", message.message)
            val toast = Toast.makeText(context, context.getString(R.string.copied_text), Toast.LENGTH_SHORT)
            toast.show()
        }

        fun actionReport(context: Context, message: ChatMessage) {
            Analytics.logEvent("CHAT_DIALOG_REPORT")
            // The report type comes from the message's conversation type, and the dialog is
            // offered four reason strings.
            val reportDialog = ReportDialog(context,
                    ReportDialog.getReportTypeFromChatType(message.conversationType),
                    message.cid, message.uid, message.name,
                    null, listOf(
                    R.string.reason_harassment,
                    R.string.reason_spam_links,
                    R.string.reason_hate,
                    R.string.reason_sex,
            ))
            reportDialog.message = message
            reportDialog.show()
        }

        fun actionDeleteMessage(context: Context, message: ChatMessage) {
            // The same request serves delete and undelete; the event name is chosen from the
            // message's deleted state at the moment of the click.
            Analytics.logEvent(
                if(message.isDeleted())
                    "CHAT_DIALOG_UNDELETE"
                else
                    "CHAT_DIALOG_DELETE")

            ChatApi(context).deleteGameChatMessage(message, object: BrinetiaHttpResponseHandler() {
                override fun onSuccess(response: BrinetiaServerResponse) {
                    // isDeleted is read again when the response arrives, and that value picks both
                    // the event and the toast text.
                    Analytics.logEvent(
                        if(message.isDeleted())
                            "CHAT_DIALOG_UNDELETE_SUCCESS"
                        else
                            "CHAT_DIALOG_DELETE_SUCCESS")

                    val successToast = Toast.makeText(
                        context,
                        context.getText(
                            if (message.isDeleted()) R.string.chat_message_undeleted_success
                            else R.string.chat_message_deleted_success
                        ),
                        Toast.LENGTH_SHORT
                    )
                    successToast.show()
                }

                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    // Failures only show an error dialog built from the domain, message and code
                    // returned.
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
                }
            })
        }

        fun actionProfile(context: Context, message: ChatMessage) {
            Profile.Launcher.openProfile(context, message.uid)
            // The slide-up transition applies only when the context is an Activity; other contexts
            // open the profile with the default animation.
            if(context is Activity)
                context.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        }

        fun actionBlock(context: Context, message: ChatMessage) {
            Analytics.logEvent("CHAT_DIALOG_BLOCK")
            BlockUserDialog(context, message.name, message.uid, false, true)
        }

        fun actionKickOut(context: Context, message: ChatMessage) {
            Analytics.logEvent("CHAT_DIALOG_REMOVE")
            // The room is looked up by the message's cid before the dialog opens and may be null;
            // it is passed on as is.
            val gameRoom = UltraRoomManager.getGameRoom(message.cid)
            val dialog = SimpleDialog(
                context,
                "GAME_ROOM_KICK_OUT",
                context.getString(R.string.game_room_remove_title),
                StringHelper.insertString(context.getString(R.string.game_room_remove_body), message.name),
                context.getString(R.string.game_room_remove_button),
                context.getString(R.string.block_no)
            )
            // The listener receives the clicked view, which confirmKickOut treats as the button to
            // put into its loading state.
            dialog.addPositiveClickListener({ view: View ->
                confirmKickOut(
                    context,
                    gameRoom,
                    message,
                    dialog,
                    view
                )
            }, false)
            dialog.show()
        }

        private fun confirmKickOut(
            context: Context,
            gameRoom: GameRoom?, message: ChatMessage,
            dialog: SimpleDialog, view: View
        ) {
            // If the clicked view is not a ShrinkableBrinetiaButton, neither callback does
            // anything: no dismiss, no toast, no error dialog.
            val button = view as? ShrinkableBrinetiaButton
            // The isWaiting checks in both callbacks mean a reply that arrives after the button
            // left its loading state changes nothing.
            button?.addLoad()
            // With no current room manager no request is made and the button keeps its loading
            // state.
            val gameRoomManager = UltraRoomManager.getCurrentGameChatRoomManager()
            gameRoomManager
                ?.kickOutGameRoom(context, gameRoom, message.uid, {
                    if (button != null && button.isWaiting) {
                        button.removeLoad(false)
                        dialog.dismiss()
                        val toastMessage = StringHelper.insertString(
                            context.getString(R.string.game_room_remove_toast),
                            message.name
                        )
                        Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
                    }
                }, { domain: String, error: String, code: Int ->
                    if (button != null && button.isWaiting) {
                        button.removeLoad(true)
                        // The error dialog uses the button's context rather than the one passed
                        // in.
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(
                            button.context,
                            domain,
                            error,
                            code
                        )
                    }
                })
        }

        // Keys

        const val OPTION_ADD_REACTION = "add_reaction"
    }

    /**
     * Set only through withMessage; onBind and buildOptions read it, so it must be assigned before
     * the view is created.
     */
    private lateinit var message: ChatMessage
    /**
     * Used as the context for every option action, so dialogs and launches go through this
     * activity, not the holder's view.
     */
    private lateinit var currentActivity: AppCompatActivity
    private var onReactionAdd: ((String) -> Unit)? = null

    fun withOnReactionAdd(onReactionAdd: ((String) -> Unit)?): ChatOptionsSheet {
        // A null argument leaves any earlier callback in place instead of clearing it.
        onReactionAdd?.let { this.onReactionAdd = it }
        return this
    }

    fun withActivity(activity: AppCompatActivity): ChatOptionsSheet {
        this.currentActivity = activity
        return this
    }

    fun withMessage(message: ChatMessage): ChatOptionsSheet {
        this.message = message
        return this
    }

    /**
     * Lives on the instance, not the companion, because the picked emoji must reach this sheet's
     * onReactionAdd; nothing opens if the context is not an AppCompatActivity or is finishing.
     */
    fun actionAddReaction(context: Context, message: ChatMessage) {
        if (context is AppCompatActivity && !context.isFinishing) {
            EmojiSelectorSheet.createInstance()
                .withEmojiClick { emoji ->
                    onReactionAdd?.invoke(emoji)
                }
                .show(context)
        }
    }

    inner class ChatOptionsAdapter(messages: List<String>)
        : BrinetiaAdapter<String, SimpleViewHolder<String>>(messages) {
        /**
         * Each option row uses this layout, and the constructor below creates a ChatOptionsHolder
         * for it.
         */
        override val layout = R.layout.item_chat_message_option

        override val constructor: (View) -> ChatOptionsHolder
            = { itemView: View -> ChatOptionsHolder(itemView) }
    }

    inner class ChatOptionsHolder(val view: View) : SimpleViewHolder<String>(view) {
        override fun onBind(key: String) {
            super.onBind(key)

            // An unknown key yields icon 0, text 0 and a null action, so clicking that row only
            // dismisses the sheet.
            val fields = when(key) {
                "report"  -> Triple(R.attr.icon_report,       R.string.option_report, ChatOptionsSheet::actionReport)
                "delete"  -> Triple(R.attr.icon_close_x,      if(message.isDeleted()) R.string.undelete_message else R.string.delete_message, ChatOptionsSheet::actionDeleteMessage)
                "copy"    -> Triple(R.attr.icon_copy,         R.string.copy_text, ChatOptionsSheet::actionCopyText)
                "block"   -> Triple(R.attr.icon_block,        R.string.block, ChatOptionsSheet::actionBlock)
                "profile" -> Triple(R.attr.icon_profile_dialog, R.string.profile, ChatOptionsSheet::actionProfile)
                "kick"    -> Triple(R.attr.icon_remove_user,  R.string.game_room_remove_title, ChatOptionsSheet::actionKickOut)
                // A reference bound to this sheet, unlike the companion references above; all
                // share the (Context, ChatMessage) type, so one Triple type fits.
                OPTION_ADD_REACTION    -> Triple(R.attr.icon_reaction,      R.string.add_reaction, this@ChatOptionsSheet::actionAddReaction)
                else                    -> Triple(0, 0, null)
            }
            val (iconAttr, textId, action) =  fields

            fun onClickParentView() {
                // Read at click time from the sheet, so the action always receives the message the
                // sheet was built with.
                val message: ChatMessage = this@ChatOptionsSheet.message
                action?.invoke(currentActivity, message);

                // The sheet closes right after the action starts, even when the action opened its
                // own dialog.
                dismiss()
            }

            // context here is the fragment's; when it is null the icon drawable and label text
            // become null.
            view.findViewById<ImageView>(R.id.icon).setImageDrawable(context?.let { it.createDrawable(iconAttr) })
            view.findViewById<TextView>(R.id.text).text  = context?.getString(textId)

            // Only the view with id click reacts, not the whole row.
            view.findViewById<View>(R.id.click).setOnClickListener{ onClickParentView() }
        }
    }

    override fun getLayout() = R.layout.bottom_sheet_chat_options

    override val layoutRootId = R.id.parent

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared flag and resets OneTimeClickListener for the hosting activity, when
        // the context is an AppCompatActivity.
        optionsSheetOpen = false
        (context as? AppCompatActivity)?.let { OneTimeClickListener.reset(it) }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet that the system restores (after a rotation) was never given its message and
        // activity, so it closes.
        if (!::message.isInitialized) { dismiss(); return }

        view.findViewById<TextView>(R.id.name).apply {
            // Renders the message with the same typesetting helper as the chat list, reusing the
            // message view's current text size.
            ChatMessageHolder.typesetChatMessage(message, this, view.findViewById(R.id.time), view.findViewById(R.id.message),
                    view.findViewById(R.id.avatar), view.findViewById<BrinetiaGifView>(R.id.gif), view.findViewById<TextView>(R.id.message).textSize, false)
        }

        view.findViewById<ImageView>(R.id.online_dot).apply {
            // Passes this sheet's own main-looper handler, declared at the end of the class.
            ChatMessageHolder.setOnlineStatus(message, this@ChatOptionsSheet.handler, this)
        }

        // Lista de opciones (las acciones al ser pulsadas)
        view.findViewById<RecyclerView>(R.id.chat_options).apply {
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)

            // The option list is built once, when the view is created.
            adapter = ChatOptionsAdapter(buildOptions())
        }

        view.findViewById<View?>(R.id.extra_drag_area)?.apply {
            // Al tocar el área de arrastre extra, la hoja vuelve a poder cancelarse
            this.setOnTouchListener { _, motion ->
                isCancelable = true

                // Returning false leaves the touch unconsumed, so other handling of the drag still
                // runs.
                false
            }
        }
    }

    private fun buildOptions(): List<String> {
        // Devuelve una copia inmutable de la lista de opciones
        val localUser = UserManager.localUser() ?: return emptyList()
        // Messages of type 1 get no copy option. Example: someone else's message of another type
        // with admin options, a non-dev user and reactions enabled gives copy, profile, block,
        // report, kick, add_reaction.
        val options = if(message.messageType == 1)
            mutableListOf("profile")
        else
            mutableListOf("copy", "profile")
        // Block, report and kick are offered only for messages sent by another user.
        if(localUser.uid != message.uid) {
            options.add("block")
            options.add("report")
            // Mostrar la opción de remover / kick al usuario
            // si el mensaje permite opciones de administrador
            if (message.showAdminOptions) {
                options.add("kick")
            }
        }
        // Delete is appended only for dev users, after every other option except the reaction.
        if (localUser.isDev)
            options.add("delete")

        FeatureManager.checkEnabled("reactions").let {
            if (it)
                options.add(OPTION_ADD_REACTION)
        }

        // toList returns a read-only copy, so the adapter cannot change the options list built
        // here.
        return options.toList()
    }

    /**
     * A property initializer runs at construction, so the handler exists before onViewCreated uses
     * it despite being declared last.
     */
    private val handler = Handler(Looper.getMainLooper())
}
