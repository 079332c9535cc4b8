/*
 * Stores a name and authority from its first and third constructor arguments; typeface starts
 * null.
 */
package unnamed;

import android.graphics.Typeface;

public class FontRequest {
    public final String authority;
    public final String name;
    public Typeface typeface;

    public FontRequest(String typeface, String parent, String baseDir) {
        this.name = typeface;
        this.authority = baseDir;
    }
}
