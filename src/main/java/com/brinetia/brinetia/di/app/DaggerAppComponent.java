/*
 * Builds and holds the app's object graph, and fills the fields of objects the app creates itself.
 * Builder collects the modules: it requires the application and database modules and defaults the
 * rest. The private constructor then runs initialize, which chains providers so that the
 * application Context and AppDatabase feed the API, DAO and repository providers. Context, DAO and
 * repository providers are wrapped in Dagger's DoubleCheck, so every consumer of one component
 * shares a single lazily created instance of each, while API objects are requested from ApiModule
 * again every time. Each public inject overload forwards to a private helper that sets the
 * target's fields through its MembersInjector and returns it.
 */
package com.brinetia.brinetia.di.app;

import android.content.Context;

import com.brinetia.brinetia.api.apis.chat.GameRoomApi;
import com.brinetia.brinetia.api.apis.fraud.PhoneApi;
import com.brinetia.brinetia.api.apis.game.AchievementApi;
import com.brinetia.brinetia.api.apis.game.GameApi;
import com.brinetia.brinetia.api.apis.liveops.EasterEggApi;
import com.brinetia.brinetia.api.apis.liveops.LiveDialogsApi;
import com.brinetia.brinetia.api.apis.purchase.PurchaseApi;
import com.brinetia.brinetia.api.apis.reward.RewardApi;
import com.brinetia.brinetia.api.apis.user.UserApi;
import com.brinetia.brinetia.api.repository.achievement.AchievementRepository;
import com.brinetia.brinetia.api.repository.achievement.AchievementRepository_MembersInjector;
import com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository;
import com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository_MembersInjector;
import com.brinetia.brinetia.api.repository.dialog.DialogRepository;
import com.brinetia.brinetia.api.repository.dialog.DialogRepository_MembersInjector;
import com.brinetia.brinetia.api.repository.fraud.PhoneRepository;
import com.brinetia.brinetia.api.repository.fraud.PhoneRepository_MembersInjector;
import com.brinetia.brinetia.api.repository.liveops.EasterEggRepository;
import com.brinetia.brinetia.api.repository.liveops.EasterEggRepository_MembersInjector;
import com.brinetia.brinetia.api.repository.liveops.LiveDialogRepository;
import com.brinetia.brinetia.api.repository.liveops.LiveDialogRepository_MembersInjector;
import com.brinetia.brinetia.api.repository.liveops.LiveIconRepository;
import com.brinetia.brinetia.api.repository.liveops.LiveIconRepository_MembersInjector;
import com.brinetia.brinetia.api.repository.reward.PurchaseRepository;
import com.brinetia.brinetia.api.repository.reward.RewardRepository;
import com.brinetia.brinetia.api.repository.user.GameRoomRepository;
import com.brinetia.brinetia.api.repository.user.UserRepository;
import com.brinetia.brinetia.api.repository.user.UserRepository_MembersInjector;
import com.brinetia.brinetia.database.AppDatabase;
import com.brinetia.brinetia.database.dao.achievement.GameAchievementDao;
import com.brinetia.brinetia.database.dao.bonus.ReferralBoostDao;
import com.brinetia.brinetia.database.dao.bonus.WelcomeBonusDao;
import com.brinetia.brinetia.database.dao.dialog.DialogDao;
import com.brinetia.brinetia.database.dao.fraud.PhoneDao;
import com.brinetia.brinetia.database.dao.liveops.EasterEggDao;
import com.brinetia.brinetia.database.dao.liveops.LiveIconDao;
import com.brinetia.brinetia.database.dao.user.UserDao;
import com.brinetia.brinetia.di.game.BrinetiaTimePlayConfiguration;
import com.brinetia.brinetia.di.game.BrinetiaTimePlayConfiguration_MembersInjector;
import com.brinetia.brinetia.di.module.ApiModule;
import com.brinetia.brinetia.di.module.ApiModule_ProvideAchievementApiFactory;
import com.brinetia.brinetia.di.module.ApiModule_ProvideEasterEggApiFactory;
import com.brinetia.brinetia.di.module.ApiModule_ProvideGameApiFactory;
import com.brinetia.brinetia.di.module.ApiModule_ProvideGameRoomApiFactory;
import com.brinetia.brinetia.di.module.ApiModule_ProvideLiveOpsDialogApiFactory;
import com.brinetia.brinetia.di.module.ApiModule_ProvidePhoneApiFactory;
import com.brinetia.brinetia.di.module.ApiModule_ProvidePurchaseApiFactory;
import com.brinetia.brinetia.di.module.ApiModule_ProvideRewardApiFactory;
import com.brinetia.brinetia.di.module.ApiModule_ProvideUserApiFactory;
import com.brinetia.brinetia.di.module.ApplicationModule;
import com.brinetia.brinetia.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.brinetia.brinetia.di.module.CoroutineModule;
import com.brinetia.brinetia.di.module.CoroutineModule_ProvideIoDispatcherFactory;
import com.brinetia.brinetia.di.module.CoroutineModule_ProvideMainDispatcherFactory;
import com.brinetia.brinetia.di.module.DatabaseModule;
import com.brinetia.brinetia.di.module.DatabaseModule_ProvideAppDatabaseFactory;
import com.brinetia.brinetia.di.module.DatabaseModule_ProvideDialogDaoFactory;
import com.brinetia.brinetia.di.module.DatabaseModule_ProvideEasterEggDaoFactory;
import com.brinetia.brinetia.di.module.DatabaseModule_ProvideGameAchievementDaoFactory;
import com.brinetia.brinetia.di.module.DatabaseModule_ProvideGameDaoFactory;
import com.brinetia.brinetia.di.module.DatabaseModule_ProvideLiveIconDaoFactory;
import com.brinetia.brinetia.di.module.DatabaseModule_ProvideMixlistDaoFactory;
import com.brinetia.brinetia.di.module.DatabaseModule_ProvidePhoneDaoFactory;
import com.brinetia.brinetia.di.module.DatabaseModule_ProvideReferralBoostDaoFactory;
import com.brinetia.brinetia.di.module.DatabaseModule_ProvideUserDaoFactory;
import com.brinetia.brinetia.di.module.DatabaseModule_ProvideWelcomeBonusDaoFactory;
import com.brinetia.brinetia.di.module.RepositoryModule;
import com.brinetia.brinetia.di.module.RepositoryModule_ProvideAchievementRepositoryFactory;
import com.brinetia.brinetia.di.module.RepositoryModule_ProvideDialogRepositoryFactory;
import com.brinetia.brinetia.di.module.RepositoryModule_ProvideEasterEggRepositoryFactory;
import com.brinetia.brinetia.di.module.RepositoryModule_ProvideLiveDialogRepositoryFactory;
import com.brinetia.brinetia.di.module.RepositoryModule_ProvideLiveIconRepositoryFactory;
import com.brinetia.brinetia.di.module.RepositoryModule_ProvidePurchaseRepositoryFactory;
import com.brinetia.brinetia.di.module.RepositoryModule_ProvideReferralBoostRepositoryFactory;
import com.brinetia.brinetia.di.module.RepositoryModule_ProvideRewardRepositoryFactory;
import com.brinetia.brinetia.di.module.RepositoryModule_ProvideUserRepositoryFactory;
import com.brinetia.brinetia.di.module.RepositoryModule_ProvideWelcomeBonusRepositoryFactory;
import com.brinetia.brinetia.di.module.RepositoryModule_ProviderGameRoomRepositoryFactory;
import com.brinetia.brinetia.di.module.ViewModelModule;
import com.brinetia.brinetia.mixlistCompose.dataSource.GameDao;
import com.brinetia.brinetia.mixlistCompose.dataSource.GameRepository;
import com.brinetia.brinetia.mixlistCompose.dataSource.GameRepository_MembersInjector;
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistDao;
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistRepository;
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistRepository_MembersInjector;
import com.brinetia.brinetia.mixlistCompose.ui.MixlistViewModel;
import com.brinetia.brinetia.model.singleton.bonus.InvitePrompter;
import com.brinetia.brinetia.model.singleton.bonus.InvitePrompter_MembersInjector;
import com.brinetia.brinetia.model.singleton.bonus.WelcomeBonusRepository;
import com.brinetia.brinetia.model.singleton.bonus.WelcomeBonusRepository_MembersInjector;
import com.brinetia.brinetia.model.singleton.reward.PurchaseManager;
import com.brinetia.brinetia.model.singleton.reward.PurchaseManager_MembersInjector;
import com.brinetia.brinetia.notification.model.inGame.AchievementInGameNotification;
import com.brinetia.brinetia.notification.model.inGame.AchievementInGameNotification_MembersInjector;
import com.brinetia.brinetia.view.dialog.reward.ConfirmPaypalEmailDialog;
import com.brinetia.brinetia.view.dialog.reward.ConfirmPaypalEmailDialog_MembersInjector;
import com.brinetia.brinetia.viewModel.GameRoomViewModel;
import com.brinetia.brinetia.viewModel.GameRoomViewModel_MembersInjector;
import com.brinetia.brinetia.viewModel.viewModels.bonus.InviteViewModel;
import com.brinetia.brinetia.viewModel.viewModels.bonus.InviteViewModel_MembersInjector;
import com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneViewModel;
import com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneViewModel_MembersInjector;
import com.brinetia.brinetia.viewModel.viewModels.game.GameDetailsViewModel;
import com.brinetia.brinetia.viewModel.viewModels.game.GameDetailsViewModel_MembersInjector;
import com.brinetia.brinetia.viewModel.viewModels.game.KeepPlayingViewModel;
import com.brinetia.brinetia.viewModel.viewModels.game.KeepPlayingViewModel_MembersInjector;
import com.brinetia.brinetia.viewModel.viewModels.liveops.EasterEggViewModel;
import com.brinetia.brinetia.viewModel.viewModels.liveops.EasterEggViewModel_MembersInjector;
import com.brinetia.brinetia.viewModel.viewModels.user.MainActivityViewModel;
import com.brinetia.brinetia.viewModel.viewModels.user.MainActivityViewModel_MembersInjector;
import com.brinetia.timetracking.di.TimePlayConfiguration;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppComponent as one long-lived graph. Its state lives in provider fields that
 * initialize assigns once, and the inject overloads only read them, so injecting many objects
 * never rebuilds the shared repositories or DAOs.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept after construction because the private API helpers near the end call into it on each
   * injection. The other modules are only needed while initialize builds the providers.
   */
  private final ApiModule apiModule;

  /**
   * Root of most chains. API providers, the referral boost repository and several injectors read
   * the Context through this cached provider, so all of them see the same instance.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Cached repository handed to five different injection targets; see the achievement injection
   * lines for how the sharing plays out.
   */
  private Provider<AchievementRepository> provideAchievementRepositoryProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() asks ApiModule again; only the game room repository
   * built on top of it is cached. The reward and purchase API providers work the same way.
   */
  private Provider<GameRoomApi> provideGameRoomApiProvider;

  private Provider<GameRoomRepository> providerGameRoomRepositoryProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<LiveDialogRepository> provideLiveDialogRepositoryProvider;

  private Provider<WelcomeBonusRepository> provideWelcomeBonusRepositoryProvider;

  private Provider<RewardApi> provideRewardApiProvider;

  private Provider<RewardRepository> provideRewardRepositoryProvider;

  private Provider<ReferralBoostRepository> provideReferralBoostRepositoryProvider;

  private Provider<LiveIconRepository> provideLiveIconRepositoryProvider;

  private Provider<DialogRepository> provideDialogRepositoryProvider;

  private Provider<EasterEggRepository> provideEasterEggRepositoryProvider;

  /**
   * Cached so that every DAO provider below pulls its DAO from a single AppDatabase object rather
   * than each asking the module for its own.
   */
  private Provider<AppDatabase> provideAppDatabaseProvider;

  /**
   * Like the other DAO fields, assigned only after the database provider, whose current value its
   * factory captures.
   */
  private Provider<UserDao> provideUserDaoProvider;

  private Provider<ReferralBoostDao> provideReferralBoostDaoProvider;

  private Provider<PhoneDao> providePhoneDaoProvider;

  private Provider<GameDao> provideGameDaoProvider;

  private Provider<MixlistDao> provideMixlistDaoProvider;

  private Provider<GameAchievementDao> provideGameAchievementDaoProvider;

  private Provider<LiveIconDao> provideLiveIconDaoProvider;

  private Provider<DialogDao> provideDialogDaoProvider;

  private Provider<EasterEggDao> provideEasterEggDaoProvider;

  private Provider<WelcomeBonusDao> provideWelcomeBonusDaoProvider;

  /**
   * Unscoped like the other API providers; it is read only once, by the purchase repository
   * factory.
   */
  private Provider<PurchaseApi> providePurchaseApiProvider;

  private Provider<PurchaseRepository> providePurchaseRepositoryProvider;

  /**
   * Held for PhoneViewModel injection, which asks this module for both dispatchers directly on
   * every call instead of caching them in a provider.
   */
  private final CoroutineModule coroutineModule;

  /**
   * Private, so the only way in is through Builder.build, which makes sure every module is
   * non-null before initialize reads it.
   */
  private DaggerAppComponent(
      ApplicationModule applicationModuleParam,
      DatabaseModule databaseModuleParam,
      RepositoryModule repositoryModuleParam,
      CoroutineModule coroutineModuleParam,
      ApiModule apiModuleParam) {
    this.apiModule = apiModuleParam;
    this.coroutineModule = coroutineModuleParam;
    initialize(applicationModuleParam, databaseModuleParam, repositoryModuleParam, coroutineModuleParam, apiModuleParam);
  }

  /**
   * Starting point for callers: chain the module setters on the returned builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call reads a provider field at the moment it runs, so a
   * provider must be assigned before any line that passes it in; otherwise the dependent factory
   * would capture null. Context comes first, AppDatabase comes before every DAO, and each API
   * provider comes before the repository that takes it. Nothing is built yet, because DoubleCheck
   * defers creation to the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam, final DatabaseModule databaseModuleParam, final RepositoryModule repositoryModuleParam, final CoroutineModule coroutineModuleParam, final ApiModule apiModuleParam) {
    // With DoubleCheck, the first get() calls the module once and every later call returns that
    // same Context.
    this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
    this.provideAchievementRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAchievementRepositoryFactory.create(repositoryModuleParam));
    // Unscoped API provider, handed straight to the game room repository factory on the next line.
    this.provideGameRoomApiProvider = ApiModule_ProvideGameRoomApiFactory.create(apiModuleParam, provideApplicationContextProvider);
    this.providerGameRoomRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderGameRoomRepositoryFactory.create(repositoryModuleParam, provideGameRoomApiProvider));
    // These repository factories take only the module, not other providers, so their position in
    // the sequence is free as long as they come before first use.
    this.provideUserRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserRepositoryFactory.create(repositoryModuleParam));
    this.provideLiveDialogRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLiveDialogRepositoryFactory.create(repositoryModuleParam));
    this.provideWelcomeBonusRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideWelcomeBonusRepositoryFactory.create(repositoryModuleParam));
    this.provideRewardApiProvider = ApiModule_ProvideRewardApiFactory.create(apiModuleParam, provideApplicationContextProvider);
    this.provideRewardRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRewardRepositoryFactory.create(repositoryModuleParam, provideRewardApiProvider));
    // The only repository factory here that takes the Context provider, which is why it must come
    // after the Context line.
    this.provideReferralBoostRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideReferralBoostRepositoryFactory.create(repositoryModuleParam, provideApplicationContextProvider));
    this.provideLiveIconRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLiveIconRepositoryFactory.create(repositoryModuleParam));
    this.provideDialogRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDialogRepositoryFactory.create(repositoryModuleParam));
    this.provideEasterEggRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideEasterEggRepositoryFactory.create(repositoryModuleParam));
    // Must be assigned before the DAO providers below, since each of them captures this field when
    // created.
    this.provideAppDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideAppDatabaseFactory.create(databaseModuleParam));
    this.provideUserDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideUserDaoFactory.create(databaseModuleParam, provideAppDatabaseProvider));
    this.provideReferralBoostDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideReferralBoostDaoFactory.create(databaseModuleParam, provideAppDatabaseProvider));
    this.providePhoneDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidePhoneDaoFactory.create(databaseModuleParam, provideAppDatabaseProvider));
    // One cached GameDao serves both GameRepository and MixlistRepository injection, so both hold
    // the same DAO object.
    this.provideGameDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideGameDaoFactory.create(databaseModuleParam, provideAppDatabaseProvider));
    this.provideMixlistDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideMixlistDaoFactory.create(databaseModuleParam, provideAppDatabaseProvider));
    this.provideGameAchievementDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideGameAchievementDaoFactory.create(databaseModuleParam, provideAppDatabaseProvider));
    this.provideLiveIconDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideLiveIconDaoFactory.create(databaseModuleParam, provideAppDatabaseProvider));
    this.provideDialogDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideDialogDaoFactory.create(databaseModuleParam, provideAppDatabaseProvider));
    this.provideEasterEggDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideEasterEggDaoFactory.create(databaseModuleParam, provideAppDatabaseProvider));
    this.provideWelcomeBonusDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideWelcomeBonusDaoFactory.create(databaseModuleParam, provideAppDatabaseProvider));
    // Assigned just before the purchase repository provider, which captures it on the next line.
    this.providePurchaseApiProvider = ApiModule_ProvidePurchaseApiFactory.create(apiModuleParam, provideApplicationContextProvider);
    this.providePurchaseRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePurchaseRepositoryFactory.create(repositoryModuleParam, providePurchaseApiProvider));
  }

  /**
   * The caller constructs the object. This overload only fills its fields, so those fields stay
   * unset until it runs.
   */
  @Override
  public void inject(GameDetailsViewModel gameDetailsViewModel) {
    injectGameDetailsViewModel(gameDetailsViewModel);
  }

  @Override
  public void inject(GameRoomViewModel gameRoomViewModel) {
    injectGameRoomViewModel(gameRoomViewModel);
  }

  @Override
  public void inject(MixlistViewModel mixlistViewModel) {
    // Nothing to inject into this class
  }

  @Override
  public void inject(MainActivityViewModel mainActivityViewModel) {
    injectMainActivityViewModel(mainActivityViewModel);
  }

  @Override
  public void inject(KeepPlayingViewModel keepPlayingViewModel) {
    injectKeepPlayingViewModel(keepPlayingViewModel);
  }

  @Override
  public void inject(PhoneViewModel phoneViewModel) {
    injectPhoneViewModel(phoneViewModel);
  }

  @Override
  public void inject(InviteViewModel inviteViewModel) {
    injectInviteViewModel(inviteViewModel);
  }

  @Override
  public void inject(EasterEggViewModel easterEggViewModel) {
    injectEasterEggViewModel(easterEggViewModel);
  }

  @Override
  public void inject(UserRepository userRepository) {
    injectUserRepository(userRepository);
  }

  @Override
  public void inject(ReferralBoostRepository referralBoostRepository) {
    injectReferralBoostRepository(referralBoostRepository);
  }

  @Override
  public void inject(PhoneRepository phoneRepository) {
    injectPhoneRepository(phoneRepository);
  }

  @Override
  public void inject(GameRepository gameRepository) {
    injectGameRepository(gameRepository);
  }

  @Override
  public void inject(MixlistRepository mixlistRepository) {
    injectMixlistRepository(mixlistRepository);
  }

  @Override
  public void inject(AchievementRepository achievementRepository) {
    injectAchievementRepository(achievementRepository);
  }

  @Override
  public void inject(LiveDialogRepository liveDialogRepository) {
    injectLiveDialogRepository(liveDialogRepository);
  }

  @Override
  public void inject(LiveIconRepository liveIconRepository) {
    injectLiveIconRepository(liveIconRepository);
  }

  @Override
  public void inject(DialogRepository dialogRepository) {
    injectDialogRepository(dialogRepository);
  }

  @Override
  public void inject(EasterEggRepository easterEggRepository) {
    injectEasterEggRepository(easterEggRepository);
  }

  @Override
  public void inject(WelcomeBonusRepository welcomeBonusRepository) {
    injectWelcomeBonusRepository(welcomeBonusRepository);
  }

  @Override
  public void inject(AchievementInGameNotification achievementInGameNotification) {
    injectAchievementInGameNotification(achievementInGameNotification);
  }

  @Override
  public void inject(BrinetiaTimePlayConfiguration brinetiaTimePlayConfiguration) {
    injectBrinetiaTimePlayConfiguration(brinetiaTimePlayConfiguration);
  }

  @Override
  public void inject(PurchaseManager purchaseManager) {
    injectPurchaseManager(purchaseManager);
  }

  @Override
  public void inject(InvitePrompter invitePrompter) {
    injectInvitePrompter(invitePrompter);
  }

  @Override
  public void inject(ConfirmPaypalEmailDialog paypalEmailDialog) {
    injectConfirmPaypalEmailDialog(paypalEmailDialog);
  }

  /**
   * No-op for the same reason; the Brinetia subclass has its own inject overload that does the
   * wiring.
   */
  @Override
  public void inject(TimePlayConfiguration timePlayConfiguration) {
    // Nothing to inject into this class
  }

  /**
   * Each helper sets fields in the order shown and returns the same instance; the public inject
   * overloads ignore that return value.
   */
  private GameDetailsViewModel injectGameDetailsViewModel(GameDetailsViewModel instance) {
    // Cached provider, so this view model, KeepPlayingViewModel, MainActivityViewModel,
    // InvitePrompter and AchievementInGameNotification all receive the same AchievementRepository
    // object. For example, injecting a MainActivityViewModel and then a KeepPlayingViewModel runs
    // the module's factory once, and the second injection reuses the repository already created.
    GameDetailsViewModel_MembersInjector.injectAchievementRepository(instance, provideAchievementRepositoryProvider.get());
    return instance;
  }

  private GameRoomViewModel injectGameRoomViewModel(GameRoomViewModel instance) {
    // The game room repository was created with the unscoped GameRoomApi provider. Because the
    // repository itself is cached, later view models get the same repository rather than a new
    // API.
    GameRoomViewModel_MembersInjector.injectRepository(instance, providerGameRoomRepositoryProvider.get());
    return instance;
  }

  /**
   * Pulls four cached repositories. The UserRepository here is the same object later given to
   * WelcomeBonusRepository and ConfirmPaypalEmailDialog.
   */
  private MainActivityViewModel injectMainActivityViewModel(MainActivityViewModel instance) {
    MainActivityViewModel_MembersInjector.injectAchievementRepository(instance, provideAchievementRepositoryProvider.get());
    MainActivityViewModel_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
    MainActivityViewModel_MembersInjector.injectLiveDialogRepository(instance, provideLiveDialogRepositoryProvider.get());
    MainActivityViewModel_MembersInjector.injectWelcomeBonusRepository(instance, provideWelcomeBonusRepositoryProvider.get());
    return instance;
  }

  /**
   * Receives the shared AchievementRepository and nothing else.
   */
  private KeepPlayingViewModel injectKeepPlayingViewModel(KeepPlayingViewModel instance) {
    KeepPlayingViewModel_MembersInjector.injectAchievementRepository(instance, provideAchievementRepositoryProvider.get());
    return instance;
  }

  /**
   * Mixes a cached repository with dispatchers fetched from CoroutineModule on each call, so two
   * PhoneViewModel injections ask the module for each dispatcher twice.
   */
  private PhoneViewModel injectPhoneViewModel(PhoneViewModel instance) {
    PhoneViewModel_MembersInjector.injectRewardRepository(instance, provideRewardRepositoryProvider.get());
    PhoneViewModel_MembersInjector.injectIoDispatcher(instance, CoroutineModule_ProvideIoDispatcherFactory.provideIoDispatcher(coroutineModule));
    PhoneViewModel_MembersInjector.injectMainDispatcher(instance, CoroutineModule_ProvideMainDispatcherFactory.provideMainDispatcher(coroutineModule));
    return instance;
  }

  /**
   * Gets the cached referral boost repository, which is built with the shared Context.
   */
  private InviteViewModel injectInviteViewModel(InviteViewModel instance) {
    InviteViewModel_MembersInjector.injectReferralBoostRepository(instance, provideReferralBoostRepositoryProvider.get());
    return instance;
  }

  /**
   * Three separate cached repositories. The icon, dialog and easter egg repositories are not
   * injected here; only the instances the module returns are passed on.
   */
  private EasterEggViewModel injectEasterEggViewModel(EasterEggViewModel instance) {
    EasterEggViewModel_MembersInjector.injectIconRepository(instance, provideLiveIconRepositoryProvider.get());
    EasterEggViewModel_MembersInjector.injectDialogRepository(instance, provideDialogRepositoryProvider.get());
    EasterEggViewModel_MembersInjector.injectEasterEggRepository(instance, provideEasterEggRepositoryProvider.get());
    return instance;
  }

  /**
   * The DAO is cached, but userApi() calls ApiModule afresh each time. Two injected UserRepository
   * objects therefore share one UserDao while each gets its own call to the API factory.
   */
  private UserRepository injectUserRepository(UserRepository instance) {
    UserRepository_MembersInjector.injectUserDao(instance, provideUserDaoProvider.get());
    UserRepository_MembersInjector.injectUserApi(instance, userApi());
    return instance;
  }

  private ReferralBoostRepository injectReferralBoostRepository(ReferralBoostRepository instance) {
    ReferralBoostRepository_MembersInjector.injectDao(instance, provideReferralBoostDaoProvider.get());
    return instance;
  }

  /**
   * Pairs the cached PhoneDao with a PhoneApi requested through phoneApi() on every injection.
   */
  private PhoneRepository injectPhoneRepository(PhoneRepository instance) {
    PhoneRepository_MembersInjector.injectPhoneDao(instance, providePhoneDaoProvider.get());
    PhoneRepository_MembersInjector.injectApi(instance, phoneApi());
    return instance;
  }

  /**
   * GameApi is requested fresh, while the GameDao comes from the shared cache; MixlistRepository
   * below receives the same GameDao.
   */
  private GameRepository injectGameRepository(GameRepository instance) {
    GameRepository_MembersInjector.injectGameApi(instance, gameApi());
    GameRepository_MembersInjector.injectGameDao(instance, provideGameDaoProvider.get());
    return instance;
  }

  /**
   * Both DAOs come from cached providers built on the same AppDatabase.
   */
  private MixlistRepository injectMixlistRepository(MixlistRepository instance) {
    MixlistRepository_MembersInjector.injectMixlistDao(instance, provideMixlistDaoProvider.get());
    MixlistRepository_MembersInjector.injectGameDao(instance, provideGameDaoProvider.get());
    return instance;
  }

  /**
   * Takes three dependencies: the cached Context and achievement DAO, plus an achievement API
   * fetched through achievementApi() on each injection.
   */
  private AchievementRepository injectAchievementRepository(AchievementRepository instance) {
    AchievementRepository_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    AchievementRepository_MembersInjector.injectAchievementDao(instance, provideGameAchievementDaoProvider.get());
    AchievementRepository_MembersInjector.injectApi(instance, achievementApi());
    return instance;
  }

  /**
   * Needs only the API; no DAO is injected into this repository.
   */
  private LiveDialogRepository injectLiveDialogRepository(LiveDialogRepository instance) {
    LiveDialogRepository_MembersInjector.injectApi(instance, liveDialogsApi());
    return instance;
  }

  /**
   * Icon, dialog and easter egg repositories each take their own cached DAO from the shared
   * database.
   */
  private LiveIconRepository injectLiveIconRepository(LiveIconRepository instance) {
    LiveIconRepository_MembersInjector.injectDao(instance, provideLiveIconDaoProvider.get());
    return instance;
  }

  private DialogRepository injectDialogRepository(DialogRepository instance) {
    DialogRepository_MembersInjector.injectDao(instance, provideDialogDaoProvider.get());
    return instance;
  }

  /**
   * Besides the cached DAO, it calls easterEggApi(), which goes back to ApiModule on every
   * injection.
   */
  private EasterEggRepository injectEasterEggRepository(EasterEggRepository instance) {
    EasterEggRepository_MembersInjector.injectDao(instance, provideEasterEggDaoProvider.get());
    EasterEggRepository_MembersInjector.injectApi(instance, easterEggApi());
    return instance;
  }

  /**
   * Depends on the component's cached UserRepository, so WelcomeBonusRepository and
   * MainActivityViewModel reference the same user repository object.
   */
  private WelcomeBonusRepository injectWelcomeBonusRepository(WelcomeBonusRepository instance) {
    WelcomeBonusRepository_MembersInjector.injectDao(instance, provideWelcomeBonusDaoProvider.get());
    WelcomeBonusRepository_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
    return instance;
  }

  /**
   * Shares the cached AchievementRepository with the view models that also receive it.
   */
  private AchievementInGameNotification injectAchievementInGameNotification(AchievementInGameNotification instance) {
    AchievementInGameNotification_MembersInjector.injectAchievementRepository(instance, provideAchievementRepositoryProvider.get());
    return instance;
  }

  /**
   * One injection calls achievementApi() and gameApi() once each. Both calls go back to ApiModule,
   * so these API objects come from separate module calls from the ones handed to
   * AchievementRepository or GameRepository.
   */
  private BrinetiaTimePlayConfiguration injectBrinetiaTimePlayConfiguration(BrinetiaTimePlayConfiguration instance) {
    BrinetiaTimePlayConfiguration_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    BrinetiaTimePlayConfiguration_MembersInjector.injectAchievementApi(instance, achievementApi());
    BrinetiaTimePlayConfiguration_MembersInjector.injectGameApi(instance, gameApi());
    return instance;
  }

  /**
   * The purchase repository is cached; in initialize it was wired to the unscoped purchase API
   * provider.
   */
  private PurchaseManager injectPurchaseManager(PurchaseManager instance) {
    PurchaseManager_MembersInjector.injectRepository(instance, providePurchaseRepositoryProvider.get());
    return instance;
  }

  /**
   * Shares both the AchievementRepository and the ReferralBoostRepository instances with the view
   * models that also receive them.
   */
  private InvitePrompter injectInvitePrompter(InvitePrompter instance) {
    InvitePrompter_MembersInjector.injectAchievementRepository(instance, provideAchievementRepositoryProvider.get());
    InvitePrompter_MembersInjector.injectReferralBoostRepository(instance, provideReferralBoostRepositoryProvider.get());
    return instance;
  }

  /**
   * Receives the cached UserRepository rather than a new one.
   */
  private ConfirmPaypalEmailDialog injectConfirmPaypalEmailDialog(
      ConfirmPaypalEmailDialog instance) {
    ConfirmPaypalEmailDialog_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
    return instance;
  }

  /**
   * Unscoped helper: every call reads the cached Context and invokes the ApiModule method again,
   * and nothing is stored. The helpers below follow the same pattern.
   */
  private EasterEggApi easterEggApi() {
    return ApiModule_ProvideEasterEggApiFactory.provideEasterEggApi(apiModule, provideApplicationContextProvider.get());
  }

  private LiveDialogsApi liveDialogsApi() {
    return ApiModule_ProvideLiveOpsDialogApiFactory.provideLiveOpsDialogApi(apiModule, provideApplicationContextProvider.get());
  }

  private AchievementApi achievementApi() {
    // Used by both AchievementRepository and BrinetiaTimePlayConfiguration injection, with a
    // separate module call for each.
    return ApiModule_ProvideAchievementApiFactory.provideAchievementApi(apiModule, provideApplicationContextProvider.get());
  }

  private UserApi userApi() {
    return ApiModule_ProvideUserApiFactory.provideUserApi(apiModule, provideApplicationContextProvider.get());
  }

  private GameApi gameApi() {
    return ApiModule_ProvideGameApiFactory.provideGameApi(apiModule, provideApplicationContextProvider.get());
  }

  private PhoneApi phoneApi() {
    return ApiModule_ProvidePhoneApiFactory.providePhoneApi(apiModule, provideApplicationContextProvider.get());
  }

  /**
   * Fluent builder. Each setter rejects null right away through checkNotNull, and build decides
   * which modules may be left unset.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private DatabaseModule databaseModule;

    private RepositoryModule repositoryModule;

    private CoroutineModule coroutineModule;

    private ApiModule apiModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * @deprecated module class never used
     */
    @Deprecated
    public Builder viewModelModule(ViewModelModule viewModelModule) {
      Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    /**
     * Optional: if it is never set, build supplies a default CoroutineModule.
     */
    public Builder coroutineModule(CoroutineModule coroutineModule) {
      this.coroutineModule = Preconditions.checkNotNull(coroutineModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * The application and database modules have no default, so build fails if either was never
     * set. The repository, coroutine and API modules fall back to their no-arg constructors. Those
     * defaults are stored back into the builder, so calling build twice on one builder gives two
     * components that share the same default module objects, while each component still gets its
     * own providers and cached instances.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (coroutineModule == null) {
        this.coroutineModule = new CoroutineModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(
          applicationModule,
          databaseModule,
          repositoryModule,
          coroutineModule,
          apiModule);
    }
  }
}
