/*
 * Copies a registrar's components into a new list in their original order. Each component with a
 * non-null name is rebuilt with a factory that wraps creation in a Firebase trace section named
 * after it. Unnamed components are added unchanged.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.tracing.FirebaseTrace;

import java.util.ArrayList;
import java.util.List;

public class ComponentVersionRegistrar implements ComponentsProvider {
    @Override
    public final List getComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList<>();
        for (Component component : (List<Component>) componentRegistrar.getComponents()) {
            // A null name means the component is not traced and is added as is.
            String name = component.a;
            if (name != null) {
                // Named components get a replacement factory wrapping the original one.
                final Component wrapped = component;
                // The lambda captures the original component so that creation still goes through
                // its own factory, inside the trace section.
                ComponentFactory factory = container -> {
                    FirebaseTrace.pushTrace(name);
                    try {
                        return wrapped.getFactory().create(container);
                    } finally {
                        // popTrace sits in finally so every push is matched by a pop, even when
                        // the original factory throws.
                        FirebaseTrace.popTrace();
                    }
                };
                // Every other constructor argument is copied from the original component, so the
                // factory is the only thing that differs.
                component = new Component<>(name, component.a_4, component.b, component.a_6, component.b_4, factory, component.c);
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
