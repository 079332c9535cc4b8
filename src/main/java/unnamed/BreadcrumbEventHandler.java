package unnamed;

/**
 * Accepts a listener to register for breadcrumb events.
 */
public interface BreadcrumbEventHandler {
  /**
   * Registers the given listener for breadcrumb events.
   */
  void handle( BreadcrumbListener event);
}
