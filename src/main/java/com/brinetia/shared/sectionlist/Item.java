/*
 * Lets rows of a sectioned list report their view type and build or reuse their own view.
 */
package com.brinetia.shared.sectionlist;

import android.view.LayoutInflater;
import android.view.View;

public interface Item {
    enum RowType {
        LIST_ITEM,
        HEADER_ITEM
    }

    int getViewType();

    View getView(LayoutInflater inflater, View convertView);
}
