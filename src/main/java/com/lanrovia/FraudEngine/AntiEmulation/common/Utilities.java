package com.lanrovia.FraudEngine.AntiEmulation.common;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

public class Utilities {

    /**
     * Reads a system property through the hidden SystemProperties.get(String) by reflection, using
     * the context's class loader.
     */
    public static String getProp(Context context, String property) {
        try {
            ClassLoader cl = context.getClassLoader();
            @SuppressWarnings("rawtypes")
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");

            //Parameters Types
            Class[] paramTypes = new Class[1];
            paramTypes[0] = String.class;
            Method get = SystemProperties.getMethod("get", paramTypes);

            //Parameters
            Object[] params = new Object[1];
            params[0] = new String(property);
            return (String) get.invoke(SystemProperties, params);
        } catch (IllegalArgumentException iAE) {
            // An IllegalArgumentException from the lookup or the invoke is passed on unchanged.
            throw iAE;
        } catch (Exception e) {
            // throw null raises a NullPointerException, so every reflection failure other than an
            // IllegalArgumentException reaches the caller as that.
            throw null;
        }
    }

    public static boolean hasPackageNameInstalled(Context context, String packageName) {

        PackageManager packageManager = context.getPackageManager();
        try {
            // getInstallerPackageName throws IllegalArgumentException for a package that is not
            // installed; its return value is ignored because only the absence of that exception
            // matters.
            packageManager.getInstallerPackageName(packageName);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
