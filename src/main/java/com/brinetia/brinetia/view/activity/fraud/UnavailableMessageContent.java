/*
 * Lays out the body of the region-unavailable dialog as a centered column: an image from
 * brinetia_unavailable_image, a spacer, then the message text. When message is null, the default
 * unavailable_dialog_message resource is shown as clickable text whose Facebook and Twitter links
 * go through a remembered SocialLinkHandler. Otherwise the given message is passed with the
 * localized Facebook and Twitter labels to SpannableTextUtils.markLinks and shown as plain styled
 * text. The column node is created and updated directly on the composer, so every group start must
 * be matched by an end in reverse order.
 */
package com.brinetia.brinetia.view.activity.fraud;

import androidx.compose.runtime.SkippableUpdater;
import android.content.Context;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.AnnotatedString;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.util.strings.SpannableTextUtils;
import com.brinetia.ui.text.LinkText;
import com.brinetia.ui.text.StringResolver;
import com.brinetia.ui.view.text.StyledText;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.BiasAlignment;
import unnamed.ColorSchemes;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import unnamed.TextStyles;
import unnamed.ThemeLocals;
import kotlin.Unit;
import androidx.compose.ui.platform.ViewConfiguration;

final class UnavailableMessageContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final String message;
    public final Function0 onFacebook;
    public final Function0 onTwitter;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 composerHook = androidx.compose.runtime.ComposerKt.a_5;
            // Centers the column's children horizontally.
            BiasAlignment.Horizontal horizontalAlignment = Alignment.Companion.CENTER_HORIZONTALLY;
            String str = this.message;
            Function0 onFacebook = this.onFacebook;
            Function0 onTwitter = this.onTwitter;
            // Outer group of the column, closed last, after the node and the layout group.
            composer.startReplaceableGroup(-483455358);
            Modifier.Companion companion = Modifier.Companion.INSTANCE;
            MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.a_6, horizontalAlignment, composer);
            composer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read from composition locals
            // here and handed to the node below.
            Density density = (Density) composer.consume(CompositionLocalsKt.e_3);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.k_4);
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.o_2);
            ComposeUiNode.a_5.getClass();
            Function0 constructor = ComposeUiNode.Companion.a_4;
            androidx.compose.runtime.internal.ComposableLambda materializer = LayoutKt.b(companion);
            // Building the node requires an Applier. invalidApplier reports the mismatch, and the
            // throw that follows ends the method if that call returns.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // The node is created only while inserting; on later recompositions useNode picks up
            // the existing one.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Reuse is disabled around the four Updater.b calls and enabled again afterwards, so
            // this pair must stay around them.
            composer.disableReusing();
            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.c_3);
            Updater.b(composer, density, ComposeUiNode.Companion.b_4);
            Updater.b(composer, layoutDirection, ComposeUiNode.Companion.d_3);
            Updater.b(composer, viewConfiguration, ComposeUiNode.Companion.e_3);
            composer.enableReusing();
            // The ComposableLambda from LayoutKt.b runs only after the node is in place, wrapped
            // in a SkippableUpdater.
            materializer.invoke(new SkippableUpdater(composer), composer, 0);
            // These two groups wrap the column's children and are closed together after the text
            // branch.
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-1163856341);
            ImageKt.a(PainterResources_androidKt.painterResource(R.drawable.brinetia_unavailable_image, composer), null, SizeKt.r(companion, 240), null, ContentScale.Companion.PRESET, 0.0f, null, composer, 25016, 104);
            SpacerKt.a(SizeKt.k(companion, 18), composer, 6);
            // A null message selects the default resource text with clickable social links. Any
            // non-null message, even an empty one, takes the other branch.
            if (str == null) {
                composer.startReplaceableGroup(695008716);
                AnnotatedString text = StringResolver.annotatedString(R.string.unavailable_dialog_message, new Object[0], composer);
                // Handler slot keyed 511388516. The single | evaluates both changed calls, so both
                // callbacks are recorded each time, and a new SocialLinkHandler is made when
                // either differs or the slot is empty.
                composer.startReplaceableGroup(511388516);
                boolean changed = composer.changed(onFacebook) | composer.changed(onTwitter);
                Object handler = composer.rememberedValue();
                if (changed || handler == Composer.Companion.EMPTY) {
                    handler = new SocialLinkHandler(onFacebook, onTwitter);
                    composer.updateRememberedValue(handler);
                }
                composer.endReplaceableGroup();
                // LinkText.clickHandler combines the text and the tag handler into the click
                // callback given to the clickable text.
                Function1 onClick = LinkText.clickHandler(text, (Function1) handler, composer);
                // The body typography, copied with the scheme's text color, styles the clickable
                // text.
                ClickableTextKt.a(text, null,
                        TextStyles.copyWithColor(ThemeLocals.typography(composer).bodyStyle, ColorSchemes.textColor(ThemeLocals.colors(composer)), 0L, null, null, null, 262142),
                        false, 0, 0, null, onClick, composer, 0, 122);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(695009472);
                // The context supplies the localized Facebook and Twitter labels handed to
                // markLinks.
                Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.a_4);
                composer.startReplaceableGroup(-492369756);
                Object remembered = composer.rememberedValue();
                // Computed only when the slot is empty, i.e. on the first composition of this
                // branch. Later recompositions reuse the stored AnnotatedString.
                if (remembered == Composer.Companion.EMPTY) {
                    String linkedMessage = SpannableTextUtils.markLinks(str,
                            kotlin.collections.CollectionsKt.listOf(new String[]{context.getString(R.string.bonus_units_social_facebook),
                            context.getString(R.string.bonus_units_social_twitter)}));
                    remembered = new AnnotatedString(linkedMessage, null, 6);
                    composer.updateRememberedValue(remembered);
                }
                composer.endReplaceableGroup();
                // StyledText shows the marked message; no click callback is attached in this
                // branch.
                StyledText.text((AnnotatedString) remembered, null, 0L, null, null, null, 0, 0, null, composer, 6, 510);
                composer.endReplaceableGroup();
            }
            // Closing order is fixed: the two children groups, then endNode, then the layout group
            // -1323940314, then the column group -483455358.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }

    public UnavailableMessageContent(String str, Function0 function0, Function0 function02, int i) {
        this.message = str;
        this.onFacebook = function0;
        this.onTwitter = function02;
        super(2);
    }
}
