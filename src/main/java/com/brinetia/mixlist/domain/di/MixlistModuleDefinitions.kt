/*
 * Collects the domain bindings of the mixlist feature into one Koin module, mapping each port or
 * source type to the definition lambda that builds it. Every entry is a factory, so each
 * resolution runs the definition again and yields a new instance rather than a shared one.
 * Definitions call get only when they are invoked, so the order of entries here carries no
 * meaning. A type only has to be registered in some loaded module by the time it is requested.
 */
package com.brinetia.mixlist.domain.di

import com.brinetia.mixlist.domain.usecase.reward.RewardRemainder
import org.koin.dsl.module
import unnamed.AnimsSource
import unnamed.AuthPort
import unnamed.BooleanProvider
import unnamed.ConfigBoundPort
import unnamed.ConfigEnginePort
import unnamed.ConfigFallbackPort
import unnamed.ConfigHandlerPort
import unnamed.ConfigLookupPort
import unnamed.ConfigProviderPort
import unnamed.ConfigQueryPort
import unnamed.ConfigResolverPort
import unnamed.Describer
import unnamed.FeatureFlagPort
import unnamed.FlagPort
import unnamed.GameCatalogPort
import unnamed.GameInfoPort
import unnamed.GameListPort
import unnamed.GameProgressPort
import unnamed.GamesPort
import unnamed.GatewayPort
import unnamed.MixlistCountPort
import unnamed.MixlistDetailsPort
import unnamed.MixlistFeaturePort
import unnamed.MixlistMainPort
import unnamed.MixlistPort
import unnamed.MixlistSecondaryPort
import unnamed.MixlistStatusPort
import unnamed.MixlistSummaryPort
import unnamed.ProfilePort
import unnamed.RewardBoundPort
import unnamed.RewardCalculationPort
import unnamed.RewardDescriptionPort
import unnamed.RewardEntrySource
import unnamed.RewardInputSource
import unnamed.RewardMapPort
import unnamed.RewardMapSource
import unnamed.RewardRatePort
import unnamed.SessionPort
import unnamed.TextProvider
import unnamed.TipAdapter

/**
 * Several types requested by the definitions, such as AuthSource, GameSource, DataGateway and
 * TipSource, are not registered here, so resolving ports that need them fails unless another
 * loaded module provides them.
 */
val mixlistModule = module {
    // Inside factory, the Scope is the implicit receiver and it is the ParametersHolder, so
    // calling a Definition value passes both on unchanged.
    factory<MixlistPort> { MixlistDefinition(it) }
    factory<GamesPort> { GamesDefinition(it) }
    factory<MixlistStatusPort> { MixlistStatusDefinition(it) }
    factory<MixlistDetailsPort> { MixlistDetailsDefinition(it) }
    factory<GameInfoPort> { GameInfoDefinition(it) }
    factory<GameCatalogPort> { GameCatalogDefinition(it) }
    factory<GameProgressPort> { GameProgressDefinition(it) }
    factory<ProfilePort> { ProfileDefinition(it) }
    factory<FeatureFlagPort> { FeatureFlagDefinition(it) }
    factory<RewardBoundPort> { RewardBoundDefinition(it) }
    factory<MixlistFeaturePort> { MixlistFeatureDefinition(it) }
    factory<MixlistCountPort> { MixlistCountDefinition(it) }
    factory<MixlistMainPort> { MixlistMainDefinition(it) }
    factory<GameListPort> { GameListDefinition(it) }
    factory<MixlistSummaryPort> { MixlistSummaryDefinition(it) }
    factory<MixlistSecondaryPort> { MixlistSecondaryDefinition(it) }
    factory<RewardInputSource> { RewardInputDefinition(it) }
    factory<Describer> { DescriberDefinition(it) }
    factory<RewardMapSource> { RewardMapSourceDefinition(it) }
    factory<RewardEntrySource> { RewardEntryDefinition(it) }
    factory<RewardRemainder> { RewardRemainderDefinition(it) }
    factory<GatewayPort> { GatewayDefinition(it) }
    factory<TextProvider> { TextProviderDefinition(it) }
    factory<RewardRatePort> { RewardRateDefinition(it) }
    factory<TipAdapter> { TipDefinition(it) }
    factory<AnimsSource> { AnimsDefinition(it) }
    factory<RewardMapPort> { RewardMapDefinition(it) }
    // Factories nest: resolving RewardMapPort builds a fresh RewardCalculator, which in turn gets
    // fresh TipAdapter, AnimsSource, RewardInputSource and RewardRemainder instances that no other
    // consumer shares.
    factory<RewardCalculationPort> { RewardCalculationDefinition(it) }
    factory<RewardDescriptionPort> { RewardDescriptionDefinition(it) }
    factory<AuthPort> { AuthDefinition(it) }
    factory<ConfigResolverPort> { ConfigResolverDefinition(it) }
    factory<ConfigProviderPort> { ConfigProviderDefinition(it) }
    factory<ConfigLookupPort> { ConfigLookupDefinition(it) }
    factory<ConfigBoundPort> { ConfigBoundDefinition(it) }
    factory<ConfigEnginePort> { ConfigEngineDefinition(it) }
    factory<ConfigHandlerPort> { ConfigHandlerDefinition(it) }
    factory<ConfigFallbackPort> { ConfigFallbackDefinition(it) }
    factory<SessionPort> { SessionDefinition(it) }
    factory<ConfigQueryPort> { ConfigQueryDefinition(it) }
    factory<FlagPort> { FlagDefinition(it) }
    factory<BooleanProvider> { BooleanProviderDefinition(it) }
}
