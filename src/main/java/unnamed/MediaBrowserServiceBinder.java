/*
 * Declares a binder interface for media browsing requests: connecting, getting the root, loading
 * items or children, searching, subscribing and unsubscribing, getting a single item and sending
 * custom actions. No method returns a value; each one takes a ResultCallback instead.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.ArrayList;

public interface MediaBrowserServiceBinder extends IInterface {
  void connect(String pkg, Bundle hints, Bundle rootHints, ResultCallback resultCallback);

  void loadItems(String mediaId, ArrayList actionNames, Bundle args, ResultCallback resultCallback);

  void search(String query, ArrayList actionNames, Bundle args, ResultCallback resultCallback);

  void loadChildren(String parentId, ArrayList actionNames, Bundle args, ResultCallback callback);

  void getRoot(String pkg, Bundle rootHints, Bundle browserRootHints, ResultCallback resultCallback);

  void subscribe(String mediaId, Bundle options, ResultCallback resultCallback);

  void unsubscribe(String mediaId, Bundle options, ResultCallback resultCallback);

  void getItem(String mediaId, Bundle args, Bundle args2, ResultCallback resultCallback);

  void sendCustomAction(String action, Bundle args, Bundle args2, ResultCallback resultCallback);
}
