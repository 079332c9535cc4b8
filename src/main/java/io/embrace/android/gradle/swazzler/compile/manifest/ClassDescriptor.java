/*
 * Deprecated abstract base whose final toString prints null for every slot, plus a
 * class-or-interface kind enum.
 */
package io.embrace.android.gradle.swazzler.compile.manifest;

@Deprecated
public abstract class ClassDescriptor {

    @Override
    public final String toString() {
        return String.format("{name=%s, fields=%s, constructors=%s, methods=%s}", null, null, null, null);
    }

    public enum ClassKind {
        CLASS,
        INTERFACE
    }

}
