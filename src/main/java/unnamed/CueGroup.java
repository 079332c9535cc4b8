/*
 * Wraps a list of cue objects and serializes them into a Bundle. Only entries whose a_8 field is
 * null are kept, and the filtered list is stored under a key derived from FIELD_CUES.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public final class CueGroup implements com.google.android.exoplayer2.g {

  /**
   * Shared instance built from an empty collection, so it holds no cues.
   */
  public static final CueGroup EMPTY = new CueGroup(com.google.common.collect.r4.r());

  public final com.google.common.collect.r4 cues;

  public CueGroup(List cues) {
    this.cues = com.google.common.collect.r4.m(cues);
  }

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    // The key is FIELD_CUES written in base 36, so 0 becomes the string "0". Readers of the Bundle
    // must use the same key.
    bundle.putParcelableArrayList(
        Integer.toString(FIELD_CUES, 36),
        BundleListUtil.toBundleArrayList(filterImages()));
    return bundle;
  }

  /** Returns the entries whose a_8 field is null. */
  private com.google.common.collect.r4 filterImages() {
    com.google.common.collect.r4.a filtered = new com.google.common.collect.r4.a<>();
    for (int i = 0; i < cues.size(); i++) {
      if (((com.google.android.exoplayer2.text.a) cues.get(i)).a_8 == null) {
        filtered.f((com.google.android.exoplayer2.text.a) cues.get(i));
      }
    }
    return filtered.h();
  }

  /**
   * Only used as the index that forms the Bundle key.
   */
  private static final int FIELD_CUES = 0;
}
