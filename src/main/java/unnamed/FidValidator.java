/*
 * Judges Firebase installation entries. isExpired treats an entry as expired when its auth token
 * is empty or when the token ends within the next hour by the injected clock. FID_PATTERN gives
 * the expected identifier format.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class FidValidator
{
    public static FidValidator INSTANCE;
    /**
     * Matches exactly 39 characters: a leading A followed by 38 letters, digits, underscores or
     * hyphens, anchored at both ends.
     */
    public static final Pattern FID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static final long ONE_HOUR_SECONDS;
    public final Clock2 clock;

    static 
    {
        ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1L);
    }

    public FidValidator(DefaultClock clock2)
    {
        clock = clock2;
    }

    public final boolean isExpired(com.google.firebase.installations.local.PersistedInstallationEntry cache)
    {
        if (TextUtils.isEmpty(cache.getAuthToken()))
        {
            return true;
        }
        long l = cache.getExpiresInSecs();
        // An empty cache.getAuthToken() counts as expired. Otherwise expired when b()+g() is under now plus
        // 3600; for example 4000 < 1000+3600 is false.
        return cache.getTokenCreationEpochInSecs() + l < TimeUnit.MILLISECONDS.toSeconds(clock.currentTimeMillis()) + ONE_HOUR_SECONDS;
    }

}
