/*
 * Submit placeholder whose invoke has no side effect and only returns Unit; share the static
 * INSTANCE instead of constructing more.
 */
package com.brinetia.ui.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpSubmit extends Lambda implements Function0 {
  public static final NoOpSubmit INSTANCE = new NoOpSubmit();

  public NoOpSubmit() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }
}
