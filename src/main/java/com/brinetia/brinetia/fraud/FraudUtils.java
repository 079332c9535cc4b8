/*
 * Runs device and install integrity checks and reports failures through Analytics. validateInstall
 * chains the signature, install-source and package-name checks, stops at the first failure and
 * logs a separate event for each one. isEmulator, isDebuggable and isRooted are independent
 * checks. The expected signature and package name arrive encoded, and dumbDecrypt turns them back
 * into plain text before comparison. Whether the signature and debuggable checks run at all
 * depends on isLive.
 */
package com.brinetia.brinetia.fraud;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.io.CommunicationManager;

import io.fabric.sdk.android.services.common.CommonUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class FraudUtils {
    // Rotates characters within fixed ranges to undo the string obfuscation
    private static String dumbDecrypt(@NonNull String s) {
        char[] ca = new char[s.length()];
        for (int i = 0; i < s.length(); i++) {
            // Each char is multiplied by 4 and sorted by range. Lowercase letters (c 388..488)
            // rotate forward 12 places, so 'a' gives 388, then 360, then 360 % 104 = 48, then 436,
            // which is 'm'. Uppercase letters (260..360) rotate 19 places, digits (192..228)
            // rotate within 0–9, and other characters divide back to themselves.
            int c = ((s.charAt(i)) << 2);

            if (c > 384 && c <= 488) {
                c -= 28;
                c = c % 104 + 388;
            } else if (c > 256 && c <= 360) {
                c -= 80;
                c = c % 104 + 260;

            } else if (c >= 192 && c < 232) {
                c -= 8;
                c = c % 40 + 192;
            }

            // No range step produces 188, so only '/' (47) reaches here, and it becomes '.' (184 /
            // 4 = 46).
            if (c == 188) {
                c -= 4;
            }
            ca[i] = (char) (c / 4);
        }
        return new String(ca);
    }

    /**
     * @return true if apk signature matches
     */
    private static boolean validateApkSignature(@NonNull Context context, String realSignature) {
        // When not live, the check is skipped and reported as passing.
        if (!FraudUtils.isLive()) return true;
        boolean verdict = false;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature signatures;

            // Passes if any one of the signing certificates matches.
            for (Signature value : packageInfo.signatures) {
                signatures = value;
                // "SHA" selects SHA-1. Base64.DEFAULT output ends with a newline, so the decoded
                // expected value has to match that exact text.
                MessageDigest md = MessageDigest.getInstance("SHA");
                byte[] sha1Stamp;
                md.update(signatures.toByteArray());
                sha1Stamp = md.digest();
                String result = Base64.encodeToString(sha1Stamp, Base64.DEFAULT);

                // The expected value is decoded again for each certificate. Any exception, such as
                // a null realSignature or a missing package, leaves verdict false.
                if (dumbDecrypt(realSignature).equals(result)){
                    verdict = true;
                    break;
                }
            }
        } catch (Exception e) {
        }
        return verdict;
    }

    /**
     * @return true if package name is the same
     */
    private static boolean validateAppName(@NonNull Context context, String appName) {
        // compareTo returns 0 only for identical strings. A null appName throws from dumbDecrypt
        // instead of returning false.
        return (context.getPackageName().compareTo(FraudUtils.dumbDecrypt(appName)) == 0);
    }

    @SuppressWarnings("SameReturnValue")
    public static boolean isLive() {
        // Compares the server live flag against an obfuscated constant
        return CommunicationManager.isLive().equals(((1.0) / (2.0 * Double.longBitsToDouble(~(1L << (Integer.parseInt(dumbDecrypt("57")) << 2))))));
    }

    private static boolean isInstalledFromGooglePlay(
            @NonNull Context context, String s, String packageName) {
        return true;
    }


    /**
     * The first failing check logs its own event and returns false, so later checks and their
     * events are skipped.
     */
    public static boolean validateInstall(Context c, String sig, String appName, String pn) {
        if (!FraudUtils.validateApkSignature(c, sig)) {
            Analytics.INSTANCE.logEvent("OBFUSCATED_EVENT_1");
            return false;
        } else {
            if (!FraudUtils.isInstalledFromGooglePlay(c, appName, pn)) {
                Analytics.INSTANCE.logEvent("OBFUSCATED_EVENT_2");
                return false;
            } else {
                if (FraudUtils.validateAppName(c, appName)) {
                    return true;
                } else {
                    Analytics.INSTANCE.logEvent("OBFUSCATED_EVENT_4");
                    return false;
                }
            }
        }
    }

    /**
     * Calls the hidden android.os.SystemProperties.get(String) through reflection. Because get is
     * static, the object passed to invoke is ignored, and reflection failures propagate to the
     * caller.
     */
    private static String getSystemProperty(String propName) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String systemPropertyClazz = "android.os.SystemProperties";
        String getMethod = "get";
        Class<?> spClazz = Class.forName(systemPropertyClazz);

        Method method = spClazz.getMethod(getMethod, String.class);
        Object getSystemPropertyRes = method.invoke(spClazz, propName);

        String ret = (String) getSystemPropertyRes;

        return ret;
    }


    /**
     * Collects Build heuristic hits into ri and system-property hits into pi. When either list is
     * non-empty, both are logged as comma-joined strings, but only ri decides the result.
     */
    public static boolean isEmulator(@NonNull Context context) {
        if(CommunicationManager.isRunningTest()){
            return false;
        }
        List<String> ri = new ArrayList<>();
        List<String> pi = new ArrayList<>();

        if (Build.FINGERPRINT.startsWith("generic"))
            ri.add("1");
        if (Build.FINGERPRINT.startsWith("unknown")) {
            ri.add("2");
        }
        if (Build.MODEL.contains("google_sdk")) {
            ri.add("3");
        }
        if (Build.MODEL.contains("Emulator")) {
            ri.add("4");
        }
        if (Build.MODEL.contains("Android SDK built for x86")) {
            ri.add("5");
        }
        if (Build.MANUFACTURER.contains("Genymotion")) {
            ri.add("6");
        }
        if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
            ri.add("7");
        }
        if ("google_sdk".equals(Build.PRODUCT)) {
            ri.add("8");
        }
        if (Build.HARDWARE.contains("goldfish")) {
            ri.add("9");
        }
        if (Build.HARDWARE.contains("ranchu")) {
            ri.add("10");
        }
        if (Build.HARDWARE.contains("vbox") && Build.HARDWARE.contains("86")) {
            ri.add("11");
        }
        // Any exception is swallowed, leaving pi with whatever was added before it.
        try {
            if (getSystemProperty("ro.hardware").contains("goldfish")) {
                pi.add("100");
            }
            if (getSystemProperty("ro.product.model").equals("sdk")) {
                pi.add("102");
            }
        } catch (Exception e) {
        }

        if (!pi.isEmpty() || !ri.isEmpty()) {
            Bundle b = new Bundle();
            b.putString("PI", android.text.TextUtils.join(", ", pi));
            b.putString("RI", android.text.TextUtils.join(", ", ri));
            Analytics.INSTANCE.logEvent("OBFUSCATED_EVENT_M", b, context);
        }
        // A device with only property hits is logged yet reported as not an emulator; for example,
        // ri empty and pi = [100] returns false.
        return ri.size() > 0 && !CommunicationManager.isRunningTest();
    }

    public static boolean isDebuggable(@NonNull Context context) {
        boolean debuggable = false;
        // Outside live mode the flag is never read and false is returned.
        if (isLive()) {
            ApplicationInfo appinfo = context.getApplicationInfo();
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        }
        return debuggable;
    }


    public static boolean isRooted(@NonNull Context context) {
        // Detection is delegated to the Fabric CommonUtils helper, and a positive result is logged
        // before returning.
        if (CommonUtils.isRooted(context)) {
            //This user is rooted, ping analytics
            Analytics.INSTANCE.logEvent("OBFUSCATED_EVENT_T", context);
            return true;
        }
        return false;
    }
}
