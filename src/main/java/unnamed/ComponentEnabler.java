package unnamed;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class ComponentEnabler {

    /**
     * Enables the given component unless it is already enabled. When the state is
     * {@code DEFAULT}, the component's manifest entry is looked up in
     * {@link PackageInfo#activities}, {@link PackageInfo#services} and
     * {@link PackageInfo#providers} to decide.
     */
    public static void enableIfDisabled(PackageManager pm, ComponentName component) {
        // ENABLED needs nothing. Explicit DISABLED is enabled directly, with no manifest lookup.
        int state = pm.getComponentEnabledSetting(component);
        switch (state) {
            case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
                break;
            default: {
                // DEFAULT and any other state fall back to the manifest's enabled attribute.
                if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                    String className = component.getClassName();
                    String packageName = component.getPackageName();
                    try {
                        // Activities, services and providers are all requested; any of them may
                        // still come back null, which the null check covers.
                        int flags = PackageManager.GET_DISABLED_COMPONENTS | PackageManager.GET_ACTIVITIES
                                | PackageManager.GET_SERVICES | PackageManager.GET_PROVIDERS;
                        PackageInfo packageInfo = pm.getPackageInfo(packageName, flags);
                        ComponentInfo info = null;
                        for (ComponentInfo[] possible : new ComponentInfo[][]
                                {
                                        packageInfo.activities,
                                        packageInfo.services,
                                        packageInfo.providers
                                }) {
                            if (possible != null) {
                                for (ComponentInfo candidate : possible) {
                                    if (candidate.name.equals(className)) {
                                        info = candidate;
                                        break;
                                    }
                                }
                                if (info != null) {
                                    break;
                                }
                            }
                        }
                        // The manifest already enables the component, so nothing is changed.
                        if (info != null && info.isEnabled()) {
                            return;
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                }
                // Also reached when the package is not found. DONT_KILL_APP keeps the app's
                // process running through the change.
                pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
            }
        }
    }
}
