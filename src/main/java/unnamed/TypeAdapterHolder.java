/*
 * An abstract JSON reader with one shared static slot that holds an adapter instance.
 */
package unnamed;

import com.google.gson.stream.JsonReader;

public abstract class TypeAdapterHolder {
    public static TypeAdapterHolder adapter;

    public abstract void read(JsonReader in);
}
