/*
 * Supplies the mixlist DAO: get() takes the AppDatabase from databaseProvider, reads its
 * mixlistDao(), and passes the result through Preconditions.checkNotNullFromProvides, which throws
 * on null. The stored module is not read by get().
 */
package unnamed;

import com.brinetia.brinetia.database.AppDatabase;
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistDao;
import com.brinetia.brinetia.di.module.DatabaseModule;
import dagger.internal.Preconditions;

// Mix list feature
@TypeAnnotation
@ClassTypeAnnotation
public final class AppDatabaseFactory implements TypedSource<MixlistDao> {
  public final DatabaseModule module;

  public final DatabaseProvider databaseProvider;

  public AppDatabaseFactory(DatabaseModule module, DatabaseProvider databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public final Object get() {
    AppDatabase database = (AppDatabase) databaseProvider.get();
    MixlistDao dao = database.mixlistDao();
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
