/*
 * Contract for a parcelable date selection. It can report its selection as display text, single
 * days, ranges or a raw object, say whether anything is selected, build the view that edits it,
 * and accept a new selection as a long.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public interface DateSelectionModel<S> extends Parcelable {
    String getSelectionDisplayString(Context context);

    ArrayList getSelectedDays();

    ArrayList getSelectedRanges();

    Object getSelection();

    boolean hasSelection();

    int getResourceId(Context context);

    View createSelectionView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            com.google.android.material.datepicker.a dateSelector,
            SelectionListener onSelectionChangedListener);

    void select(long selection);
}
