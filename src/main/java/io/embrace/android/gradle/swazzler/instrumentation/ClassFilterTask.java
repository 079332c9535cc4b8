/*
 * Callable whose call method throws a NullPointerException instead of returning a value.
 */
package io.embrace.android.gradle.swazzler.instrumentation;

import java.util.concurrent.Callable;

import kotlin.Metadata;

@Metadata
final class ClassFilterTask<V> implements Callable {
  @Override
  public final Object call() {
    throw null;
  }
}
