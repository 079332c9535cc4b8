package io.embrace.android.gradle.swazzler.instrumentation;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;

@ComposeMarker
final class VolleyAdapterLog extends FunctionBase<String> implements Function0<String> {
  /**
   * Fixed message; the word null is part of the literal text.
   */
  @Override
  public final Object invoke() {
    return "Added VolleyClassAdapter for null.";
  }

  protected VolleyAdapterLog() {
    super(0);
  }
}
