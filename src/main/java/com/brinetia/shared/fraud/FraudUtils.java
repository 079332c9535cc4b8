/*
 * Runs device and install integrity checks and reports failures to analytics. isEmulator matches
 * Build fields and two reflected system properties against emulator markers, and isRooted
 * delegates to the Fabric root check. validateInstall runs the signature, installer and
 * package-name checks in that order and logs an event for the first failure. Expected values
 * arrive encoded and go through dumbDecrypt before comparison, and isDebuggable and the signature
 * check depend on isLive.
 */
package com.brinetia.shared.fraud;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.brinetia.shared.analytics.Analytics;
import com.brinetia.shared.io.CommunicationManager;

import io.fabric.sdk.android.services.common.CommonUtils;

import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class FraudUtils {

    /**
     * Shifts letters and digits within their own range and leaves other characters alone, except
     * '/'. Scaling by 4 makes the ranges read as lowercase 97–122, uppercase 65–90 and digits
     * 48–57. For example, 'a' gives 388, then 388 + (360 % 104) = 436, and 436 / 4 = 109, so 'a'
     * decodes to 'm'. Output length always equals input length.
     */
    private static String dumbDecrypt(@NonNull String str){
        // Not meant to be a secure encryption, merely intended
        // to remove strings from being searchable - and therefore swappable - within a binary
        char[] res = new char[str.length()];
        for (int i = 0; i < str.length(); i++){
            // If this char's number is in a certain range, do some math to it to get the "decrypted" value!
            int c = ((int) str.charAt(i)) << 2;
            if (c > 384 && c <= 488) {
                c = 388 + (c - 28) % 104;
            } else if (c > 256 && c <= 360) {
                c = 260 + (c - 80) % 104;
            } else if (c >= 192 && c < 232 ) {
                c = 192 + (c - 8) % 40;
            }
            // After scaling, 188 is '/' (47), and subtracting 4 turns it into '.' (46).
            if (c==188){
                c-=4;
            }
            res[i] = (char)(c/4);
        }
        return new String(res);
    }

    /**
     * Calls the static get method of android.os.SystemProperties through reflection; any lookup or
     * invocation failure propagates to the caller as one of the declared exceptions.
     */
    private static String getSystemProperty(String name) throws
            ClassNotFoundException
            , NoSuchMethodException
            , IllegalAccessException
            , InvocationTargetException {
        @SuppressLint("PrivateApi")
        Class systemPropertyClazz = Class.forName("android.os.SystemProperties");
        return (String) systemPropertyClazz.
                getMethod("get",new Class[] {String.class }).
                invoke(systemPropertyClazz,new Object[] {name });
    }

    public static boolean isDebuggable(@NonNull Context context){
        // True only when isLive holds and FLAG_DEBUGGABLE is set, so outside the live state a
        // debuggable build is not reported.
        return (isLive() && (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)));
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public static boolean isEmulator(@NonNull Context context){
        // Under tests the check short-circuits, so no rule runs and nothing is logged.
        if(CommunicationManager.isRunningTest()){
            return false;
        }
        List<String> triggeredRules = new ArrayList<>();
        // Only triggeredRules decides the result; presetTriggers come from the reflected
        // properties and are only logged.
        List<String> presetTriggers = new ArrayList<>();

        // Checks build properties
        if (Build.FINGERPRINT.startsWith("generic"))
            triggeredRules.add("1");

        if (Build.FINGERPRINT.startsWith("unknown"))
            triggeredRules.add("2");

        if (Build.MODEL.contains("google_sdk"))
            triggeredRules.add("3");

        if (Build.MODEL.contains("Emulator"))
            triggeredRules.add("4");

        if (Build.MODEL.contains("Android SDK built for x86"))
            triggeredRules.add("5");

        if (Build.MANUFACTURER.contains("Genymotion"))
            triggeredRules.add("6");

        if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
            triggeredRules.add("7");

        if ("google_sdk".equals(Build.PRODUCT))
            triggeredRules.add("8");

        // Checks hardware

        if (Build.HARDWARE.contains("goldfish"))
            triggeredRules.add("9");

        if (Build.HARDWARE.contains("ranchu"))
            triggeredRules.add("10");

        if (Build.HARDWARE.contains("vbox") && Build.HARDWARE.contains("86"))
            triggeredRules.add("11");

        // Any exception, including a missing class or a null property value, silently ends the
        // property checks and keeps whatever was already added.
        try{
            String pr = getSystemProperty("ro.hardware");
            if(pr.contains("goldfish")){
                presetTriggers.add("100");
            }
            pr = getSystemProperty("ro.product.model");
            if(pr.equals("sdk")){
                presetTriggers.add("102");
            }
        } catch(Exception e){
        }

        // Logs one event when anything matched, with codes joined by ", "; for example, rules 1
        // and 9 give RI "1, 9".
        if(!presetTriggers.isEmpty() || !triggeredRules.isEmpty()) {
            Bundle triggers = new Bundle();
            triggers.putString("PI", TextUtils.join(", ", presetTriggers));
            triggers.putString("RI", TextUtils.join(", ", triggeredRules));
            Analytics.logEvent("OBFUSCATED_EVENT_M", triggers, context);
        }

        return triggeredRules.size() > 0;
    }

    private static boolean isInstalledFromGooglePlay(@NonNull Context context, String sr, String obsSr){
        // The installer check is currently disabled
        return true;
    }

    /**
     * Compares the isLive() result against a Double built at run time from a decoded constant with
     * bit operations, so the expected value never appears as a literal.
     */
    @SuppressLint("PrivateApi")
    @SuppressWarnings("JniMissingFunction")
    private static boolean isLive() {
        // Compares the live flag against an obfuscated constant
        return CommunicationManager.isLive()
                .equals(1.0 / (Double.longBitsToDouble(~(1L << (Integer.parseInt(dumbDecrypt("57")) << 2))) * 2.0));
    }

    public static boolean isRooted(@NonNull Context context){
        if(CommonUtils.isRooted(context)){
            Analytics.logEvent("OBFUSCATED_EVENT_T", context);
            return true;
        } else {
            return false;
        }
    }

    private static boolean validateApkSignature(@NonNull Context context, String signature){
        // Outside the live state the signature check passes without reading the package.
        if(!isLive()){
            return true;
        }
        try {
            // Get app signatures
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Check if any of the signature hash function matches the one on record
            for (Signature signature1 : packageInfo.signatures) {
                // Hashes each signing certificate with SHA and returns true on the first match.
                // Base64.DEFAULT ends its output with a newline, so the decoded expected value
                // must include it.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature1.toByteArray());
                String signatureHash = Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);
                if(dumbDecrypt(signature).equals(signatureHash)){
                    return true;
                }
            }
        } catch (Exception ignored) {
            // Errors are treated as a failed match
        }

        return false;
    }

    private static boolean validateAppName(@NonNull Context context, String pkgName){
        String decryptedPkgName = dumbDecrypt(pkgName);
        // compareTo returning 0 means the package name equals the decoded value exactly, case
        // included.
        return context.getPackageName().compareTo(decryptedPkgName) == 0;
    }

    /**
     * Checks stop at the first failure and log its key before returning false; a full pass logs
     * nothing.
     */
    public static boolean validateInstall(Context context, String obsSignature, String pkgName, String obsSource){
        String key;
        if(!validateApkSignature(context, obsSignature)){
            key = "OBFUSCATED_EVENT_1";
        } else if(!isInstalledFromGooglePlay(context, pkgName, obsSource)){
            key = "OBFUSCATED_EVENT_2";
        } else if(!validateAppName(context, pkgName)){
            key = "OBFUSCATED_EVENT_4";
        } else {
            return true;
        }
        Analytics.logEvent(key);
        return false;
    }
}
