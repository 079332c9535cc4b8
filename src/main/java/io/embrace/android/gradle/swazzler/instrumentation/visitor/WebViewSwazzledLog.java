package io.embrace.android.gradle.swazzler.instrumentation.visitor;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;

@ComposeMarker
final class WebViewSwazzledLog extends FunctionBase<String> implements Function0<String> {
  /**
   * Fixed message; both null words are part of the literal text.
   */
  @Override
  public final Object invoke() {
    return "WebViewClientClassAdapter: Swazzled method null null";
  }

  protected WebViewSwazzledLog() {
    super(0);
  }
}
