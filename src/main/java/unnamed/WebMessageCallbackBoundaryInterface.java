package unnamed;

import java.lang.reflect.InvocationHandler;

/**
 * Supertype of WebMessageCallbackAdapter, with the members WebMessageCallbackAdapter overrides.
 */
public interface WebMessageCallbackBoundaryInterface {
    void onMessage(InvocationHandler handler, InvocationHandler messageHandler);
    String[] getSupportedFeatures();
}
