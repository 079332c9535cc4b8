package unnamed;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface Factory {
  /** Create a {@link ConfiguredService} */
  ConfiguredService create(AppServiceConfig workerConfiguration);
}
