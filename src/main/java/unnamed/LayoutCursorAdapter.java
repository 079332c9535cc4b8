/*
 * Abstract CursorAdapter that creates item and drop-down views by inflating layout ids, leaving
 * subclasses to bind cursor data.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutCursorAdapter extends androidx.cursoradapter.widget.CursorAdapter {
    public int layoutId;
    public int dropDownLayoutId;
    public LayoutInflater inflater;

    public LayoutCursorAdapter(Context context, int layout) {
        // Starts without a cursor and with flags 0.
        super(context, null, 0);
        this.layoutId = layout;
        // Drop-down views use the item layout until dropDownLayoutId is changed.
        this.dropDownLayoutId = layout;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    // Inflates the item layout.
    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout params, and the adapter's caller
        // attaches the view.
        return this.inflater.inflate(this.layoutId, parent, false);
    }

    // Inflates the drop-down layout.
    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return this.inflater.inflate(this.dropDownLayoutId, parent, false);
    }
}
