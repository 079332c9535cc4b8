/*
 * Composes the VPN dialog message as clickable text. The support link label is resolved from
 * resources and inserted into vpn_dialog_message. The resulting AnnotatedString is paired with a
 * remembered SupportActionHandler through LinkText.linkText. It is drawn with the theme's body
 * style in the content color. The handler calls onSupportClick only for the support action.
 */
package com.brinetia.brinetia.view.activity.fraud;

import com.brinetia.ui.text.LinkText;
import com.brinetia.ui.text.StringResolver;

import unnamed.ColorSchemes;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.res.StringResources_androidKt;
import unnamed.TextStyles;
import unnamed.ThemeValues;
import kotlin.Unit;

final class VpnDialogMessage extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Function0 onSupportClick;

    public VpnDialogMessage(int i, Function0 k) {
        super(2);
        this.onSupportClick = k;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Skips only when the masked change bits equal 2 and the composer allows skipping.
        if ((((Number) o1).intValue() & 0b1011) != 2 || !composer.getSkipping()) {
            Composer composerHook = androidx.compose.runtime.ComposerKt.a_5;
            // The link label is looked up first and passed as the single format argument of
            // vpn_dialog_message.
            androidx.compose.ui.text.AnnotatedString message = StringResolver.resolve(com.brinetia.brinetia.R.string.vpn_dialog_message, new Object[]{StringResources_androidKt.stringResource(com.brinetia.brinetia.R.string.dialog_support_link_text, composer, 0)}, composer);
            final Function0 callback = this.onSupportClick;
            // Remembered with the callback as its key, so a new handler is built only when a
            // different onSupportClick instance arrives.
            composer.startReplaceableGroup(1157296644);
            final boolean changed = composer.changed(callback);
            Object h2 = composer.rememberedValue();
            if (changed || h2 == Composer.Companion.Empty) {
                h2 = new SupportActionHandler(callback);
                composer.updateRememberedValue(h2);
            }
            composer.endReplaceableGroup();
            Function1 function1 = LinkText.linkText(message, (Function1) h2, composer);
            // The body typography is copied with the content color of the current theme colors;
            // the Function1 from linkText goes in alongside message and that style.
            androidx.compose.foundation.text.ClickableTextKt.a(message, null, TextStyles.copy(ThemeValues.typography(composer).body, ColorSchemes.contentColor(ThemeValues.colors(composer)), 0L, null, null, null, 262142), false, 0, 0, null, function1, composer, 0, 122);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
