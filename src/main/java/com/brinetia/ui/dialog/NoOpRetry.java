package com.brinetia.ui.dialog;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Unit;

@ComposeMarker
final class NoOpRetry extends FunctionBase<Unit> implements Function0<Unit> {
  /**
   * Shared instance; invoking it has no side effect, so reuse it.
   */
  public static final NoOpRetry INSTANCE = new NoOpRetry();

  public NoOpRetry() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return Unit.a;
  }
}
