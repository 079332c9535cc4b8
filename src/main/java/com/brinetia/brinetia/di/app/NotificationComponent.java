package com.brinetia.brinetia.di.app;

import android.content.Context;

import com.brinetia.brinetia.api.apis.game.AchievementApi;
import com.brinetia.brinetia.api.apis.game.GameApi;
import com.brinetia.brinetia.api.apis.liveops.DialogConfirmationApi;
import com.brinetia.brinetia.api.apis.liveops.EasterEggApi;
import com.brinetia.brinetia.api.apis.user.UserApi;
import com.brinetia.brinetia.api.repository.achievement.AchievementRepository;
import com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository;
import com.brinetia.brinetia.api.repository.dialog.DialogRepository;
import com.brinetia.brinetia.api.repository.fraud.PhoneRepository;
import com.brinetia.brinetia.api.repository.liveops.LiveIconRepository;
import com.brinetia.brinetia.api.repository.liveops.LiveOpsRepository;
import com.brinetia.brinetia.api.repository.liveops.EasterEggRepository;
import com.brinetia.brinetia.api.repository.kakao.KakaoPromotionRepository;
import com.brinetia.brinetia.api.apis.kakao.KakaoPromotionFetcher;
import unnamed.ContextComponent;
import unnamed.ContextHolder;
import unnamed.KakaoModel;
import unnamed.KakaoPromotionApi;
import com.brinetia.brinetia.api.repository.reward.RewardRepository;
import com.brinetia.brinetia.api.repository.submitAppeal.AppealApi;
import com.brinetia.brinetia.api.repository.submitAppeal.AppealRepository;
import com.brinetia.brinetia.api.repository.user.UserRepository;
import com.brinetia.brinetia.database.AppDatabase;
import com.brinetia.brinetia.database.dao.achievement.GameAchievementDao;
import com.brinetia.brinetia.database.dao.bonus.ReferralBoostDao;
import com.brinetia.brinetia.database.dao.dialog.DialogDao;
import com.brinetia.brinetia.database.dao.fraud.PhoneDao;
import com.brinetia.brinetia.database.dao.liveops.LiveIconDao;
import com.brinetia.brinetia.database.dao.user.UserDao;
import com.brinetia.brinetia.datasource.liveops.LiveOpsDataSourceFactory;
import com.brinetia.brinetia.di.game.BrinetiaTimePlayConfiguration;
import com.brinetia.brinetia.di.module.ApiModule;
import com.brinetia.brinetia.di.module.ApiModule_ProvidePhoneApiFactory;
import com.brinetia.brinetia.di.module.ApiModule_ProvideRewardApiFactory;
import com.brinetia.brinetia.di.module.ApplicationModule;
import com.brinetia.brinetia.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.brinetia.brinetia.di.module.CoroutineModule;
import com.brinetia.brinetia.di.module.CoroutineModule_ProvideIoDispatcherFactory;
import com.brinetia.brinetia.di.module.CoroutineModule_ProvideMainDispatcherFactory;
import com.brinetia.brinetia.di.module.DatabaseModule;
import com.brinetia.brinetia.di.module.DatabaseModule_ProvideAppDatabaseFactory;
import com.brinetia.brinetia.di.module.DatabaseModule_ProvideDialogDaoFactory;
import com.brinetia.brinetia.di.module.DatabaseModule_ProvideGameAchievementDaoFactory;
import com.brinetia.brinetia.di.module.DatabaseModule_ProvideGameDaoFactory;
import com.brinetia.brinetia.di.module.DatabaseModule_ProvideLiveIconDaoFactory;
import com.brinetia.brinetia.di.module.DatabaseModule_ProvideMixlistDaoFactory;
import com.brinetia.brinetia.di.module.DatabaseModule_ProvidePhoneDaoFactory;
import com.brinetia.brinetia.di.module.DatabaseModule_ProvideReferralBoostDaoFactory;
import com.brinetia.brinetia.di.module.DatabaseModule_ProvideUserDaoFactory;
import com.brinetia.brinetia.di.module.RepositoryModule;
import com.brinetia.brinetia.di.module.RepositoryModule_ProvideAchievementRepositoryFactory;
import com.brinetia.brinetia.di.module.RepositoryModule_ProvideDialogRepositoryFactory;
import com.brinetia.brinetia.di.module.RepositoryModule_ProvideLiveIconRepositoryFactory;
import com.brinetia.brinetia.di.module.RepositoryModule_ProvideReferralBoostRepositoryFactory;
import com.brinetia.brinetia.di.module.RepositoryModule_ProvideRewardRepositoryFactory;
import com.brinetia.brinetia.di.module.RepositoryModule_ProvideUserRepositoryFactory;
import com.brinetia.brinetia.di.module.RepositoryModule_ProvideWelcomeBonusRepositoryFactory;
import com.brinetia.brinetia.mixlistCompose.dataSource.GameDao;
import com.brinetia.brinetia.mixlistCompose.dataSource.GameDataSource;
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistDao;
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistRepository;
import com.brinetia.brinetia.model.singleton.bonus.ReferralPromptManager;
import com.brinetia.brinetia.model.singleton.bonus.WelcomeBonusRepository;
import com.brinetia.brinetia.model.singleton.reward.RewardManager;
import com.brinetia.brinetia.notification.model.inGame.AchievementInGameNotification;
import com.brinetia.brinetia.view.dialog.fraud.accountBanned.viewModel.AccountBannedViewModel;
import com.brinetia.brinetia.view.dialog.reward.ConfirmPaypalEmailDialog;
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

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unnamed.BonusDaoHolder;
import unnamed.ClassTypeAnnotation;
import unnamed.DialogDataSource;
import unnamed.LiveDataProvider;
import unnamed.NotificationRegistry;
import unnamed.SearchCategoryRepository;

@ClassTypeAnnotation
public final class NotificationComponent {

    /**
     * The constructor builds every provider once. The inject methods then assign target fields
     * from those providers, or construct API objects directly from the application Context.
     */
    public static final class AppComponentImpl implements NotificationRegistry {
        public final ApiModule appModule;

        public final CoroutineModule coroutineModule;

        public Provider<Context> contextProvider;

        public Provider<AchievementRepository> achievementRepositoryProvider;

        public Provider<UserRepository> userRepositoryProvider;

        public Provider<WelcomeBonusRepository> welcomeBonusRepositoryProvider;

        public Provider<LiveDataProvider> liveDataProviderProvider;

        public Provider<LiveDataProvider> appealInProgressProvider;

        public Provider<RewardRepository> rewardRepositoryProvider;

        public Provider<ReferralBoostRepository> referralBoostRepositoryProvider;

        public Provider<LiveIconRepository> liveIconRepositoryProvider;

        public Provider<DialogRepository> dialogRepositoryProvider;

        public Provider<AppDatabase> appDatabaseProvider;

        public Provider<UserDao> userDaoProvider;

        public Provider<ReferralBoostDao> referralBoostDaoProvider;

        public Provider<PhoneDao> phoneDaoProvider;

        public Provider<GameDao> gameDaoProvider;

        public Provider<MixlistDao> mixlistDaoProvider;

        public Provider<GameAchievementDao> achievementDaoProvider;

        public Provider<DialogDataSource> liveOpsDataSourceProvider;

        public Provider<LiveIconDao> liveIconDaoProvider;

        public Provider<DialogDao> dialogDaoProvider;

        /**
         * Assignment order matters: a provider must be assigned before it is passed into another
         * factory, or that factory receives null. contextProvider comes before all its uses, and
         * appDatabaseProvider precedes every DAO provider.
         */
        public AppComponentImpl(ApplicationModule apiServiceModuleParam, DatabaseModule databaseModuleParam, RepositoryModule apiModuleParam, CoroutineModule coroutineModuleParam, ApiModule appModuleParam) {
            this.appModule = appModuleParam;
            this.coroutineModule = coroutineModuleParam;
            // contextProvider comes from apiServiceModuleParam, which the builder requires to be
            // non-null.
            this.contextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(apiServiceModuleParam));
            this.achievementRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAchievementRepositoryFactory.create(apiModuleParam));
            this.userRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserRepositoryFactory.create(apiModuleParam));
            this.welcomeBonusRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideWelcomeBonusRepositoryFactory.create(apiModuleParam));
            // One stream each, shared by every view model injected with it: the force-refresh
            // requests (UserViewModel, AccountBannedViewModel) and the appeal state (UserViewModel,
            // AppealViewModel).
            this.liveDataProviderProvider = InstanceFactory.create(new LiveDataProvider());
            this.appealInProgressProvider = InstanceFactory.create(new LiveDataProvider());
            this.rewardRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRewardRepositoryFactory.create(apiModuleParam, ApiModule_ProvideRewardApiFactory.create(appModuleParam, contextProvider)));
            this.referralBoostRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideReferralBoostRepositoryFactory.create(apiModuleParam, contextProvider));
            this.liveIconRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLiveIconRepositoryFactory.create(apiModuleParam));
            this.dialogRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDialogRepositoryFactory.create(apiModuleParam));
            // databaseModuleParam is the DatabaseModule the builder holds as networkModule. It
            // backs the database and every DAO factory below.
            this.appDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideAppDatabaseFactory.create(databaseModuleParam));
            this.userDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideUserDaoFactory.create(databaseModuleParam, appDatabaseProvider));
            this.referralBoostDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideReferralBoostDaoFactory.create(databaseModuleParam, appDatabaseProvider));
            this.phoneDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidePhoneDaoFactory.create(databaseModuleParam, appDatabaseProvider));
            this.gameDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideGameDaoFactory.create(databaseModuleParam, appDatabaseProvider));
            this.mixlistDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideMixlistDaoFactory.create(databaseModuleParam, appDatabaseProvider));
            this.achievementDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideGameAchievementDaoFactory.create(databaseModuleParam, appDatabaseProvider));
            // One data source for the app: the dialog MainActivity's view model fetched is the one
            // LiveopsDialogActivity's view model reads.
            this.liveOpsDataSourceProvider = DoubleCheck.provider(LiveOpsDataSourceFactory.getInstance());
            this.liveIconDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideLiveIconDaoFactory.create(databaseModuleParam, appDatabaseProvider));
            this.dialogDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideDialogDaoFactory.create(databaseModuleParam, appDatabaseProvider));
        }

        @Override
        public final void injectUserViewModel(UserViewModel userViewModelParam) {
            userViewModelParam.achievementRepository = (AchievementRepository)this.achievementRepositoryProvider.get();
            userViewModelParam.userRepository = (UserRepository)this.userRepositoryProvider.get();
            userViewModelParam.welcomeBonusRepository = (WelcomeBonusRepository)this.welcomeBonusRepositoryProvider.get();
            userViewModelParam.liveDataProvider = (LiveDataProvider)this.liveDataProviderProvider.get();
            userViewModelParam.searchCategoryRepository = new SearchCategoryRepository((Context)this.contextProvider.get());
            userViewModelParam.appealInProgressDataProvider = (LiveDataProvider)this.appealInProgressProvider.get();
        }

        @Override
        public final void injectLiveOpsViewModel(KakaoPromotionViewModel kakaoPromotionViewModelParam) {
            Context context = (Context)this.contextProvider.get();
            kakaoPromotionViewModelParam.kakaoPromotionRepository = new KakaoPromotionRepository(new ContextComponent(context), new KakaoPromotionFetcher(new KakaoPromotionApi(context)), new KakaoModel(), new ContextHolder(context));
        }

        @Override
        public final void injectLiveOpsRepository(LiveOpsRepository liveOpsRepositoryParam) {
            // The API object is constructed here on every call rather than fetched from a
            // provider, so each injected repository gets its own instance.
            liveOpsRepositoryParam.api = new EasterEggApi((Context)this.contextProvider.get());
        }

        @Override
        public final void injectLiveOpsDialogViewModel(EasterEggViewModel easterEggViewModelParam) {
            easterEggViewModelParam.iconRepository = (LiveIconRepository)this.liveIconRepositoryProvider.get();
            easterEggViewModelParam.dialogRepository = (DialogRepository)this.dialogRepositoryProvider.get();
            easterEggViewModelParam.easterEggRepository = new EasterEggRepository();
        }

        @Override
        public final void injectGameViewModel(GameAchievementViewModel gameAchievementViewModelParam) {
            gameAchievementViewModelParam.achievementRepository = (AchievementRepository)this.achievementRepositoryProvider.get();
        }

        @Override
        public final void injectUserRepository(UserRepository userRepositoryParam) {
            userRepositoryParam.userDao = (UserDao)this.userDaoProvider.get();
            userRepositoryParam.userApi = new UserApi((Context)this.contextProvider.get());
        }

        @Override
        public final void injectFraudRepository(PhoneRepository phoneRepositoryParam) {
            phoneRepositoryParam.phoneDao = (PhoneDao)this.phoneDaoProvider.get();
            phoneRepositoryParam.api = ApiModule_ProvidePhoneApiFactory.providePhoneApi(this.appModule, (Context)this.contextProvider.get());
        }

        @Override
        public final void injectLiveOpsStateViewModel(LiveopsDialogViewModel liveOpsStateViewModelParam) {
            // Each view model gets its own live-ops DialogRepository, which injects itself through
            // registerDialogRepository.
            liveOpsStateViewModelParam.liveDialogRepository = new com.brinetia.brinetia.api.repository.liveops.DialogRepository();
        }

        @Override
        public final void injectGameInfoViewModel(GameDetailsViewModel gameViewModelParam) {
            gameViewModelParam.achievementRepository = (AchievementRepository)this.achievementRepositoryProvider.get();
        }

        public final void injectAccountBannedViewModel(AccountBannedViewModel accountBannedViewModelParam) {
            accountBannedViewModelParam.appealRepository = new AppealRepository();
            accountBannedViewModelParam.liveDataProvider = (LiveDataProvider)this.liveDataProviderProvider.get();
        }

        @Override
        public final void injectMixlistSource(GameDataSource gameDataSourceParam) {
            new GameApi((Context)this.contextProvider.get());
            gameDataSourceParam.gameDao = (GameDao)this.gameDaoProvider.get();
        }

        @Override
        public final void injectDialogRepository(DialogRepository dialogRepositoryParam) {
            dialogRepositoryParam.dao = (DialogDao)this.dialogDaoProvider.get();
        }

        @Override
        public final void injectLiveOpsGroupRepository(LiveIconRepository liveIconRepositoryParam) {
            liveIconRepositoryParam.dao = (LiveIconDao)this.liveIconDaoProvider.get();
            liveIconRepositoryParam.api = new EasterEggApi((Context)this.contextProvider.get());
        }

        @Override
        public final void injectInGameNotification(AchievementInGameNotification inGameAchievementNotificationParam) {
            inGameAchievementNotificationParam.achievementRepository = (AchievementRepository)this.achievementRepositoryProvider.get();
        }

        @Override
        public final void injectLiveOpsDialogState(LiveOpsDialogViewModel liveOpsDialogViewModelParam) {
            liveOpsDialogViewModelParam.iconRepository = (LiveIconRepository)this.liveIconRepositoryProvider.get();
            liveOpsDialogViewModelParam.dialogRepository = (DialogRepository)this.dialogRepositoryProvider.get();
        }

        @Override
        public final void injectBonusViewModel(InviteViewModel bonusViewModelParam) {
            bonusViewModelParam.referralBoostRepository = (ReferralBoostRepository)this.referralBoostRepositoryProvider.get();
        }

        @Override
        public final void injectBonusRepository(ReferralBoostRepository referralBoostRepositoryParam) {
            referralBoostRepositoryParam.dao = (ReferralBoostDao)this.referralBoostDaoProvider.get();
        }

        @Override
        public final void injectRewardSingleton(RewardManager rewardManagerParam) {
            rewardManagerParam.repository = (RewardRepository)this.rewardRepositoryProvider.get();
        }

        @Override
        public final void injectGameService(AchievementRepository achievementRepositoryParam) {
            achievementRepositoryParam.context = (Context)this.contextProvider.get();
            achievementRepositoryParam.achievementDao = (GameAchievementDao)this.achievementDaoProvider.get();
            achievementRepositoryParam.api = new AchievementApi((Context)this.contextProvider.get());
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
            referralPromptManagerParam.referralBoostRepository = (ReferralBoostRepository)this.referralBoostRepositoryProvider.get();
        }

        @Override
        public final void injectMixlistFeed(MixlistRepository mixlistRepositoryParam) {
            mixlistRepositoryParam.mixlistDao = (MixlistDao)this.mixlistDaoProvider.get();
            mixlistRepositoryParam.cache = (GameDao)this.gameDaoProvider.get();
        }

        @Override
        public final void injectLiveOpsService(com.brinetia.brinetia.api.repository.liveops.DialogRepository repository) {
            repository.api = new DialogConfirmationApi((Context)this.contextProvider.get());
            // liveOpsDataSourceProvider holds the one data source (see the constructor), shared by
            // every repository.
            repository.dataSource = (DialogDataSource)this.liveOpsDataSourceProvider.get();
        }

        @Override
        public final void injectFraudViewModel(PhoneVerificationViewModel phoneVerificationViewModelParam) {
            PhoneVerificationViewModel verificationViewModel = phoneVerificationViewModelParam;
            verificationViewModel.rewardRepository = (RewardRepository)this.rewardRepositoryProvider.get();
            // The dispatchers come from the coroutine module on each call instead of providers,
            // and each one is checked non-null there before it is stored.
            verificationViewModel.ioDispatcher = CoroutineModule_ProvideIoDispatcherFactory.provideIoDispatcher(this.coroutineModule);
            verificationViewModel.mainDispatcher = CoroutineModule_ProvideMainDispatcherFactory.provideMainDispatcher(this.coroutineModule);
        }

        @Override
        public final void injectGuestViewModel(GuestViewModel guestViewModelParam) {
            guestViewModelParam.userRepository = (UserRepository)this.userRepositoryProvider.get();
        }

        @Override
        public final void injectRewardDialog(ConfirmPaypalEmailDialog paypalConfirmDialogParam) {
            paypalConfirmDialogParam.userRepository = (UserRepository)this.userRepositoryProvider.get();
        }

        @Override
        public final void injectSubmitAppealRepository(AppealRepository appealRepositoryParam) {
            appealRepositoryParam.appealRequest = new AppealApi((Context)this.contextProvider.get());
        }

        @Override
        public final void injectAppealViewModel(AppealViewModel appealViewModelParam) {
            appealViewModelParam.userRepository = (UserRepository)this.userRepositoryProvider.get();
            appealViewModelParam.appealRepository = new AppealRepository();
            appealViewModelParam.liveDataProvider = (LiveDataProvider)this.appealInProgressProvider.get();
        }

        @Override
        public final void injectBonusDaoTarget(BonusDaoHolder bonusDaoHolder) {
            // No DAO source provides a BonusDao (AppDatabase declares none), so bonusDao stays
            // unset.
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
        public CoroutineModule coroutineModule;

        public DatabaseModule networkModule;

        public RepositoryModule apiModule;

        public ApplicationModule apiServiceModule;

        public ApiModule appModule;

        public final NotificationRegistry build() {
            // apiServiceModule and networkModule have no default and are checked here. Any of the
            // other three modules left null is created with its no-argument constructor.
            Preconditions.checkBuilderRequirement(this.apiServiceModule, ApplicationModule.class);
            Preconditions.checkBuilderRequirement(this.networkModule, DatabaseModule.class);
            if(this.apiModule == null) {
                this.apiModule = new RepositoryModule();
            }

            if(this.coroutineModule == null) {
                this.coroutineModule = new CoroutineModule();
            }

            if(this.appModule == null) {
                this.appModule = new ApiModule();
            }

            // Arguments follow the constructor's order: networkModule goes in as the
            // DatabaseModule.
            return new AppComponentImpl(this.apiServiceModule, this.networkModule, this.apiModule, this.coroutineModule, this.appModule);
        }
    }
}
