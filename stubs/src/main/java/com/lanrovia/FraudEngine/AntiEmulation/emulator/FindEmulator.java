// Stand-in for the LanroVia FraudEngine emulator checks, which no registry serves. Each looks for one
// of the traces that the SDK's own EmulatorDetector (unnamed/) compares with, from its EmulatorConstants:
// the emulator's phone identity, its generic build and operator, its pipes, drivers and files, adb's
// socket (the SDK's ProcStatusChecker) and the emulator apps the detector names.
package com.lanrovia.FraudEngine.AntiEmulation.emulator;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;
import unnamed.EmulatorConstants;
import unnamed.ProcStatusChecker;

public final class FindEmulator {
    private FindEmulator() {
    }

    public static boolean hasKnownDeviceId(Context context) {
        return known(EmulatorConstants.KNOWN_DEVICE_IDS, () -> telephony(context).getDeviceId());
    }

    public static boolean hasKnownImsi(Context context) {
        return known(EmulatorConstants.KNOWN_IMSI_IDS, () -> telephony(context).getSubscriberId());
    }

    public static boolean hasKnownPhoneNumber(Context context) {
        return known(EmulatorConstants.KNOWN_PHONE_NUMBERS, () -> telephony(context).getLine1Number());
    }

    /** The generic emulator image's build values, as EmulatorDetector compares them. */
    public static boolean hasEmulatorBuild(Context context) {
        return "unknown".equals(Build.BOARD) || "generic".equals(Build.BRAND) || "generic".equals(Build.DEVICE)
                || "sdk".equals(Build.MODEL) || "sdk".equals(Build.PRODUCT)
                || Arrays.asList(EmulatorConstants.DRIVER_SIGNATURES).contains(Build.HARDWARE);
    }

    /** The network operator an emulator reports, as EmulatorDetector names it. */
    public static boolean hasEmulatorTelephonyProperty(Context context) {
        return "Android".equals(telephony(context).getNetworkOperatorName());
    }

    public static boolean hasPipes() {
        return anyExists(EmulatorConstants.KNOWN_FILES);
    }

    public static boolean hasQEmuFiles() {
        return anyExists(EmulatorConstants.EMULATOR_FILES);
    }

    public static boolean hasGenyFiles() {
        return anyExists(EmulatorConstants.EMULATOR_PATHS);
    }

    public static boolean hasQEmuDrivers() {
        for (String path : new String[] {"/proc/tty/drivers", "/proc/cpuinfo"}) {
            try {
                String content = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
                for (String signature : EmulatorConstants.DRIVER_SIGNATURES) {
                    if (content.contains(signature)) {
                        return true;
                    }
                }
            } catch (IOException | SecurityException e) {
                // unreadable: no trace seen
            }
        }
        return false;
    }

    public static boolean hasEmulatorAdb() {
        try {
            return ProcStatusChecker.hasDuplicateTcpState();
        } catch (IOException e) {
            return false;
        }
    }

    /** The emulator apps whose packages EmulatorDetector looks for. */
    public static boolean checkPackageName(Context context) {
        for (PackageInfo installed : context.getPackageManager().getInstalledPackages(0)) {
            String name = installed.packageName;
            if (name.equals("com.google.android.launcher.layouts.genymotion")) {
                return true;
            }
            for (String prefix : new String[] {"com.vphone.", "com.bignox.", "me.haima.", "com.bluestacks.",
                    "cn.itools.", "com.microvirt."}) {
                if (name.startsWith(prefix)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static boolean known(String[] values, Callable<String> read) {
        try {
            return Arrays.asList(values).contains(read.call());
        } catch (Exception e) {
            return false; // not allowed to read it: no trace seen
        }
    }

    private static boolean anyExists(String[] paths) {
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
