/*
 * A single static String array shared by all callers and null until assigned.
 */
package unnamed;

public class StringArrayHolder {
   public static String[] names;
}
