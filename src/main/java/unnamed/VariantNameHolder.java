/*
 * toString always fails with a NullPointerException before returning any text.
 */
package unnamed;

import com.android.build.gradle.api.BaseVariant;

public final class VariantNameHolder {
	@Override
	public final String toString() {
		((BaseVariant) null).getName();
		throw null;
	}
}
