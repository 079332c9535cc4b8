/*
 * Supplies a UserDao. On every get it fetches an AppDatabase from another provider and asks it for
 * its DAO, throwing at once when either one is null.
 */
package unnamed;

import com.brinetia.brinetia.database.AppDatabase;
import com.brinetia.brinetia.database.dao.user.UserDao;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.brinetia.brinetia.di.module.DatabaseModule;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

@ScopeMetadata
@QualifierMetadata
public final class UserDaoProvider implements TypedSource<UserDao> {
  public final DatabaseModule module;

  public final DatabaseProvider databaseProvider;

  public UserDaoProvider(DatabaseModule module, DatabaseProvider databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public final Object get() {
    AppDatabase appDatabase = (AppDatabase) databaseProvider.get();
    // This throws NullPointerException naming appDatabase. The check two lines below throws if
    // userDao() returned null.
    Intrinsics.checkNotNull(appDatabase, "appDatabase");
    UserDao userDao = appDatabase.userDao();
    Preconditions.checkNotNullFromProvides(userDao);
    return userDao;
  }
}
