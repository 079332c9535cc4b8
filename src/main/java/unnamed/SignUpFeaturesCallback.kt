package unnamed

import android.content.Context
import android.content.Intent
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.WalkthroughManager
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.deeplink.DeepLinkManager
import com.brinetia.brinetia.viewModel.viewModels.signUp.LaunchViewModel

/** Load the signup features, the walkthrough information and handle deep links **/
internal class SignUpFeaturesCallback(
    private val launchViewModel: LaunchViewModel,
    private val context: Context,
    private val intent: Intent,
) : BrinetiaHttpResponseHandler() {

    override fun onFailure(errorDomain: String, errorMessage: String, i: Int) {
        // Only the first launch acts on the result, and later launches ignore both success and
        // error.
        if(!launchViewModel.firstLaunch) {
            return
        }

        // The error path still initializes deep links so the app can proceed when the config
        // request fails.
        super.onFailure(errorDomain, errorMessage, i)
        Analytics.logEvent("LOGIN_CONFIG_TIMEOUT", context)
        DeepLinkManager.init(context, intent)
    }

    override fun onSuccess(response: BrinetiaServerResponse) {
        if(!launchViewModel.firstLaunch) {
            return
        }

        // Features are stored before the analytics event, so anything reading them sees the new
        // values.
        // Saving also logs FEATURES_LOADED_SIGNUP with the features.
        FeatureManager.saveSignUpFeatures(context, JsonUtils.optJsonObject("features", response.data))

        // Load walkthrough screens based on result from backend: one page per string with raw
        // resources 1 to 3; rebuilding clears the old pages first.
        WalkthroughManager.initialize(context)

        // Initialize deep linking
        DeepLinkManager.init(context, intent)

        // Setup analytics if enabled
        AnalyticsSetup(context).let { if(it.isEnabled) { it.setup() } }
    }
}
