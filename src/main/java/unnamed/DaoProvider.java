/*
 * Supplies the DataRepository by asking the database provider for the database on each get and
 * returning that database's repository.
 */
package unnamed;

import com.brinetia.brinetia.database.AppDatabase;
import com.brinetia.brinetia.di.module.DatabaseModule;
import dagger.internal.Preconditions;

public final class DaoProvider
implements TypedSource<DataRepository> {
    public final DatabaseModule module;
    public final DatabaseProvider databaseProvider;

    public DaoProvider(DatabaseModule module, DatabaseProvider databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final DataRepository get() {
        // Dagger's check throws NullPointerException when the database gives no repository, so get
        // never returns null.
        AppDatabase appDatabase = (AppDatabase)this.databaseProvider.get();
        DataRepository repository = appDatabase.dataRepository();
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
