/*
 * Bundles the onboarding dependencies into one value, and @Immutable lets Compose treat an equal
 * config as unchanged when deciding whether to recompose.
 */
package unnamed

import androidx.compose.runtime.Immutable
import com.brinetia.common.model.singleton.analytics.OnboardingAnalytics
import com.brinetia.brinetia.navigation.onboarding.OnboardingNavigator

@Immutable
data class OnboardingConfig(
    val repository: OnboardingRepository,
    val registration: RegistrationFlow,
    val navigation: OnboardingNavigator,
    val analytics: OnboardingAnalytics,
    val features: FeatureToggles,
    val notification: NotificationHandler,
)
