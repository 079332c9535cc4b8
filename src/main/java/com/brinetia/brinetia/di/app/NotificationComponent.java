package com.brinetia.brinetia.di.app;

import android.content.Context;

import com.brinetia.brinetia.api.apis.fraud.FraudPhoneApi;
import com.brinetia.brinetia.api.apis.game.AchievementApi;
import com.brinetia.brinetia.api.apis.game.GameApi;
import com.brinetia.brinetia.api.apis.liveops.DialogConfirmationApi;
import com.brinetia.brinetia.api.apis.user.UserProfileApi;
import com.brinetia.brinetia.api.repository.achievement.AchievementRepository;
import com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository;
import com.brinetia.brinetia.api.repository.dialog.DialogRepository;
import com.brinetia.brinetia.api.repository.fraud.PhoneRepository;
import com.brinetia.brinetia.api.repository.kakao.KakaoModelProvider;
import com.brinetia.brinetia.api.repository.liveops.LiveIconRepository;
import com.brinetia.brinetia.api.repository.liveops.LiveOpsRepository;
import com.brinetia.brinetia.api.repository.submitAppeal.AppealRepository;
import com.brinetia.brinetia.api.repository.user.UserRepository;
import com.brinetia.brinetia.database.dao.bonus.BonusDao;
import com.brinetia.brinetia.database.dao.liveops.LiveOpsDao;
import com.brinetia.brinetia.database.dao.user.UserDao;
import com.brinetia.brinetia.datasource.liveops.LiveOpsDataSourceFactory;
import com.brinetia.brinetia.di.game.BrinetiaTimePlayConfiguration;
import com.brinetia.brinetia.mixlistCompose.dataSource.GameDao;
import com.brinetia.brinetia.mixlistCompose.dataSource.GameDataSource;
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistDao;
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistRepository;
import com.brinetia.brinetia.model.singleton.bonus.ReferralPromptManager;
import com.brinetia.brinetia.model.singleton.reward.RewardManager;
import com.brinetia.brinetia.notification.model.inGame.InGameAchievementNotification;
import com.brinetia.brinetia.view.dialog.fraud.accountBanned.viewModel.AccountBannedViewModel;
import com.brinetia.brinetia.view.dialog.reward.PaypalConfirmDialog;
import com.brinetia.brinetia.viewModel.viewModels.appeal.AppealViewModel;
import com.brinetia.brinetia.viewModel.viewModels.bonus.InviteViewModel;
import com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneVerificationViewModel;
import com.brinetia.brinetia.viewModel.viewModels.game.GameAchievementViewModel;
import com.brinetia.brinetia.viewModel.viewModels.game.GameDetailsViewModel;
import com.brinetia.brinetia.viewModel.viewModels.guest.GuestViewModel;
import com.brinetia.brinetia.viewModel.viewModels.liveops.EasterEggViewModel;
import com.brinetia.brinetia.viewModel.viewModels.liveops.KakaoPromotionViewModel;
import com.brinetia.brinetia.viewModel.viewModels.liveops.LiveOpsDialogViewModel;
import com.brinetia.brinetia.viewModel.viewModels.liveops.LiveopsDialogViewModel;
import com.brinetia.brinetia.viewModel.viewModels.user.UserViewModel;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import unnamed.AchievementDao;
import unnamed.AchievementFactory;
import unnamed.ApiProviderFactory;
import com.brinetia.brinetia.di.module.ApplicationModule;
import unnamed.AppDatabaseFactory;
import unnamed.AppDependency;
import unnamed.AppDependencyFactory;
import unnamed.AppealApi;
import unnamed.AppealManager;
import unnamed.ApplicationContextFactory2;
import unnamed.ApplicationContextProvider;
import unnamed.BonusApiModule;
import unnamed.BonusDaoFactory;
import unnamed.BonusDaoHolder;
import unnamed.BonusDaoHolderFactory;
import unnamed.BonusDaoProvider;
import unnamed.BonusRepositoryFactory;
import unnamed.BonusStateFactory;
import unnamed.ClassTypeAnnotation;
import unnamed.ContextBoundProvider;
import unnamed.DaoProvider;
import unnamed.DaoProvider2;
import unnamed.DatabaseCreator;
import unnamed.DatabaseDaoModule;
import com.brinetia.brinetia.di.module.DatabaseModule;
import unnamed.DatabaseModuleFactory;
import unnamed.DatabaseProvider;
import unnamed.DialogDao;
import unnamed.DialogDaoFactory;
import unnamed.DialogRepositoryProvider;
import unnamed.Dispatchers;
import unnamed.FetchService;
import unnamed.FetchServiceModule;
import unnamed.FraudDaoFactory;
import unnamed.LiveIconApi;
import unnamed.LiveIconDao;
import unnamed.LiveOpsApi;
import unnamed.LiveOpsDataSource;
import unnamed.LiveOpsDatabaseDaoFactory;
import unnamed.LiveOpsRepositoryFactory;
import unnamed.LiveOpsRepositoryProvider;
import unnamed.LiveOpsSourceFactory;
import unnamed.LiveOpsState;
import unnamed.MainCoroutineDispatcher;
import unnamed.MainDispatcherLoader;
import unnamed.MarkerRootHolder;
import unnamed.MixlistDaoFactory;
import unnamed.NotificationRegistry;
import unnamed.PhoneDao;
import unnamed.PlaceholderMarkerO;
import unnamed.Preconditions;
import unnamed.PromotionApiProvider;
import unnamed.Providers;
import unnamed.PurchaseApiFactory;
import unnamed.PurchaseRepository;
import unnamed.PurchaseRepositoryFactory;
import unnamed.ReferralBoostDao;
import unnamed.ReservedMarker;
import unnamed.RewardRepository;
import unnamed.RewardViewState;
import unnamed.RewardViewStateFactory;
import unnamed.SearchCategoryFactory;
import unnamed.SearchCategoryRepository;
import unnamed.SessionFactory;
import unnamed.StorageModule;
import unnamed.SubmitAppealFactory;
import unnamed.UserDaoProvider;
import unnamed.UserRepositoryProvider;

@ClassTypeAnnotation
public final class NotificationComponent {

    /**
     * The constructor builds every provider once. The inject methods then assign target fields
     * from those providers, or construct API objects directly from the application Context.
     */
    public static final class AppComponentImpl implements NotificationRegistry {
        public final PlaceholderMarkerO appModule;

        public final ReservedMarker coroutineModule;

        public DatabaseProvider contextProvider;

        public DatabaseProvider achievementRepositoryProvider;

        public DatabaseProvider userRepositoryProvider;

        public DatabaseProvider bonusDaoHolderProvider;

        public DatabaseProvider appDependencyProvider;

        public DatabaseProvider fetchServiceProvider;

        public DatabaseProvider searchCategoryRepositoryProvider;

        public DatabaseProvider sessionFactoryProvider;

        public DatabaseProvider apiProviderFactoryProvider;

        public DatabaseProvider bonusRepositoryFactoryProvider;

        public DatabaseProvider stateProvider2;

        public DatabaseProvider dialogRepositoryProvider;

        public DatabaseProvider liveOpsRepositoryProvider;

        public DatabaseProvider submitAppealFactoryProvider;

        public DatabaseProvider contextBoundProvider;

        public DatabaseProvider storageModuleProvider;

        public DatabaseProvider databaseModuleProvider;

        public DatabaseProvider stateProvider;

        public DatabaseProvider kakaoModelProvider;

        public DatabaseProvider applicationContextProvider;

        public DatabaseProvider rewardViewStateProvider;

        public DatabaseProvider liveOpsSourceFactoryProvider;

        public DatabaseProvider appDatabaseProvider;

        public DatabaseProvider userDaoProvider;

        public DatabaseProvider bonusDaoFactoryProvider;

        public DatabaseProvider fraudDaoFactoryProvider;

        public DatabaseProvider gameDaoProvider;

        public DatabaseProvider daoProvider2;

        public DatabaseProvider achievementDaoProvider;

        public DatabaseProvider liveOpsDataSourceProvider;

        public DatabaseProvider daoProvider;

        public DatabaseProvider dialogDaoFactoryProvider;

        public DatabaseProvider liveOpsDaoProvider;

        public DatabaseProvider bonusDaoProviderProvider;

        public DatabaseProvider purchaseRepositoryProvider;

        /**
         * Assignment order matters: a provider must be assigned before it is passed into another
         * factory, or that factory receives null. contextProvider comes before all its uses.
         * storageModuleProvider precedes databaseModuleProvider, which precedes stateProvider. The
         * four inputs precede rewardViewStateProvider, and appDatabaseProvider precedes every DAO
         * provider.
         */
        public AppComponentImpl(ApplicationModule apiServiceModuleParam, DatabaseModule databaseModuleParam, MarkerRootHolder apiModuleParam, ReservedMarker coroutineModuleParam, PlaceholderMarkerO appModuleParam, DatabaseDaoModule databaseDaoModuleParam) {
            this.appModule = appModuleParam;
            this.coroutineModule = coroutineModuleParam;
            // contextProvider comes from apiServiceModuleParam, which the builder requires to be
            // non-null.
            this.contextProvider = Providers.provider(new ApplicationContextFactory2(apiServiceModuleParam));
            this.achievementRepositoryProvider = Providers.provider(new AchievementFactory(apiModuleParam));
            this.userRepositoryProvider = Providers.provider(new UserRepositoryProvider(apiModuleParam));
            this.bonusDaoHolderProvider = Providers.provider(new BonusDaoHolderFactory(apiModuleParam));
            this.appDependencyProvider = Providers.provider(new AppDependencyFactory(apiServiceModuleParam));
            this.fetchServiceProvider = Providers.provider(new FetchService(new FetchServiceModule(appModuleParam,contextProvider)));
            this.searchCategoryRepositoryProvider = Providers.provider(new SearchCategoryFactory(apiModuleParam,fetchServiceProvider));
            this.sessionFactoryProvider = Providers.provider(new SessionFactory(apiServiceModuleParam));
            // BonusApiModule is created inline from appModuleParam and contextProvider and is not
            // kept as a field. The same holds for PurchaseApiFactory below.
            this.apiProviderFactoryProvider = Providers.provider(new ApiProviderFactory(apiModuleParam,new BonusApiModule(appModuleParam,contextProvider)));
            this.bonusRepositoryFactoryProvider = Providers.provider(new BonusRepositoryFactory(apiModuleParam,contextProvider));
            // stateProvider2 is built from LiveOpsRepositoryProvider and is read back as
            // LiveOpsState. liveOpsRepositoryProvider is a separate factory.
            this.stateProvider2 = Providers.provider(new LiveOpsRepositoryProvider(apiModuleParam));
            this.dialogRepositoryProvider = Providers.provider(new DialogRepositoryProvider(apiModuleParam));
            this.liveOpsRepositoryProvider = Providers.provider(new LiveOpsRepositoryFactory(apiModuleParam));
            this.submitAppealFactoryProvider = Providers.provider(new SubmitAppealFactory(apiModuleParam));
            this.contextBoundProvider = Providers.provider(new ContextBoundProvider(contextProvider));
            // databaseDaoModuleParam, which the builder holds as databaseModule, feeds the storage
            // and database module factories.
            this.storageModuleProvider = Providers.provider(new StorageModule(databaseDaoModuleParam,contextProvider));
            this.databaseModuleProvider = Providers.provider(new DatabaseModuleFactory(databaseDaoModuleParam,storageModuleProvider));
            this.stateProvider = Providers.provider(new BonusStateFactory(new PromotionApiProvider(appModuleParam,databaseModuleProvider)));
            // KakaoModelProvider is passed as its shared instance rather than as a new factory,
            // and so is LiveOpsDataSourceFactory below.
            this.kakaoModelProvider = Providers.provider(KakaoModelProvider.getInstance());
            this.applicationContextProvider = Providers.provider(new ApplicationContextProvider(contextProvider));
            this.rewardViewStateProvider = Providers.provider(new RewardViewStateFactory(apiModuleParam,contextBoundProvider,stateProvider,kakaoModelProvider,applicationContextProvider));
            this.liveOpsSourceFactoryProvider = Providers.provider(new LiveOpsSourceFactory(apiModuleParam));
            // databaseModuleParam is the DatabaseModule the builder holds as networkModule. It
            // backs the database and every DAO factory below.
            this.appDatabaseProvider = Providers.provider(new DatabaseCreator(databaseModuleParam));
            this.userDaoProvider = Providers.provider(new UserDaoProvider(databaseModuleParam,appDatabaseProvider));
            this.bonusDaoFactoryProvider = Providers.provider(new BonusDaoFactory(databaseModuleParam,appDatabaseProvider));
            this.fraudDaoFactoryProvider = Providers.provider(new FraudDaoFactory(databaseModuleParam,appDatabaseProvider));
            this.gameDaoProvider = Providers.provider(new MixlistDaoFactory(databaseModuleParam,appDatabaseProvider));
            this.daoProvider2 = Providers.provider(new AppDatabaseFactory(databaseModuleParam,appDatabaseProvider));
            // achievementDaoProvider uses DaoProvider, while daoProvider uses DaoProvider2. Check
            // the factory behind each field before swapping them.
            this.achievementDaoProvider = Providers.provider(new DaoProvider(databaseModuleParam,appDatabaseProvider));
            this.liveOpsDataSourceProvider = Providers.provider(LiveOpsDataSourceFactory.getInstance());
            this.daoProvider = Providers.provider(new DaoProvider2(databaseModuleParam,appDatabaseProvider));
            this.dialogDaoFactoryProvider = Providers.provider(new DialogDaoFactory(databaseModuleParam,appDatabaseProvider));
            this.liveOpsDaoProvider = Providers.provider(new LiveOpsDatabaseDaoFactory(databaseModuleParam,appDatabaseProvider));
            this.bonusDaoProviderProvider = Providers.provider(new BonusDaoProvider(databaseModuleParam,appDatabaseProvider));
            this.purchaseRepositoryProvider = Providers.provider(new PurchaseRepositoryFactory(apiModuleParam,new PurchaseApiFactory(appModuleParam,contextProvider)));
        }

        @Override
        public final void injectUserViewModel(UserViewModel userViewModelParam) {
            userViewModelParam.achievementRepository = (AchievementRepository)this.achievementRepositoryProvider.get();
            userViewModelParam.userRepository = (UserRepository)this.userRepositoryProvider.get();
            userViewModelParam.bonusDaoHolder = (BonusDaoHolder)this.bonusDaoHolderProvider.get();
            userViewModelParam.appDependency = (AppDependency)this.appDependencyProvider.get();
            userViewModelParam.searchCategoryRepository = (SearchCategoryRepository)this.searchCategoryRepositoryProvider.get();
            userViewModelParam.sessionDependency = (AppDependency)this.sessionFactoryProvider.get();
        }

        @Override
        public final void injectLiveOpsViewModel(KakaoPromotionViewModel kakaoPromotionViewModelParam) {
            kakaoPromotionViewModelParam.rewardViewState = (RewardViewState)this.rewardViewStateProvider.get();
        }

        @Override
        public final void injectLiveOpsRepository(LiveOpsRepository liveOpsRepositoryParam) {
            liveOpsRepositoryParam.liveOpsDao = (LiveOpsDao)this.liveOpsDaoProvider.get();
            // The API object is constructed here on every call rather than fetched from a
            // provider, so each injected repository gets its own instance.
            liveOpsRepositoryParam.liveOpsApi = new LiveOpsApi((Context)this.contextProvider.get());
        }

        @Override
        public final void injectLiveOpsDialogViewModel(EasterEggViewModel easterEggViewModelParam) {
            easterEggViewModelParam.liveOpsState = (LiveOpsState)this.stateProvider2.get();
            easterEggViewModelParam.dialogRepository = (DialogRepository)this.dialogRepositoryProvider.get();
            easterEggViewModelParam.liveOpsRepository = (LiveOpsRepository)this.liveOpsRepositoryProvider.get();
        }

        @Override
        public final void injectGameViewModel(GameAchievementViewModel gameAchievementViewModelParam) {
            gameAchievementViewModelParam.achievementRepository = (AchievementRepository)this.achievementRepositoryProvider.get();
        }

        @Override
        public final void injectUserRepository(UserRepository userRepositoryParam) {
            userRepositoryParam.userDao = (UserDao)this.userDaoProvider.get();
            userRepositoryParam.userProfileApi = new UserProfileApi((Context)this.contextProvider.get());
        }

        @Override
        public final void injectFraudRepository(PhoneRepository phoneRepositoryParam) {
            phoneRepositoryParam.phoneDao = (PhoneDao)this.fraudDaoFactoryProvider.get();
            phoneRepositoryParam.fraudPhoneApi = new FraudPhoneApi((Context)this.contextProvider.get());
        }

        @Override
        public final void injectLiveOpsStateViewModel(LiveopsDialogViewModel liveOpsStateViewModelParam) {
            // The LiveOpsDialogRepository comes from liveOpsSourceFactoryProvider, not from either
            // live-ops repository provider.
            liveOpsStateViewModelParam.liveOpsDialogRepository = (LiveOpsDialogRepository)this.liveOpsSourceFactoryProvider.get();
        }

        @Override
        public final void injectGameInfoViewModel(GameDetailsViewModel gameViewModelParam) {
            gameViewModelParam.achievementRepository = (AchievementRepository)this.achievementRepositoryProvider.get();
        }

        public final void injectAccountBannedViewModel(AccountBannedViewModel accountBannedViewModelParam) {
            accountBannedViewModelParam.appealManager = (AppealManager)this.submitAppealFactoryProvider.get();
            accountBannedViewModelParam.appDependency = (AppDependency)this.appDependencyProvider.get();
        }

        @Override
        public final void injectMixlistSource(GameDataSource gameDataSourceParam) {
            new GameApi((Context)this.contextProvider.get());
            gameDataSourceParam.gameDao = (GameDao)this.gameDaoProvider.get();
        }

        @Override
        public final void injectDialogRepository(DialogRepository dialogRepositoryParam) {
            dialogRepositoryParam.dialogDao = (DialogDao)this.dialogDaoFactoryProvider.get();
        }

        @Override
        public final void injectLiveOpsGroupRepository(LiveIconRepository liveIconRepositoryParam) {
            // daoProvider, built from DaoProvider2, supplies the LiveIconDao.
            liveIconRepositoryParam.liveIconDao = (LiveIconDao)this.daoProvider.get();
            liveIconRepositoryParam.liveIconApi = new LiveIconApi((Context)this.contextProvider.get());
        }

        @Override
        public final void injectInGameNotification(InGameAchievementNotification inGameAchievementNotificationParam) {
            inGameAchievementNotificationParam.achievementRepository = (AchievementRepository)this.achievementRepositoryProvider.get();
        }

        @Override
        public final void injectLiveOpsDialogState(LiveOpsDialogViewModel liveOpsDialogViewModelParam) {
            liveOpsDialogViewModelParam.liveOpsState = (LiveOpsState)this.stateProvider2.get();
            liveOpsDialogViewModelParam.dialogRepository = (DialogRepository)this.dialogRepositoryProvider.get();
        }

        @Override
        public final void injectBonusViewModel(InviteViewModel bonusViewModelParam) {
            bonusViewModelParam.referralBoostRepository = (ReferralBoostRepository)this.bonusRepositoryFactoryProvider.get();
        }

        @Override
        public final void injectBonusRepository(ReferralBoostRepository referralBoostRepositoryParam) {
            referralBoostRepositoryParam.referralBoostDao = (ReferralBoostDao)this.bonusDaoFactoryProvider.get();
        }

        @Override
        public final void injectRewardSingleton(RewardManager rewardManagerParam) {
            rewardManagerParam.purchaseRepository = (PurchaseRepository)this.purchaseRepositoryProvider.get();
        }

        @Override
        public final void injectGameService(AchievementRepository achievementRepositoryParam) {
            achievementRepositoryParam.context = (Context)this.contextProvider.get();
            // achievementDaoProvider, built from DaoProvider, supplies the AchievementDao.
            achievementRepositoryParam.achievementDao = (AchievementDao)this.achievementDaoProvider.get();
            achievementRepositoryParam.achievementApi = new AchievementApi((Context)this.contextProvider.get());
        }

        @Override
        public final void injectGameComponent(BrinetiaTimePlayConfiguration timeNotificationDelegateParam) {
            timeNotificationDelegateParam.context = (Context)this.contextProvider.get();
            // Each API is constructed fresh from the context, so two calls produce two sets of API
            // objects.
            timeNotificationDelegateParam.achievementApi = new AchievementApi((Context)this.contextProvider.get());
            timeNotificationDelegateParam.gameApi = new GameApi((Context)this.contextProvider.get());
        }

        @Override
        public final void injectBonusSingleton(ReferralPromptManager referralPromptManagerParam) {
            referralPromptManagerParam.achievementRepository = (AchievementRepository)this.achievementRepositoryProvider.get();
            referralPromptManagerParam.referralBoostRepository = (ReferralBoostRepository)this.bonusRepositoryFactoryProvider.get();
        }

        @Override
        public final void injectMixlistFeed(MixlistRepository mixlistRepositoryParam) {
            mixlistRepositoryParam.mixlistDao = (MixlistDao)this.daoProvider2.get();
            mixlistRepositoryParam.gameDao = (GameDao)this.gameDaoProvider.get();
        }

        @Override
        public final void injectLiveOpsService(com.brinetia.brinetia.api.repository.liveops.DialogRepository repository) {
            repository.api = new DialogConfirmationApi((Context)this.contextProvider.get());
            Context context = (Context)this.contextProvider.get();
            // liveOpsDataSourceProvider wraps LiveOpsDataSourceFactory, whose own get creates a
            // new LiveOpsDataSource each time.
            repository.dataSource = (LiveOpsDataSource)this.liveOpsDataSourceProvider.get();
        }

        @Override
        public final void injectFraudViewModel(PhoneVerificationViewModel phoneVerificationViewModelParam) {
            PhoneVerificationViewModel verificationViewModel = phoneVerificationViewModelParam;
            // The RewardRepository comes from apiProviderFactoryProvider, the ApiProviderFactory
            // built over BonusApiModule.
            verificationViewModel.rewardRepository = (RewardRepository)this.apiProviderFactoryProvider.get();
            // The dispatchers are read from static fields instead of providers, and each one is
            // checked non-null before it is stored.
            DefaultIoScheduler ioDispatcher = Dispatchers.IO;
            Preconditions.checkNotNullFromProvides(ioDispatcher);
            verificationViewModel.ioDispatcher = ioDispatcher;
            MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
            Preconditions.checkNotNullFromProvides(mainDispatcher);
            verificationViewModel.mainDispatcher = mainDispatcher;
        }

        @Override
        public final void injectGuestViewModel(GuestViewModel guestViewModelParam) {
            guestViewModelParam.userRepository = (UserRepository)this.userRepositoryProvider.get();
        }

        @Override
        public final void injectRewardDialog(PaypalConfirmDialog paypalConfirmDialogParam) {
            paypalConfirmDialogParam.userRepository = (UserRepository)this.userRepositoryProvider.get();
        }

        @Override
        public final void injectSubmitAppealRepository(AppealRepository appealRepositoryParam) {
            appealRepositoryParam.appealApi = new AppealApi((Context)this.contextProvider.get());
        }

        @Override
        public final void injectAppealViewModel(AppealViewModel appealViewModelParam) {
            appealViewModelParam.userRepository = (UserRepository)this.userRepositoryProvider.get();
            appealViewModelParam.appealManager = (AppealManager)this.submitAppealFactoryProvider.get();
            appealViewModelParam.sessionDependency = (AppDependency)this.sessionFactoryProvider.get();
        }

        @Override
        public final void injectBonusDaoTarget(BonusDaoHolder bonusDaoHolder) {
            bonusDaoHolder.bonusDao = (BonusDao)this.bonusDaoProviderProvider.get();
            UserRepository userRepository = (UserRepository)this.userRepositoryProvider.get();
        }

        @Override
        public final void injectNoMembers() {
        }

        @Override
        public final void injectNoDependencies() {
        }

        @Override
        public final void injectNoFields() {
        }
    }

    public static final class AppComponentBuilder {
        /**
         * The caller sets the module fields before build. Only apiServiceModule and networkModule
         * are required.
         */
        public ReservedMarker coroutineModule;

        public DatabaseDaoModule databaseModule;

        public DatabaseModule networkModule;

        public MarkerRootHolder apiModule;

        public ApplicationModule apiServiceModule;

        public PlaceholderMarkerO appModule;

        public final NotificationRegistry build() {
            // apiServiceModule and networkModule have no default and are checked here. Any of the
            // other four modules left null is created with its no-argument constructor.
            Preconditions.checkBuilderRequirement(ApplicationModule.class, this.apiServiceModule);
            Preconditions.checkBuilderRequirement(DatabaseModule.class, this.networkModule);
            if(this.apiModule == null) {
                this.apiModule = new MarkerRootHolder();
            }

            if(this.coroutineModule == null) {
                this.coroutineModule = new ReservedMarker();
            }

            if(this.appModule == null) {
                this.appModule = new PlaceholderMarkerO();
            }

            if(this.databaseModule == null) {
                this.databaseModule = new DatabaseDaoModule();
            }

            // Arguments follow the constructor's order: networkModule goes in as the
            // DatabaseModule, and databaseModule goes last as the DatabaseDaoModule.
            return new AppComponentImpl(this.apiServiceModule, this.networkModule, this.apiModule, this.coroutineModule, this.appModule, this.databaseModule);
        }
    }
}
