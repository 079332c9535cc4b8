/*
 * Exposes TimeTrackingApi through the common DependencyInjectionContainer.
 */
package com.brinetia.timetracking.api

import com.brinetia.common.di.container.DependencyInjectionContainer

object TimeTrackingApiContainer : DependencyInjectionContainer<TimeTrackingApi>()
