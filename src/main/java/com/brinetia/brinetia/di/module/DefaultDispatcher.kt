/*
 * Qualifier that selects CoroutineModule's Dispatchers.Default binding; BINARY retention keeps it
 * out of runtime reflection.
 */
package com.brinetia.brinetia.di.module

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
