package com.brinetia.ui.dialog;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Unit;

@ComposeMarker
final class NoOpSave extends FunctionBase<Unit> implements Function0<Unit> {
  /**
   * Shared instance; invoking it has no side effect, so reuse it.
   */
  public static final NoOpSave INSTANCE = new NoOpSave();

  public NoOpSave() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return Unit.a;
  }
}
