package unnamed;

import com.brinetia.brinetia.database.AppDatabase;
import com.brinetia.brinetia.database.dao.user.UserDao;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.brinetia.brinetia.di.module.DatabaseModule;

@ScopeMetadata
@QualifierMetadata
public final class UserDaoProvider implements ProviderFactory<UserDao> {
  public final DatabaseModule module;

  public final InstanceProvider databaseProvider;

  public UserDaoProvider(DatabaseModule module, InstanceProvider databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public final Object get() {
    AppDatabase appDatabase = (AppDatabase) databaseProvider.get();
    KotlinIntrinsics.checkNotNull(appDatabase, "appDatabase");
    UserDao userDao = appDatabase.userDao();
    ProvisionChecks.checkNotNullFromProvides(userDao);
    return userDao;
  }
}
