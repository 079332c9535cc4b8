/*
 * Callable whose call throws NullPointerException and so never yields a result.
 */
package com.brinetia.game.data.local.dao;

import java.util.concurrent.Callable;

class DaoCallable1 implements Callable {

  @Override
  public final Object call() {
    throw null;
  }
}
