package com.brinetia.brinetia.chatrequests

import android.os.Bundle
import com.brinetia.brinetia.model.models.chat.Conversation
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.chat.ChatFeedManager
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog

/**
 * Fetches the next page of chat requests when the list reaches its end. The loader row is added
 * only when a fetch was sent; success, halt and failure each remove it.
 */
class LoadMoreItems(private val activity: ChatRequestActivity) : () -> Unit {
    override fun invoke() {
        val adapter = activity.adapter
        val onSuccess: (List<Conversation>) -> Unit = { requests ->
            val bundle = Bundle()
            bundle.putInt("num_conversations", requests.count())
            Analytics.logEvent("MORE_CHAT_REQUESTS_SUCCESS", bundle, activity)
            adapter.addItems(requests)
            adapter.removeLoader()
        }
        val onHalt: () -> Unit = { adapter.removeLoader() }
        val onFailure: (String, String, Int) -> Unit = { errDomain, errMessage, errCode ->
            BrinetiaErrorDialog.createBrinetiaErrorDialog(activity, errDomain, errMessage, errCode)
            adapter.removeLoader()
        }
        if (ChatFeedManager.fetchChatRequests(activity, onSuccess, onHalt, onFailure)) {
            Analytics.logEvent("MORE_CHAT_REQUESTS_FETCHED", activity)
            // A Conversation whose isLoader is true stands for the loader row.
            adapter.addLoader(object : Conversation() {
                override val isLoader get() = true
            })
        }
    }
}

/**
 * A full feed fetch succeeded: the list is refilled from the manager's pending requests.
 */
class LoadSuccessCallback(private val activity: ChatRequestActivity) : (Int, Boolean, List<Conversation>) -> Unit {
    override fun invoke(requestCount: Int, moreExist: Boolean, conversations: List<Conversation>) {
        activity.adapter.clearItems()
        activity.adapter.removeLoader()
        val chatRequests = ChatFeedManager.chatRequests
        activity.adapter.addItems(chatRequests)
        activity.swipeContainer?.isRefreshing = false
        val bundle = Bundle()
        bundle.putInt("num_conversations", chatRequests.count())
        Analytics.logEvent("CHAT_REQUESTS_FETCH_SUCCESS", bundle, activity)
    }
}

/**
 * A full feed fetch failed: the error is shown and the list stays as the refresh left it.
 */
class LoadFailureCallback(private val activity: ChatRequestActivity) : (String, String, Int) -> Unit {
    override fun invoke(errDomain: String, errMessage: String, errCode: Int) {
        BrinetiaErrorDialog.createBrinetiaErrorDialog(activity, errDomain, errMessage, errCode)
        activity.swipeContainer?.isRefreshing = false
    }
}
