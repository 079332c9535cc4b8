/*
 * Each get() builds a new LiveOpsRepository. module is only null-checked through getClass(), which
 * throws NullPointerException when it is null.
 */
package unnamed;

import com.brinetia.brinetia.api.repository.liveops.LiveOpsRepository;

/**
 * Factory class for creating instances of {@link LiveOpsRepository}.
 */
public final class LiveOpsRepositoryFactory implements InstanceFactory<LiveOpsRepository> {
  public final MarkerRootHolder module;

  public LiveOpsRepositoryFactory(MarkerRootHolder module) {
    this.module = module;
  }

  @Override
  public final LiveOpsRepository get() {
    module.getClass();
    return new LiveOpsRepository();
  }
}
