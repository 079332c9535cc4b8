/*
 * Abstract contract that exposes a count, a label and a value, each supplied by subclasses.
 */
package unnamed;

public abstract class Descriptor {

  abstract public int getCount();

  abstract public String getLabel();

  abstract public String getValue();
}
