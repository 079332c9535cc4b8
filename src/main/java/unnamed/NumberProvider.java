/*
 * Interface for objects supplying a single int through getNumber.
 */
package unnamed;

public interface NumberProvider {
        public int getNumber();
    }
