/*
 * Member-less annotation kept in class files but not visible through reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS) 
public @interface MetaAnnotation2 {

}
