package io.embrace.android.gradle.swazzler.instrumentation.visitor;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;

@ComposeMarker
final class VolleySwazzledLog extends FunctionBase<String> implements Function0<String> {
  /**
   * Fixed message; the word null is part of the literal text.
   */
  @Override
  public final Object invoke() {
    return "VolleyClassAdapter: Swazzled method null null";
  }

  protected VolleySwazzledLog() {
    super(0);
  }
}
