/*
 * Registers the data layer with Koin. The scope holder, database provider and local provider are
 * singletons, so they are created once per container. Every service and repository is a factory,
 * so each request builds a new instance. The instances are built by the imported definition
 * objects.
 */
package com.brinetia.game.data.local.di

import com.brinetia.game.data.local.provider.MixlistDatabaseProvider
import org.koin.core.module.Module
import org.koin.dsl.bind
import unnamed.BadgeRepository
import unnamed.BadgeRepositoryDefinition
import unnamed.CampaignRepository
import unnamed.CampaignRepositoryDefinition
import unnamed.CampaignService
import unnamed.CampaignServiceDefinition
import unnamed.DatabaseProviderDefinition
import unnamed.DialogListRepository
import unnamed.DialogListRepositoryDefinition
import unnamed.DialogService
import unnamed.DialogServiceDefinition
import unnamed.GameBadgeService
import unnamed.GameBadgeServiceDefinition
import unnamed.GameService
import unnamed.GameServiceDefinition
import unnamed.GameXpService
import unnamed.GameXpServiceDefinition
import unnamed.LiveOpsRepository
import unnamed.LiveOpsRepositoryDefinition
import unnamed.LiveOpsService
import unnamed.LiveOpsServiceDefinition
import unnamed.LocalProviderDefinition
import unnamed.LocalProviderInterface
import unnamed.MixlistDataSource
import unnamed.PromoService
import unnamed.PromoServiceDefinition
import unnamed.ScopeHolder
import unnamed.ScopeHolderDefinition
import unnamed.XpRepository
import unnamed.XpRepositoryDefinition

/**
 * Acts as the module's declaration lambda, which Koin runs against the Module when dataModule is
 * built.
 */
internal object DataModuleDefinition : Function1<Module, Unit> {
   /**
    * Registration order does not affect resolution, because Koin looks a definition up only when
    * an instance is requested.
    */
   override operator fun invoke(module: Module) {
      // bind also exposes this same singleton under MixlistDataSource, so a request for either
      // type yields one shared instance.
      module.single<ScopeHolder>(definition = ScopeHolderDefinition()) bind MixlistDataSource::class
      module.single<MixlistDatabaseProvider>(definition = DatabaseProviderDefinition())
      module.single<LocalProviderInterface>(definition = LocalProviderDefinition())
      // From here on each entry is a factory, so every get or inject creates a new object and none
      // is cached.
      module.factory<CampaignService>(definition = CampaignServiceDefinition())
      module.factory<CampaignRepository>(definition = CampaignRepositoryDefinition())
      module.factory<GameService>(definition = GameServiceDefinition())
      module.factory<GameBadgeService>(definition = GameBadgeServiceDefinition())
      module.factory<GameXpService>(definition = GameXpServiceDefinition())
      module.factory<DialogListRepository>(definition = DialogListRepositoryDefinition())
      module.factory<DialogService>(definition = DialogServiceDefinition())
      module.factory<LiveOpsService>(definition = LiveOpsServiceDefinition())
      module.factory<PromoService>(definition = PromoServiceDefinition())
      module.factory<BadgeRepository>(definition = BadgeRepositoryDefinition())
      module.factory<LiveOpsRepository>(definition = LiveOpsRepositoryDefinition())
      module.factory<XpRepository>(definition = XpRepositoryDefinition())
   }
}
