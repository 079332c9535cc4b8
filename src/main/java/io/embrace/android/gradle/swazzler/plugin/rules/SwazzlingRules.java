package io.embrace.android.gradle.swazzler.plugin.rules;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.bind.JsonTreeReader;

import java.lang.reflect.Type;
import java.util.TreeMap;
import java.util.TreeSet;

import unnamed.Logger;

/**
 * {@link SwazzlingRules} maps "className" to a set of "packageNames", read from JSON.
 */
@Deprecated
public class SwazzlingRules {

  public static final Logger logger = new Logger<>(SwazzlingRules.class);

  /**
   * Key "v" is also what the deserializer checks to accept current-format rules.
   */
  @SerializedName("v")
  private int version;

  /**
   * A map from class name to package name patterns.
   */
  @SerializedName("r")
  private TreeMap<String, TreeSet<String>> rules;

  /**
   * Returns null instead of throwing when the rules lack a version.
   */
  public static class SwazzlingRulesDeserializer implements JsonDeserializer<SwazzlingRules> {

    @Override
    public final SwazzlingRules deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      JsonObject object = json.getAsJsonObject();
      // rules without a version field use the old format and are ignored
      if (!object.has("v")) {
        logger.warn(
            "Warning: deprecated swazzling rules detected. The smart swazzling is disabled. "
                + "Please clean the current swazzling rules and generate new ones to align to "
                + "the new api.");
        return null;
      }
      // Parses the already-built JSON object tree, so the input is not read again as text.
      Object parsed = new Gson().fromJson(new JsonTreeReader(object), SwazzlingRules.class);
      // The cast checks that the result is a SwazzlingRules before returning.
      return (SwazzlingRules) Primitives.wrap(SwazzlingRules.class).cast(parsed);
    }
  }
}
