/*
 * Lookup tables that turn enum ordinals into small case numbers for switch statements over
 * RatingType and GiphyRequestType.
 */
package unnamed;

import com.giphy.sdk.core.models.enums.RatingType;

public final class RatingSwitchMaps {
   /**
    * Sized by values().length, so every constant has a slot. Any constant not assigned below stays
    * 0, which matches no numbered case. RatingType r, unrated and nsfw map to 1, 2 and 3.
    */
   public static final int[] $SwitchMap$com$giphy$sdk$core$models$enums$RatingType = new int[RatingType.values().length];
   public static final int[] $SwitchMap$unnamed$GiphyRequestType;

   static {
      $SwitchMap$com$giphy$sdk$core$models$enums$RatingType[RatingType.r.ordinal()] = 1;
      $SwitchMap$com$giphy$sdk$core$models$enums$RatingType[RatingType.unrated.ordinal()] = 2;
      $SwitchMap$com$giphy$sdk$core$models$enums$RatingType[RatingType.nsfw.ordinal()] = 3;
      // trending, search, emoji, recents and animate map to 1 through 5 in that order.
      $SwitchMap$unnamed$GiphyRequestType = new int[GiphyRequestType.values().length];
      $SwitchMap$unnamed$GiphyRequestType[GiphyRequestType.trending.ordinal()] = 1;
      $SwitchMap$unnamed$GiphyRequestType[GiphyRequestType.search.ordinal()] = 2;
      $SwitchMap$unnamed$GiphyRequestType[GiphyRequestType.emoji.ordinal()] = 3;
      $SwitchMap$unnamed$GiphyRequestType[GiphyRequestType.recents.ordinal()] = 4;
      $SwitchMap$unnamed$GiphyRequestType[GiphyRequestType.animate.ordinal()] = 5;
   }
}
