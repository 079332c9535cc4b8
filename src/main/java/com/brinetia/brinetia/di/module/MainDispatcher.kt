/*
 * Qualifier that requests CoroutineModule's Dispatchers.Main binding; it is kept in class files
 * but is not visible at runtime.
 */
package com.brinetia.brinetia.di.module

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
