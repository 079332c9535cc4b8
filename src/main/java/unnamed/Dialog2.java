/*
 * Holds a dialog description that Gson fills from JSON under the listed serialized names, with
 * value-style equality over all eight string fields. No setter or constructor assigns the fields,
 * so the getters return whatever deserialization left, possibly null, and toString, equals and
 * hashCode all walk the fields in the same order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Dialog2 {
    @SerializedName("body")
    private String body;
    @SerializedName("id")
    private String id;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("negativeText")
    private String negativeText;
    @SerializedName("positiveText")
    private String positiveText;
    @SerializedName("title")
    private String title;
    @SerializedName("titleIconUrl")
    private String titleIconUrl;
    @SerializedName("type")
    private String type;

    /**
     * Output is labelled Dialog and lists every field in the order equals and hashCode use.
     */
    @Override
    public final String toString() {
        return "Dialog(id=" + this.id + ", type=" + this.type + ", title=" + this.title + ", body=" + this.body + ", positiveText=" + this.positiveText + ", negativeText=" + this.negativeText + ", imageUrl=" + this.imageUrl + ", titleIconUrl=" + this.titleIconUrl + ")";
    }

    @Override
    public final boolean equals(final Object other) {
        // Same reference short-circuits; otherwise another Dialog2 is equal only when all eight
        // fields match, with Intrinsics.areEqual treating two nulls as equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof Dialog2)) {
            return false;
        }
        final Dialog2 dialog = (Dialog2)other;
        return Intrinsics.areEqual(this.id, dialog.id) && Intrinsics.areEqual(this.type, dialog.type) && Intrinsics.areEqual(this.title, dialog.title) && Intrinsics.areEqual(this.body, dialog.body) && Intrinsics.areEqual(this.positiveText, dialog.positiveText) && Intrinsics.areEqual(this.negativeText, dialog.negativeText) && Intrinsics.areEqual(this.imageUrl, dialog.imageUrl) && Intrinsics.areEqual(this.titleIconUrl, dialog.titleIconUrl);
    }

    @Override
    public final int hashCode() {
        // Folds the fields as result = (result + field hash) * 31, with no multiply after the last
        // one; type, positiveText, negativeText, imageUrl and titleIconUrl add 0 when null.
        int result = this.id.hashCode() * 31;
        result = (result + (this.type == null ? 0 : this.type.hashCode())) * 31;
        result = (result + this.title.hashCode()) * 31;
        result = (result + this.body.hashCode()) * 31;
        result = (result + (this.positiveText == null ? 0 : this.positiveText.hashCode())) * 31;
        result = (result + (this.negativeText == null ? 0 : this.negativeText.hashCode())) * 31;
        result = (result + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31;
        return result + (this.titleIconUrl == null ? 0 : this.titleIconUrl.hashCode());
    }

    public final String getBody() {
        return this.body;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getNegativeText() {
        return this.negativeText;
    }

    public final String getPositiveText() {
        return this.positiveText;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTitleIconUrl() {
        return this.titleIconUrl;
    }

    public final String getType() {
        return this.type;
    }
}
