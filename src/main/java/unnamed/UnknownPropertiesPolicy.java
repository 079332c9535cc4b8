/*
 * Runtime-retained class annotation with three settings: asExtraForUnknownProperties, default
 * false, and blacklist and whitelist string arrays, both empty by default.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface UnknownPropertiesPolicy {
    boolean asExtraForUnknownProperties() default false;

    String[] unknownPropertiesBlacklist() default {};

    String[] unknownPropertiesWhitelist() default {};
}
