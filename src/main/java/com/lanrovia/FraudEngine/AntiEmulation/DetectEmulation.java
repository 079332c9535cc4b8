package com.lanrovia.FraudEngine.AntiEmulation;

import android.os.Build;

import com.lanrovia.FraudEngine.AntiEmulation.debugger.FindDebugger;
import com.lanrovia.FraudEngine.AntiEmulation.emulator.FindEmulator;
import com.lanrovia.FraudEngine.AntiEmulation.monkey.FindMonkey;
import com.lanrovia.FraudEngine.AntiEmulation.taint.FindTaint;
import com.lanrovia.FraudEngine.LanroVia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.FormBody;

public class DetectEmulation {

    // Checks the Build properties for known emulator signatures
    public static Boolean isEmulator() {
        // Anything with vbox
        final String productq = Build.PRODUCT;
        // A null PRODUCT skips this check here, but the later checks still read PRODUCT directly.
        if (productq != null && productq.contains("vbox")) {
            return true;
        }

        // Google SDK checks
        final String fingerprint = Build.FINGERPRINT;
        // These Build fields are dereferenced without null checks, so a null value throws and
        // checkEmulation records mtpp as "null" instead of a result.
        final String product = Build.PRODUCT;
        final String brand = Build.BRAND;
        final String model = Build.MODEL;

        // Because && binds tighter than ||, the QC_Reference_Phone board counts only when the
        // manufacturer is not Xiaomi, and the whole sdk_gphone_ group must match together.
        Boolean test1 = (fingerprint.startsWith("google/sdk_gphone_")
                && fingerprint.endsWith(":user/release-keys")
                && Build.MANUFACTURER.equals("Google") && product.startsWith("sdk_gphone_") && brand.equals("google")
                && model.startsWith("sdk_gphone_"))
                //google emulator
                || fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || model.contains("google_sdk")
                || model.contains("Emulator")
                || model.contains("Android SDK built for x86")
                || "QC_Reference_Phone".equals(Build.BOARD) && !"Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
                || "Build2".equals(Build.HOST)
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HOST.startsWith("Build")
                || brand.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk".equals(productq)
                || emulatorCheckUsingGetProp();


        //result
        Boolean emulator = test1;

        // Returning early skips the longer hint list below once the first group has already
        // matched.
        if (emulator) {
            return emulator;
        }

        // Generic builds, known emulator hardware, models, products, devices and manufacturers
        final String brand_1 = Build.BRAND;
        final String fingerprint_1 = Build.FINGERPRINT;
        final String hardware = Build.HARDWARE;
        final String model_1 = Build.MODEL;
        final String manufacturer = Build.MANUFACTURER;
        final String product_1 = Build.PRODUCT;
        final String serial = Build.SERIAL;
        final String device = Build.DEVICE;

        // Any single match is enough; several patterns are broad, for example any product
        // containing "sdk" or any manufacturer containing "MIT" or "unknown".
        Boolean emulatorHints = (brand_1.startsWith("generic") && device.startsWith("generic"))
                || fingerprint_1.startsWith("generic")
                || fingerprint_1.startsWith("unknown")
                || hardware.contains("goldfish")
                || hardware.contains("ranchu")
                || model_1.contains("google_sdk")
                || model_1.contains("Emulator")
                || model_1.contains("Android SDK built for x86")
                || manufacturer.contains("Genymotion")
                || product_1.contains("sdk_google")
                || product_1.contains("google_sdk")
                || product_1.contains("sdk")
                || product_1.contains("sdk_x86")
                || product_1.contains("vbox")
                || product_1.contains("ttVM_Hdragon")
                || product_1.contains("Andy")
                || product_1.contains("Droid4X")
                || product_1.contains("nox")
                || product_1.contains("emulator")
                || product_1.contains("simulator")
                || model_1.toLowerCase().contains("droid4x")
                || Build.BOARD.toLowerCase().contains("nox")
                || Build.BOOTLOADER.toLowerCase().contains("nox")
                || hardware.toLowerCase().contains("nox")
                || product_1.toLowerCase().contains("nox")
                || serial.toLowerCase().contains("nox")
                || Build.HOST.contains("Droid4x-BuildStation")
                || manufacturer.startsWith("iToolsAVM")
                || device.startsWith("iToolsAVM")
                || model_1.startsWith("iToolsAVM")
                || brand_1.startsWith("generic")
                || hardware.contains("ranchu")
                || Build.BOARD.contains("unknown")
                || Build.ID.contains("FRF91")
                || manufacturer.contains("unknown")
                || serial == null
                || Build.TAGS.contains("test-keys")
                || Build.USER.contains("android-build")
                || hardware.startsWith("vbox")
                || fingerprint_1.contains("Andy")
                || fingerprint_1.contains("ttVM_Hdragon")
                || hardware.contains("nox")
                || hardware.contains("ttVM_x86")
                || model_1.contains("TiantianVM")
                || model_1.contains("Andy")
                || device.contains("Andy")
                || device.contains("ttVM_Hdragon")
                || device.contains("Droid4X")
                || device.contains("nox")
                || device.contains("vbox86p")
                || brand_1.equals("TTVM")
                || brand_1.contains("Andy")
                || manufacturer.contains("Andy")
                || manufacturer.contains("MIT")
                || manufacturer.contains("nox")
                || manufacturer.contains("TiantianVM");

        return emulatorHints;
    }

    private static boolean emulatorCheckUsingGetProp() {
        String str = "\"$propName\" \"$defaultResult\"";
        String result = "0";
        Process process = null;
        try {
            // The command and its arguments are built from fixed text; only a first output line of
            // exactly "1" counts as an emulator.
            process = Runtime.getRuntime().exec("getprop " + str);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            result = reader.readLine();
        } catch (IOException e) {
            // getprop could not be run: treated as not an emulator
        } finally {
            if (null != process) {
                // The child process is destroyed in finally so it is released whether reading
                // succeeded or threw.
                process.destroy();
            }
        }

        return result.equals("1");
    }

    public final boolean hasEmulatorTraces() {

        // Probes run left to right and stop at the first true result, so the cheaper context
        // lookups go before the file and package checks; an exception from any of them makes
        // checkEmulation send "null" for mtll.
        return FindEmulator.hasKnownDeviceId(LanroVia.getInstance().getContext()) ||
                FindEmulator.hasKnownImsi(LanroVia.getInstance().getContext()) ||
                FindEmulator.hasEmulatorBuild(LanroVia.getInstance().getContext()) ||
                FindEmulator.hasEmulatorTelephonyProperty(LanroVia.getInstance().getContext()) ||
                FindEmulator.hasKnownPhoneNumber(LanroVia.getInstance().getContext()) ||
                FindEmulator.hasPipes() ||
                FindEmulator.hasQEmuDrivers() ||
                FindEmulator.hasEmulatorAdb() ||
                FindEmulator.checkPackageName(LanroVia.getInstance().getContext()) ||
                FindEmulator.hasQEmuFiles() ||
                FindEmulator.hasGenyFiles();
    }

    /**
     * Adds exactly one value for each of mtii, mtjj, mtkk, mtll and mtpp: "true" or "false" from
     * the check, or "null" when that check throws, so one failing probe never stops the others.
     */
    public void checkEmulation(FormBody.Builder details) {
        try {
            boolean check1 = ( FindTaint.hasAppAnalysisPackage(LanroVia.getInstance().getContext()) || FindTaint.hasTaintClass() || FindTaint.hasTaintMemberVariables() );
            String mtii = check1 ? "true" : "false";
            details.add("mtii", mtii);
        } catch(Exception e) {
            details.add("mtii", "null");
        }

        try {
            boolean check2 = FindMonkey.isUserAMonkey();
            String mtjj = check2 ? "true" : "false";
            details.add("mtjj", mtjj);
        } catch(Exception e) {
            details.add("mtjj", "null");
        }

        try {
            boolean check4 = false;

            try {
                // A failure here only prints a trace and leaves check4 false, so isBeingDebugged
                // alone decides mtkk.
                check4 = FindDebugger.hasTracerPid();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Unlike the tracer check, an exception here skips to the outer catch and mtkk becomes
            // "null".
            boolean check3 = FindDebugger.isBeingDebugged();

            check3 = (check3 || check4);

            String mtkk = check3 ? "true" : "false";
            details.add("mtkk", mtkk);
        } catch(Exception e) {
            details.add("mtkk", "null");
        }

        try {
            boolean check5 = this.hasEmulatorTraces();
            String mtll = check5 ? "true" : "false";
            details.add("mtll", mtll);
        } catch(Exception e) {
            details.add("mtll", "null");
        }

        try {
            boolean check6 = isEmulator();
            String mtpp = check6 ? "true" : "false";
            details.add("mtpp", mtpp);
        } catch(Exception e) {
            details.add("mtpp", "null");
        }
    }

}
