/*
 * Declares the app-wide Dagger component built from six modules: application, database, view
 * model, repository, coroutine and API. Classes the component does not construct itself pass
 * themselves to a matching inject overload to get their @Inject members filled. Bindings marked
 * @Singleton in those modules are shared by every target injected through the same component
 * instance, so all callers must use one instance.
 */
package com.brinetia.brinetia.di.app

import com.brinetia.brinetia.api.repository.achievement.AchievementRepository
import com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository
import com.brinetia.brinetia.api.repository.dialog.DialogRepository
import com.brinetia.brinetia.api.repository.fraud.PhoneRepository
import com.brinetia.brinetia.api.repository.liveops.EasterEggRepository
import com.brinetia.brinetia.api.repository.liveops.LiveDialogRepository
import com.brinetia.brinetia.api.repository.liveops.LiveIconRepository
import com.brinetia.brinetia.api.repository.user.UserRepository
import com.brinetia.brinetia.di.game.BrinetiaTimePlayConfiguration
import com.brinetia.brinetia.di.module.ApiModule
import com.brinetia.brinetia.di.module.ApplicationModule
import com.brinetia.brinetia.di.module.CoroutineModule
import com.brinetia.brinetia.di.module.DatabaseModule
import com.brinetia.brinetia.di.module.RepositoryModule
import com.brinetia.brinetia.di.module.ViewModelModule
import com.brinetia.brinetia.mixlistCompose.dataSource.GameRepository
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistRepository
import com.brinetia.brinetia.mixlistCompose.ui.MixlistViewModel
import com.brinetia.brinetia.model.singleton.bonus.InvitePrompter
import com.brinetia.brinetia.model.singleton.bonus.WelcomeBonusRepository
import com.brinetia.brinetia.model.singleton.reward.PurchaseManager
import com.brinetia.brinetia.notification.model.inGame.AchievementInGameNotification
import com.brinetia.brinetia.view.dialog.reward.ConfirmPaypalEmailDialog
import com.brinetia.brinetia.viewModel.GameRoomViewModel
import com.brinetia.brinetia.viewModel.viewModels.bonus.InviteViewModel
import com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneViewModel
import com.brinetia.brinetia.viewModel.viewModels.game.GameDetailsViewModel
import com.brinetia.brinetia.viewModel.viewModels.game.KeepPlayingViewModel
import com.brinetia.brinetia.viewModel.viewModels.liveops.EasterEggViewModel
import com.brinetia.brinetia.viewModel.viewModels.user.MainActivityViewModel
import com.brinetia.timetracking.di.TimePlayConfiguration

import dagger.Component

import javax.inject.Singleton

//Main injector class
@Singleton
@Component (
    modules = [
        ApplicationModule::class,
        DatabaseModule::class,
        ViewModelModule::class,
        RepositoryModule::class,
        CoroutineModule::class,
        ApiModule::class
    ]
)
interface AppComponent {
    // The overload is chosen by the argument's static type, and Dagger injects only the members of
    // that declared type, so a subclass passed under its parent type gets none of its own @Inject
    // members.
    fun inject (target: AchievementRepository)
    fun inject (target: ReferralBoostRepository)
    fun inject (target: DialogRepository)
    fun inject (target: PhoneRepository)
    fun inject (target: EasterEggRepository)
    fun inject (target: LiveDialogRepository)
    fun inject (target: LiveIconRepository)
    fun inject (target: UserRepository)
    // BrinetiaTimePlayConfiguration and TimePlayConfiguration each have their own overload, so
    // which members get filled depends on the type the caller's reference has.
    fun inject (target: BrinetiaTimePlayConfiguration)
    fun inject (target: GameRepository)
    fun inject (target: MixlistRepository)
    // View models in this list are filled here and not through a factory binding, so they need
    // this call before their injected members are read.
    fun inject (target: MixlistViewModel)
    fun inject (target: InvitePrompter)
    fun inject (target: WelcomeBonusRepository)
    fun inject (target: PurchaseManager)
    fun inject (target: AchievementInGameNotification)
    // A dialog is injected the same way, so its @Inject members are empty until it calls this
    // overload itself.
    fun inject (target: ConfirmPaypalEmailDialog)
    fun inject (target: GameRoomViewModel)
    fun inject (target: InviteViewModel)
    fun inject (target: PhoneViewModel)
    fun inject (target: GameDetailsViewModel)
    fun inject (target: KeepPlayingViewModel)
    fun inject (target: EasterEggViewModel)
    fun inject (target: MainActivityViewModel)
    // Adding a new injectable class means adding an overload here; without one, a call with that
    // type either fails to compile or falls back to a supertype's overload and skips the new
    // members.
    fun inject (target: TimePlayConfiguration)

    /** LaunchActivity calls this on each launch; the component has no launch-scoped bindings to set up. */
    fun onAppLaunch() {}
}
