/*
 * Compose content lambda that draws the robot drawable, wrapped in an ImageRecipe and tinted with
 * a color from the MaterialTheme colors. It does this inside its own restart group so that it can
 * be re-run on its own.
 */
package com.brinetia.brinetia.view.composable;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import com.brinetia.brinetia.view.composable.ImageRecipe;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.material.MaterialTheme;

final class RobotIconContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int changedFlags;

    public RobotIconContent(int changedFlags) {
        super(2);
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Bit 0 is forced on, so a stored value of 2 becomes 3; the same value is handed to the
        // replacement lambda below.
        int flags = this.changedFlags | 1;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-992097379);
        if (flags == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            Function3 runtimeRef = ComposerKt.a_5;
            // The icon is drawn with restartComposer and 0 as its flags, whatever value flags
            // holds.
            ImageRecipeComposablesKt.DrawRecipeIcon(MaterialTheme.INSTANCE.getColors(restartComposer, 0).h(), new ImageRecipe(com.brinetia.brinetia.R.drawable.icon_robot, 18), restartComposer, 0);
        }

        // Registers this content to be re-invoked on recomposition
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // endRestartGroup may return null, in which case nothing is registered; otherwise the new
        // RobotIconContent carries the same flags.
        if (scope != null) {
            scope.updateScope(new RobotIconContent(flags));
        }
        return Unit.INSTANCE;
    }

}
