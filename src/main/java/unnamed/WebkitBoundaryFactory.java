/*
 * Supplies a String array of feature names plus the converter, tracing controller and service
 * worker controller boundary objects, each typed as its support library boundary interface.
 */
package unnamed;

import org.chromium.support_lib_boundary.ServiceWorkerControllerBoundaryInterface;
import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebkitBoundaryFactory {
    String[] getFeatures();

    /**
     * @return the {@link WebkitToCompatConverterBoundaryInterface}.
     */
    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    /**
     * @return the {@link TracingControllerBoundaryInterface}.
     */
    TracingControllerBoundaryInterface getTracingController();

    /**
     * @return the {@link ServiceWorkerControllerBoundaryInterface}.
     */
    ServiceWorkerControllerBoundaryInterface getServiceWorkerController();
}
