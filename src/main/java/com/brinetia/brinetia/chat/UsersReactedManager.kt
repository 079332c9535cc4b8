package com.brinetia.brinetia.chat

import android.content.Context
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.stringutils.JSONParser
import org.json.JSONArray
import org.json.JSONObject

/**
 * For a reaction on a particular chat message, fetches page by page the list of users who posted that reaction.
 */
object UsersReactedManager {
    //the key which is returned from our latest successful call to the fetchUsersReacted endpoint.
    //an empty string makes the endpoint start the retrieval from the beginning.
    //the default is an empty string.
    var lastKey: String = ""

    /**
     * Method to fetch users who reacted to a particular chat message, continuing from [lastKey] unless asked to start from the beginning.
     *
     * @param context Receives an Android context
     * @param msgTime Receives a timestamp at which a chat message was posted
     * @param puid Receives the user id associated with the user who posted the message corresponding to the msgTime parameter
     * @param reaction Receives a string associated with an emoji that was posted in reaction to this chat message
     * @param cid Receives the chat id for the chat where the message corresponding to msgTime was sent
     * @param fromBegining When true, fetch users who reacted from the first user in the list. When false, continue from where the last fetch left off.
     * @param onFetchSuccess The callback which is fired in response to the method retrieving a value from the server successfully.
     * @param onFetchFailure The callback which is fired in response to the method failing to retrieve a value from the server.
     */
    fun fetchUsersReacted(
            context: Context,
            msgTime: Long,
            puid: String,
            reaction: String,
            cid: String,
            fromBegining: Boolean,
            onFetchSuccess: ((List<UsersReactedItem>) -> Unit)?,
            onFetchFailure: ((String, String, Int) -> Unit)?) {
        //empty string if we should restart the retrieval
        if(fromBegining){
            // Clearing the key here makes the request below start from the first page, and
            // overwrites any key left from a previous message or reaction.
            lastKey = ""
        }
        //otherwise continue from the last retrieved key
        else{
            //no key left to continue from: report an empty page
            if (lastKey == "") {
                // With no key left and no restart asked for, the fetch skips the server and hands
                // back an empty list.
                onFetchSuccess?.also{
                    it(ArrayList(0))
                }
                // Returning here keeps the request below from running with an empty key, which
                // would start again from the first page and repeat users already shown.
                return
                    }
        }

        // The key is read when the request is built. A second call made before this one answers
        // sends the same key, and the later answer overwrites lastKey.
        CommunicationManager.getInstance().getUsersReacted(
                context,
                msgTime,
                puid,
                reaction,
                cid,
                lastKey,
                object : BrinetiaHttpResponseHandler() {

                    /**
                     * A method to handle success from the endpoint.
                     *
                     * @param response The server response from the endpoint
                     */
                    override fun onSuccess(response: BrinetiaServerResponse?) {
                        super.onSuccess(response)
                        //The last key retrieved in the server's fetch sequence, used to continue the next fetch.
                        lastKey = JSONParser.parseJSONString(response?.data, "lastKey")
                        val users: JSONArray = JSONParser.parseJSONArray(response?.data, "users")
                        //List of users who reacted
                        val userItemReaction: MutableList<UsersReactedItem> = mutableListOf()
                        // An empty users array still reaches onFetchSuccess, with an empty list.
                        for (i in 0 until users.length()) {
                            //The current JSON object containing all the user data
                            val json: JSONObject = JSONParser.parseJSONObject(users, i)
                            //The current user's ID
                            val userID: String = JSONParser.parseJSONString(json, "uid")
                            //The current user's name
                            val userName: String = JSONParser.parseJSONString(json, "name")
                            //The current user's avatar
                            val avatar: String = JSONParser.parseJSONString(json, "av")
                            // Missing fields are passed through exactly as JSONParser returns
                            // them, and the entry is added without any check.
                            userItemReaction.add(UsersReactedItem(uid = userID, uname = userName, avatarUrl = avatar))
                        }
                        if (onFetchSuccess != null) {
                            onFetchSuccess(userItemReaction)
                        }
                    }

                    /**
                     * A method to handle failure from the endpoint.
                     *
                     * @param errorDomain The domain of the error.
                     * @param errorMessage The message of the error.
                     * @param errCode The code of the error.
                     */
                    override fun onFailure(
                            errorDomain: String,
                            errorMessage: String,
                            errCode: Int
                    ) {
                        // The base handler runs before the caller's callback. lastKey keeps its
                        // old value, so a retry asks for the same page again.
                        super.onFailure(errorDomain, errorMessage, errCode)
                        if(onFetchFailure != null){
                            onFetchFailure(errorDomain, errorMessage, errCode)
                        }
                    }
                }
        )
    }
}
