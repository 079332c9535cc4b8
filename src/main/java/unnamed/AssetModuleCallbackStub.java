/*
 * Receives Binder callbacks for the asset module service callback interface named in the
 * constructor, and turns each incoming transaction into a call on a ResultCallback method.
 * onTransact switches on the transaction code, unpacks the arguments from the Parcel and invokes
 * the matching callback. Arguments are read in the order the sender wrote them, because a Parcel
 * is consumed front to back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The class is abstract and does not itself define any of the callback methods that onTransact
 * invokes.
 */
public abstract class AssetModuleCallbackStub extends BinderStub implements ResultCallback {
    public AssetModuleCallbackStub() {
        super("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
    }

    @Override // unnamed.BinderStub
    public final boolean onTransact(int i, Parcel parcel) {
        // Each handled code returns true; code 9 and any code not listed fall to the false branch
        // without reading anything from the parcel.
        switch (i) {
            case 2:
                // Codes 2 and 3 each read an int followed by a Bundle and pass both, in that
                // order, to their callback.
                onDownloadStarted(parcel.readInt(), (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 3:
                onDownloadProgress(parcel.readInt(), (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 4:
                int readInt = parcel.readInt();
                Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                onCancelDownload(readInt);
                return true;
            case 5:
                // Code 5 carries a typed list of Bundles rather than a single one, built element
                // by element with Bundle.CREATOR.
                onGetSessionStates(parcel.createTypedArrayList(Bundle.CREATOR));
                return true;
            case 6:
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(parcel, creator);
                Bundle bundle3 = (Bundle) ParcelHelper.readParcelable(parcel, creator);
                onNotifyModuleCompleted(bundle2);
                return true;
            case 7:
                onModuleProgress((Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 8:
                Parcelable.Creator<Bundle> creator2 = Bundle.CREATOR;
                Bundle bundle4 = (Bundle) ParcelHelper.readParcelable(parcel, creator2);
                Bundle bundle5 = (Bundle) ParcelHelper.readParcelable(parcel, creator2);
                onNotifyChunkTransferred(bundle4);
                return true;
            case 9:
            default:
                return false;
            case 10:
                Parcelable.Creator<Bundle> creator3 = Bundle.CREATOR;
                Bundle bundle6 = (Bundle) ParcelHelper.readParcelable(parcel, creator3);
                Bundle bundle7 = (Bundle) ParcelHelper.readParcelable(parcel, creator3);
                onCompleteDownload(bundle6);
                return true;
            case 11:
                Parcelable.Creator<Bundle> creator4 = Bundle.CREATOR;
                // Codes 11 to 13 read two Bundles inline; Java evaluates arguments left to right,
                // so the first Bundle read from the parcel always becomes the first argument.
                onTransferStarted((Bundle) ParcelHelper.readParcelable(parcel, creator4), (Bundle) ParcelHelper.readParcelable(parcel, creator4));
                return true;
            case 12:
                Parcelable.Creator<Bundle> creator5 = Bundle.CREATOR;
                onTransferProgress((Bundle) ParcelHelper.readParcelable(parcel, creator5), (Bundle) ParcelHelper.readParcelable(parcel, creator5));
                return true;
            case 13:
                Parcelable.Creator<Bundle> creator6 = Bundle.CREATOR;
                onTransferCompleted((Bundle) ParcelHelper.readParcelable(parcel, creator6), (Bundle) ParcelHelper.readParcelable(parcel, creator6));
                return true;
            case 14:
                Parcelable.Creator<Bundle> creator7 = Bundle.CREATOR;
                Bundle bundle8 = (Bundle) ParcelHelper.readParcelable(parcel, creator7);
                Bundle bundle9 = (Bundle) ParcelHelper.readParcelable(parcel, creator7);
                onKeepAlive();
                return true;
            case 15:
                onError((Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                return true;
        }
    }
}
