package com.lanrovia.FraudEngine.AntiEmulation.monkey;

import android.app.ActivityManager;

public class FindMonkey {
    //code used to detect user monkey input
    public static boolean isUserAMonkey() {
        // Returns true when the platform reports automated monkey input.
        return ActivityManager.isUserAMonkey();
    }
}
