// Stand-in for the LanroVia FraudEngine taint-analysis checks, which no registry serves (the tree has no
// detector of them): written from their names, a taint-tracking runtime shows as an installed
// app-analysis package, a Taint class beside the runtime's own (dalvik.system) classes, or taint fields
// added to core classes.
package com.lanrovia.FraudEngine.AntiEmulation.taint;

import android.content.Context;
import android.content.pm.PackageInfo;
import java.lang.reflect.Field;
import java.util.Locale;

public final class FindTaint {
    private FindTaint() {
    }

    public static boolean hasAppAnalysisPackage(Context context) {
        for (PackageInfo installed : context.getPackageManager().getInstalledPackages(0)) {
            if (installed.packageName.toLowerCase(Locale.ROOT).endsWith(".appanalysis")) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasTaintClass() {
        try {
            Class.forName("dalvik.system.Taint");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean hasTaintMemberVariables() {
        for (Class<?> core : new Class<?>[] {String.class, java.io.FileDescriptor.class}) {
            for (Field field : core.getDeclaredFields()) {
                if (field.getName().toLowerCase(Locale.ROOT).contains("taint")) {
                    return true;
                }
            }
        }
        return false;
    }
}
