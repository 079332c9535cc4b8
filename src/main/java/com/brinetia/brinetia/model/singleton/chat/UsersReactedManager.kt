/*
 * Loads, page by page, the users who gave a reaction to a message, keeping the server's lastKey as
 * the cursor between calls. A call with fromBeginning resets the cursor, and later calls send the
 * stored key. Once the key is empty, the next continuing call reports an empty list without making
 * a request. Each success stores the new lastKey and turns the users array into UsersReactedItem
 * objects.
 */
package com.brinetia.brinetia.model.singleton.chat

import android.content.Context
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.apis.chat.ReactionsApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.chat.UsersReactedItem

object UsersReactedManager {

    /**
     * One key is shared by all fetches, whatever the message or reaction, so a fetch for another
     * message has to start with fromBeginning or it continues from the old key.
     */
    var lastKey = ""

    fun fetchUsersReacted(
            context: Context,
            msgTime: Long,
            puid: String,
            reaction: String,
            cid: String,
            fromBeginning: Boolean,
            onFetchSuccess: ((List<UsersReactedItem>) -> Unit)?,
            onFetchFailure: ((errorDomain: String, errorMessage: String, errCode: Int) -> Unit)?
    ) {
        if (fromBeginning) {
            lastKey = ""
        } else if (lastKey == "" && onFetchSuccess != null) {
            onFetchSuccess.invoke(arrayListOf())
            return
        }

        ReactionsApi(context).getUsersReacted(msgTime, puid, reaction, cid, lastKey,
                object : BrinetiaHttpResponseHandler() {
                    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                        super.onFailure(errorDomain, errorMessage, errCode)
                        onFetchFailure?.invoke(errorDomain, errorMessage, errCode)
                    }

                    override fun onSuccess(response: BrinetiaServerResponse) {
                        super.onSuccess(response)

                        // The key is stored before the users are parsed, so an empty key here
                        // makes the next continuing call return an empty list.
                        lastKey = JSONParser.parseJSONString(response.data, "lastKey")

                        val users = JSONParser.parseJSONArray(response.data, "users")
                        val usersList = arrayListOf<UsersReactedItem>()
                        val length = users.length()
                        // An empty users array still calls onFetchSuccess, with an empty list.
                        if (length > 0) {
                            for (i in 0 until length) {
                                val user = JSONParser.parseJSONObject(users, i)
                                usersList.add(
                                        UsersReactedItem(
                                                JSONParser.parseJSONString(user, "uid"),
                                                JSONParser.parseJSONString(user, "name"),
                                                JSONParser.parseJSONString(user, "av")
                                        )
                                )
                            }
                        }

                        onFetchSuccess?.invoke(usersList)
                    }
                })
    }

}
