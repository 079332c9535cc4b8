/*
 * Each get call builds a new single-thread executor whose thread comes from UpdateThreadFactory,
 * so every call returns a separate executor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadSupplier implements ResultSupplier {
  @Override
  public final Object get() {
    ExecutorService executorService = Executors.newSingleThreadExecutor(UpdateThreadFactory.instance);
    SupplierValues.check(executorService);
    return executorService;
  }
}
