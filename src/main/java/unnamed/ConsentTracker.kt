package unnamed

/**
 * Made when AnalyticsConsentManager applies the user's consent; it holds no state and declares no members.
 */
class ConsentTracker
