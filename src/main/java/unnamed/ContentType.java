/*
 * Two content kinds whose toString gives the lowercase strings "html" and "native", not the
 * constant names.
 */
package unnamed;

public enum ContentType {
    HTML("html"),
    NATIVE("native");

    private final String typeString;

    ContentType(String typeString) {
        this.typeString = typeString;
    }

    @Override
    public String toString() {
        return this.typeString;
    }
}
