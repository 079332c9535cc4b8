package com.brinetia.timetracking.di

import com.brinetia.common.di.container.DependencyInjectionContainer

/**
 * Holds the injected TimePlay instance.
 *
 */
object TimePlayContainer : DependencyInjectionContainer<TimePlay>()
