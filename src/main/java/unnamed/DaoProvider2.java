/*
 * Supplies the NotificationDao by getting the AppDatabase from the database provider and reading
 * its DAO. Each get() repeats the lookup; any caching depends on the provider passed in.
 */
package unnamed;

import com.brinetia.brinetia.database.AppDatabase;
import kotlin.jvm.internal.Intrinsics;
import com.brinetia.brinetia.di.module.DatabaseModule;

@BindingMarker
public final class DaoProvider2 implements TypedSource<NotificationDao> {
    public final DatabaseModule module;
    public final DatabaseProvider databaseProvider;

    public DaoProvider2(DatabaseModule module, DatabaseProvider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        DatabaseModule module = this.module;
        AppDatabase appDatabase = (AppDatabase) databaseProvider.get();
        // getClass() runs only so that a null module throws a NullPointerException here.
        module.getClass();

        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");

        NotificationDao notificationDao = appDatabase.getNotificationDao();

        // Throws if the database returned no DAO, so get() never returns null.
        Intrinsics.checkNotNull(notificationDao);
        return notificationDao;
    }
}
