/*
 * Map keyed by Guava TypeTokens of subtypes of B, each key mapped to a B value.
 */
package unnamed;

import java.util.Map;

@TypeMarker
public interface TypeToInstanceMap<B> extends Map<com.google.common.reflect.TypeToken<? extends B>, B>
{
}
