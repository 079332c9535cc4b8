/*
 * Data-access interface that reads a Long by key and inserts a Preference.
 */
package unnamed;

import androidx.work.impl.model.Preference;

public interface PreferenceDao {
    Long getLongValue(String key);

    public void insertPreference(Preference preference);
}
