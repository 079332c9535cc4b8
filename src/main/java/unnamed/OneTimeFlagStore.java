package unnamed;

import java.util.HashMap;
import androidx.annotation.Keep;

/**
 * Remembers, per key, whether it has already been tested.
 */
@Keep
public class OneTimeFlagStore {

    /**
     * Flag bits per key; bit 1 marks a key as already tested.
     */
    public HashMap<String, Integer> flags = new HashMap();

    /**
     * Test and set the flag for this key
     * @param key
     * @return true the first time the key is tested, false afterwards
     */
    public final boolean testAndSet(String key) {
        // An absent key counts as 0, so the first call stores 1 and returns true; OR keeps any
        // other bits already set.
        Integer current = flags.get(key);
        int value = current != null ? current.intValue() : 0;
        boolean has = (value & 1) != 0;
        flags.put(key, value | 1);
        return !has;
    }

}
