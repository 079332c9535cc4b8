package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.chat.ChatFeedManager
import com.brinetia.brinetia.view.views.chat.ChatFeedView
import java.util.TimerTask

/**
 * The chat feed's background refresh, run by ChatFeedView's timer. Timer runs tasks on its own
 * thread, so the fetch is posted to the main looper before it touches the adapter or views. A
 * refresh swaps items in place and ignores failures, so no error dialog pops up every 30 seconds.
 */
class RefreshTask(private val feedView: ChatFeedView) : TimerTask() {
    override fun run() {
        Handler(Looper.getMainLooper()).post {
            val context = feedView.context ?: return@post
            ChatFeedManager.fetchChatFeedForRefresh(context, { numRequests, isMore, conversations ->
                val bundle = Bundle()
                bundle.putInt("num_requests", numRequests)
                bundle.putInt("num_conversations", conversations.size)
                Analytics.logEvent("CHAT_FEED_REFRESH_SUCCESS", bundle)

                feedView.chatAdapter?.replaceItems(numRequests, isMore, conversations)
                // A refresh only ever hides the empty view; an empty result leaves it as it is.
                if (numRequests > 0 || conversations.isNotEmpty()) {
                    feedView.hideEmptyState()
                }
            }, { _, _, _ -> })
        }
    }
}
