/*
 * Final subclass of BaseCore that declares no members and allows no further subclassing.
 */
package unnamed;

public final class EmptyBaseCore extends BaseCore {
}
