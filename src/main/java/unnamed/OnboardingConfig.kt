package unnamed

import androidx.compose.runtime.Immutable as ImmutableType

/**
 * Equality and copy compare and carry all six collaborators.
 */
@ImmutableType
data class OnboardingConfig(
    val repository: OnboardingRepository,
    val registration: RegistrationFlow,
    val navigation: OnboardingNavigator,
    val analytics: OnboardingAnalytics,
    val features: FeatureToggles,
    val notification: NotificationHandler,
)
