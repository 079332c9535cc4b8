package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.firebase.appindexing.internal.Thing;

/**
 * Field id 4 is reserved and must not be reused for a new field. The ids that are written are 1,
 * 2, 3, 5, 6, 7 and 8.
 */
@SafeParcelable.Class(creator = "MutateRequestCreator")
@SafeParcelable.Reserved({4})
public final class MutateRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MutateRequest> CREATOR = new MutateRequestCreator();

	/**
	 * Field 1
	 */
    public final int versionCode;

	/**
	 * Field 8
	 */
    public final String tag;

	/**
	 * Field 2
	 */
	public final Thing[] things;

	/**
	 * Field 5
	 */
	public final String[] updatedIds;

	/**
	 * Field 6
	 */
	public final RequestOptions options;

	/**
	 * Field 7
	 */
	public final String accountName;

	/**
	 * Field 3
	 */
	public final String[] ids;

	public MutateRequest(int versionCode, Thing[] things, String[] ids, String[] updatedIds, RequestOptions options, String accountName, String tag) {
		// A version code outside 0 to 4, 6 and 7 is stored as 0. For example, 5 and 8 both become
		// 0, while 6 stays 6.
		this.versionCode = versionCode != 0 && versionCode != 1 && versionCode != 2 && versionCode != 3 && versionCode != 4 && versionCode != 6 && versionCode != 7 ? 0 : versionCode;
		this.things = things;
		this.ids = ids;
		this.updatedIds = updatedIds;
		this.options = options;
		this.accountName = accountName;
		this.tag = tag;
	}

	/**
	 * Flattens this object in to a Parcel.
	 *
	 * @param dest  The Parcel in which the object should be written.
	 * @param flags Additional flags about how the object should be written. May
	 *              be 0 or {@link Parcelable#PARCELABLE_WRITE_RETURN_VALUE}.
	 */
	@Override
	public final void writeToParcel(final Parcel dest, final int flags) {
		// Writing the header
		int header = SafeParcelWriter.beginObjectHeader(dest);

		// Write fields
		SafeParcelWriter.writeInt(dest, 1, this.versionCode);
		// Each value is tagged with the field id from the docs above, so a reader finds a field by
		// its id and not by where it sits in the parcel.
		SafeParcelWriter.writeTypedArray(dest, 2, this.things, flags, false);
		// Because the last argument is false, a null field is left out of the parcel rather than
		// written as a null entry.
		SafeParcelWriter.writeStringArray(dest, 3, this.ids, false);
		SafeParcelWriter.writeStringArray(dest, 5, this.updatedIds, false);
		SafeParcelWriter.writeParcelable(dest, 6, this.options, flags, false);
		SafeParcelWriter.writeString(dest, 7, this.accountName, false);
		SafeParcelWriter.writeString(dest, 8, this.tag, false);


		// Finish the header
		SafeParcelWriter.finishObjectHeader(dest, header);
	}
}
