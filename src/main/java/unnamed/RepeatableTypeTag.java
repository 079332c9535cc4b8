/*
 * Type-level annotation that may appear several times on one type; repeated uses are gathered into
 * Container and kept in class files.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Repeatable(RepeatableTypeTag.Container.class)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RepeatableTypeTag {
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.TYPE)
    @interface Container {
        // single array-valued attribute called "value"
        RepeatableTypeTag[] value();
    }
}
