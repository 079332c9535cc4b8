/*
 * Zero-arity Kotlin lambda, hence super(0), whose invoke always returns one constant
 * OkHttpClassAdapter message about a method that was swazzled.
 */
package io.embrace.android.gradle.swazzler.instrumentation.visitor;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
final class OkHttpSwazzledLog extends Lambda<String> implements Function0<String> {
  @Override
  public final Object invoke() {
    return "OkHttpClassAdapter: Swazzled method null null";
  }

  protected OkHttpSwazzledLog() {
    super(0);
  }
}
