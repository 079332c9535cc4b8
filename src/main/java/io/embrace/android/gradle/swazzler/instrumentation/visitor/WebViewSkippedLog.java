/*
 * Zero-arity Kotlin lambda, hence super(0), whose invoke always returns one constant
 * WebViewClientClassAdapter message about a method that was skipped.
 */
package io.embrace.android.gradle.swazzler.instrumentation.visitor;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
final class WebViewSkippedLog extends Lambda<String> implements Function0<String> {
  @Override
  public final Object invoke() {
    return "WebViewClientClassAdapter: Skipped method null null";
  }

  protected WebViewSkippedLog() {
    super(0);
  }
}
