/*
 * WeakReference to a View whose protected constructor always refers to null.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public class WeakViewReference extends WeakReference<View> {
	
	protected WeakViewReference() {
		super(null);
	}
}
