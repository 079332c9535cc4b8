/*
 * Binder that serves a fixed list of Bundles in pages, so a reader can fetch a list larger than
 * one transaction allows by repeating the call from the next index.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BundleListBinder extends Binder {

  /**
   * SDK 30 and above use the platform's suggested IPC size; older versions use 65536 bytes.
   */
  public static final int MAX_REPLY_BYTES =
      TimeUtil.SDK_INT >= 30 ? IBinder.getSuggestedMaxIpcSizeBytes() : 64 * 1024;

  public final com.google.common.collect.r4 bundles;

  public BundleListBinder(ArrayList bundles) {
    this.bundles = com.google.common.collect.r4.m(bundles);
  }

  // Writes bundles from the requested index until the reply is full; a trailing 2 means more remain.
  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    if (code != FIRST_CALL_TRANSACTION) {
      return super.onTransact(code, data, reply, flags);
    }
    if (reply == null) {
      return false;
    }
    int bundleCount = bundles.size();
    // A start index at or beyond the list size writes no bundles and a 0 trailer.
    int i = data.readInt();
    // Size is checked before each write, so the last bundle written can push a reply past the cap.
    while (i < bundleCount && reply.dataSize() < MAX_REPLY_BYTES) {
      reply.writeInt(1);
      reply.writeBundle((Bundle) bundles.get(i));
      i++;
    }
    // Trailer 0 means the reader has reached the end of the list.
    reply.writeInt(i < bundleCount ? 2 : 0);
    return true;
  }
}
