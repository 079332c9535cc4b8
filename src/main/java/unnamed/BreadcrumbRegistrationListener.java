/*
 * Ignores every listener passed to handle and only logs that breadcrumb handler registration
 * failed, passing null as the second argument.
 */
package unnamed;

public class BreadcrumbRegistrationListener implements BreadcrumbEventHandler {

  @Override
  public final void handle(BreadcrumbListener event) {
    SdkLogger
        .instance
        .log(
            "Could not register handler for breadcrumbs events.",
            null);
  }
}
