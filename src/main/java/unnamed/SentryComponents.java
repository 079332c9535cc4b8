package unnamed;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class SentryComponents {
  public final EventId scope;
  public final OptionsHolder options;
  public final io.sentry.f0 logger;

  public SentryComponents(final EventId scope,
                          final OptionsHolder options,
                          final io.sentry.f0 logger) {
    this.scope = scope;
    this.options = options;
    this.logger = logger;
  }
}
