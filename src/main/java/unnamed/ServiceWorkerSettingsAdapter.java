/*
 * Adapts a boundary InvocationHandler into a typed ServiceWorkerWebSettingsBoundaryInterface,
 * using BoundaryInterfaceReflectionUtil, and keeps the result in a public field.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.ServiceWorkerWebSettingsBoundaryInterface;

public class ServiceWorkerSettingsAdapter extends ServiceWorkerSettings {
  public ServiceWorkerWebSettingsBoundaryInterface serviceWorkerSettings;

  public ServiceWorkerSettingsAdapter(InvocationHandler invocationHandler) {
    this.serviceWorkerSettings = (ServiceWorkerWebSettingsBoundaryInterface) org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass(
        ServiceWorkerWebSettingsBoundaryInterface.class, invocationHandler);
  }
}
