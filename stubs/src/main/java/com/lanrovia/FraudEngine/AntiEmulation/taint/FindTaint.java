// Stand-in for the LanroVia FraudEngine taint-analysis checks, which no registry serves: a taint-tracking
// runtime shows as its app-analysis app, its Taint class, or taint fields added to core classes.
package com.lanrovia.FraudEngine.AntiEmulation.taint;

import android.content.Context;
import com.lanrovia.FraudEngine.AntiEmulation.common.Utilities;
import java.lang.reflect.Field;
import java.util.Locale;

public final class FindTaint {
    private FindTaint() {
    }

    public static boolean hasAppAnalysisPackage(Context context) {
        return Utilities.hasPackageNameInstalled(context, "org.appanalysis");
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
