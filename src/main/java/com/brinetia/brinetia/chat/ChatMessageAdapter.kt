/*
 * Keeps a chat list with the newest entry at index 0 and builds one row type for each message,
 * date divider, error, loader or new-messages banner. Live messages go in at the front through
 * addMessage, and older pages are appended by addMessages. Reactions are applied to the local list
 * first, then sent over the socket either at once or after a 500 ms debounce. Three main-thread
 * handlers each run a 10-second acknowledgement timeout: one for sent messages, one for added
 * reactions and one for removed reactions. Acknowledgement calls clear those timeouts, and an
 * expired timeout shows an error and calls reconnect(false).
 */
package com.brinetia.brinetia.chat

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.extension.secondsInMillis
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.chat.ChatMessage
import com.brinetia.brinetia.model.models.chat.ChatWebSocket
import com.brinetia.brinetia.chat.Reaction
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.adapter.abstracts.PaginatedAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.LoaderHolder
import com.brinetia.brinetia.recycler.viewHolder.chat.ChatErrorHolder
import com.brinetia.brinetia.recycler.viewHolder.chat.ChatHolder
import com.brinetia.brinetia.recycler.viewHolder.chat.ChatMessageHolder
import com.brinetia.brinetia.recycler.viewHolder.chat.DateHolder
import com.brinetia.brinetia.recycler.viewHolder.chat.ReactionableMessageHolder
import com.brinetia.brinetia.recycler.viewHolder.chat.SimpleChatMessageHolder
import com.brinetia.brinetia.util.error.ErrorResponses
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import org.json.JSONException
import org.json.JSONObject

abstract class ChatMessageAdapter(
    private val context: Context,
    private val webSocket: ChatWebSocket,
    private val recyclerView: RecyclerView
) : PaginatedAdapter<ChatMessage>(R.attr.colorBackgroundDark) {
    companion object {
        /**
         * One shared timeout for message and reaction acknowledgements; every schedule call
         * restarts it, so it counts from the most recent send.
         */
        private val ackDelayMillis = secondsInMillis(10)
        const val ON_ADD_REACTION = "on_add_reaction"
        const val ON_REMOVE_REACTION = "on_remove_reaction"
        /**
         * addReaction refuses a new distinct emoji once a message already holds this many, but
         * still lets existing ones be incremented.
         */
        const val MAX_UNIQUE_REACTIONS = 18
    }

    private var newMessagesBannerShown = false
    /**
     * Each timeout has its own handler, because removeCallbacksAndMessages(null) on one handler
     * must not cancel the others.
     */
    private var ackHandler = Handler(Looper.getMainLooper())
    private var addReactionHandler = Handler(Looper.getMainLooper())
    private var removeReactionHandler = Handler(Looper.getMainLooper())
    private val debounceHandler = Handler(Looper.getMainLooper())
    /**
     * Debounced reaction events waiting to be sent, keyed by ReactionEvent.key; it is guarded by
     * synchronized blocks because the debounce callback also reads and clears it.
     */
    private val pendingReactions = HashMap<String, ReactionEvent>()
    /**
     * Messages newer than this value count as unread for the banner; zero or a negative value
     * turns the banner off.
     */
    protected abstract val userTimeStamp: Long
    var scrollToBottom: (() -> Unit)? = null
    var reconnect: ((Boolean) -> Unit)? = null
    var retryMessage: ((String, Long) -> Unit)? = null

    // Inserts the banner above the newer messages, stopping at the local user's own message
    protected fun updateNewMessagesBanner() {
        // The banner goes in at most once for the adapter's lifetime, since the flag is never
        // reset.
        if (userTimeStamp <= 0L || newMessagesBannerShown) return

        val userId = UserManager.localUser()?.uid

        // Because index 0 is the newest entry, this counts the newest messages after userTimeStamp
        // up to the first one from the local user. Example: with entries at 500 (other), 400
        // (other), 300 (self) and userTimeStamp 250, the count is 2, so the banner sits between
        // 400 and 300.
        val insertIndex = mItems
            .filter { it.unix > userTimeStamp }
            .takeWhile { it.uid != userId }
            .size

        // A zero count means the newest message is the user's own, and a count equal to the size
        // would put the banner past the oldest entry; both cases are skipped.
        if (insertIndex > 0 && insertIndex < mItems.size) {
            mItems.add(insertIndex, ChatMessage.getNewMessagesBanner())
            newMessagesBannerShown = true
        }
    }

    fun clear() {
        // Only entries with a positive timestamp are dropped; entries whose unix is zero or
        // negative stay in the list.
        mItems.removeAll { it.unix > 0 }
    }

    open fun addMessage(chatMessage: ChatMessage) {
        // A message matching an existing entry by uid and unix is ignored, so a repeated socket
        // delivery does not show up twice.
        if (messageExists(chatMessage)) return
        // The divider is inserted first so that, once the message goes to index 0, the divider
        // ends up just older than it, separating it from the previous day.
        if (shouldInsertDateBefore(chatMessage)) {
            mItems.add(0, ChatMessage.getDateMessage(chatMessage.unix))
            notifyItemInserted(0)
        }

        // The newest profile data for this uid is copied onto that user's older rows before the
        // new row is added.
        updateAvatar(chatMessage.uid, chatMessage.avatar)
        updateName(chatMessage.uid, chatMessage.name)
        updateDevFlag(chatMessage.uid, chatMessage.isDev)
        updateLastOnline(chatMessage.uid, chatMessage.lastOnline)

        mItems.add(0, chatMessage)

        notifyItemInserted(0)

        scrollToBottom?.invoke()
    }

    open fun addMessages(items: List<ChatMessage>) {
        // Sorting newest first means that appending keeps the list ordered from newest at index 0
        // to oldest at the end.
        val sortedMessages = items.sortedByDescending { it.unix }
        val localUser = UserManager.localUser()

        val lastOnlineByUid = mutableMapOf<String, Long>()

        sortedMessages.forEach { message ->
            if (shouldInsertDateAfter(message)) {
                firstMessage?.let { mItems.add(ChatMessage.getDateMessage(it.unix)) }
            }

            // The local user's rows take their name, avatar and dev flag from the local profile,
            // and their lastOnline is never collected.
            if (localUser != null && message.uid == localUser.uid) {
                message.name = localUser.username ?: ""
                message.avatar = localUser.avatarUrl
                message.isDev = localUser.isDev
            } else {
                // Because the list is sorted newest first, a uid seen again overwrites this entry,
                // so the oldest message's lastOnline is the one kept per uid.
                lastOnlineByUid[message.uid] = message.lastOnline
            }

            // Any non-empty avatar, name or dev flag already held for this uid, including the
            // local user's, replaces the value sent with the page.
            findAvatarByUid(message.uid)
                .takeIf { it.isNotEmpty() }
                ?.let { message.avatar = it }

            findNameByUid(message.uid)
                .takeIf { it.isNotEmpty() }
                ?.let { message.name = it }

            findDev(message.uid)
                ?.let { message.isDev = it }

            mItems.add(message)
        }

        // Raises lastOnline on every row, old or new, whose uid was collected and whose stored
        // value is lower; a value is never lowered.
        mItems.forEach { message ->
            lastOnlineByUid[message.uid]?.let { newLastOnline ->
                if (newLastOnline > message.lastOnline) {
                    message.lastOnline = newLastOnline
                }
            }
        }

        // When fewer than 30 messages arrive, a date divider is closed off after the oldest
        // timestamped entry.
        if (items.size < 30) addTopDate()

        updateNewMessagesBanner()
    }

    open fun addPersonalMessage(chatMessage: ChatMessage) {
        addMessage(chatMessage)
        // Starts or restarts the timer that turns unacknowledged messages into error rows.
        scheduleAckTimeout()
    }

    fun acknowledge(s: JSONObject) {
        try {

            // The server echoes the client timestamp as "lid"; if it is missing, 0 is used.
            val lid = JSONParser.parseJSONLong(s, "lid", 0)
            // Error rows carry the same unix as the message they belong to, so messageType 3 is
            // excluded to reach the message itself.
            val message = mItems.find { it.unix == lid && it.messageType != 3 }
            message?.acknowledged = true

            val pendingMessage = mItems.find { !(it.acknowledged || it.hasError) }
            // The timeout is cancelled only once no entry is left that is neither acknowledged nor
            // marked with an error.
            if (pendingMessage == null) ackHandler.removeCallbacksAndMessages(null)

            message?.mentions = JSONParser.parseJSONMap(s, "tag")

            val position = mItems.indexOf(message)
            // Posting the notify to the main-thread handler keeps the change notification off any
            // socket callback thread.
            ackHandler.post { notifyItemChanged(position) }
        } catch (_: JSONException) {

        }
    }

    fun acknowledgeReactionEvent(event: String, puid: String, msgTime: Long) {
        // Only the flag on the matching message is set; the timeout is cancelled once no entry is
        // still waiting for that kind of acknowledgement.
        val message = mItems.find { it.uid == puid && it.unix == msgTime }

        when (event) {
            ON_ADD_REACTION -> {
                message?.addReactionAck = true

                val pendingMessage = mItems.find { !it.addReactionAck }
                if (pendingMessage == null) addReactionHandler.removeCallbacksAndMessages(null)
            }

            ON_REMOVE_REACTION -> {
                message?.removeReactionAck = true

                val pendingMessage = mItems.find { !it.removeReactionAck }
                if (pendingMessage == null) removeReactionHandler.removeCallbacksAndMessages(null)
            }
        }
    }

    fun addError(error: ChatMessage) {
        // The error row is placed at the message's own index, so it sits just before the message,
        // on the newer side.
        val position = mItems.indexOfFirst { it.unix == error.unix }
        if (position < 0) return

        val message = mItems[position]

        // On retry, removeMessageByUnix removes the first entry with this unix, which is the error
        // row because it comes before the message.
        error.onTryAgain = {
            message.hasError = false

            removeMessageByUnix(error.unix)

            if (!message.acknowledged) {
                // The message is resent only if it was never acknowledged, and the timeout is then
                // restarted for the resent message.
                retryMessage?.invoke(message.message, message.unix)

                scheduleAckTimeout()
            }
        }

        // Setting hasError keeps this message out of later timeout sweeps, so it never gets a
        // second error row.
        message.hasError = true

        mItems.add(position, error)
        notifyItemInserted(position)
    }

    fun addTopDate() {
        // No divider is added when the oldest timestamped entry is already a date row, so two
        // dividers never stack.
        findLastTimestampedMessage()
            ?.let { lastMessage ->
                if (lastMessage.messageType != 2) mItems.add(ChatMessage.getDateMessage(lastMessage.unix))
            }
    }

    val numberOfMessages: Int
        get() = mItems.count { it.uid != "" }

    fun messageExists(message: ChatMessage): Boolean {
        val isLoadedFirst = mItems.any { it.uid == message.uid && it.unix == message.unix }
        // Entries with an empty uid never count as duplicates, so they can always be inserted.
        return isLoadedFirst && message.uid != ""
    }

    val firstMessage: ChatMessage?
        get() = mItems.findLast { it.uid != "" }

    val minOnlineCount: Int
        get() {
            // distinctBy keeps the first, newest entry for each uid; the local user always counts
            // as online.
            val distinctMessages = mItems.distinctBy { it.uid }
            val localUid = UserManager.localUser()?.uid
            return distinctMessages.count { it.timeLeftOnline() > 0 || it.uid == localUid }
        }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is LoaderHolder) {
            viewHolder.onBind()
        } else if (viewHolder is ChatHolder) {
            // getOrNull hands null to the holder when the position is outside the list.
            val item = mItems.getOrNull(position)
            viewHolder.onBind(item)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateViewHolder(viewGroup, viewType, ::onEvent)

    open fun onEvent(
        eventName: String,
        puid: String,
        msgTime: Long,
        payload: String,
        debounce: Boolean
    ) {
        // When the socket is down, the event is dropped without changing any local state: a
        // reconnect starts and an error dialog is shown instead.
        if (!webSocket.isConnected()) {
            webSocket.connect(context)
            BrinetiaErrorDialog.createBrinetiaErrorDialog(context, ErrorResponses.CHAT_CONNECTION_ERROR)
            return
        }

        when (eventName) {
            ON_ADD_REACTION -> {
                // The reaction is applied locally first; a null result means nothing changed, such
                // as a repeat by the same user or the distinct-emoji limit, and then nothing is
                // sent.
                val chatMessage = addReaction(payload, puid, msgTime, true)
                chatMessage?.let {
                    val event = ReactionEvent(puid, msgTime, payload, ON_ADD_REACTION, it)

                    if (debounce) {
                        debounceReactionEvent(event)
                    } else {
                        sendAddReaction(event)
                    }
                }
            }

            ON_REMOVE_REACTION -> {
                val chatMessage = removeReaction(payload, puid, msgTime, true)
                chatMessage?.let {
                    val event = ReactionEvent(puid, msgTime, payload, ON_REMOVE_REACTION, it)

                    if (debounce) {
                        debounceReactionEvent(event)
                    } else {
                        sendRemoveReaction(event)
                    }
                }
            }
        }
    }

    /**
     * Lets message holders release their own resources when their views are recycled.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        if (viewHolder is ChatMessageHolder) {
            viewHolder.onRecycle()
        }
    }

    /**
     * Both reaction methods synchronize on the adapter, so local updates from user taps and from
     * socket callbacks cannot interleave.
     */
    @Synchronized
    fun addReaction(
        reaction: String,
        puid: String,
        msgTime: Long,
        fromUser: Boolean
    ): ChatMessage? {
        val chatMessage = mItems.find {
            it.unix == msgTime && it.uid == puid
        } ?: return null

        val result = chatMessage.reactions.find { it.emoji == reaction }
            .let { foundReaction ->
                when {
                    // A user cannot add the same emoji twice. Reactions from other users, with
                    // fromUser set to false, always increment the count.
                    fromUser && foundReaction?.userReacted == true -> null

                    foundReaction != null -> foundReaction.apply {
                        count += 1
                        if (fromUser) userReacted = true
                    }

                    // A new emoji is refused once there are already 18 distinct ones; for example,
                    // the 19th distinct emoji returns null and nothing is sent.
                    chatMessage.reactions.size >= MAX_UNIQUE_REACTIONS -> null

                    else -> Reaction(reaction, 1, fromUser).also { chatMessage.reactions.add(it) }
                }
            }

        if (result == null) return null

        // Only a holder that is currently attached gets updated directly; a message that is off
        // screen shows the new counts when it is bound again.
        val reactionHolder = findReactionHolder(puid, msgTime) ?: return chatMessage
        (reactionHolder as? ReactionableMessageHolder)?.incrementReaction(result, fromUser)

        return chatMessage
    }

    @Synchronized
    fun removeReaction(
        reaction: String,
        puid: String,
        msgTime: Long,
        fromUser: Boolean
    ): ChatMessage? {
        val chatMessage = mItems.find {
            it.unix == msgTime && it.uid == puid
        } ?: return null

        val result = chatMessage.reactions.find { it.emoji == reaction }
            .let { foundReaction ->
                when {
                    // Removal is ignored when the user has not reacted with this emoji, or when
                    // the emoji is not on the message at all.
                    fromUser && foundReaction?.userReacted == false -> null

                    foundReaction != null -> foundReaction.apply {
                        count -= 1
                        if (fromUser) userReacted = false
                    }

                    else -> null
                }
            }

        if (result == null) return null

        when {
            // A count that reaches zero removes the emoji; for example, a single reaction of 1
            // becomes 0 and the emoji is gone.
            result.count == 0 -> chatMessage.reactions.remove(result)
        }

        val reactionHolder = findReactionHolder(puid, msgTime) ?: return chatMessage
        (reactionHolder as? ReactionableMessageHolder)?.decrementReaction(result, fromUser)

        return chatMessage
    }

    override fun getItemViewType(position: Int): Int {
        val item = mItems.getOrNull(position)
        val below = mItems.getOrNull(position + 1)

        // A row continues a run when the next, older entry has the same non-empty uid. The older
        // row of a run gets the full layout, and newer rows in the run get the simple layout.
        val isContinuing = item != null &&
            item.uid != "" &&
            item.uid == below?.uid

        // Type checks for date, loader, error and banner rows come before the continuation check,
        // so those rows never use a message layout.
        return when {
            item?.messageType == 2 -> 4
            item?.isLoader == true -> 5
            item?.messageType == 3 -> 6
            item?.messageType == 4 -> 7
            item?.messageType == 1 && isContinuing -> 3
            isContinuing -> 1
            item?.messageType == 1 -> 2
            else -> 0
        }
    }

    private fun sendAddReaction(event: ReactionEvent) {
        Analytics.logEvent(
            "ADD_REACTION_SENT",
            buildReactionBundle(event.puid, event.msgTime, event.emoji),
            context
        )

        webSocket.addReaction(event.emoji, event.puid, event.msgTime)

        // The acknowledgement flag is cleared on send, so the timeout treats this message as
        // pending until acknowledgeReactionEvent sets it again.
        event.chatMessage?.addReactionAck = false

        scheduleAddReactionTimeout()
    }

    private fun sendRemoveReaction(event: ReactionEvent) {
        Analytics.logEvent(
            "REMOVE_REACTION_SENT",
            buildReactionBundle(event.puid, event.msgTime, event.emoji),
            context
        )

        webSocket.removeReaction(event.emoji, event.puid, event.msgTime)

        event.chatMessage?.removeReactionAck = false

        scheduleRemoveReactionTimeout()
    }

    private fun buildReactionBundle(puid: String, ts: Long, reaction: String): Bundle =
        Bundle().apply {
            // Analytics parameters for a reaction: the room, the emoji, the author's uid and the
            // message timestamp.
            putString("ROOM", webSocket.room)
            putString("REACTION", reaction)
            putString("PUID", puid)
            putLong("TS", ts)
        }

    private fun shouldInsertDateBefore(message: ChatMessage): Boolean {
        val lastTimestamped = findFirstTimestampedMessage()
        // Compares against the newest message with a uid. A divider is added only when the newest
        // timestamped entry is not already a date row.
        return message.date != findFirstMessageWithUid()?.date &&
            lastTimestamped != null &&
            lastTimestamped.messageType != 2
    }

    private fun shouldInsertDateAfter(message: ChatMessage): Boolean {
        val lastTimestamped = findLastTimestampedMessage()
        // Mirrors shouldInsertDateBefore for the oldest end of the list, which is where
        // addMessages appends.
        return message.date != firstMessage?.date &&
            lastTimestamped != null &&
            lastTimestamped.messageType != 2
    }

    private fun findFirstTimestampedMessage(): ChatMessage? =
        mItems.find { it.unix > 0 }

    private fun findLastTimestampedMessage(): ChatMessage? =
        mItems.findLast { it.unix > 0 }

    private fun findFirstMessageWithUid(): ChatMessage? =
        mItems.find { it.uid != "" }

    private fun findAvatarByUid(uid: String): String =
        mItems.find { it.uid == uid }?.avatar ?: ""

    private fun findNameByUid(uid: String): String =
        mItems.find { it.uid == uid }?.name ?: ""

    private fun findDev(uid: String): Boolean? =
        mItems.find { it.uid == uid }?.isDev

    private fun updateName(uid: String, name: String) {
        val existing = findNameByUid(uid)
        // Nothing changes if the uid has no entry yet or the name is the same; otherwise every row
        // for the uid is renamed and the whole list is redrawn.
        if (existing.isEmpty() || existing == name) return
        mItems.forEach { if (it.uid == uid) it.name = name }
        notifyDataSetChanged()
    }

    private fun updateDevFlag(uid: String, isDev: Boolean) {
        val existing = findDev(uid)
        if (existing == null || existing == isDev) return
        mItems.forEach { if (it.uid == uid) it.isDev = isDev }
        notifyDataSetChanged()
    }

    private fun updateLastOnline(uid: String, lastOnline: Long) {
        val localUid = UserManager.localUser()?.uid
        // The local user's own rows keep whatever lastOnline they already hold.
        if (uid == localUid) return

        mItems.forEachIndexed { index, item ->
            if (item.uid == uid && item.lastOnline < lastOnline) {
                item.lastOnline = lastOnline
                // Only the row whose next entry belongs to another uid is redrawn, which is the
                // row that gets the full layout in getItemViewType.
                if (item.uid != mItems.getOrNull(index + 1)?.uid) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    private fun updateAvatar(uid: String, avatar: String) {
        val existing = findAvatarByUid(uid)
        if (existing.isEmpty() || existing == avatar) return
        mItems.forEach { if (it.uid == uid) it.avatar = avatar }
        notifyDataSetChanged()
    }

    private fun scheduleAddReactionTimeout() {
        addReactionHandler.removeCallbacksAndMessages(null)
        addReactionHandler.postDelayed({
            // One toast is shown for each entry still lacking an add acknowledgement, and then the
            // connection is reset once.
            val failedMessages = mItems.filter { !it.addReactionAck }
            failedMessages.forEach {
                Toast.makeText(
                    context,
                    context.getString(R.string.add_reaction_fail),
                    Toast.LENGTH_SHORT
                ).show()
            }

            if (failedMessages.isNotEmpty()) reconnect?.invoke(false)
        }, ackDelayMillis)
    }

    private fun scheduleRemoveReactionTimeout() {
        removeReactionHandler.removeCallbacksAndMessages(null)
        removeReactionHandler.postDelayed({
            val failedMessages = mItems.filter { msg -> !msg.removeReactionAck }
            failedMessages.forEach {
                Toast.makeText(
                    context,
                    context.getString(R.string.remove_reaction_fail),
                    Toast.LENGTH_SHORT
                ).show()
            }

            if (failedMessages.isNotEmpty()) reconnect?.invoke(false)
        }, ackDelayMillis)
    }

    /**
     * After 10 seconds, every entry that is neither acknowledged nor errored gets an error row,
     * and then the socket is asked to reconnect.
     */
    private fun scheduleAckTimeout() {
        ackHandler.removeCallbacksAndMessages(null)
        ackHandler.postDelayed({
            val failedMessages = mItems.filter { !(it.acknowledged || it.hasError) }
            failedMessages.forEach { failedMessage ->
                addError(
                    ChatMessage.getErrorMessage(
                        context.getString(R.string.chat_message_fail),
                        failedMessage.unix
                    )
                )
            }

            if (failedMessages.isNotEmpty()) reconnect?.invoke(false)
        }, ackDelayMillis)
    }

    // Opposite pending events for the same key cancel each other out before sending
    private fun debounceReactionEvent(event: ReactionEvent) {
        synchronized(pendingReactions) {
            val existingEvent = pendingReactions[event.key]

            // An add and a remove for the same key cancel each other: the pending entry is dropped
            // and the new one is not stored. For example, a quick add and then undo sends nothing,
            // while the local counts are already back where they were.
            if (existingEvent?.eventName == ON_ADD_REACTION && event.eventName == ON_REMOVE_REACTION ||
                existingEvent?.eventName == ON_REMOVE_REACTION && event.eventName == ON_ADD_REACTION
            ) {
                pendingReactions.remove(event.key)
            }

            // When an event of the same kind is already pending, the earlier one is kept and the
            // new one is discarded.
            if (existingEvent == null) {
                pendingReactions[event.key] = event
            }
        }

        // Every new event restarts the 500 ms window, so pending events are sent only after 500 ms
        // with no further taps.
        debounceHandler.removeCallbacksAndMessages(null)
        debounceHandler.postDelayed({
            val eventsToProcess = synchronized(pendingReactions) {
                // The map is copied and cleared under the lock, so events that arrive while
                // sending go into a new batch.
                val pending = HashMap(pendingReactions)
                pendingReactions.clear()
                pending
            }

            eventsToProcess.values.forEach { event ->
                when (event.eventName) {
                    ON_ADD_REACTION -> sendAddReaction(event)
                    ON_REMOVE_REACTION -> sendRemoveReaction(event)
                }
            }
        }, 500)
    }

    private fun removeMessageByUnix(unix: Long) {
        val index = mItems.indexOfFirst { it.unix == unix }
        // Only the first entry with this unix is removed and its removal notified; an unknown unix
        // does nothing.
        mItems.getOrNull(index)?.let {
            mItems.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    private fun findReactionHolder(puid: String, ts: Long): RecyclerView.ViewHolder? {
        // Only views currently attached to the RecyclerView are searched, and null children are
        // skipped.
        for (i in 0..recyclerView.childCount) {
            val child = recyclerView.getChildAt(i) ?: continue
            val holder = recyclerView.getChildViewHolder(child)

            if (holder is ReactionableMessageHolder && holder.containsMessage(puid, ts)) {
                return holder
            }
        }

        return null
    }


    /**
     * Maps each getItemViewType code to a layout: 1 and 3 are the simple text and gif layouts, 2
     * is the full gif layout, 4 is a date divider, 5 is the loader, 6 is an error row, 7 is the
     * banner with no binding, and anything else gets the full text layout.
     */
    open fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
        onEvent: (String, String, Long, String, Boolean) -> Unit
    ): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> SimpleChatMessageHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_chat_simple, viewGroup, false),
                onEvent
            )

            2 -> ChatMessageHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_chat_gif, viewGroup, false),
                onEvent
            )

            3 -> SimpleChatMessageHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_chat_gif_simple, viewGroup, false),
                onEvent
            )

            4 -> DateHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_date_with_underline, viewGroup, false)
            )

            5 -> this.onCreateLoader(viewGroup)

            6 -> ChatErrorHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_chat_error, viewGroup, false)
            )

            7 -> object : RecyclerView.ViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_chat_new_messages, viewGroup, false)
            ) {}

            else -> ChatMessageHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_chat, viewGroup, false),
                onEvent
            )
        }
}
