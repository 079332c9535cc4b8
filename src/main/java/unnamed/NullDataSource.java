/*
 * Implements the upstream data source interface with no backing data. A read request for zero
 * bytes returns 0 before anything else.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class NullDataSource implements com.google.android.exoplayer2.upstream.d {

  @Override
  public void a(TransferListener transferListener) {
    throw null;
  }

  @Override
  public long o(com.google.android.exoplayer2.upstream.e dataSpec) {
    throw null;
  }

  @Override
  public Uri c() {
    throw null;
  }

  @Override
  public Map h() {
    throw null;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) {
    if (length == 0) {
      // Nothing to read.
      return 0;
    }
    throw null;
  }

  @Override
  public void close() {
    throw null;
  }
}
