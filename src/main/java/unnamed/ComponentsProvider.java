/*
 * Interface whose getComponents takes a ComponentRegistrar and returns a raw List; DEFAULT is an
 * implicitly static FrameworkDrmFactory.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentsProvider {
    public static final FrameworkDrmFactory DEFAULT = new FrameworkDrmFactory();

    public List getComponents(ComponentRegistrar registrar);
}
