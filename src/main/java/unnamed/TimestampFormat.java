package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Builds a US-locale SimpleDateFormat when the class loads, then discards it.
 */
public final class TimestampFormat {
    
    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    }
}
