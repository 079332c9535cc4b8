package io.embrace.android.gradle.swazzler.instrumentation.visitor;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;

@ComposeMarker
final class OkHttpSwazzledLog extends FunctionBase<String> implements Function0<String> {
  /**
   * Fixed message; the word null is part of the literal text.
   */
  @Override
  public final Object invoke() {
    return "OkHttpClassAdapter: Swazzled method null null";
  }

  protected OkHttpSwazzledLog() {
    super(0);
  }
}
