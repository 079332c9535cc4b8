package unnamed

import android.content.Context
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.viewModel.viewModels.signUp.LaunchViewModel

/**
 * Handles the launch "geo" request: the country the server reports is recorded for analytics; a
 * failed request records no country.
 */
class GeoCallback(
    private val launchViewModel: LaunchViewModel,
    private val context: Context,
) : BrinetiaHttpResponseHandler() {

    override fun onSuccess(response: BrinetiaServerResponse) {
        launchViewModel.recordCountry(context, JSONParser.parseJSONStringNullable(response.data, "country"))
    }

    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
        launchViewModel.recordCountry(context, null)
    }
}
