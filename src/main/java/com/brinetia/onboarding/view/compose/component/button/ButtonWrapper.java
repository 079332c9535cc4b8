/*
 * Holds every argument of a KakaoLoginButtonsKt.kakaoLoginButton call so the call can be replayed:
 * modifier, text, icon, provider, click callback, enabled flag and two int flag words. invoke
 * takes the Composer from its first argument and forwards all the stored values, changing only the
 * changed word.
 */
package com.brinetia.onboarding.view.compose.component.button;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.SocialProvider;

final class ButtonWrapper extends Lambda implements Function2 {
    public final Modifier modifier;
    public final AnnotatedString text;
    public final Painter icon;
    public final SocialProvider provider;
    public final Function0 onClick;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // changed is forwarded with bit 0 set, so 6 becomes 7 and 7 stays 7, while defaults is
        // forwarded as stored; invoke always returns Unit.
        KakaoLoginButtonsKt.kakaoLoginButton(modifier, text, icon, provider, onClick, enabled, composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }

    public ButtonWrapper(Modifier modifier, AnnotatedString text, Painter icon, SocialProvider provider, Function0 onClick, boolean enabled, int changed, int defaults) {
        super(2);
        this.modifier = modifier;
        this.text = text;
        this.icon = icon;
        this.provider = provider;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }
}
