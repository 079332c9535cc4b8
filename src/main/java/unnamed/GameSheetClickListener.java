/*
 * Click listener bound to one GameDetailsBottomSheet. Each click checks that the sheet reference
 * is non-null and forwards the click to the sheet's details view model through handleClick, so the
 * click handling lives in the view model.
 */
package unnamed;

import android.view.View;

import com.brinetia.brinetia.view.sheet.game.GameDetailsBottomSheet;
import kotlin.jvm.internal.Intrinsics;

public final class GameSheetClickListener implements View.OnClickListener {
    public final GameDetailsBottomSheet sheet;

    public GameSheetClickListener(GameDetailsBottomSheet gameDetailsBottomSheet) {
        this.sheet = gameDetailsBottomSheet;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        GameDetailsBottomSheet gameDetailsBottomSheet = this.sheet;
        Intrinsics.checkNotNullParameter(gameDetailsBottomSheet, "this$0");
        int sheetType = GameDetailsBottomSheet.SHEET_TYPE;
        gameDetailsBottomSheet.getDetailsViewModel().handleClick();
    }
}
