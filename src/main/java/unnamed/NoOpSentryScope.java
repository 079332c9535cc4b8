/*
 * Chainable whose next and clone both return the shared instance, so chaining or copying never
 * leaves that object. Each construction also creates an io.sentry.u and discards it.
 */
package unnamed;

public final class NoOpSentryScope implements Chainable {

  public static final NoOpSentryScope instance = new NoOpSentryScope();

  public NoOpSentryScope() {
    new io.sentry.u();
  }

  @Override
  public final Chainable next() {
    return instance;
  }

  @Override
  public final Object clone() {
    return instance;
  }
}
