/*
 * Parses a loyalty fetch reply into lists of LoyaltyUnit and LoyaltyStatus and hands both to an
 * optional callback. When the offset is zero, the parsed units also replace the contents of the
 * shared LoyaltyCache list, so a first page resets the cache while later pages leave it untouched.
 * A failure runs the base handler and then the optional error callback.
 */
package unnamed

import org.json.JSONObject
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse

class LoyaltyFetchCallback(val offset: Long,
                           val setLoyaltyInfo: Function2<List<LoyaltyUnit?>, List<LoyaltyStatus?>, Unit>?,
                           val onError: TriFunction<String, String, Int, Unit>?)
    : BrinetiaHttpResponseHandler() {
    override fun onFailure(errorDomain: String, errorMessage: String, errorCode: Int) {
        // The base handling runs first. onError then gets domain, message and code.
        super.onFailure(errorDomain, errorMessage, errorCode)
        onError?.invoke(errorDomain, errorMessage, errorCode)
    }

    override fun onSuccess(result: BrinetiaServerResponse) {
        val loyaltyUnitsJson = JsonUtils.getJsonArray("loyaltyUnits", result.data)
        val loyaltyStatusesJson = JsonUtils.getJsonArray("loyaltyStatuses", result.data)

        val loyaltyUnit = ArrayList<LoyaltyUnit?>()
        var i = 0
        val n = loyaltyUnitsJson.length()
        while (i < n) {
            // A missing or non-object entry becomes an empty JSONObject, so the list keeps one
            // element per array slot and stays in array order.
            loyaltyUnit.add(LoyaltyUnit(JsonUtils.optJsonObjectAt(loyaltyUnitsJson, i) ?: JSONObject()))
            i++
        }

        val loyaltyStatuses = ArrayList<LoyaltyStatus?>()
        var j = 0
        val m = loyaltyStatusesJson.length()
        while (j < m) {
            loyaltyStatuses.add(LoyaltyStatus(JsonUtils.optJsonObjectAt(loyaltyStatusesJson, j) ?: JSONObject()))
            j++
        }

        // For example, offset 20 leaves the cache as it is and only passes the new page to the
        // callback.
        if (offset == 0L) {
            val sharedUnits = LoyaltyCache.loyaltyUnits
            // Clearing before adding makes the cache hold exactly this page, with no units left
            // over from earlier fetches.
            sharedUnits.clear()
            sharedUnits.addAll(loyaltyUnit)
        }

        // With a null callback the parsed lists are dropped, although the cache update above has
        // already happened.
        setLoyaltyInfo?.invoke(loyaltyUnit, loyaltyStatuses)
    }
}
