/*
 * Zero-arity Kotlin lambda, hence super(0), whose invoke always returns one constant message
 * saying that an OnLongClickClassAdapter was added.
 */
package io.embrace.android.gradle.swazzler.instrumentation;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
final class OnLongClickAdapterLog extends Lambda<String> implements Function0<String> {
  @Override
  public final Object invoke() {
    return "Added OnLongClickClassAdapter for null.";
  }

  protected OnLongClickAdapterLog() {
    super(0);
  }
}
