package com.brinetia.brinetia.timeplay;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Usage values of -1 mean unknown; toJson leaves out any field that is not positive.
 */
public class InstalledApp {
    public String name;
    private String oid;
    long firstPlay;
    long day1;
    long day7;
    long day30;
    long stamp;
    int launchCount;
    long lastUsed;

    InstalledApp(String name){
        this.name = name;
        this.oid = "";
        firstPlay = -1;
        day1 = -1;
        day7 = -1;
        day30 = -1;
        stamp = System.currentTimeMillis();
        launchCount = -1;
        lastUsed = -1L;
    }

    /**
     * Unlike the name-only constructor, this one leaves stamp at 0, so toJson omits "stamp" until
     * copyUsage sets it.
     */
    InstalledApp(String name, String oid) {
        this.name = name;
        this.oid = oid;
        firstPlay = -1;
        day1 = -1;
        day7 = -1;
        day30 = -1;
        launchCount = -1;
        lastUsed = -1L;
    }

    /**
     * Searches for a game app with a specified name in a list
     *
     * @param haystack list of games to search for the needle in
     * @param needle String of the package name to be searched for in the list
     * @return True if package name is found in list, false if package name is not found in the list
     */
    public static boolean contains( List<InstalledApp> haystack, String needle) {
        // An empty list, or a null list or name, counts as not found rather than throwing.
        if (haystack == null || needle == null || haystack.isEmpty())
            return false;

        // Matching is exact and case-sensitive on the package name; the first match ends the
        // search.
        for(InstalledApp ia : haystack)
            if(needle.equals(ia.name))
                return true;

        return false;
    }

    /**
     * Builds a compact object holding only the known values, so unset fields (-1, 0 or an empty
     * oid) never reach the output. Returns null if any put fails.
     */
    JSONObject toJson(){
        JSONObject json= new JSONObject();
        try {
            if(launchCount > 0)
                json.put("lc", launchCount);

            if(lastUsed > 0)
                json.put("lu", lastUsed);

            if(firstPlay > 0)
                json.put("fp", firstPlay);

            if(oid != null && !oid.equals(""))
                json.put("oid", oid);

            if(day1 > 0)
                json.put("d1", day1);

            if(day7 > 0)
                json.put("d7", day7);

            if(day30 > 0)
                json.put("d30", day30);

            if(stamp > 0)
                json.put("stamp", stamp);

            return json;

        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Copies usage counters and the stamp from source but keeps this app's name, oid and
     * firstPlay. Returns this so calls can be chained.
     */
    public InstalledApp copyUsage(InstalledApp source){
        this.day1 = source.day1;
        this.day7 = source.day7;
        this.day30 = source.day30;
        this.stamp = source.stamp;
        this.launchCount = source.launchCount;
        this.lastUsed = source.lastUsed;
        return this;
    }
}
