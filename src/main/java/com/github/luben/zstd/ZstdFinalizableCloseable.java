package com.github.luben.zstd;

abstract class ZstdFinalizableCloseable extends ZstdCloseable {
  // Closes on garbage collection if the user did not close explicitly.
  @SuppressWarnings("FinalizeDeclaration")
  @Override
  public final void finalize() {
    // If the object is already closed, close returns at once, so this call has no effect.
    close();
  }
}
