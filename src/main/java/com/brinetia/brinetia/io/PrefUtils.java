/*
 * Static helpers that store values as strings in the app's default SharedPreferences, using the
 * application context from AppManager. Lists and maps are serialized to JSON with Gson on save and
 * parsed back on read. Every method first checks for the application context. Without it, writes
 * do nothing and reads return the default, zero or a new empty collection. Reads also fall back to
 * those values when the key is missing or parsing fails, so collection getters never return null.
 */
package com.brinetia.brinetia.io;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brinetia.brinetia.AppManager;
import com.brinetia.brinetia.badges.BadgeBundle;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PrefUtils {

    public static void saveToPrefs(final String key, final String value) {
        Context appCtx = AppManager.getAppContext();
        if (appCtx == null) return;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appCtx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes synchronously before returning; its success flag is ignored.
        editor.commit();
    }

    public static void removeFromPrefs(final String key) {
        Context appCtx = AppManager.getAppContext();
        if (appCtx == null) return;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appCtx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.commit();
    }

    public static String getFromPrefs(final String key, final String def) {
        Context appCtx = AppManager.getAppContext();
        if (appCtx == null) return def;
        // getString throws ClassCastException if the key holds a non-string value; that case
        // returns the default too.
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appCtx);
            return prefs.getString(key, def);
        } catch(Exception e) {
            e.printStackTrace();
            return def;
        }
    }

    public static <T> void saveList(String key, List<T> list) {
        if (AppManager.getAppContext() == null) return;
        Gson gson = new Gson();
        String json = gson.toJson(list);
        saveToPrefs(key, json);
    }

    /**
     * Values are stored as strings, so the number is parsed. A stored value that is not a decimal
     * int makes parseInt throw NumberFormatException, which is not caught here.
     */
    public static int getInt(String key) {
        Context appCtx = AppManager.getAppContext();
        if (appCtx == null) return 0;
        String ret = getFromPrefs(key, null);
        if(ret != null) return Integer.parseInt(ret);
        else return 0;
    }

    /**
     * Same as getInt but parsed as a long, so saved values beyond the int range can be read.
     */
    public static long getLong(String key) {
        Context appCtx = AppManager.getAppContext();
        if (appCtx == null) return 0;
        String ret = getFromPrefs(key, null);
        if(ret != null) return Long.parseLong(ret);
        else return 0;
    }

    public static void saveMap(String key, Map<String, Integer> map) {
        if (AppManager.getAppContext() == null) return;
        Gson gson = new Gson();
        String json = gson.toJson(map);
        saveToPrefs(key, json);
    }

    public static Map<String, Integer> getMap(String key) {
        if (AppManager.getAppContext() == null) return new HashMap<>();
        Gson gson = new Gson();
        Map<String, Integer> map = null;
        // The anonymous TypeToken subclass keeps the Map<String, Integer> type at runtime, so Gson
        // parses values as Integer rather than the Double it uses for untyped numbers.
        Type type = new TypeToken<Map<String, Integer>>(){}.getType();
        try {
            String json = getFromPrefs(key, null);
            if (json != null) map = gson.fromJson(json, type);
        } catch (Throwable throwable) {
            map = null;
        }
        if (map == null)
            map = new HashMap<>();
        return map;
    }

    public static void saveBadgeBundleMap(String key, Map<String, BadgeBundle> map) {
        if (AppManager.getAppContext() == null) return;
        Gson gson = new Gson();
        String json = gson.toJson(map);
        saveToPrefs(key, json);
    }

    /**
     * Same pattern as getMap, with BadgeBundle values rebuilt by Gson from their saved fields.
     */
    public static Map<String, BadgeBundle> getBadgeBundleMap(String key) {
        if (AppManager.getAppContext() == null) return new HashMap<>();
        Gson gson = new Gson();
        Map<String, BadgeBundle> map = null;
        Type type = new TypeToken<Map<String, BadgeBundle>>(){}.getType();
        try {
            String json = getFromPrefs(key, null);
            if (json != null) map = gson.fromJson(json, type);
        } catch (Throwable throwable) {
            map = null;
        }
        if (map == null)
            map = new HashMap<>();
        return map;
    }

    public static LinkedList<String> getStringList(String key) {
        if (AppManager.getAppContext() == null) return new LinkedList<>();
        Gson gson = new Gson();
        LinkedList<String> list = null;
        Type type = new TypeToken<LinkedList<String>>(){}.getType();
        try {
            String json = getFromPrefs(key, null);
            if (json != null) list = gson.fromJson(json, type);
        } catch (Throwable throwable) {
            list = null;
        }
        if (list == null)
            list = new LinkedList<>();
        return list;
    }

    /**
     * The caller passes the TypeToken because T is erased at runtime; for example, new
     * TypeToken<LinkedList<String>>(){} gives the same result as getStringList.
     */
    public static <T> LinkedList<T> getGenericList(String key, TypeToken<LinkedList<T>> typeToken) {
        if (AppManager.getAppContext() == null) return new LinkedList<>();
        Gson gson = new Gson();
        LinkedList<T> list = null;
        try {
            String json = getFromPrefs(key, null);
            Type type = typeToken.getType();
            if (json != null) list = gson.fromJson(json, type);
        } catch (Throwable throwable) {
            list = null;
        }
        if (list == null)
            list = new LinkedList<>();
        return list;
    }

}
