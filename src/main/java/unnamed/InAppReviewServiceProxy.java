/*
 * Client-side binder proxy for the in-app review service. requestReview writes the package name,
 * the bundle and the callback binder into a parcel and sends it as transaction 2 through the base
 * class.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class InAppReviewServiceProxy extends BinderProxyBase implements InAppReviewService {
   @Override
   public final void requestReview(String packageName, Bundle bundle, ResultCallback2 resultCallback) {
      Parcel data = this.obtainData();
      data.writeString(packageName);
      int marker = ParcelCodec.marker;
      // presence flag followed by the bundle itself
      data.writeInt(1);
      // bundle must be non-null, since it is written without a check.
      bundle.writeToParcel(data, 0);
      data.writeStrongBinder((IBinder) resultCallback);
      this.transact(2, data);
   }

   public InAppReviewServiceProxy(IBinder iBinder) {
      super(iBinder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
   }
}
