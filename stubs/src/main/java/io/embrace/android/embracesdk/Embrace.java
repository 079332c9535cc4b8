// Stand-in for io.embrace.android.embracesdk.Embrace (Embrace SDK), which the registry does not serve.
// With no Embrace backend, breadcrumbs and the user identifier are kept in memory only.
package io.embrace.android.embracesdk;

import java.util.ArrayList;
import java.util.List;

public final class Embrace {

    private static final Embrace INSTANCE = new Embrace();

    private final List<String> breadcrumbs = new ArrayList<>();
    private String userIdentifier;

    private Embrace() {
    }

    public static Embrace getInstance() {
        return INSTANCE;
    }

    public synchronized void logBreadcrumb(String message) {
        breadcrumbs.add(message);
    }

    public synchronized void setUserIdentifier(String userId) {
        userIdentifier = userId;
    }
}
