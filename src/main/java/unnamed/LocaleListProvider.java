/*
 * Reads the locales of the context's current resource configuration and turns each into a tag
 * string. getLocales uses the full locale list on newer platforms and the single configuration
 * locale on older ones. toLocaleTag builds each tag.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class LocaleListProvider {
    public final Context context;

    public LocaleListProvider(Context context) {
        this.context = context;
    }

    /**
    * Returns a language_COUNTRY tag for each locale of the current configuration.
    *
    * <p>On API level 23 and below, only the configuration's single locale is used.
    */
    public final List<String> getLocales() {
        Configuration config = context.getResources().getConfiguration();
        // Build.VERSION_CODES.N is API 24, where Configuration.getLocales is available. Tags keep
        // the order of the locale list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList locales = config.getLocales();
            List<String> candidateLanguageTags = new ArrayList<>(locales.size());
            for (int i = 0; i < locales.size(); i++) {
                String candidateLanguageTag = toLocaleTag(locales.get(i));
                candidateLanguageTags.add(candidateLanguageTag);
            }
            return candidateLanguageTags;
        } else {
            return Collections.singletonList(toLocaleTag(config.locale));
        }
    }

    public static String toLocaleTag(Locale locale) {
        String language = locale.getLanguage();
        String region = locale.getCountry();
        // The underscore and region are added only when a region exists. Language en with region
        // US gives "en_US", while en with no region gives "en".
        String localeTagLanguage = region.isEmpty() ? "" : "_" + region;
        return language + localeTagLanguage;
    }
}
