/*
 * Callable whose call and finalize methods each throw straight away, so neither completes
 * normally.
 */
package com.brinetia.game.data.local.dao;

import java.util.concurrent.Callable;

class ReferralFinalizingCallable implements Callable<Object> {
  @Override
  public final Object call() {
    throw null;
  }

  @Override
  public final void finalize() {
    throw null;
  }
}
