/*
 * Cursor adapter whose string conversion reads the first column; only a null cursor can be swapped
 * in, and bindView throws on every call.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;

public class CursorSwapAdapter extends LayoutCursorAdapter {
	@Override
	public final Cursor swapCursor(Cursor cursor) {
		if (cursor != null) {
			throw null;
		}
		return super.swapCursor(cursor);
	}

	@Override
	public final String convertToString(Cursor cursor) {
		// The string comes from column 0, so the cursor must already be positioned on a row.
		return cursor.getString(0);
	}

	@Override
	public final void bindView(View view, Cursor cursor) {
		throw null;
	}

	protected CursorSwapAdapter() {
		super(null, 0);
	}

	public interface ItemListener {
	}

	public interface ItemHolder {
	}
}
