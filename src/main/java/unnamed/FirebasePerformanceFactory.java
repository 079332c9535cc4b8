/*
 * Builds a new FirebasePerformance on every get() call from seven injected providers. It asks each
 * provider in turn and passes the results to the constructor in a fixed order. The providers are
 * stored as DatabaseProvider, so each value is cast back to its expected type when read.
 */
package unnamed;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class FirebasePerformanceFactory implements TypedSource<FirebasePerformance> {
    public final DatabaseProvider firebaseAppProvider;
    public final DatabaseProvider settingsProvider;
    public final DatabaseProvider installationsProvider;
    public final DatabaseProvider clockProvider;
    public final DatabaseProvider remoteConfigManagerProvider;
    public final DatabaseProvider configResolverProvider;
    public final DatabaseProvider sessionManagerProvider;

    /**
     * Each specific provider type is assigned to a DatabaseProvider field, so the parameter order
     * here decides which provider feeds which FirebasePerformance constructor argument.
     */
    public FirebasePerformanceFactory(FirebaseAppProvider firebaseAppProvider,
                                      NonNullProvider settingsProvider,
                                      InstanceProvider installationsProvider,
                                      ClockProvider clockProvider,
                                      RemoteConfigProvider remoteConfigManagerProvider,
                                      PerfConfigProvider configResolverProvider,
                                      SessionProvider sessionManagerProvider) {
        this.firebaseAppProvider = firebaseAppProvider;
        this.settingsProvider = settingsProvider;
        this.installationsProvider = installationsProvider;
        this.clockProvider = clockProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.configResolverProvider = configResolverProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public final FirebasePerformance get() {
        // A provider returning a value of another type fails here with ClassCastException;
        // settings and clock are both read as ConfigSource.
        com.google.firebase.FirebaseApp firebaseApp = (com.google.firebase.FirebaseApp) firebaseAppProvider.get();
        ConfigSource settings = (ConfigSource) settingsProvider.get();
        Installations firebaseInstallations = (Installations) installationsProvider.get();
        ConfigSource clock = (ConfigSource) clockProvider.get();
        RemoteConfigManager remoteConfigManager = (RemoteConfigManager) remoteConfigManagerProvider.get();
        com.google.firebase.perf.config.ConfigResolver configResolver = (com.google.firebase.perf.config.ConfigResolver) configResolverProvider.get();
        SessionManager sessionManager = (SessionManager) sessionManagerProvider.get();
        // Arguments must follow FirebasePerformance's parameter order; each call builds a separate
        // instance from whatever the providers return at that moment.
        return new FirebasePerformance(firebaseApp,
                settings,
                firebaseInstallations,
                clock,
                remoteConfigManager,
                configResolver,
                sessionManager);
    }
}
