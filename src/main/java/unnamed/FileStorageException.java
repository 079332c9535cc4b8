/*
 * Unchecked exception carrying either a plain message or a NameNotFoundException cause, under a
 * fixed FileStorage initialization message.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class FileStorageException extends RuntimeException {
   public FileStorageException(String detailMessage) {
      super(detailMessage);
   }

   public FileStorageException(PackageManager.NameNotFoundException reason) {
      super("Failed to initialize FileStorage", reason);
   }
}
