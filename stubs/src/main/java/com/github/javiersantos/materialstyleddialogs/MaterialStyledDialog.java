// Stand-in for MaterialStyledDialogs (javiersantos), which the registry does not serve: a plain
// dialog with a coloured header, a title, a description and up to two buttons, built by the
// Builder methods the app calls.
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

public class MaterialStyledDialog extends MaterialDialog {

    protected MaterialStyledDialog(Builder builder) {
        super(builder.context);
        Context c = builder.context;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView header = new ImageView(c);
        if (builder.headerColor != 0) header.setBackgroundColor(ContextCompat.getColor(c, builder.headerColor));
        if (builder.gif != 0) header.setImageResource(builder.gif);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (builder.title != null) {
            TextView title = new TextView(c);
            title.setText(builder.title);
            root.addView(title);
        }
        if (builder.description != null) {
            TextView description = new TextView(c);
            description.setText(builder.description);
            root.addView(description);
        }
        if (builder.positiveText != null)
            root.addView(button(builder, builder.positiveText, builder.positiveColor, builder.positive, DialogAction.POSITIVE));
        if (builder.negativeText != null)
            root.addView(button(builder, builder.negativeText, builder.negativeColor, builder.negative, DialogAction.NEGATIVE));
        setContentView(root);
        setCancelable(builder.cancelable);
    }

    private Button button(Builder builder, CharSequence text, int colorRes, final SingleButtonCallback callback, final DialogAction action) {
        Button button = new Button(builder.context);
        button.setText(text);
        if (colorRes != 0) button.setTextColor(ContextCompat.getColor(builder.context, colorRes));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.onClick(MaterialStyledDialog.this, action);
                dismiss();
            }
        });
        return button;
    }

    public static class Builder {
        protected final Context context;
        private Style style = Style.HEADER_WITH_ICON;
        private CharSequence title, description, positiveText, negativeText;
        private int positiveColor, negativeColor, headerColor, gif, gifDelay;
        private boolean animation, cancelable = true;
        private SingleButtonCallback positive, negative;

        public Builder(Context context) { this.context = context; }

        public Builder setStyle(Style style) { this.style = style; return this; }
        public Builder setTitle(CharSequence title) { this.title = title; return this; }
        public Builder setDescription(CharSequence description) { this.description = description; return this; }
        public Builder setPositiveText(CharSequence text) { this.positiveText = text; return this; }
        public Builder setNegativeText(CharSequence text) { this.negativeText = text; return this; }
        public Builder setPositiveColor(int colorRes) { this.positiveColor = colorRes; return this; }
        public Builder setNegativeColor(int colorRes) { this.negativeColor = colorRes; return this; }
        public Builder setHeaderColor(int colorRes) { this.headerColor = colorRes; return this; }
        public Builder setGif(int drawableRes) { this.gif = drawableRes; return this; }
        public Builder setGifDelay(int delay) { this.gifDelay = delay; return this; }
        public Builder withDialogAnimation(boolean animation) { this.animation = animation; return this; }
        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
        public Builder onPositive(SingleButtonCallback callback) { this.positive = callback; return this; }
        public Builder onNegative(SingleButtonCallback callback) { this.negative = callback; return this; }

        public MaterialStyledDialog build() { return new MaterialStyledDialog(this); }

        public MaterialStyledDialog show() {
            MaterialStyledDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
