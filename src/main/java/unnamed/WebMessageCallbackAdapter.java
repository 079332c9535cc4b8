/*
 * Callback for web messages. onMessage wraps the port handler in a MessagePortWrapper, casts the
 * message handler through the boundary util to a WebMessageBoundaryInterface and converts it.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageCallbackBoundaryInterface;

public class WebMessageCallbackAdapter implements WebMessageCallbackBoundaryInterface {
    @Override // org.chromium.support_lib_boundary.WebMessageCallbackBoundaryInterface
    public final void onMessage(InvocationHandler handler, InvocationHandler messageHandler) {
        new MessagePortWrapper(handler);
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) org.chromium.support_lib_boundary.util.a.a(WebMessageBoundaryInterface.class, messageHandler);
        WebMessageConverter.fromBoundary(webMessageBoundaryInterface);
        throw null;
    }

    @Override // org.chromium.support_lib_boundary.WebMessageCallbackBoundaryInterface
    public final String[] getSupportedFeatures() {
        // Advertises exactly one feature, the on-message callback that this class implements.
        return new String[]{"WEB_MESSAGE_CALLBACK_ON_MESSAGE"};
    }
}
