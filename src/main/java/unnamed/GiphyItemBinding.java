/*
 * View binding for a GIF list item that holds fixed references to the views of one layout. Callers
 * reach each view through a field rather than looking it up by id again.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.giphy.sdk.ui.views.GifView;

public final class GiphyItemBinding implements LayoutBinding {
    public final ConstraintLayout content;
    public final TextView description;
    public final Button gifButton;
    public final GifView gifPreview;
    public final ImageView gifSrcLogo;
    public final GifView gifView;
    public final ImageView giphyLayout;
    public final LinearLayout logoLayout;
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView username;

    /**
     * Arguments are positional and several share a type: three ConstraintLayouts, three TextViews,
     * two GifViews and two ImageViews. A swapped pair compiles but binds the wrong view, so the
     * call site must follow this exact order.
     */
    public GiphyItemBinding(ConstraintLayout layout, ConstraintLayout root, GifView gifView, TextView title, TextView description, LinearLayout logoLayout, ImageView gifSrcLogo, TextView username, ConstraintLayout content, GifView gifPreview, Button gifButton, ImageView giphyLayout) {
        this.root = root;
        this.gifView = gifView;
        this.title = title;
        this.description = description;
        this.logoLayout = logoLayout;
        this.gifSrcLogo = gifSrcLogo;
        this.username = username;
        this.content = content;
        this.gifPreview = gifPreview;
        this.gifButton = gifButton;
        this.giphyLayout = giphyLayout;
    }
}
