package io.embrace.android.gradle.swazzler.config.unity;

import java.io.Serializable;

/**
 * Config object for holding Unity configuration
 */
public class UnityConfig implements Serializable {

    /**
     * Empty nested type with no fields or methods of its own.
     */
    public static final class Options {}

}
