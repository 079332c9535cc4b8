/*
 * Callable whose call method throws on entry, so it never returns a value.
 */
package com.brinetia.game.data.local.dao;

import java.util.concurrent.Callable;

class ReferralListCallable implements Callable<Object> {
  @Override
  public final Object call() {
    throw null;
  }
}
