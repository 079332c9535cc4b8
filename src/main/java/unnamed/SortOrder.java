/*
 * Class-retained annotation with an empty target list, so it can annotate no declaration. It only
 * hosts the Direction enum.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({})
public @interface SortOrder {

    enum Direction {ASC, DESC}

}
