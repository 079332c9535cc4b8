/*
 * Holds two static helpers. One turns Base64 text into a string. The other checks that the
 * LanroVia singleton has an app key, an activity and a context before other calls rely on them.
 */
package com.lanrovia.FraudEngine.Utilities;

import android.util.Base64;

import com.lanrovia.FraudEngine.LanroVia;

public class BaseAPI {
    public static String convert(String base64){
        // Base64.decode throws IllegalArgumentException on malformed input. The decoded bytes are
        // then read with the platform default charset.
        byte[] data = Base64.decode(base64, Base64.DEFAULT);
        String text = new String(data);
        return text;
    }

    public static Boolean performPrecheck() throws LanroViaException{

        LanroVia fe = LanroVia.getInstance();

        // The checks run in this order and the first null found throws, so the method either
        // returns true or throws, never false.
        if(fe.getAppKey() == null){
            throw new LanroViaException("Invalid or nonexistant app key. Please make sure you've passed your app key to LanroVia.getInstance().setAPIKey().");
        }

        if(fe.getActivity() == null){
            throw new LanroViaException("You have not passed your application's activity to the LanroVia API. Please do so by calling LanroVia.getInstance().setActivity(this) from your MainActivity.");
        }

        if(fe.getContext() == null){
            throw new LanroViaException("You have not passed your application's activity to the LanroVia API. Please do so by calling LanroVia.getInstance().setActivity(this) from your MainActivity.");
        }

        return (Boolean) true;
    }
}
