// Stand-in for the LanroVia FraudEngine emulator checks, which no registry serves. Each looks for one
// trace the Android emulator or an emulator app leaves: the emulator's phone identity, its generic
// build and telephony properties, its qemu pipes, drivers and files, adb's socket (read by the SDK's
// ProcStatusChecker), and the emulator apps the SDK's EmulatorDetector names.
package com.lanrovia.FraudEngine.AntiEmulation.emulator;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import com.lanrovia.FraudEngine.AntiEmulation.common.Utilities;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import unnamed.ProcStatusChecker;

public final class FindEmulator {
    private static final String EMULATOR_IMEI = "000000000000000";
    private static final String EMULATOR_IMSI = "310260000000000";
    /** The emulator's number is 1 555 521 and its console port, 5554 to 5584. */
    private static final String EMULATOR_NUMBER_PREFIX = "1555521";
    private static final String[] PIPES = {"/dev/socket/qemud", "/dev/qemu_pipe"};
    private static final String[] QEMU_FILES = {"/system/bin/qemu-props", "/system/lib/libc_malloc_debug_qemu.so"};
    private static final String[] GENY_FILES = {"/dev/socket/genyd", "/dev/socket/baseband_genyd"};
    private static final String[] DRIVER_FILES = {"/proc/tty/drivers", "/proc/cpuinfo"};
    private static final String[] EMULATOR_PACKAGES = {"com.vphone.", "com.bignox.", "me.haima.", "com.bluestacks.",
            "com.microvirt.", "com.google.android.launcher.layouts.genymotion"};

    private FindEmulator() {
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static boolean hasKnownDeviceId(Context context) {
        try {
            return EMULATOR_IMEI.equals(telephony(context).getDeviceId());
        } catch (SecurityException e) {
            return false; // not allowed to read it: no trace seen
        }
    }

    public static boolean hasKnownImsi(Context context) {
        try {
            return EMULATOR_IMSI.equals(telephony(context).getSubscriberId());
        } catch (SecurityException e) {
            return false;
        }
    }

    public static boolean hasKnownPhoneNumber(Context context) {
        try {
            String number = telephony(context).getLine1Number();
            if (number == null || !number.startsWith(EMULATOR_NUMBER_PREFIX) || number.length() != 11) {
                return false;
            }
            int port = Integer.parseInt(number.substring(EMULATOR_NUMBER_PREFIX.length()));
            return port >= 5554 && port <= 5584 && port % 2 == 0;
        } catch (SecurityException | NumberFormatException e) {
            return false;
        }
    }

    /** The generic emulator image's build values. */
    public static boolean hasEmulatorBuild(Context context) {
        return "unknown".equals(Build.BOARD) || "generic".equals(Build.BRAND) || "generic".equals(Build.DEVICE)
                || "sdk".equals(Build.MODEL) || "sdk".equals(Build.PRODUCT) || "goldfish".equals(Build.HARDWARE);
    }

    /** The emulator's network operator, as its telephony system property names it. */
    public static boolean hasEmulatorTelephonyProperty(Context context) {
        return "Android".equals(Utilities.getProp(context, "gsm.operator.alpha"));
    }

    public static boolean hasPipes() {
        return anyExists(PIPES);
    }

    public static boolean hasQEmuFiles() {
        return anyExists(QEMU_FILES);
    }

    public static boolean hasGenyFiles() {
        return anyExists(GENY_FILES);
    }

    /** The emulator's goldfish drivers. */
    public static boolean hasQEmuDrivers() {
        for (String path : DRIVER_FILES) {
            File file = new File(path);
            try {
                if (file.canRead() && new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("goldfish")) {
                    return true;
                }
            } catch (IOException e) {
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

    public static boolean checkPackageName(Context context) {
        for (PackageInfo installed : context.getPackageManager().getInstalledPackages(0)) {
            for (String emulator : EMULATOR_PACKAGES) {
                if (installed.packageName.startsWith(emulator)) {
                    return true;
                }
            }
        }
        return false;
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
