/*
 * Validates one variant's JSON configuration and returns an empty VariantConfig, keeping none of
 * the values it reads. app_id and api_token are decoded with i, ndk_enabled with b, and sdk_config
 * must be a JSON object. A unity object may carry a symbols_archive_name, which must be neither
 * null nor empty. Keys are checked in that order, each check is skipped when its key is absent,
 * and the first failure ends the call with a JsonReadException naming the key.
 */
package io.embrace.android.gradle.swazzler.config;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.lang.reflect.Type;

import io.embrace.android.gradle.swazzler.config.unity.UnityConfig;
import unnamed.ClassLogger;
import com.google.gson.JsonDeserializer;
import unnamed.JsonElement2;
import unnamed.JsonReadException;
import unnamed.ValueDecoder;

public class EmbraceVariantsConfig {

    public static final Boolean DEFAULT_FLAG = Boolean.FALSE;

    public static class VariantConfig implements Serializable {

    }

    static {
        ClassLogger.forClass(EmbraceVariantsConfig.class);
    }

    public static class VariantConfigurationDeserializer implements JsonDeserializer<VariantConfig> {
        @Override
        public final Object deserialize(
                final JsonElement2 elem, final Type type, final ValueDecoder decoder
        ) {
            final JsonObject json = elem.toJsonObject();
            DEFAULT_FLAG.booleanValue();

            // app_id
            try {
                if (json.has("app_id")) {
                    // The decoded value is discarded; only whether i succeeds matters.
                    json.j("app_id").i();
                }
            } catch (Exception e) {
                throw new JsonReadException(String.format("An error occurred when reading %s: %s", "app_id",
                        e.getLocalizedMessage()));
            }

            // api_token
            try {
                if (json.has("api_token")) {
                    json.j("api_token").i();
                }
            } catch (Exception e) {
                throw new JsonReadException(String.format("An error occurred when reading %s: %s", "api_token",
                        e.getLocalizedMessage()));
            }

            // ndk_enabled
            try {
                if (json.has("ndk_enabled")) {
                    json.j("ndk_enabled").b();
                }
            } catch (Exception e) {
                throw new JsonReadException(String.format("An error occurred when reading %s: %s", "ndk_enabled",
                        e.getLocalizedMessage()));
            }

            // sdk_config
            try {
                // A present sdk_config that is not a JSON object fails the cast, and the
                // ClassCastException is reported under sdk_config.
                if (json.has("sdk_config")) {
                    ((JsonObject) json.members.get("sdk_config")).toString();
                }
            } catch (Exception e) {
                throw new JsonReadException(String.format("An error occurred when reading %s: %s", "sdk_config",
                        e.getLocalizedMessage()));
            }

            // unity config
            try {
                if (json.has("unity")) {
                    new UnityConfig.SymbolsFilter();
                    // This cast rejects a unity value that is not an object in the same way.
                    final JsonObject unityJson = (JsonObject) json.members.get("unity");
                    if (unityJson.has("symbols_archive_name")) {
                        final String symbolsArchiveName = unityJson.j("symbols_archive_name").i();
                        // Only zero length counts as empty: "" is rejected, while " " passes.
                        if (symbolsArchiveName == null || symbolsArchiveName.isEmpty()) {
                            // This exception is caught below and wrapped again, so the caller sees
                            // "An error occurred when reading unity config: Failed to read Unity
                            // config. ..." followed by the rest of this message.
                            throw new JsonReadException("Failed to read Unity config. The unity:symbols_archive_name cannot be an empty string. Please set a valid value or remove the key from your emrbace-config.json file.");
                        }
                    }
                }
            } catch (Exception e) {
                throw new JsonReadException(String.format("An error occurred when reading %s config: %s", "unity",
                        e.getLocalizedMessage()));
            }

            return new VariantConfig();
        }

    }

}
