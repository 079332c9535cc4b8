package com.brinetia.timetracking.di

import com.brinetia.common.di.container.DependencyInjectionContainer

/**
 * Holds the host's TimePlayConfiguration, set at app start.
 *
 */
object TimePlayContainer : DependencyInjectionContainer<TimePlayConfiguration>()
