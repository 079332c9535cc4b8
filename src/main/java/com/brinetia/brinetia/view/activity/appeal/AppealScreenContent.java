/*
 * Builds the body of the appeal screen and then reacts to the captured request state. When not
 * skipped, it lays out a column holding the app header, whose back press goes to a
 * BackPressHandler, followed by the appeal form, which gets the text and the current value of the
 * shared submitting state. After the layout, LOADING sets submitting to true. ERROR clears it,
 * logs and shows the error content. SUCCESS clears it, tells the view model, logs, toasts and
 * finishes the activity.
 */
package com.brinetia.brinetia.view.activity.appeal;

import android.widget.Toast;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.brinetia.ui.view.header.AppHeader;
import androidx.compose.ui.Alignment;
import unnamed.BuilderFactory;
import androidx.compose.runtime.ComposablesKt;
import unnamed.ContextUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Applier;
import unnamed.RequestState;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.ViewConfiguration;

final class AppealScreenContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final RequestState uiState;
    public final SubmitAppealActivity activity;
    public final String text;
    public final int changedFlags;
    /**
     * Shared submitting flag: its value is handed to appealForm as the Boolean argument and is
     * rewritten below from uiState.
     */
    public final MutableState submitting;


    public AppealScreenContent(final RequestState uiState, final SubmitAppealActivity activity,
                               final String text, final int changedFlags,
                               final MutableState submitting) {
        super(2);
        this.uiState = uiState;
        this.activity = activity;
        this.text = text;
        this.changedFlags = changedFlags;
        this.submitting = submitting;
    }

    @Override
    public final Object invoke(Object o, Object n) {
        final Composer composer = (Composer) o;
        // Same skip rule as the other screen callbacks: only masked flags of 2 together with a
        // skipping composer jump to the group end.
        if ((((Number) n).intValue() & 0xB) != 0x2 || !composer.getSkipping()) {
            final Function3 customViewComposable = ComposerKt.a_5;
            final SubmitAppealActivity activity = this.activity;
            final String text = this.text;
            final int changedFlags = this.changedFlags;
            final State submittingState = this.submitting;

            composer.startReplaceableGroup(-483455358);
            final Modifier.Empty modifier = Modifier.Empty.INSTANCE;
            final MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.a_6, Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read from composition locals so
            // they can be written onto the layout node below.
            final Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            final LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            final ViewConfiguration viewSettings = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            final Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            final ComposableLambda materializer = (ComposableLambda) (Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);

            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }

            composer.startReusableNode();

            // A first composition creates the node from the ComposeUiNode constructor, while a
            // recomposition reuses the existing node.
            if (composer.isInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }

            // Reusing is switched off while the four node properties are written, and switched
            // back on before the children are materialized.
            composer.disableReusing();
            Updater.b(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.b(composer, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
            Updater.b(composer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
            Updater.b(composer, viewSettings, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration());
            composer.enableReusing();
            BuilderFactory.materialize(0, materializer,
                    new SkippableUpdater(composer),
                    composer, 2058660585, -1163856341);
            // The title comes from the submit_appeal_screen_title string resource.
            AppHeader.render(com.brinetia.ui.text.StringResolver.resolve(com.brinetia.brinetia.R.string.submit_appeal_screen_title, new Object[0], composer),
                    new BackPressHandler(activity), composer, 0);

            final int stable = SubmitAppealActivity.stableFlags;
            // Only bits 1 to 3 of the captured flags are forwarded, combined with 512. With
            // changedFlags 0x1F the form gets (0x1F & 0xE) | 512 = 0x20E. The state value is cast
            // to Boolean, so the state must hold a Boolean.
            SubmitAppealActivity.appealForm(activity, text, (Boolean) submittingState.getValue(), composer, ((changedFlags & 0xE)) | 512);
            // These ends close what was opened above in reverse order; their count and order have
            // to stay balanced with the starts.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();

            final RequestState uiState = this.uiState;
            // The isFinishing test keeps the success steps from running again if this content
            // recomposes after finish() has been called.
            if (uiState == RequestState.SUCCESS && !this.activity.isFinishing()) {
                this.submitting.setValue(false);
                this.activity.getViewModel().onSubmitSuccess(this.activity);
                ContextUtilsKt.logAnalyticsEvent(this.activity, "IN_APP_BAN_SUBMIT_SUCCESS", null);
                Toast.makeText(this.activity, com.brinetia.brinetia.R.string.submit_appeal_success, Toast.LENGTH_LONG).show();
                this.activity.finish();
            }
            else if (uiState == RequestState.ERROR) {
                // Resets submitting, logs the error event and composes the error content with a
                // flag of 8 after the column.
                this.submitting.setValue(false);
                ContextUtilsKt.logAnalyticsEvent(this.activity, "IN_APP_BAN_SUBMIT_ERROR", null);
                SubmitAppealActivity.errorContent(this.activity, composer, 8);
            }
            else if (uiState == RequestState.LOADING) {
                // LOADING only raises the submitting flag; a state that is none of the three
                // changes nothing.
                this.submitting.setValue(true);
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
