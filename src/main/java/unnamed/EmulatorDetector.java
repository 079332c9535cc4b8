package unnamed;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.lanrovia.FraudEngine.LanroVia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class EmulatorDetector {
    public static boolean isRunningInEmulator() {
        final TelephonyManager tm = (TelephonyManager)
                LanroVia.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);

        // Get the device id of the doubted emulator and compare it with the known emulator device id's.
        boolean deviceIdM;
        try {
            final String deviceId = tm.getDeviceId();// Requires Read phone state permission
            deviceIdM = false;
            for (String knownDeviceId : EmulatorConstants.KNOWN_DEVICE_IDS) {
                if (knownDeviceId.equalsIgnoreCase(deviceId)) {
                    deviceIdM = true;
                    break;
                }
            }
        } catch (SecurityException e) {
            deviceIdM = false;
        }
        // If the device id is a known emulator one, return true.
        if(deviceIdM)
            return true;

        // Get the IMSI Id of the doubted emulator and compare it with the known emulator Subscriber Id.
        boolean subscriberIdM;
        try {
            final String subscriberId = tm.getSubscriberId();// Requires Read phone state permission
            subscriberIdM = false;
            for (String knownSubscriberId : EmulatorConstants.KNOWN_IMSI_IDS) {
                if (knownSubscriberId.equalsIgnoreCase(subscriberId)) {
                    subscriberIdM = true;
                    break;
                }
            }
        } catch (SecurityException e) {
            subscriberIdM = false;
        }
        // if the subscriber id is detected, then its an emulator, return true
        if(subscriberIdM)
            return true;

        // Compare the build values with the ones of generic emulator images.
        final Context c = LanroVia.getInstance().getContext();
        String model = Build.MODEL;
        String device = Build.DEVICE;
        String product = Build.PRODUCT;
        String brand = Build.BRAND;
        String board = Build.BOARD;
        boolean testTags = false;
        if((board.compareTo("unknown") == 0)
                ||(brand.compareTo("generic") == 0)
                ||(device.compareTo("generic") == 0)
                ||(model.compareTo("sdk") == 0)
                ||(product.compareTo("sdk") == 0)
                ||(Build.HARDWARE.compareTo("goldfish") == 0))
            testTags = true;
        // If a generic build value is found, return true
        if(testTags)
            return true;

        // Get the sim's operator name and operator. For emulators they are 'Android'; otherwise check the phone state values.
        boolean emulatorDetected = false;
        try {
            TelephonyManager phoneManager = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);

            String operator = phoneManager.getNetworkOperatorName();
            if ("Android".equals(operator) || "Android".equals(phoneManager.getSimOperator())) {
                emulatorDetected = true;
            } else if (c.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                String imeiId = phoneManager.getDeviceId();
                String regex = "^0+$";
                if ("000000000000000".equals(imeiId) || imeiId.matches(regex)
                        || phoneManager.getLine1Number().startsWith("")
                        || phoneManager.getSubscriberId().endsWith("0000000000")
                        || "".equals(phoneManager.getVoiceMailNumber())) {
                    emulatorDetected = true;
                }
            }
        } catch (Exception e) {
            // Values that can't be read don't count as a detection.
        }

        if(emulatorDetected)
            return true;

        // Get the phonenumber of the doubted. emulators and compare them with the known emulator phone number.
        boolean phoneNumberM;
        try {
            final String phoneNumber = tm.getLine1Number();// Requires Read phone state permission
            phoneNumberM = false;
            for (String knownNumber : EmulatorConstants.KNOWN_PHONE_NUMBERS) {
                if (knownNumber.equalsIgnoreCase(phoneNumber)) {
                    phoneNumberM = true;
                    break;
                }
            }
        } catch (SecurityException e) {
            phoneNumberM = false;
        }
        // If the phone number is a known emulator number, return true.
        if(phoneNumberM)
            return true;

        // Check for known emulator files.
        for (String path : EmulatorConstants.KNOWN_FILES) {
            final File file = new File(path);
            if (file.exists())
            {
                return true;
            }
        }

        boolean ttyFileExists = false;
        File[] fileArray = new File[]{new File("/proc/tty/drivers"), new File("/proc/cpuinfo")};
        for ( File file : fileArray ) {
            if ( file.exists() && file.canRead() ) {
                byte[] buffer = new byte[ 1024 ];
                try {
                    InputStream inputStream = new FileInputStream( file );
                    inputStream.read( buffer );
                    inputStream.close();
                } catch ( Exception e ) {
                    e.printStackTrace();
                }

                final String fileContent = new String( buffer );

                for ( String pipes : EmulatorConstants.DRIVER_SIGNATURES ) {
                    if ( fileContent.indexOf( pipes ) != -1 ) {
                        ttyFileExists = true;
                        break;
                    }
                }
                if ( ttyFileExists ) {
                    break;
                }
            }
        }
        if ( ttyFileExists ) {
            return true;
        }
        boolean state = false;
        try {
            state = ProcStatusChecker.hasDuplicateTcpState();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(state)
            return true;

        final Context ctx = LanroVia.getInstance().getContext();
        final PackageManager pkgMgr = ctx.getPackageManager();
        // Get a list of ResolveInfo objects
        final Intent intent = new Intent(Intent.ACTION_MAIN,null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        final List<ResolveInfo> resInfoList = pkgMgr.queryIntentActivities(intent,0);

        boolean isBlueStacks = false;
        for (final ResolveInfo ri : resInfoList)
        {
            // Extract the name of the package to which the resolve info belongs
            final String resInfoPkgName = ri.activityInfo.packageName;
            if (resInfoPkgName.startsWith("com.bluestacks."))
            {
                isBlueStacks = true;
                break;
            }
        }

        if(isBlueStacks)
            return true;

        final List<ApplicationInfo> installedApps = pkgMgr.getInstalledApplications(PackageManager.GET_META_DATA);
        for (final ApplicationInfo installedApp : installedApps)
        {
            // Extract the package name of the installed application
            final String pkgName = installedApp.packageName;
            if (pkgName.startsWith("com.vphone.")||pkgName.startsWith("com.bignox.")||pkgName.startsWith("")||
                    pkgName.startsWith("me.haima.")
                    ||pkgName.startsWith("com.bluestacks.")
                    ||(pkgName.startsWith("cn.itools.")&&Build.PRODUCT.startsWith(""))||pkgName.startsWith("")||pkgName.startsWith("")||pkgName.startsWith("com.microvirt.")
                    ||pkgName.equals("com.google.android.launcher.layouts.genymotion"))
            {
                return true;
            }
        }

        boolean isBlueStacksService = false;
        final ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(30);
        for (ActivityManager.RunningServiceInfo service: services) {
            String className = service.service.getClassName();
            if (className.startsWith("com.bluestacks.")) {
                isBlueStacksService = true;
                break;
            }
        }

        if(isBlueStacksService)
            return true;

        boolean qemuDroidFiles = false;
        for (String path: EmulatorConstants.EMULATOR_FILES) {
            final File f1 = new File(path);
            if (f1.exists()) {
                qemuDroidFiles = true;
                break;
            }
        }

        if(qemuDroidFiles)
            return true;

        boolean geny = false;
        for (String path: EmulatorConstants.EMULATOR_PATHS) {
            final File f1 = new File(path);
            if (f1.exists()) {
                geny = true;
                break;
            }
        }

        if(geny)
            return true;

        return false;
    }

    public static Boolean isEmulatorBuildProps() {
        String product = Build.PRODUCT;
        if (product != null && product.contains("")) {
            return true;
        }

        String fingerprint = Build.FINGERPRINT;
        boolean isEmulator = false;
        if (fingerprint.startsWith("google/sdk_gphone_")
                && fingerprint.endsWith(":user/release-keys")
                && Build.MANUFACTURER.equals("Google") && product.startsWith("sdk_gphone_")
                && Build.BRAND.equals("google")
                && Build.MODEL.startsWith("sdk_gphone_")
                || fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || "QC_Reference_Phone" == Build.BOARD
                && !"".equalsIgnoreCase(Build.MANUFACTURER)
                || Build.HOST == "Build2"
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HOST.startsWith("Build")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk" == product) {
            isEmulator = true;
        }

        if (!isEmulator) {
            Process process = null;
            String result = "";

            try {
                process = Runtime.getRuntime().exec("getprop \"$propName\" \"$defaultResult\"");
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                result = bufferedReader.readLine();
            } catch (IOException ignored) {
            } finally {
                if (process != null) {
                    process.destroy();
                }
            }

            // A value of "1" counts as an emulator
            if (result.equals("1")) {
                isEmulator = true;
            }
        }

        if(isEmulator)
            return true;

        String prop = Build.BRAND;
        if (prop.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
            return true;
        }

        prop = Build.FINGERPRINT;
        if (prop.startsWith("generic") || prop.startsWith("unknown")) {
            return true;
        }

        prop = Build.HARDWARE;
        if (prop.contains("goldfish") || prop.contains("ranchu")) {
            return true;
        }

        prop = Build.MODEL;
        if (prop.contains("google_sdk") || prop.contains("Emulator") || prop.contains("Android SDK built for x86")) {
            return true;
        }

        prop = Build.MANUFACTURER;
        if (prop.contains("Genymotion")) {
            return true;
        }

        prop = Build.PRODUCT;
        if (prop.contains("sdk_google") || prop.contains("google_sdk") || prop.contains("sdk") || prop.contains("sdk_x86") || prop.contains("")
                || prop.contains("ttVM_Hdragon") || prop.contains("Andy") ||prop.contains("Droid4X") || prop.contains("") || prop.contains("emulator") || prop.contains("simulator")) {
            return true;
        }

        if(Build.MODEL.toLowerCase().contains("")||Build.BOARD.toLowerCase().contains("")||
                Build.BOOTLOADER.toLowerCase().contains("")||Build.HARDWARE.toLowerCase().contains("")||
                Build.PRODUCT.toLowerCase().contains(""))
            return true;

        if (Build.SERIAL.toLowerCase().contains("")|| Build.HOST.contains("Droid4x-BuildStation")
                || Build.MANUFACTURER.startsWith("")
        )
            return true;

        if(Build.DEVICE.startsWith("") || Build.MODEL.startsWith("")
                || Build.BRAND.startsWith("generic") || Build.HARDWARE.contains("ranchu")
                || Build.BOARD.contains("unknown") || Build.ID.contains("")
                || Build.MANUFACTURER.contains("unknown") || Build.SERIAL == null
                || Build.TAGS.contains("test-keys") || Build.USER.contains("android-build")
                || Build.HARDWARE.startsWith("") || Build.FINGERPRINT.contains("Andy")
                || Build.FINGERPRINT.contains("ttVM_Hdragon") || Build.HARDWARE.contains("")
                ||Build.HARDWARE.contains("") ||Build.MODEL.contains("TiantianVM")||Build.MODEL.contains("Andy")
                || Build.DEVICE.contains("Andy") || Build.DEVICE.contains("ttVM_Hdragon") || Build.DEVICE.contains("Droid4X") || Build.DEVICE.contains("")
                || Build.DEVICE.contains("") || Build.BRAND.equals("") || Build.BRAND.contains("Andy") || Build.MANUFACTURER.contains("Andy")
                || Build.MANUFACTURER.contains("") || Build.MANUFACTURER.contains("") || Build.MANUFACTURER.contains("TiantianVM")) {
            return true;
        }
        return false;
    }
}
