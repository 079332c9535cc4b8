/*
 * Final subclass of BaseCocHolder that adds no fields or methods.
 */
package unnamed;

public final class FixedTimelineCore extends BaseCocHolder {
}
