/*
 * Tints an EditText with a given color. It first sets a background tint list, using the AppCompat
 * method when it can, and then replaces the cursor drawables by reflecting on TextView and its
 * editor.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.TextView;

import com.appsflyer.R;

import java.lang.reflect.Field;

public class EditTextTinter {
    public static void tint(EditText editText, int color) {
        Context context = editText.getContext();
        // The first matching state set wins. Disabled, and neither pressed nor focused, both get
        // colorControlNormal; the empty set then catches focused or pressed fields, which get the
        // given color.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{-android.R.attr.state_pressed, -android.R.attr.state_focused},
                        new int[]{}
                },
                new int[]{com.afollestad.materialdialogs.util.b.f(context, R.attr.colorControlNormal, 0), com.afollestad.materialdialogs.util.b.f(context, R.attr.colorControlNormal, 0), color}
        );

        if (editText instanceof androidx.appcompat.widget.AppCompatEditText) {
            ((androidx.appcompat.widget.AppCompatEditText) editText).setSupportBackgroundTintList(colorStateList);
        } else {
            editText.setBackgroundTintList(colorStateList);
        }

        // Tint the cursor drawables through reflection on TextView internals.
        try {
            // The cursor's resource id is read so that fresh drawables can be loaded from it.
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            int resid = field.getInt(editText);
            Field f2 = TextView.class.getDeclaredField("mEditor");
            f2.setAccessible(true);
            Object editor = f2.get(editText);
            // The editor's mCursorDrawable field is given an array of two drawables below.
            Field f3 = editor.getClass().getDeclaredField("mCursorDrawable");
            f3.setAccessible(true);
            Drawable drawable1 = androidx.core.content.ContextCompat.getDrawable(editText.getContext(), resid);
            Drawable drawable2 = androidx.core.content.ContextCompat.getDrawable(editText.getContext(), resid);
            Drawable[] drawable = {drawable1, drawable2};
            drawable[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawable[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            f3.set(editor, drawable);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
