package unnamed

import android.content.Context
import android.content.Intent
import com.brinetia.common.model.singleton.analytics.Analytics
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.AnalyticsSetup
import com.brinetia.brinetia.model.singleton.deeplink.DeepLinkManager
import com.brinetia.brinetia.viewModel.viewModels.signUp.LaunchViewModel

/** Load the signup features, the walkthrough information and handle deep links **/
internal class SignUpFeaturesCallback(
    private val launchViewModel: LaunchViewModel,
    private val context: Context,
    private val intent: Intent,
) : ApiCallback() {

    override fun onError(i: Int, errorDomain: String, errorMessage: String) {
        // Only the first launch acts on the result, and later launches ignore both success and
        // error.
        if(!launchViewModel.firstLaunch) {
            return
        }

        // The error path still initializes deep links so the app can proceed when the config
        // request fails.
        super.onError(i, errorDomain, errorMessage)
        AnalyticsLogger.getInstance().logSimpleEvent(context, "LOGIN_CONFIG_TIMEOUT")
        DeepLinkManager.init(context, intent)
    }

    override fun onSuccess(response: ApiResponse) {
        if(!launchViewModel.firstLaunch) {
            return
        }

        // Features are stored before the analytics event, so anything reading them sees the new
        // values.
        val features = SignupFeatures(JsonUtils.getJsonObject("features", response.body))
        RemoteConfig.setSignUpFeatures(context, features)
        ((AnalyticsSingleton.holder as InstanceHolder).instance as Analytics?)?.logEvent(context, "FEATURES_LOADED_SIGNUP", features)

        // Load walkthrough screens based on result from backend
        WalkthroughData.screens.clear()
        // Clearing first prevents duplicate screens when this runs again. Each screen's index
        // pairs its string with raw resources 1 to 3.
        listOf(R.string.walkthrough_loyalty, R.string.walkthrough_earn, R.string.walkthrough_redeem).forEachIndexed { index: Int, s: Int ->
            val raw = when(index + 1) {
                1 -> R.raw.walkthrough1
                2 -> R.raw.walkthrough2
                3 -> R.raw.walkthrough3
                else -> 0
            }
            // A raw value of 0 would mean no animation, but the three-item list never reaches that
            // branch.
            WalkthroughData.screens.add(WalkthroughData.Item(raw, context.getString(s), index))
        }

        // Initialize deep linking
        DeepLinkManager.init(context, intent)

        // Setup analytics if enabled
        AnalyticsSetup(context).let { if(it.isEnabled) { it.setup() } }
    }
}
