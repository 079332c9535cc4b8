/*
 * Defines createIntent, an explicit Intent for any class; JvmName fixes the Java-facing class name
 * of this file.
 */
@file:JvmName("NavigationManagerKt")

package com.brinetia.brinetia.model.singleton.user

import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting

@VisibleForTesting
fun Context.createIntent(classRef: Class<*>) = Intent(this, classRef)
