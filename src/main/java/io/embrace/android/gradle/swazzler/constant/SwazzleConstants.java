/*
 * Abstract base for constants. Loading the class builds one SentinelConstant, and each
 * construction of any subclass, including that one, calls Logger.getLogger with
 * DefaultConstant.class.
 */
package io.embrace.android.gradle.swazzler.constant;

import unnamed.Logger;

/**
 * common Swazzler defined constant.
 */
public abstract class SwazzleConstants {

    static {
        new SentinelConstant();
    }

    public SwazzleConstants() {
        Logger.getLogger(DefaultConstant.class);
    }

    public static class DefaultConstant extends SwazzleConstants {
    }

    public static class SentinelConstant extends SwazzleConstants {
    }

}
