/*
 * Holds a FirebaseApp, settings and two deferred providers in final fields. The constructor takes
 * settings last, after both providers, though that field is assigned second.
 */
package unnamed;

public class ServiceRegistry {
    public final com.google.firebase.FirebaseApp app;
    public final Settings settings;
    public final DeferredProvider firstProvider;
    public final DeferredProvider secondProvider;

    public ServiceRegistry(com.google.firebase.FirebaseApp app, DeferredProvider firstProvider, DeferredProvider secondProvider,
            Settings settings) {
        this.app = app;
        this.settings = settings;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
}
