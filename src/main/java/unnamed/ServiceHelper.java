/*
 * Empty class marked with Keep so shrinking tools retain it.
 */
package unnamed;

import androidx.annotation.Keep;

@Keep
public class ServiceHelper {



}
