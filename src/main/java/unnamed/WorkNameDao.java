/*
 * Inserts a WorkName and finds names by work spec id, returned as a raw ArrayList.
 */
package unnamed;

import androidx.work.impl.model.WorkName;

import java.util.ArrayList;

public interface WorkNameDao {
    void insertWorkName(final WorkName workName);
    
    ArrayList findNamesByWorkSpecId(final String workSpecId);
}
