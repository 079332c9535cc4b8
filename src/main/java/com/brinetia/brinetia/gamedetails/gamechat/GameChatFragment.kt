/*
 * Runs a game's chat room screen: once the view exists it reads the Game from the arguments and
 * builds the adapter, input box, list and web socket, then hands them to a ChatManager. The
 * manager's callbacks show or hide an empty-room placeholder and recheck whether the input may be
 * used. onResume reconnects or refetches through connectSocket, onPause pings the server for this
 * game's chat, and onDestroy disconnects. mShowGif remembers whether the last batch left the room
 * empty, so focus changes know whether to bring the placeholder back.
 */
package com.brinetia.brinetia.gamedetails.gamechat

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.chat.ChatManager
import com.brinetia.brinetia.chat.ChatMessage
import com.brinetia.brinetia.dialogs.social.ChatOptionsDialog
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.receivers.GameChatNotificationManager
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.EmojiUtils
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject

class GameChatFragment : Fragment() {

    private var mGame: Game? = null
    private var mMessageAdapter: GameChatMessageAdapter? = null
    private var mEditText: GameChatEditText? = null
    private var mChatManager: ChatManager? = null
    private var mNoChatText: TextView? = null
    private var mNoChatImage: ImageView? = null
    private var mShowGif = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_game_chat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If this key is missing or holds no Game, createChatFragment returns early and no manager
        // is ever built.
        mGame= arguments?.getSerializable("com.brinetia.brinetia.GAME_DETAILS") as? Game
        createChatFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager is disconnected only here, so connectSocket on resume connects only when the
        // manager reports it is not connected.
        mChatManager?.disconnect()
    }

    override fun onPause() {
        super.onPause()
        ChatOptionsDialog.cancelShow()
        // The ping is sent with a null package number if no game was passed.
        CommunicationManager.getInstance().pingGameChat(context, mGame?.packageNumber, BrinetiaHttpResponseHandler())
    }

    override fun onResume() {
        super.onResume()
        connectSocket()
    }

    private fun connectSocket(){
        // A disconnected manager is reconnected; a connected one refetches only when it holds
        // fewer than CHAT_REFRESH items, e.g. 12 items gives 12 < 20 and a fetch, while 25 does
        // nothing.
        if (mChatManager != null && !mChatManager!!.isConnected()) {
            mChatManager?.connect()
        } else if (mChatManager?.itemCount() ?: 0 < CHAT_REFRESH) {
            mChatManager?.fetchMessages(true)
        }
        // Before the room reports its level, minLevel is Int.MAX_VALUE, so checkText leaves a
        // connected input as it is.
        mEditText?.checkText(mChatManager?.isConnected() == true, mMessageAdapter?.minLevel ?: 0)
    }

    private fun createChatFragment() {
        // Without a view, a local user or a game, nothing is built, and the other methods act on
        // null fields and do nothing.
        val r = view ?: return
        val c = UserManager.localUser() ?: return
        val g = mGame ?: return
        context?.let{
            val messageAdapter = GameChatMessageAdapter(it, g)
            mMessageAdapter = messageAdapter
            val editText = r.findViewById<GameChatEditText>(R.id.message_text)
            val scrollView = r.findViewById<GameChatRecycler>(R.id.scroll_view)
            val sendButton = r.findViewById<View>(R.id.send_button)
            val webSocket = GameChatWebSocket(g, c.uid)

            scrollView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Scrolling dismisses any pending chat options dialog.
                    ChatOptionsDialog.cancelShow()
                }
            })

            mEditText = editText
            editText.addTextChangedListener(EmojiUtils.getTextWatcher(editText))
            editText.game = g
            editText.sendOn = r.findViewById(R.id.send_image_green)
            editText.sendOff = r.findViewById(R.id.send_image)
            editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && mShowGif) {
                    showNoChat()
                } else {
                    hideNoChat()
                }
            }

            // An earlier manager is disconnected before being replaced, so repeated calls do not
            // leave it connected.
            mChatManager?.disconnect()
            mChatManager = ChatManager(it, scrollView, messageAdapter, webSocket, editText, sendButton, 1)
            mChatManager?.setOnMessagesAdded { objectsChanged: Boolean, itemCount: Int ->
                if (objectsChanged && itemCount == 0) {
                    mShowGif = true
                    showNoChat()
                } else {
                    mShowGif = false
                    hideNoChat()
                }
                mEditText?.checkText(mChatManager?.isConnected() == true, messageAdapter.minLevel)
            }

            mChatManager?.setOnMessageAdded { _: ChatMessage, sentByLocalUser: Boolean ->
                mShowGif = false
                hideNoChat()
                if (sentByLocalUser) {
                    GameChatNotificationManager.onMessageSent(g)
                }
                mEditText?.checkText(mChatManager?.isConnected() == true, messageAdapter.minLevel)
            }

            mChatManager?.setOnRoomConnect { object1: JSONObject ->
                val minLevel = JSONParser.parseJSONInteger(object1, "mlv")
                // Only a positive "mlv" replaces minLevel, and developers get 0 so they are never
                // blocked; zero leaves the previous value in place.
                if (minLevel > 0) {
                    messageAdapter.minLevel = if (c.isDev) 0 else minLevel
                    mEditText?.checkText(true, messageAdapter.minLevel)
                }
            }

            mNoChatImage = r.findViewById(R.id.no_chat_image)
            mNoChatText = r.findViewById(R.id.no_chat_text)
            // Running out of memory while loading the drawable is logged rather than crashing, and
            // the placeholder then has no image.
            try {
                mNoChatImage?.setImageResource(R.drawable.chat_ninja_flat)
            } catch (error: OutOfMemoryError) {
                Analytics.logEvent("OUT_OF_MEMORY_ERROR")
            }
            // The placeholder starts hidden, and connectSocket now finds a manager, so it connects
            // straight away.
            hideNoChat()
            connectSocket()
        }
    }

    private fun hideNoChat() {
        mNoChatImage?.visibility = View.GONE
        mNoChatText?.visibility = View.GONE
    }

    private fun showNoChat() {
        mNoChatImage?.visibility = View.VISIBLE
        mNoChatText?.visibility = View.VISIBLE
    }

    fun canSubscribe(): Boolean {
        // Returns false when no manager was built.
        return mChatManager?.canSubscribe() ?: false
    }

    companion object{
        /**
         * Item count below which a connected chat refetches messages on resume.
         */
        const val CHAT_REFRESH = 20
    }
}
