package unnamed;

import java.lang.reflect.InvocationHandler;
import org.chromium.support_lib_boundary.WebMessageCallbackBoundaryInterface;

/**
 * Supertype of WebMessageCallbackAdapter, with the members WebMessageCallbackAdapter overrides.
 */
public interface WebMessageCallbackBoundaryInterface {
    void onMessage(InvocationHandler handler, InvocationHandler messageHandler);
    String[] getSupportedFeatures();
}
