/*
 * Empty abstract class, annotated to suppress the AddedAbstractMethod lint check.
 */
package unnamed;

import android.annotation.SuppressLint;

@SuppressLint({"AddedAbstractMethod"})
public abstract class ipk {
}
