/*
 * SpinnerAdapter that also exposes a drop-down view theme. The nested Holder class has no members.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

public interface ThemedSpinnerAdapter extends SpinnerAdapter {
	Resources.Theme getDropDownViewTheme();

	void setDropDownViewTheme();

	public static final class Holder {
	}
}
