/*
 * Subscribes the device to FCM topics: the general topic, the general topic for the detected
 * language, and the topics saved for the local user. It first unsubscribes from every supported
 * language's general topic, so only the current language stays subscribed.
 */
package unnamed

import androidx.annotation.Keep
import com.google.firebase.messaging.FirebaseMessaging
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.storage.PrefUtils

@Keep
object FcmTopicSubscriber {

    private val subscribedTopics = arrayListOf<String>()

    init {
        // Subscribes once when the object is first accessed. Later calls to subscribeTopics repeat
        // the whole sequence.
        subscribeTopics()
    }

    fun subscribeTopics() {
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("general")

            NumberFormatter.supportedLanguages.forEach {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("general-$it")
            }

            FirebaseMessaging.getInstance().subscribeToTopic("general-" + NumberFormatter.detectLanguage())

            // The saved list is loaded only while the cached list is empty, and only when a local
            // user exists. A later call reuses that cache even if the user changes.
            if (subscribedTopics.isEmpty()) {
                val key = UserManager.getLocalUser()?.let {
                    "firebase_topic_key_" + it.uid
                }
                if (key != null) {
                    // The preference key is "firebase_topic_key_" followed by the user's uid.
                    subscribedTopics.addAll(PrefUtils.getStringList(key))
                }
            }

            subscribedTopics.forEach {
                FirebaseMessaging.getInstance().subscribeToTopic(it)
            }
        } catch(e: NullPointerException) {

        }
    }
}
