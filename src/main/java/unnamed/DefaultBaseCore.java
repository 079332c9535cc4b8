/*
 * Final subclass that adds nothing, so it behaves exactly like BaseCore.
 */
package unnamed;

public final class DefaultBaseCore extends BaseCore {
}
