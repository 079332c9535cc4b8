/*
 * Holds a table's row, header, footer and note lists as unmodifiable views, plus row and column
 * counts that are not checked against the lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImmutableTableData {

    public final List rows;
    public final List headers;
    public final List notes;
    public final List footers;
    public final int rowCount;
    public final int columnCount;

    public ImmutableTableData(int rowCount, int columnCount, ArrayList cellArs, List headerCellArs, List footerCellArs, List cellNotes){
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        // A view still shows later changes to the list passed in, and a null list throws
        // NullPointerException.
        rows = Collections.unmodifiableList(cellArs);
        headers = Collections.unmodifiableList(headerCellArs);
        footers = Collections.unmodifiableList(footerCellArs);
        notes = Collections.unmodifiableList(cellNotes);
    }
}
