package com.brinetia.mixlist.data.repository.di

import org.koin.dsl.module
import unnamed.AppsSender
import unnamed.DataRepository
import unnamed.GameCacheStore
import unnamed.GameDataSource
import unnamed.GameMapper
import unnamed.ItemCache
import unnamed.ItemRepository
import unnamed.LongFilter
import unnamed.MixlistCache
import unnamed.MixlistItemMapper
import unnamed.MixlistRepository
import unnamed.ProviderSource
import unnamed.ResponseCache
import unnamed.SourceProvider
import unnamed.SuspendDelegate

/**
 * Koin module with the singletons and factories of the Mixlist data layer.
 */
val DataModule = module {
    // single entries are shared by every caller of this container; factory entries build a new
    // instance on each get.
    single { GameCacheStore() }
    single<GameMapper>(definition = GameMapperDefinition)
    single<GameDataSource>(definition = GameDataSourceDefinition)
    single<MixlistCache>(definition = MixlistCacheDefinition)
    single<ResponseCache>(definition = ResponseCacheDefinition)
    single<SourceProvider>(definition = SourceProviderDefinition)
    single<ProviderSource>(definition = ProviderSourceDefinition)
    single<ItemCache>(definition = ItemCacheDefinition)
    single<MixlistRepository>(definition = MixlistRepositoryImplDefinition)
    single<DataRepository>(definition = DataRepositoryDefinition)
    // AppsSender is built as an InstalledAppsSender that reads its expiry from the
    // appsExpiry-qualified provider.
    single<AppsSender>(definition = MixlistRepositoryDefinition)
    single<ItemRepository>(definition = RemoteDataDefinition)
    single<SuspendDelegate>(definition = ExpiryStoreDefinition)
    // LongFilter is a factory, so each injected expiry checker is a separate ClockTimeChecker.
    factory<LongFilter>(definition = ResponseMapperDefinition)
    factory<MixlistItemMapper>(definition = ItemFactoryDefinition)
    // Entries without an explicit type bind to the type each definition returns.
    factory(definition = CampaignMapperDefinition)
    factory(definition = GameDetailsMapperDefinition)
    factory(definition = OfferMapperDefinition)
    factory(definition = SectionMapperDefinition)
    factory(definition = ItemSourceDefinition)
    factory(definition = ImageMapperDefinition)
    factory(definition = MixlistMapperDefinition)
    factory(definition = RewardMapperDefinition)
    factory(definition = ProgressMapperDefinition)
    factory(definition = CategoryMapperDefinition)
    factory(definition = LabelMapperDefinition)
}
