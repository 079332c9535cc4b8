/*
 * Deprecated empty subclass that only inherits the base's fixed all-null toString.
 */
package io.embrace.android.gradle.swazzler.compile.manifest;

@Deprecated
public class DeprecatedClassInfo extends ClassDescriptor {

}
