package com.brinetia.mixlist

import org.koin.core.scope.Scope

/**
 * The scope the module's screens resolve their view models and helpers from: the root scope of
 * the module's own Koin application (AppKoin).
 */
fun mixlistKoinScope(): Scope = AppKoin.getScope()
