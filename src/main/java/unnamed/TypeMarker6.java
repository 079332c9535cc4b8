/*
 * An annotation for types only, with the default CLASS retention and no elements.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface TypeMarker6 {

}
