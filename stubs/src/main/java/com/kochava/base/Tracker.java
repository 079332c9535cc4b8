// Stand-in for the Kochava tracker SDK (com.kochava.base.Tracker), which the registry does not serve.
// Only the members the app calls; events and identity links are kept in memory and go nowhere.
package com.kochava.base;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Tracker {
    private static Event lastEvent;
    private static IdentityLink identityLink;

    private Tracker() {}

    public static void sendEvent(Event event) { lastEvent = event; }

    public static void setIdentityLink(IdentityLink link) { identityLink = link; }

    public static final class Event {
        final Map<String, Object> data = new LinkedHashMap<>();
        final String name;
        final int type;

        public Event(String name) { this.name = name; this.type = 0; }
        public Event(int type) { this.name = null; this.type = type; }

        public Event addCustom(String key, String value) { data.put(key, value); return this; }
        public Event addCustom(String key, double value) { data.put(key, value); return this; }
        public Event addCustom(String key, long value) { data.put(key, value); return this; }
        public Event addCustom(String key, boolean value) { data.put(key, value); return this; }
        public Event setCurrency(String currency) { data.put("currency", currency); return this; }
        public Event setPrice(double price) { data.put("price", price); return this; }
    }

    public static final class IdentityLink {
        final Map<String, String> ids = new LinkedHashMap<>();
        public IdentityLink add(String key, String value) { ids.put(key, value); return this; }
    }
}
