/*
 * Groups the views of one layout (title, subtitle, value and footer texts plus an icon image) in
 * final fields so callers can reach each of them directly; it implements Tagged and does nothing
 * beyond holding these references.
 */
package unnamed;

import android.widget.ImageView;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class BindingHolder implements Tagged {
   public final BrinetiaBoldTextView titleText;
   public final BrinetiaBoldTextView subtitleText;
   public final ImageView iconImage;
   public final BrinetiaBoldTextView valueText;
   public final BrinetiaBoldTextView footerText;

   public BindingHolder(TouchCaptureConstraintLayout rootView, BrinetiaBoldTextView titleText,
           BrinetiaBoldTextView subtitleText, ImageView iconImage,
           BrinetiaBoldTextView valueText, BrinetiaBoldTextView footerText) {
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.iconImage = iconImage;
      this.valueText = valueText;
      this.footerText = footerText;
   }

}
