/*
 * Provides SHA-1 and MD5 hex digests, signs requests with a SHA-1 over their sorted parameters
 * plus a secret suffix, reports the charger type from the sticky battery broadcast, and checks
 * email, password and username input. hashRequest adds a timestamp, serializes the params, turns
 * non-ASCII characters into "0" and stores the digest back as hid, so it must run after every
 * other param is set. The password and username checks return null when input is acceptable and
 * otherwise a localized error message.
 */
package com.brinetia.brinetia.stringutils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Patterns;

import androidx.annotation.NonNull;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.io.BrinetiaParams;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

public class Security {
    /**
     * Appended last to the string hashed by hashRequest and hashString, so both digests depend on
     * it as well as on the input.
     */
    private static String SUPER_SECRET = "YOUR_HASH_SECRET";

    /**
     * Result codes of checkConnected; NOT_PLUGGED also covers a missing battery intent and any
     * unrecognized plug value.
     */
    public static int NOT_PLUGGED = 1, PLUGGED_AC = 2, PLUGGED_USB = 3, PLUGGED_WIRELESS = 4;

    /**
     * Encodes as ISO-8859-1, so characters outside that set become '?' before hashing. The 20-byte
     * digest becomes 40 lowercase hex characters.
     */
    private static String SHA1(String text)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        byte[] textBytes = text.getBytes("iso-8859-1");
        md.update(textBytes, 0, textBytes.length);
        byte[] sha1hash = md.digest();
        return convertToHex(sha1hash);
    }

    // returns information on currently connected device and its charge status
    public static int checkConnected(Context context) {
        // receive the battery intent
        Intent intent = context.registerReceiver(
                null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // registerReceiver with a null receiver only returns the last sticky battery intent, so
        // nothing needs unregistering; null means no such broadcast exists yet.
        if (intent==null) return NOT_PLUGGED;

        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC: return PLUGGED_AC;
            case BatteryManager.BATTERY_PLUGGED_USB: return PLUGGED_USB;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS: return PLUGGED_WIRELESS;
            default: return NOT_PLUGGED;
        }
    }

    /**
     * Emits two lowercase hex digits per byte, high nibble first, and the do-while runs exactly
     * twice. For byte 0xA3 (-93), the shift plus mask gives 0xA and the low nibble gives 3,
     * producing "a3"; the mask stops sign extension from leaking in.
     */
    private static String convertToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();
        for (byte datum : data) {
            int halfbyte = (datum >>> 4) & 0x0F;
            int two_halfs = 0;
            do {
                if ((0 <= halfbyte) && (halfbyte <= 9))
                    buf.append((char) ('0' + halfbyte));
                else
                    buf.append((char) ('a' + (halfbyte - 10)));
                halfbyte = datum & 0x0F;
            } while(two_halfs++ < 1);
        }
        return buf.toString();
    }

    @NonNull
    private static String dumbEncrypt(@NonNull String s) {
        char[] encrypted = new char[s.length()];
        for(int i=0; i<s.length(); i++) {
            int c = s.charAt(i) << 2;
            if (c > 384 && c <= 488) c = 388 + (c - 20) % 104;
            else if (c > 256 && c <= 360) c = 260 + (c - 24) % 104;
            else if (c >= 192 && c < 232) c = 192 + (c - 16) % 40;
            encrypted[i] = (char) (c/4);
        }
        return new String(encrypted);
    }

    /**
     * Returns an empty string when SHA-1 or the charset is unavailable, so an empty result means
     * hashing failed.
     */
    public static String encryptSHA1(String msg) {
        try {
            return SHA1(msg);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException ignored) {
            return "";
        }
    }

    public static String getObfuscatedPackage() {
        return "qca/awghdzom.awghdzom";
    }

    public static String getObfuscatedSignatureHash() {
        return "kduHMwnqc5kMmjqUIYzgccf39Fu=\n";
    }

    public static String getObfuscatedStorePackage() {
        return "qca/obrfcwr.jsbrwbu";
    }

    // this method finalizes the hash ID for the request
    public static void hashRequest(BrinetiaParams params) {
        // stamp the request with the current time before hashing
        params.put("hts",System.currentTimeMillis());
        // Keys come sorted from the TreeMap, so the digest does not depend on insertion order.
        // hid, uid and did are left out, and hid is where the result is written. Example: {a=1,
        // b=2} becomes "a=1&b=2&hts=<millis>&" followed by the secret.
        StringBuilder toHash = new StringBuilder();
        TreeMap<String,String> requestParams = params.getSortedParams();

        for (String param : requestParams.keySet()) {
            if (!param.equals("hid") && !param.equals("uid") && !param.equals("did")) {
                toHash.append(param).append("=").append(requestParams.get(param)).append("&");
            }
        }
        toHash.append(SUPER_SECRET);

        // Replace every non-ASCII character with "0"
        String originalString = toHash.toString();

        // Each replacement swaps one char for one char, so indexes in toHash stay aligned with
        // originalString. Each UTF-16 unit is tested separately, so a character made of a
        // surrogate pair is checked half by half.
        for (int i = 0; i < originalString.length(); i++) {
            String character = "" + originalString.charAt(i);

            if (!StringHelper.isAscii(character)){
                toHash.replace(i, i+1, "0");
            }
        }

        // Finally hash whole string
        params.add("hid",Security.encryptSHA1(toHash.toString()));
    }

    /**
     * Unlike hashRequest, there is no sorting, timestamp or non-ASCII handling: the input plus the
     * secret is hashed as is.
     */
    public static String hashString(String request) {
        request += SUPER_SECRET;
        return encryptSHA1(request);
    }

    public static String md5(String msg){
        MessageDigest md;
        try {
            // create a MessageDigest according to the MD5 Algorithm
            md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, unlike the ISO-8859-1 encoding used in
            // SHA1.
            md.update(msg.getBytes());
            //get the hashes
            byte[] hash = md.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                // %02x applied to 0xFF & b keeps leading zeros and avoids sign extension: byte -1
                // gives "ff", byte 5 gives "05".
                hexString.append(String.format("%02x", 0xFF & b));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean validEmail(String email){
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Returns null when valid, and lengths 5 to 50 pass: "abcd" is too short, "abcde" is accepted.
     */
    public static String validPassword(Context context, String pass){
        String error = null;
        if (pass == null){
            error = context.getString(R.string.error_invalid_password);
        } else if (pass.length() <= 4) {
            error = context.getString(R.string.password_too_short);
        }  else if (pass.length() > 50) {
            error = context.getString(R.string.password_too_long);
        }
        return error;
    }

    public static String validUsername(Context context, String username){
        String error = null;
        // The regex matches any string containing a character other than letters, digits or
        // underscore, so a bad character is reported before length: "ab-" gives the invalid
        // message, not too short. Valid lengths are 5 to 20, and an empty string passes the regex
        // but fails as too short.
        if (username == null || username.matches("(.*)[^0-9a-zA-Z_](.*)")){
            error = context.getString(R.string.error_invalid_username);
        }  else if (username.length() > 20) {
            error = context.getString(R.string.username_too_long);
        }  else if (username.length() <= 4) {
            error = context.getString(R.string.username_too_short);
        }
        return error;
    }
}
