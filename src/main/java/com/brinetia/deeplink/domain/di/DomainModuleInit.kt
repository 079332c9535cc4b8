/*
 * Registers the deeplink domain use cases with Koin, each as a factory bound to its interface, so
 * every injection creates a new instance. The `new(::Ctor)` form resolves each constructor
 * parameter from the container, so those parameter types must be declared in modules loaded
 * alongside this one. The bindings chain together: DeeplinkUseCase receives the parser, mapper and
 * router registered here.
 */
package com.brinetia.deeplink.domain.di

import com.brinetia.deeplink.domain.usecase.DeeplinkResolver
import com.brinetia.deeplink.domain.usecase.DeeplinkUseCase
import com.brinetia.deeplink.domain.usecase.LiveOpsEventHandler
import com.brinetia.deeplink.domain.usecase.RedirectGameUseCase
import org.koin.core.module.dsl.new
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.bind
import unnamed.DeeplinkHandler
import unnamed.DeeplinkQueryMapper
import unnamed.DeeplinkRouter
import unnamed.DeeplinkRoutingUseCase
import unnamed.DeeplinkState
import unnamed.DeeplinkStateUseCase
import unnamed.GuardedParseDeeplink
import unnamed.GuardedParseDeeplinkUseCase
import unnamed.LiveOpsDeeplinkParser
import unnamed.LiveOpsEventResolver
import unnamed.OpenFeatureContextUpdate
import unnamed.OpenFeatureContextUpdateUseCase
import unnamed.PixalateCheck
import unnamed.PixalateCheckUseCase
import unnamed.SwitchDevice
import unnamed.SwitchDeviceUseCase

internal val DomainModuleInit: ModuleDeclaration = {
    factory { new(::GuardedParseDeeplinkUseCase) } bind GuardedParseDeeplink::class
    factory { new(::PixalateCheckUseCase) } bind PixalateCheck::class
    factory { new(::DeeplinkUseCase) } bind DeeplinkHandler::class
    factory { new(::OpenFeatureContextUpdateUseCase) } bind OpenFeatureContextUpdate::class
    factory { new(::DeeplinkRoutingUseCase) } bind DeeplinkRouter::class
    factory { new(::LiveOpsEventHandler) } bind LiveOpsDeeplinkParser::class
    factory { new(::RedirectGameUseCase) } bind DeeplinkQueryMapper::class
    factory { new(::DeeplinkResolver) } bind LiveOpsEventResolver::class
    factory { new(::SwitchDeviceUseCase) } bind SwitchDevice::class
    factory { new(::DeeplinkStateUseCase) } bind DeeplinkState::class
}
