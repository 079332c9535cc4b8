/*
 * Prebuilt key-name option sets for Lottie's JSON reader: one with a single key and one with four.
 */
package unnamed;

public class JsonKeys {
    public static final com.airbnb.lottie.parser.moshi.c.a NAME = com.airbnb.lottie.parser.moshi.c.a.a("a");
    public static final com.airbnb.lottie.parser.moshi.c.a PROPERTY_NAMES = com.airbnb.lottie.parser.moshi.c.a.a("fc", "sc", "sw", "t");
}
