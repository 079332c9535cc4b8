/*
 * Mutable key and value pair; the constructor accepts only Serializable values, though the field
 * itself is typed Object.
 */
package unnamed;

import java.io.Serializable;

public class Attribute<T> {
    public String key;
    public Object value;

    public Attribute(String k, Serializable v) {
        this.key = k;
        this.value = v;
    }
}
