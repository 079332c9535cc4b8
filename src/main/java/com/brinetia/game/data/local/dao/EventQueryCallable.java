/*
 * Callable whose call method throws immediately, so it yields no result.
 */
package com.brinetia.game.data.local.dao;

import java.util.concurrent.Callable;

class EventQueryCallable implements Callable<Object> {
  @Override
  public final Object call() {
    throw null;
  }
}
