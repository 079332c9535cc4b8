package unnamed

import android.content.Context
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.common.extension.hasContents
import org.json.JSONArray
import org.json.JSONException
import androidx.annotation.Keep

@Keep
class FeedbackSender(
    val context: Context
) {
    /**
     * Send a feedback request.
     * @param rating The rating provided by the user.
     * @param reasons Selected reasons, sent as a JSON array when present.
     * @param feedback Additional feedback.
     * @param trigger What triggered the feedback, sent when not empty.
     * @param submitted Whether the user submitted feedback info.
     */
    fun sendFeedback(
        rating: Int,
        reasons: HashSet<String>?,
        feedback: String?,
        trigger: String,
        submitted: Boolean
    ) {
        val params = BrinetiaParams()
        params.add("rating", rating.toString())
        params.add("submitted", submitted.toString())
        // Feedback is sent only when it has text, so null or blank input omits the field.
        if(feedback.hasContents())
            params.add("fdbk", feedback)
        // An empty trigger is left out rather than sent as an empty value.
        if(trigger.isNotEmpty())
            params.add("trigger", trigger)

        if(reasons != null) {
            try{
                // Reasons go as one JSON array string; for example a set of two reasons yields a
                // two-element array.
                params.add("reasons", JSONArray(reasons.toArray()).toString())
            }
            catch(_: JSONException){ }
        }

        // An empty reasons set is still sent as an empty array; a JSON failure just drops the
        // field.
        ApiClient.post(
            "feedback",
            context,
            params,
            BrinetiaHttpResponseHandler()
        )
    }
}
