package unnamed;

/**
 * Supertype of WidgetGroup, with the members WidgetGroup overrides.
 */
public interface WidgetHelper {
    void a();
}
