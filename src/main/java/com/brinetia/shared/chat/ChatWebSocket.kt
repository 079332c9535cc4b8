/*
 * Wraps a Socket.IO client for one chat room. The constructor builds a forced-new socket with
 * automatic reconnection off, connect registers event listeners and opens it, and send and retry
 * emit "msg" events. Incoming "msg", "exception", "error" and "roomconnect" events are posted to a
 * Handler on the thread that created the object before they reach the nullable callback
 * properties, while "ack" is invoked directly on the socket's thread. Callbacks should be assigned
 * before connect, and mLastMessageSent records the last emit time reported by lastActive.
 */
package com.brinetia.shared.chat

import android.os.Handler
import com.brinetia.shared.stringutils.JSONParser
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import java.net.URI

open class ChatWebSocket(uri: URI, val room: String) {

    private val mHandler: Handler = Handler()
    private var mSocket: Socket?
    private var mLastMessageSent = 0L

    var onMessage: ((JSONObject) -> Unit)? = null
    var onException: ((JSONObject) -> Unit)? = null
    var onAcknowledgement: ((JSONObject) -> Unit)? = null
    var onRoomConnect: ((JSONObject) -> Unit)? = null
    var onConnecting: (() -> Unit)? = null
    var onError: ((String) -> Unit)? = null

    init {
        val opts = IO.Options()
        opts.forceNew = true
        // With reconnection off, a dropped connection stays down until connect is called again.
        opts.reconnection = false
        opts.transports = arrayOf("websocket", "polling")
        opts.upgrade = true
        mSocket = IO.socket(uri, opts)
    }

    @JvmOverloads
    fun connect(onConnect: Boolean = true) {
        if (mSocket?.connected() == true) {
            return
        }

        onConnecting?.invoke()

        // Clearing every listener first keeps repeated connect calls from stacking duplicate
        // handlers.
        mSocket?.off()
        mSocket?.on("msg") { b -> mHandler.post { onMessage?.invoke(b[0] as JSONObject) } }
        mSocket?.on("exception") {b -> mHandler.post { onException?.invoke(b[0] as JSONObject) } }
        mSocket?.on("error") { b -> mHandler.post { if (b[0] is String) onError?.invoke(b[0] as String) } }
        mSocket?.on("ack") { b -> onAcknowledgement?.invoke(b[0] as JSONObject) }

        if (onConnect) {
            mSocket?.on("roomconnect") { b ->
                val obj = b[0] as JSONObject
                val room = JSONParser.parseJSONString(obj, "room")
                // This is a substring match: the event passes if its room field contains this room
                // name anywhere.
                if (room.contains(this@ChatWebSocket.room)) {
                    mHandler.post { onRoomConnect?.invoke(obj) }
                }
            }
        }
        mSocket?.connect()
    }

    fun disconnect() {
        if (isConnected) {
            mSocket?.disconnect()
        }
        mSocket?.off()
    }

    val isConnected: Boolean
        get() = mSocket?.connected() == true

    val lastActive: Long
        get() = mLastMessageSent

    fun retry(message: String, time: Long): Boolean {
        if (message != "" && isConnected) {
            mLastMessageSent = System.currentTimeMillis()
            mSocket?.emit("msg", message, time)
            return true
        }
        return false
    }

    fun send(message: String, time: Long) {
        mLastMessageSent = time
        mSocket?.emit("msg", message, time)
    }
}
