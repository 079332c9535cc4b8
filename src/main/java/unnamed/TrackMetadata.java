/*
 * Holds a scheme URI, a value, an entry array and a timestamp array, storing each array as passed
 * in. key joins scheme and value with a slash, so urn:x and 1 give urn:x/1.
 */
package unnamed;

public final class TrackMetadata {
   public final String schemeIdUri;
   public final String value;
   public final long[] entries;
   public final com.google.android.exoplayer2.metadata.emsg.a[] timestamps;

   public TrackMetadata(String schemeIdUri, String value, long[] entries, com.google.android.exoplayer2.metadata.emsg.a[] timestamps) {
      this.schemeIdUri = schemeIdUri;
      this.value = value;
      this.entries = entries;
      this.timestamps = timestamps;
   }

   public final String key() {
      return this.schemeIdUri + "/" + this.value;
   }
}
