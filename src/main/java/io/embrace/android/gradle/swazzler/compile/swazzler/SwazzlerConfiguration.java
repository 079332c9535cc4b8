/*
 * Validates a swazzling configuration JSON object by reading six optional boolean keys in turn,
 * and returns a fresh, empty configuration object. Each key is checked in its own try block, so a
 * failure is reported as a JsonReadException with that key's name. The first failing key ends the
 * call before any later key is examined. Nothing read from the JSON is stored, so the method
 * either succeeds or throws.
 */
package io.embrace.android.gradle.swazzler.compile.swazzler;

import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;

import unnamed.ClassLogger;
import com.google.gson.JsonDeserializer;
import unnamed.JsonElement2;
import unnamed.JsonReadException;
import unnamed.ValueDecoder;

public class SwazzlerConfiguration {
    static {
        new ArrayList<>();
        new ArrayList<>();
        new HashSet<>();
        new ClassLogger<>(SwazzlerConfiguration.class);
    }

    @Deprecated
    public static class SwazzleJsonConfiguration {

        static {
            ClassLogger.forClass(SwazzleJsonConfiguration.class);
        }

        public static class SwazzleJsonConfigurationDeserializer implements JsonDeserializer<SwazzleJsonConfiguration> {
            @Override
            public final Object deserialize(
                    final JsonElement2 elem, final Type type, final ValueDecoder decoder
            ) {
                // This conversion sits outside every try block, so an exception thrown here
                // propagates as is rather than being wrapped with a key name.
                final JsonObject json = elem.toJsonObject();
                // Each known key is read only to validate its value.
                try {
                    // An absent key is skipped without error. A present key is fetched with j and
                    // decoded with b, and an exception from either call becomes a
                    // JsonReadException, for example "An error occurred when reading
                    // force_incremental_overwrite: " followed by the cause's localized message.
                    if (json.has("force_incremental_overwrite")) {
                        json.j("force_incremental_overwrite").b();
                    }
                } catch (Exception e) {
                    // The cause is not chained, so only its localized message survives in the new
                    // exception.
                    throw new JsonReadException(String.format("An error occurred when reading %s: %s",
                            "force_incremental_overwrite", e.getLocalizedMessage()));
                }
                // Keys are checked in this fixed order, so a bad force_incremental_overwrite hides
                // any error in this key or in later ones.
                try {
                    if (json.has("force_okhttp_wrapper_injection")) {
                        json.j("force_okhttp_wrapper_injection").b();
                    }
                } catch (Exception e) {
                    throw new JsonReadException(String.format("An error occurred when reading %s: %s",
                            "force_okhttp_wrapper_injection", e.getLocalizedMessage()));
                }
                try {
                    if (json.has("force_volley_wrapper_injection")) {
                        json.j("force_volley_wrapper_injection").b();
                    }
                } catch (Exception e) {
                    throw new JsonReadException(String.format("An error occurred when reading %s: %s",
                            "force_volley_wrapper_injection", e.getLocalizedMessage()));
                }
                try {
                    if (json.has("disable_dependency_injection")) {
                        json.j("disable_dependency_injection").b();
                    }
                } catch (Exception e) {
                    throw new JsonReadException(String.format("An error occurred when reading %s: %s",
                            "disable_dependency_injection", e.getLocalizedMessage()));
                }
                try {
                    if (json.has("disable_rn_bundle_retriever")) {
                        json.j("disable_rn_bundle_retriever").b();
                    }
                } catch (Exception e) {
                    throw new JsonReadException(String.format("An error occurred when reading %s: %s",
                            "disable_rn_bundle_retriever", e.getLocalizedMessage()));
                }
                try {
                    if (json.has("encode_extracted_file_names")) {
                        json.j("encode_extracted_file_names").b();
                    }
                } catch (Exception e) {
                    throw new JsonReadException(String.format("An error occurred when reading %s: %s",
                            "encode_extracted_file_names", e.getLocalizedMessage()));
                }

                // The returned instance has no fields, so the result is the same for every input
                // that passes the checks above.
                return new SwazzleJsonConfiguration();
            }

        }
    }
}
