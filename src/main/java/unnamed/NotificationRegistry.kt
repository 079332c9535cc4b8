package unnamed

import com.brinetia.brinetia.api.repository.achievement.AchievementRepository
import com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository
import com.brinetia.brinetia.api.repository.dialog.DialogRepository
import com.brinetia.brinetia.api.repository.fraud.PhoneRepository
import com.brinetia.brinetia.api.repository.liveops.LiveIconRepository
import com.brinetia.brinetia.api.repository.liveops.LiveOpsRepository
import com.brinetia.brinetia.api.repository.submitAppeal.AppealRepository
import com.brinetia.brinetia.api.repository.user.UserRepository
import com.brinetia.brinetia.mixlistCompose.dataSource.GameDataSource
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistRepository
import com.brinetia.brinetia.model.singleton.bonus.ReferralPromptManager
import com.brinetia.brinetia.model.singleton.reward.RewardManager
import com.brinetia.brinetia.notification.model.inGame.AchievementInGameNotification
import com.brinetia.brinetia.view.dialog.reward.ConfirmPaypalEmailDialog
import com.brinetia.brinetia.viewModel.viewModels.appeal.AppealViewModel
import com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneVerificationViewModel
import com.brinetia.brinetia.viewModel.viewModels.game.GameAchievementViewModel
import com.brinetia.brinetia.viewModel.viewModels.guest.GuestViewModel
import com.brinetia.brinetia.viewModel.viewModels.liveops.EasterEggViewModel
import com.brinetia.brinetia.viewModel.viewModels.liveops.KakaoPromotionViewModel
import com.brinetia.brinetia.viewModel.viewModels.liveops.LiveOpsDialogViewModel
import com.brinetia.brinetia.viewModel.viewModels.user.UserViewModel

/**
 * The second injector (NotificationComponent.AppComponentImpl, reached as App.notificationRegistry):
 * one inject method per target, and the names its callers register their instances with.
 */
interface NotificationRegistry {
    fun injectUserViewModel(userViewModelParam: UserViewModel)
    fun injectLiveOpsViewModel(kakaoPromotionViewModelParam: KakaoPromotionViewModel)
    fun injectLiveOpsRepository(liveOpsRepositoryParam: LiveOpsRepository)
    fun injectLiveOpsDialogViewModel(easterEggViewModelParam: EasterEggViewModel)
    fun injectGameViewModel(gameAchievementViewModelParam: GameAchievementViewModel)
    fun injectUserRepository(userRepositoryParam: UserRepository)
    fun injectFraudRepository(phoneRepositoryParam: PhoneRepository)
    fun injectMixlistSource(gameDataSourceParam: GameDataSource)
    fun injectDialogRepository(dialogRepositoryParam: DialogRepository)
    fun injectLiveOpsGroupRepository(liveIconRepositoryParam: LiveIconRepository)
    fun injectInGameNotification(inGameAchievementNotificationParam: AchievementInGameNotification)
    fun injectLiveOpsDialogState(liveOpsDialogViewModelParam: LiveOpsDialogViewModel)
    fun injectBonusRepository(referralBoostRepositoryParam: ReferralBoostRepository)
    fun injectRewardSingleton(rewardManagerParam: RewardManager)
    fun injectGameService(achievementRepositoryParam: AchievementRepository)
    fun injectBonusSingleton(referralPromptManagerParam: ReferralPromptManager)
    fun injectMixlistFeed(mixlistRepositoryParam: MixlistRepository)
    fun injectFraudViewModel(phoneVerificationViewModelParam: PhoneVerificationViewModel)
    fun injectGuestViewModel(guestViewModelParam: GuestViewModel)
    fun injectRewardDialog(paypalConfirmDialogParam: ConfirmPaypalEmailDialog)
    fun injectSubmitAppealRepository(appealRepositoryParam: AppealRepository)
    fun injectAppealViewModel(appealViewModelParam: AppealViewModel)
    fun injectLiveOpsStateViewModel(liveOpsStateViewModelParam: com.brinetia.brinetia.viewModel.viewModels.liveops.LiveopsDialogViewModel)
    fun injectGameInfoViewModel(gameViewModelParam: com.brinetia.brinetia.viewModel.viewModels.game.GameDetailsViewModel)
    fun injectBonusViewModel(bonusViewModelParam: com.brinetia.brinetia.viewModel.viewModels.bonus.InviteViewModel)
    fun injectGameComponent(timeNotificationDelegateParam: com.brinetia.brinetia.di.game.BrinetiaTimePlayConfiguration)
    fun injectLiveOpsService(repository: com.brinetia.brinetia.api.repository.liveops.DialogRepository)
    fun injectBonusDaoTarget(bonusDaoHolder: BonusDaoHolder)
    fun injectNoMembers()
    fun injectNoDependencies()
    fun injectNoFields()

    fun register(instance: GameDataSource) = injectMixlistSource(instance)
    fun register(instance: MixlistRepository) = injectMixlistFeed(instance)
    fun register(instance: AchievementInGameNotification) = injectInGameNotification(instance)
    fun register(instance: DialogRepository) = injectDialogRepository(instance)
    fun register(instance: UserViewModel) = injectUserViewModel(instance)
    fun register(instance: AppealViewModel) = injectAppealViewModel(instance)
    fun register(instance: GameAchievementViewModel) = injectGameViewModel(instance)
    fun register(instance: KakaoPromotionViewModel) = injectLiveOpsViewModel(instance)
    fun register(instance: LiveOpsDialogViewModel) = injectLiveOpsDialogState(instance)
    fun register(instance: GuestViewModel) = injectGuestViewModel(instance)
    fun register(instance: ConfirmPaypalEmailDialog) = injectRewardDialog(instance)
    fun subscribe(instance: PhoneRepository) = injectFraudRepository(instance)
    fun subscribe(instance: EasterEggViewModel) = injectLiveOpsDialogViewModel(instance)
    fun inject(instance: ReferralPromptManager) = injectBonusSingleton(instance)
    fun inject(instance: BonusDaoHolder) = injectBonusDaoTarget(instance)
    fun inject(instance: com.brinetia.brinetia.viewModel.viewModels.liveops.LiveopsDialogViewModel) = injectLiveOpsStateViewModel(instance)
    fun registerDialogRepository(instance: com.brinetia.brinetia.api.repository.liveops.DialogRepository) = injectLiveOpsService(instance)
    fun registerLiveIconRepository(instance: LiveIconRepository) = injectLiveOpsGroupRepository(instance)
    fun registerLiveOpsRepository(instance: LiveOpsRepository) = injectLiveOpsRepository(instance)
}
