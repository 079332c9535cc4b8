/*
 * Wraps a Socket.IO client for one chat room. connect fetches the server endpoint once and stores
 * it in the shared companion field, then binds event listeners and opens the socket. Incoming
 * events are cast from their raw arguments and mostly reposted to the main thread before they
 * reach the nullable callback properties. ack is the exception and is invoked directly on the
 * socket's thread. send, retry and the reaction methods emit events and do nothing until a socket
 * exists.
 */
package com.brinetia.brinetia.model.models.chat

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.brinetia.common.extension.isNull
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.apis.chat.ChatApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URI
import org.json.JSONObject

open class ChatWebSocket(val uri: String, val room: String) {

	var onMessage: ((JSONObject) -> Unit)? = null
	var onAcknowledgement: ((JSONObject) -> Unit)? = null
	var onRoomConnect: ((JSONObject) -> Unit)? = null
	var onException: ((JSONObject) -> Unit)? = null
	var onError: ((String) -> Unit)? = null
	var onConnecting: (() -> Unit)? = null
	var onAddReaction: ((String, String, Long) -> Unit)? = null
	var onRemoveReaction: ((String, String, Long) -> Unit)? = null
	var onReactionAcknowledgement: ((String, String, String, Long) -> Unit)? = null

	/**
	 * Set to the time passed to send, or to the current clock in retry. Reactions leave it
	 * unchanged.
	 */
	var lastActive = 0L
		private set
	private val handler: Handler = Handler(Looper.getMainLooper())
	private var socket: Socket? = null
	/**
	 * Automatic reconnection is off, so a dropped connection stays down until connect is called
	 * again. forceNew gives each instance its own manager.
	 */
	private val options = IO.Options().apply {
		forceNew = true
		reconnection = false
		transports = arrayOf("websocket", "polling")
		upgrade = true
	}

	companion object {
		/**
		 * Shared by all instances. Once one connect succeeds, later instances create their socket
		 * in init and skip the endpoint request.
		 */
		var chatEndpoint = ""
	}

	init {
		if (chatEndpoint.isNotEmpty()) {
			socket = IO.socket(URI("$chatEndpoint/$uri"), options)
		}
	}

	fun send(s: String, time: Long, type: Int) {
		lastActive = time
		socket?.emit("msg", s, time, type)
	}

	/**
	 * Returns false for empty text or a socket that is not connected. Unlike send, it emits no
	 * type argument.
	 */
	fun retry(s: String, t: Long): Boolean {
		if (s == "" || !isConnected()) {
			return false
		}
		lastActive = System.currentTimeMillis()
		socket?.emit("msg", s, t)
		return true
	}

	fun addReaction(emoji: String, puid: String, msgTime: Long) {
		socket?.emit("rxn", emoji, puid, msgTime)
	}

	fun removeReaction(emoji: String, puid: String, msgTime: Long) {
		socket?.emit("rrxn", emoji, puid, msgTime)
	}

	private fun bindAndConnect(retry: Boolean) {
		// When already connected, the existing listeners stay and onConnecting is not fired.
		if (socket?.connected() == true) {
			return
		}

		onConnecting?.invoke()

		// Clears earlier listeners so repeated calls don't register each handler twice.
		socket?.off()

		socket?.on("msg") { args ->
			handler.post tag@{
				if (onMessage == null) {
					return@tag
				}
				onMessage!!.invoke(args[0] as JSONObject)
			}
		}

		// Reaction events are bound only when the flag is on at connect time. The add and remove
		// acks share one callback, with a label string as its first argument.
		if (FeatureManager.checkEnabled("reactions")) {
			socket?.on("rxn") { args ->
				handler.post(Runnable {
					val emoji = args[0] as String
					val puid = args[1] as String
					val msgTime = args[2] as Long
					this.onAddReaction?.invoke(emoji, puid, msgTime)
				})
			}
			socket?.on("rrxn") { args ->
				handler.post(Runnable {
					val emoji = args[0] as String
					val puid = args[1] as String
					val msgTime = args[2] as Long
					this.onRemoveReaction?.invoke(emoji, puid, msgTime)
				})
			}
			socket?.on("rxnack") { args ->
				handler.post(Runnable {
					val emoji = args[0] as String
					val puid = args[1] as String
					val msgTime = args[2] as Long
					this.onReactionAcknowledgement?.invoke("on_add_reaction", emoji, puid, msgTime)
				})
			}
			socket?.on("rrxnack") { args ->
				handler.post(Runnable {
					val emoji = args[0] as String
					val puid = args[1] as String
					val msgTime = args[2] as Long
					this.onReactionAcknowledgement?.invoke("on_remove_reaction", emoji, puid, msgTime)
				})
			}
		}

		socket?.on("exception") { args ->
			handler.post tag@{
				if (onException == null) {
					return@tag
				}
				onException!!.invoke(args[0] as JSONObject)
			}
		}
		socket?.on("error") { args ->
			handler.post tag@{
				// Payloads that are not strings are dropped silently.
				if (args[0] !is String || onError == null) {
					return@tag
				}
				onError!!.invoke(args[0] as String)
			}
		}
		// Acknowledgements are delivered on the socket's own thread
		socket?.on("ack") { args ->
			if (onAcknowledgement != null) {
				onAcknowledgement!!.invoke(args[0] as JSONObject)
			}
		}

		// Both call sites in connect pass true, so this listener is bound on every connect.
		if (retry) {
			socket?.on("roomconnect") { args ->
				val json = args[0] as JSONObject
				// Matches by substring, so an instance whose room is "ab" also forwards a
				// roomconnect for room "abc".
				if (JSONParser.parseJSONString(json, "room").contains(room)) {
					handler.post {
						onRoomConnect?.invoke(json)
					}
				}
			}
		}

		socket?.connect()
	}

	fun connect(context: Context) {
		// With no socket yet, the endpoint is requested first. On failure an error dialog is shown
		// and nothing connects.
		if (socket.isNull()) {
			ChatApi(context).getChatEndpooint(object : BrinetiaHttpResponseHandler() {
				override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
					super.onFailure(errorDomain, errorMessage, errCode)
					BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
				}

				override fun onSuccess(response: BrinetiaServerResponse) {
					super.onSuccess(response)
					val endpoint = JSONParser.parseJSONString(response.data, "ep")

					chatEndpoint = endpoint

					if (endpoint.contains("localhost:")) {
						chatEndpoint = "https://chat-server.example/".replace("8080/", chatEndpoint.substringAfter("localhost:"))
					}

					// An empty endpoint leaves socket null, so the next connect requests it again.
					if (chatEndpoint.isNotEmpty()) {
						socket = IO.socket(URI("$chatEndpoint/$uri"), options)

						bindAndConnect(true)
					}
				}
			})
		} else {
			bindAndConnect(true)
		}
	}

	fun isConnected(): Boolean {
		return socket?.connected() ?: false
	}

	/**
	 * off runs even when not connected, so every listener is removed and a later connect rebinds
	 * them.
	 */
	fun disconnect() {
		if (isConnected()) {
			socket?.disconnect()
		}
		socket?.off()
	}
}
