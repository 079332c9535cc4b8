package io.embrace.android.gradle.swazzler.instrumentation.visitor;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;

@ComposeMarker
final class OnClickSwazzledLog extends FunctionBase<String> implements Function0<String> {
  /**
   * Fixed message; both null words are part of the literal text.
   */
  @Override
  public final Object invoke() {
    return "OnClickClassAdapter: Swazzled method null null";
  }

  protected OnClickSwazzledLog() {
    super(0);
  }
}
