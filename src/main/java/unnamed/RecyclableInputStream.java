/*
 * Wraps another InputStream and forwards each overridden method to it. An IOException thrown by
 * any read or skip is stored in pendingException before it is rethrown, so a caller can later
 * check whether the underlying stream failed. delegate must be assigned before first use. A static
 * ArrayDeque named pool is created empty when the class loads.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class RecyclableInputStream extends InputStream {
  public static final ArrayDeque pool;
  static {
    char[] cArr = com.bumptech.glide.util.f.a_4;
    pool = new ArrayDeque(0);
  }

  public InputStream delegate;
  /**
   * Set only in the catch blocks below and never cleared here, so it holds the most recent read or
   * skip failure.
   */
  public IOException pendingException;

  @Override
  public final int available() throws IOException {
    return delegate.available();
  }

  @Override
  public final void close() throws IOException {
    // Unlike the reads and skip, close (like available, mark and reset) does not record a failure.
    delegate.close();
  }

  @Override
  public final void mark(int i) {
    delegate.mark(i);
  }

  @Override
  public final boolean markSupported() {
    return delegate.markSupported();
  }

  @Override
  public final int read(byte[] bArr, int off, int len) throws IOException {
    try {
      return delegate.read(bArr, off, len);
    } catch (IOException pendingException) {
      this.pendingException = pendingException;
      throw pendingException;
    }
  }

  @Override
  public final synchronized void reset() throws IOException {
    delegate.reset();
  }
  
  @Override
  public final int read(byte[] bArr) throws IOException {
    try {
      return delegate.read(bArr);
    } catch (IOException pendingException) {
      this.pendingException = pendingException;
      throw pendingException;
    }
  }
  
  @Override
  public final long skip(long j) throws IOException {
    try {
      return delegate.skip(j);
    } catch (IOException pendingException) {
      this.pendingException = pendingException;
      throw pendingException;
    }
  }

  @Override
  public final int read() throws IOException {
    try {
      return delegate.read();
    } catch (IOException pendingException) {
      this.pendingException = pendingException;
      throw pendingException;
    }
  }
}
