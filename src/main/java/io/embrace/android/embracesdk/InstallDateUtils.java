package io.embrace.android.embracesdk;

/**
 * A utility class which checks whether the app was installed within the last day.
 */
public abstract class InstallDateUtils {

    private static final long ONE_DAY_MS = 86_400_000L;

    /**
     * Returns false with no stored date. An age of exactly 86,400,000 ms counts as recent, and so
     * does a future date.
     */
    public static boolean isRecentlyInstalled(PreferencesService preferencesService) {
        return preferencesService.getInstallDate().isPresent()
            && System.currentTimeMillis() - (Long) preferencesService.getInstallDate().get() <= ONE_DAY_MS;
    }
}
