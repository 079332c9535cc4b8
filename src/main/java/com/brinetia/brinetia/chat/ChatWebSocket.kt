/*
 * Wraps a Socket.IO client for one chat room. It opens a socket at the shared chatEndpoint plus
 * this instance's uri, registers listeners for message, reaction, exception, error,
 * acknowledgement and room-connect events, and emits messages and reactions. Callers set the
 * nullable callback properties and then call connect(Context). If the endpoint is still unknown,
 * connect fetches it first and stores it in the companion object, so later instances build their
 * socket in init. Emits do nothing while the socket is null.
 */
package com.brinetia.brinetia.chat

import android.content.Context
import android.os.Handler
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URI
import org.json.JSONObject

/**
 * uri becomes the path after the endpoint, while room is matched against the "room" field of
 * roomconnect events.
 */
open class ChatWebSocket(_uri: String, _room: String) {
    val uri = _uri
    val room = _room

    private val opts = IO.Options()
    private var mSocket: Socket? = null
    /**
     * Handler() binds to the Looper of the constructing thread, so the posted callbacks below run
     * on that thread.
     */
    private val mHandler = Handler()

    /**
     * Set by send and retry and returned by getLastActive, it stays 0 until something is sent.
     */
    private var mLastMessageSent :Long = 0

    init {
        opts.forceNew = true
        // With reconnection off, a dropped socket stays down until connect is called again.
        opts.reconnection = false
        opts.transports = arrayOf("websocket", "polling")
        opts.upgrade = true
        // The endpoint stays empty until some instance's connect(Context) fetches it, and until
        // then mSocket stays null here.
        if (chatEndpoint.isNotEmpty()) {
            mSocket = IO.socket((URI("$chatEndpoint/$uri")), opts)
        }
    }

    var onMessage :((jsonObject: JSONObject)->Unit)? = null
    var onAddReaction :((puid: String, emoji: String, time: Long)->Unit)? = null
    var onRemoveReaction :((puid: String, emoji: String, time: Long)->Unit)? = null
    var onReactionAcknowledgement :((type: String, puid: String, emoji: String, time:Long)->Unit)? = null
    var onError :((error: String)->Unit)? = null
    var onException :((exception: JSONObject)->Unit)? = null
    var onConnecting: (()->Unit)? = null
    var onRoomConnect :((jsonObject: JSONObject)->Unit)? = null
    var onAcknowledgement :((jsonObject: JSONObject)->Unit)? = null

    private fun connect(onConnect: Boolean) {

        // Returning early keeps repeated connect calls from re-registering listeners on a live
        // socket.
        if (mSocket?.connected() == true) {
            return
        }

        onConnecting?.invoke()
        // Clearing every listener first means each handler below is registered once, even on a
        // second connect.
        mSocket?.off()

        mSocket?.on("msg") {
            mHandler.post{
                onMessage?.invoke(it[0] as JSONObject)
            }
        }

        // With the flag off, incoming reaction events have no listener and are ignored.
        if (FeatureManager.checkEnabled("reactions")) {
            mSocket?.on("rxn") {
                mHandler.post {
                    onAddReaction?.invoke(it[0] as String, it[1] as String, it[2] as Long)
                }
            }
            mSocket?.on("rrxn") {
                mHandler.post {
                    onRemoveReaction?.invoke(it[0] as String, it[1] as String, it[2] as Long)
                }
            }
            mSocket?.on("rxnack") {
                mHandler.post {
                    // Both acknowledgement events share one callback, told apart by this type
                    // string.
                    onReactionAcknowledgement?.invoke("on_add_reaction", it[0] as String, it[1] as String, it[2] as Long)
                }
            }
            mSocket?.on("rrxnack") {
                mHandler.post {
                    onReactionAcknowledgement?.invoke("on_remove_reaction", it[0] as String, it[1] as String, it[2] as Long)
                }
            }
        }

        mSocket?.on("exception") {
            mHandler.post {
                onException?.invoke(it[0] as JSONObject)
            }
        }

        mSocket?.on("error") {
            mHandler.post {
                // Error payloads that are not strings are dropped.
                if (it[0] is String) {
                    onError?.invoke(it[0] as String)
                }
            }
        }

        mSocket?.on("ack") {
            // Unlike the others, this callback is not posted through mHandler, so it runs on the
            // thread that delivers socket events.
            onAcknowledgement?.invoke(it[0] as JSONObject)
        }

        if (onConnect) {
            mSocket?.on("roomconnect") {
                val obj = it[0] as JSONObject
                val serverRoom = JSONParser.parseJSONString(obj, "room")
                // The match uses contains rather than equality, so a server room "lobby-2" matches
                // the room "lobby".
                if (serverRoom.contains(room)) {
                    mHandler.post {
                        onRoomConnect?.invoke(obj)
                    }
                }
            }
        }

        mSocket?.connect()
    }

    fun addReaction(emoji: String, puid: String, msgTime: Long) {
        // Outgoing arguments are ordered emoji, puid, time, while incoming rxn events arrive as
        // puid, emoji, time.
        mSocket?.emit("rxn", emoji, puid, msgTime)
    }

    fun disconnect() {
        if (isConnected()) {
            mSocket?.disconnect()
        }

        // The listeners are removed even when the socket was not connected.
        mSocket?.off()
    }

    fun isConnected() :Boolean {
        return mSocket?.connected() == true
    }

    fun removeReaction(emoji: String, puid: String, msgTime: Long) {
        mSocket?.emit("rrxn", emoji, puid, msgTime)
    }

    /**
     Retry method.  This will send the message data over websocket without notifying the UI

     @param s The message content we are attempting to resend to the websocket
     */
    fun retry (s: String, t: Long): Boolean {

        // Unlike send, retry rejects empty text or a closed socket and reports this through its
        // return value. It also stamps the current clock time and emits no type.
        if (s != "" && isConnected()) {
            mLastMessageSent = System.currentTimeMillis()
            mSocket?.emit("msg", s, t)
            return true
        }

        return false
    }

    /**
     The main send method.

     @param s The message content we are attempting to send to the websocket
     @param time The system time that the message occurred
     @param type A numeric type for the style of message
     */
    fun send(s: String, time: Long, type: Int) {

        // The time is stamped even when mSocket is null and nothing is emitted.
        mLastMessageSent = time
        mSocket?.emit("msg", s, time, type)
    }

    fun connect(c: Context) {
        // The endpoint is fetched only when no socket exists yet, and otherwise the existing
        // socket is connected.
        if (mSocket == null) {
            CommunicationManager.getInstance().getChatEndpooint(c, object : BrinetiaHttpResponseHandler() {
                override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
                    super.onFailure(errorDomain, errorMessage, errCode)
                    // After a failure mSocket stays null, so later emits do nothing.
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(c, errorDomain, errorMessage, errCode)
                }

                override fun onSuccess(response: BrinetiaServerResponse?) {
                    super.onSuccess(response)
                    chatEndpoint = JSONParser.parseJSONString(response?.data, "ep")

                    if (chatEndpoint.contains("localhost:")) {
                        chatEndpoint = "https://chat.example/".replace("8080/", chatEndpoint.substringAfter("localhost:"))
                    }

                    // An empty "ep" value leaves mSocket null and skips connecting.
                    if (chatEndpoint.isNotEmpty()) {
                        mSocket = IO.socket((URI("$chatEndpoint/$uri")), opts)
                        connect(true)
                    }

                }
            })
        } else {
            connect(true)
        }

    }

    fun getLastActive() :Long{
        return mLastMessageSent
    }

    companion object {
        /**
         * The companion value is shared by all instances and set by the first successful endpoint
         * fetch.
         */
        var chatEndpoint = ""
    }
}
