/*
 * Dagger-generated provider whose get() fetches the AppDatabase from the supplied database
 * provider and returns that database's bonusDao() on every call.
 */
package unnamed;

import com.brinetia.brinetia.database.AppDatabase;
import com.brinetia.brinetia.database.dao.bonus.BonusDao;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import com.brinetia.brinetia.di.module.DatabaseModule;
import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BonusDaoProvider
        implements TypedSource<BonusDao>
{

    @Override
    public final Object get()
    {
        // The cast requires the database provider to yield an AppDatabase.
        final AppDatabase appDatabase = (AppDatabase) this.databaseProvider.get();
        final BonusDao bonusDao = appDatabase.bonusDao();
        // Throws if bonusDao() returned null, so callers of get() never receive null.
        Preconditions.checkNotNullFromProvides(bonusDao);
        return bonusDao;
    }

    public BonusDaoProvider(
            DatabaseModule module,
            DatabaseProvider databaseProvider
    )
    {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public final DatabaseModule module;

    public final DatabaseProvider databaseProvider;

}
