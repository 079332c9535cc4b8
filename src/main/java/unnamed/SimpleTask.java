/*
 * Final subclass of BaseCore that adds no fields or methods.
 */
package unnamed;

public final class SimpleTask extends BaseCore {
}
