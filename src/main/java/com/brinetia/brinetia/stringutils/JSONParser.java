/*
 * Wraps org.json reads so callers get a value instead of an exception. Each reader returns a
 * fallback when the container or key is null, the key is missing, or the value has the wrong type.
 * Fallbacks differ by method: an empty string, array or list, false, zero, a caller default, or
 * null for the object readers. Nested objects and maps go through parseJSONObject, which also
 * accepts an object stored as a JSON string.
 */
package com.brinetia.brinetia.stringutils;

import android.os.Build;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {

    // as close to null safe as possible

    @NonNull
    public static List<Integer> convertJSONArrayToIntArray(JSONArray arr) {
        // Stops at the first element that cannot be read as an int and keeps those before it: [1,
        // "x", 3] gives [1].
        List<Integer> list = new LinkedList<>();
        if(arr==null) return list;
        try {
            for(int i=0; i < arr.length(); i++)
                list.add(arr.getInt(i));
        } catch (JSONException e) { }
        return list;
    }

    @NonNull
    public static List<String> convertJSONArrayToStringArray(JSONArray arr) {
        // Same stop-at-first-failure behaviour as convertJSONArrayToIntArray.
        List<String> list = new LinkedList<>();
        if(arr==null) return list;
        try {
            for(int i=0; i < arr.length(); i++)
                list.add(arr.getString(i));
        } catch (JSONException e) { }
        return list;
    }

    /**
     * Unlike the other helpers it has no null guard for obj. It returns false both for a missing
     * key and for an explicit JSON null.
     */
    public static boolean exists(JSONObject obj, String key) {
        return !obj.isNull(key);
    }

    @NonNull
    public static JSONArray parseJSONArray(JSONObject obj, String key) {
        if(obj==null || key==null) return new JSONArray();
        try {
            return obj.getJSONArray(key);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public static boolean parseJSONBoolean(JSONObject obj, String key) {
        if(obj==null || key==null) return false;
        try {
            return obj.getBoolean(key);
        } catch (JSONException e) {
            return false;
        }
    }

    public static boolean parseJSONBooleanWithDefault(
            JSONObject obj, String key, boolean def) {
        if(obj==null || key==null) return def;
        try {
            return obj.getBoolean(key);
        } catch (JSONException e) {
            return def;
        }
    }

    public static double parseJSONDouble(JSONObject obj, String key) {
        // The 0L fallback widens to 0.0.
        if(obj==null || key==null) return 0L;
        try {
            return obj.getDouble(key);
        } catch (JSONException e) {
            return 0L;
        }
    }

    @NonNull
    public static String parseJSONImageString(JSONArray obj, int i) {
        if(obj==null) return "";
        try {
            String result = obj.getString(i);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) return result.replace("https", "http");
            return result;
        } catch (JSONException e) {
            return "";
        }
    }

    // on API 19 and below, image URLs from the server are switched to HTTP

    @NonNull
    public static String parseJSONImageString(JSONObject obj, String key) {
        if(obj==null || key==null) return "";
        try {
            String result = obj.getString(key);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) return result.replace("https", "http");
            return result;
        } catch (JSONException e) {
            return "";
        }
    }

    public static int parseJSONInteger(JSONObject obj, String key) {
        // Missing, null-container and non-numeric values all give 0, the same as a real stored 0.
        return parseJSONIntegerWithDef(obj, key, 0);
    }

    public static int parseJSONIntegerWithDef(JSONObject obj, String key, int def) {
        if(obj==null || key==null) return def;
        try {
            return obj.getInt(key);
        } catch (JSONException e) {
            return def;
        }
    }

    /**
     * There is no variant without a default, so callers always supply def.
     */
    public static long parseJSONLong(JSONObject obj, String key, long def) {
        if(obj==null || key==null) return def;
        try {
            return obj.getLong(key);
        } catch (JSONException e) {
            return def;
        }
    }

    public static Map<String, String> parseJSONMap(JSONObject parent, String key) {
        // Goes through parseJSONObject, so the value may be a nested object or a string holding
        // JSON; anything else yields an empty map rather than null.
        JSONObject obj = parseJSONObject(parent,key);
        Map<String, String> map = new HashMap<>();
        if (obj == null) return map;
        Iterator<String> keys = obj.keys();

        while (keys.hasNext()) {
            String keyVal = keys.next();
            try {
                // Each value is flattened with toString: {"a":1,"b":{"c":true}} gives a="1" and b
                // holding the text {"c":true}. A key that fails is printed and skipped.
                map.put(keyVal, obj.get(keyVal).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return map;
    }

    /**
     * Returns null, not an empty object, when the index is out of range or the element is not an
     * object.
     */
    public static JSONObject parseJSONObject(JSONArray obj, int i) {
        if(obj==null) return null;
        try {
            return obj.getJSONObject(i);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Reads the value as a string and parses it again, which accepts both a nested object and an
     * object serialized into a string. It returns null on any failure, unlike
     * parseJSONObjectFromString.
     */
    public static JSONObject parseJSONObject(JSONObject obj, String key) {
        if(obj==null || key==null) return null;
        try {
            return new JSONObject(obj.getString(key));
        } catch (JSONException e) {
            return null;
        }
    }

    //parses a string of JSON, empty object on null or invalid input
    @NonNull
    public static JSONObject parseJSONObjectFromString(String body) {
        if (body == null) return new JSONObject();
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    @NonNull
    public static String parseJSONString(JSONArray obj, int i) {
        if(obj==null) return "";
        try {
            return obj.getString(i);
        } catch (JSONException e) {
            return "";
        }
    }

    @NonNull
    public static String parseJSONString(JSONObject obj, String key) {
        return parseJSONString(obj, key, "");
    }

    @NonNull
    public static String parseJSONString(JSONObject obj, String key, String def) {
        if(obj==null || key==null) return def;
        try {
            return obj.getString(key);
        } catch (JSONException e) {
            return def;
        }
    }
}
