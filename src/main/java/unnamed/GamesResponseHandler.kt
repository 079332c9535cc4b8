package unnamed

import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyGamesManager

/**
 * Answer to the loyalty installs request ("games" array of the data): success caches the games,
 * highest unitMultiplier first, in LoyaltyGamesManager (the installs screen reads them there) and
 * hands them to fetchCallback; failure hands domain, message and code to errorCallback.
 */
class GamesResponseHandler(
    private val fetchCallback: (List<Game>) -> Unit,
    private val errorCallback: (String, String, Int) -> Unit
) : BrinetiaHttpResponseHandler() {

    override fun onSuccess(response: BrinetiaServerResponse) {
        val games = mutableListOf<Game>()
        val array = JSONParser.parseJSONArray(response.data, "games")
        for (x in 0 until array.length()) {
            // Entries that cannot be read as objects are skipped.
            JSONParser.parseJSONObject(array, x)?.let { games.add(Game(it)) }
        }
        val sorted = games.sortedByDescending { it.unitMultiplier }
        LoyaltyGamesManager.loyaltyInstalls = sorted
        fetchCallback(sorted)
    }

    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
        errorCallback(errorDomain, errorMessage, errCode)
    }
}
