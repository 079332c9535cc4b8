package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Builds Gson type adapters for a requested TypeDescriptor rather than a TypeToken.
 */
public interface TypeAdapterProvider {

    /**
     * Creates a {@code TypeAdapter} for the requested type
     * @param gson - calling instance
     * @param request - the requested type
     * @return constructed instance
     */
    TypeAdapter create(Gson gson, TypeDescriptor request);

}
