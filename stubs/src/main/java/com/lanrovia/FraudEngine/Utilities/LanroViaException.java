// Stand-in for the LanroVia FraudEngine SDK's exception, which no registry serves: a fraud check
// started before the SDK was given its app key and activity (BaseAPI.performPrecheck).
package com.lanrovia.FraudEngine.Utilities;

public class LanroViaException extends Exception {
    public LanroViaException(String message) {
        super(message);
    }
}
