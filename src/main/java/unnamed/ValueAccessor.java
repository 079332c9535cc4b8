/*
 * Reads a single value in several primitive forms or as a String.
 */
package unnamed;

public interface ValueAccessor {
   int getInt();

   double getDouble();

   String getString();

   boolean getBoolean();

   long getLong();
}
