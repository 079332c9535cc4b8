/*
 * Reset callback stub with arity 0: invoke performs no work and returns Unit, and INSTANCE is the
 * shared copy.
 */
package com.brinetia.ui.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpReset extends Lambda implements Function0 {
  public static final NoOpReset INSTANCE = new NoOpReset();

  public NoOpReset() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }
}
