/*
 * Interface for inserting, removing, listing and finding SystemIdInfo records by string id.
 */
package unnamed;

import androidx.work.impl.model.SystemIdInfo;

import java.util.ArrayList;

public interface SystemIdInfoDao {
    void insert(SystemIdInfo info);

    void remove(String id);

    ArrayList listAll();

    SystemIdInfo find(String id);
}
