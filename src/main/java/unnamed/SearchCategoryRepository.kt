package unnamed

import android.content.Context
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.api.model.parseResponse
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.api.singleton.CoroutineCommunicationWrapper
import org.json.JSONObject

/**
 * Fetches the game search categories; the answer's data holds the "searchCategories" array that
 * CategoryManager.addCategories reads.
 */
class SearchCategoryRepository(private val context: Context) {
    suspend fun fetchSearchCategories(): ResultWrapper<JSONObject> {
        val response = CoroutineCommunicationWrapper.suspendGet(
            "search/categories",
            context,
            BrinetiaParams()
        )
        return response.parseResponse { it }
    }
}
