/*
 * Backs a paginated chat list whose items are kept newest-first. Live and locally sent messages
 * are inserted at index 0, while older pages from addMessages are appended at the end, so the
 * "First" helpers read the tail and the "Last" helpers read the head. Date separators go in
 * wherever a message's date differs from its neighbour's, and each new message rewrites stored
 * entries from the same uid when its avatar, name or dev flag differs. Locally sent messages start
 * a single ten-second timer on mHandler; acknowledge marks them delivered, and any still
 * unconfirmed when it fires get an error row whose retry resends through retryMessage.
 * getItemViewType maps each item to one of five tiles that onCreateViewHolder inflates.
 */
package com.brinetia.shared.chat

import android.content.Context
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.brinetia.shared.R
import com.brinetia.shared.chat.chattiles.ChatDateHolder
import com.brinetia.shared.chat.chattiles.ChatErrorHolder
import com.brinetia.shared.chat.chattiles.ChatHolder
import com.brinetia.shared.chat.chattiles.ChatMessageHolder
import com.brinetia.shared.chat.chattiles.SimpleChatMessageHolder
import com.brinetia.shared.pagination.LoaderHolder
import com.brinetia.shared.pagination.PaginatedAdapter
import com.brinetia.shared.stringutils.JSONParser
import com.brinetia.shared.user.UserManager

import org.json.JSONException
import org.json.JSONObject

open class ChatMessageAdapter(private val context: Context) : PaginatedAdapter<ChatMessage>(R.color.colorBackgroundDark) {

    /**
     * Bound to the constructing thread's looper; delayedErrorCheck and acknowledge clear all its
     * callbacks, so at most one error check is pending at a time.
     */
    private var mHandler = Handler()

    /**
     * Called with false after the error timer finds unacknowledged messages.
     */
    var reconnect: ((Boolean) -> Unit)? = null
    var scrollToBottom: (() -> Unit)? = null
    /**
     * Receives the text and unix of a failed message when its retry is tapped and it is still
     * unacknowledged.
     */
    var retryMessage: ((String, Long) -> Unit)? = null

    /**
     * Compares against the newest stored entry for uid; when its dev flag differs, every item from
     * that uid is rewritten and the whole list redrawn. A uid with no entries leaves the list
     * untouched.
     */
    private fun checkAndSwitchDev(uid: String, isDev: Boolean) {
        isUserADev(uid)?.let {
            if (it != isDev) {
                // map yields one entry per item, so the redraw runs whenever the list is
                // non-empty, not only when an item from uid changed.
                if (mItems.map { item -> if (item.uid == uid) item.isDev = isDev }.isNotEmpty()) {
                    notifyDataSetChanged()
                }
            }
        }
    }

    private fun checkAvatar(uid: String, avatar: String) {
        val firstAvatar = getFirstAvatar(uid)
        // Skips when the newest stored avatar for uid is empty, which includes a uid with no
        // entries.
        if (firstAvatar != "" && firstAvatar != avatar) {
            if (mItems.map { item -> if (item.uid == uid) item.avatar = avatar }.isNotEmpty()) {
                notifyDataSetChanged()
            }
        }
    }

    private fun checkName(uid: String, name: String) {
        val firstName = getFirstName(uid)
        if (firstName != "" && firstName != name) {
            if (mItems.map { item -> if (item.uid == uid) item.name = name }.isNotEmpty()) {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * After ERROR_TIMER ms, every item neither acknowledged nor already flagged gets an error row
     * keyed by its unix, which addError places just ahead of it.
     */
    private fun delayedErrorCheck() {
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({
            val unacknowledged = mItems.filter { !it.acknowledged && !it.hasError }
            unacknowledged.forEach {
                val message = context.getString(R.string.message_fail)
                addError(ChatMessage.getErrorMessage(message, it.unix))
            }
            if (unacknowledged.isNotEmpty()) {
                reconnect?.invoke(false)
            }
        }, ERROR_TIMER)
    }

    /**
     * Reads from the head, so this is the newest stored avatar for uid, or "" when none.
     */
    private fun getFirstAvatar(uid: String): String {
        return mItems.firstOrNull { it.uid == uid }?.avatar ?: ""
    }

    /**
     * Oldest item with a positive unix, since older pages are appended at the tail.
     */
    private fun getFirstEntry(): ChatMessage? {
        return mItems.lastOrNull { it.unix > 0 }
    }

    private fun getFirstName(uid: String): String {
        return mItems.firstOrNull { it.uid == uid }?.name ?: ""
    }

    /**
     * Newest item with a positive unix.
     */
    private fun getLastEntry(): ChatMessage? {
        return mItems.firstOrNull { it.unix > 0 }
    }

    /**
     * Newest item with a non-empty uid.
     */
    private fun getLastMessage(): ChatMessage? {
        return mItems.firstOrNull { it.uid != "" }
    }

    fun getFirstMessage(): ChatMessage? {
        return mItems.lastOrNull { it.uid != "" }
    }

    fun getNumberOfMessages(): Int {
        return mItems.count { it.uid != "" }
    }

    private fun isUserADev(uid: String): Boolean? {
        return mItems.firstOrNull { it.uid == uid }?.isDev
    }

    /**
     * Removes the first item with this unix; addError inserts the error ahead of its original, so
     * that is the error row. indexOfFirst gives -1 on no match, which getOrNull turns into a
     * no-op.
     */
    private fun removeError(time: Long) {
        val index = mItems.indexOfFirst { it.unix == time }
        mItems.getOrNull(index)?.let {
            mItems.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * On an empty list getLastEntry is null and null == false is false, so no separator is added.
     */
    private fun shouldAddDay(message: ChatMessage): Boolean {
        return (message.date != getLastMessage()?.date
                && getLastEntry()?.isDate() == false)
    }

    /**
     * Mirror of shouldAddDay, checked against the oldest end of the list.
     */
    private fun shouldAddDayTop(message: ChatMessage): Boolean {
        return (message.date != getFirstMessage()?.date
                && getFirstEntry()?.isDate() == false)
    }

    /**
     * "lid" is matched against unix, with 0 when the field is missing. Once no item remains
     * unacknowledged and unflagged, the pending check is cancelled.
     */
    fun acknowledge(ack: JSONObject) {
        try {
            val id = JSONParser.parseJSONLong(ack, "lid", 0)
            mItems.firstOrNull { it.unix == id && !it.isError() }?.acknowledged = true
            if (mItems.firstOrNull { !it.acknowledged && !it.hasError } == null) {
                mHandler.removeCallbacksAndMessages(null)
            }
        } catch (_: JSONException) {}
    }

    /**
     * Inserts only when some item shares the unix; otherwise the error is dropped. Example:
     * original at index 3, error goes to 3 and the original to 4.
     */
    fun addError(error: ChatMessage) {
        val index = mItems.indexOfFirst { it.unix == error.unix }
        if (index >= 0) {
            val backupMessage = mItems[index]
            // Retry clears the flag and drops the error row; a message acknowledged in the
            // meantime is not resent.
            error.onTryAgain = {
                backupMessage.hasError = false
                removeError(error.unix)
                if (!backupMessage.acknowledged) {
                    retryMessage?.invoke(backupMessage.message, backupMessage.unix)
                    delayedErrorCheck()
                }
            }
            // Flagged so the next delayedErrorCheck skips it instead of stacking a second error.
            backupMessage.hasError = true
            mItems.add(index, error)
            notifyItemInserted(index)
        }
    }

    open fun addMessage(chatMessage: ChatMessage) {

        // Make sure it doesn't exist
        if (messageExists(chatMessage)) {
            return
        }

        // Setup date
        if (shouldAddDay(chatMessage)) {
            // The separator goes in first, so the message then sits above it at index 0, with the
            // separator between it and older items from another date.
            mItems.add(0, ChatMessage.getDateMessage(chatMessage.unix))
            notifyItemInserted(0)
        }

        // Handle name changes
        checkAvatar(chatMessage.uid, chatMessage.avatar)
        // These checks run before insertion, so the newest stored entry for the uid is the old one
        // being compared.
        checkName(chatMessage.uid, chatMessage.name)
        checkAndSwitchDev(chatMessage.uid, chatMessage.isDev)

        mItems.add(0, chatMessage)
        notifyItemInserted(0)
        scrollToBottom?.invoke()
    }

    open fun addMessages(items: List<ChatMessage>) {

        val user = UserManager.localUser()

        // Sorted newest-first and appended, so the tail keeps getting older, and each date check
        // sees the tail as it grows in this loop. No notify call is made here.
        items.sortedByDescending { it.unix }.forEach {
            // Setup date
            if (shouldAddDayTop(it)) {
                // The separator carries the date of the current oldest message and closes its day
                // before the older message is appended.
                getFirstMessage()?.let { message ->
                    mItems.add(ChatMessage.getDateMessage(message.unix))
                }
            }

            // This should always pick up the local user
            user?.takeIf { user -> it.uid == user.uid }?.let { u ->
                it.name = u.name
                it.avatar = u.avatarUrl
                it.isDev = u.isDev
            }

            // Handle name changes
            getFirstAvatar(it.uid).takeIf { avatar -> avatar != "" }?.let { avatar ->
                it.avatar = avatar
            }
            // Stored values are applied after the local-user values above, so they win.
            getFirstName(it.uid).takeIf { name -> name != "" }?.let { name ->
                it.name = name
            }
            isUserADev(it.uid)?.let { isDev ->
                it.isDev = isDev
            }

            mItems.add(it)
        }

        // A page shorter than END_THRESHOLD (e.g. 12 of 30) is taken as the last, so the oldest
        // entry gets its separator.
        if (items.size < END_THRESHOLD) {
            addTopDate()
        }
    }

    /**
     * Without a local user this falls back to empty strings and a false dev flag, and an empty uid
     * means messageExists never matches it. Returns the built message even if addMessage skipped
     * it.
     */
    fun addPersonalMessage(message: String, unix: Long): ChatMessage? {
        val name = UserManager.localUser()?.name ?: ""
        val avatar = UserManager.localUser()?.avatarUrl ?: ""
        val uid = UserManager.localUser()?.uid ?: ""
        val isUserDev = UserManager.localUser()?.isDev == true
        val chatMessage = ChatMessage.getChatMessage(name, unix, message, avatar, uid, isUserDev)
        addMessage(chatMessage)
        delayedErrorCheck()
        return chatMessage
    }

    /**
     * Appends a separator for the oldest positive-unix entry unless it already is one; no notify
     * is issued.
     */
    fun addTopDate() {
        getFirstEntry()?.takeIf { !it.isDate() }?.let { message ->
            mItems.add(ChatMessage.getDateMessage(message.unix))
        }
    }

    fun clear() {
        // Keeps only items whose unix is zero or below.
        mItems.removeAll { it.unix > 0 }
    }

    /**
     * Incoming messages with an empty uid are never reported as existing.
     */
    fun messageExists(message: ChatMessage): Boolean {
        return mItems.firstOrNull {
            it.uid == message.uid && it.unix == message.unix && message.uid != ""
        } != null
    }

    override fun getItemViewType(position: Int): Int {
        val message = mItems.getOrNull(position)
        val nextMessage = mItems.getOrNull(position + 1)

        // position + 1 is the older neighbour, so within a run from one sender only the oldest
        // message keeps the full tile.
        return when {
            // Seperator
            message?.isDate() == true -> DATE_TYPE

            // Loader
            message?.isLoader() == true -> LOADER_TYPE

            // Error
            message?.isError() == true -> ERROR_TYPE

            // Simple message
            message != null && message.uid != ""
                    && message.uid == nextMessage?.uid -> SIMPLE_MESSAGE_TYPE

            // Normal message
            else -> MESSAGE_TYPE
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is LoaderHolder -> viewHolder.onBind()
            is ChatHolder -> viewHolder.onBind(mItems.getOrNull(position))
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            SIMPLE_MESSAGE_TYPE -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_chat_simple, viewGroup, false)
                SimpleChatMessageHolder(view)
            }

            DATE_TYPE -> {
                val view = LayoutInflater.from(context).inflate(ChatDateHolder.layout, viewGroup, false)
                ChatDateHolder(view)
            }

            LOADER_TYPE -> onCreateLoader(viewGroup)

            ERROR_TYPE -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_chat_error, viewGroup, false)
                ChatErrorHolder(view)
            }

            MESSAGE_TYPE -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_chat, viewGroup, false)
                ChatMessageHolder(view)
            }

            else -> {
                // Unknown view types fall back to the full message tile.
                val view = LayoutInflater.from(context).inflate(R.layout.item_chat, viewGroup, false)
                ChatMessageHolder(view)
            }
        }
    }

    companion object {
        const val DELETED_MESSAGE_TEXT = "\u2063[Message removed]"
        private const val MESSAGE_TYPE = 0
        private const val SIMPLE_MESSAGE_TYPE = 1
        private const val DATE_TYPE = 2
        private const val LOADER_TYPE = 3
        private const val ERROR_TYPE = 4
        private const val END_THRESHOLD = 30
        /**
         * Milliseconds, i.e. ten seconds.
         */
        private const val ERROR_TIMER = 10000L
    }
}
