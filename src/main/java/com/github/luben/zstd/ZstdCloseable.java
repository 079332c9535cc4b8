package com.github.luben.zstd;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

abstract class ZstdCloseable implements Closeable {
  public static final AtomicIntegerFieldUpdater<ZstdCloseable> stateUpdater;
  static {
    stateUpdater = AtomicIntegerFieldUpdater.newUpdater(ZstdCloseable.class, "a");
  }

  @SuppressWarnings("unused") // used via stateUpdater
  public volatile int a;

  @Override
  public final void close() {
    synchronized (this) {
      // A state of -1 means already closed, so a repeated close returns quietly.
      if (a == -1) {
        return;
      }
      // Only the idle state 0 may switch to closed; any other value means in use, and close
      // throws.
      if (!stateUpdater.compareAndSet(this, 0, -1)) {
        throw new IllegalStateException("Attempt to close while in use");
      }
      onClose();
    }
  }

  /**
   * Releases the underlying resources; called by {@link #close()}
   * once the state has been switched from idle to closed.
   */
  public abstract void onClose();
}
