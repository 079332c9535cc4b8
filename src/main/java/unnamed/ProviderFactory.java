/*
 * get always throws NullPointerException through throw null and never returns an instance.
 */
package unnamed;

public final class ProviderFactory implements TypedSource<ProvidedInstance> {
  @Override
  public final ProvidedInstance get() {
    throw null;
  }
}
