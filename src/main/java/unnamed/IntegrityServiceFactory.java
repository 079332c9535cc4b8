/*
 * Each create call returns a new ServiceDescriptor named "IntegrityService".
 */
package unnamed;

public final class IntegrityServiceFactory implements InstanceFactory {
    @Override
    public final Object create() {
        return new ServiceDescriptor("IntegrityService");
    }
}
