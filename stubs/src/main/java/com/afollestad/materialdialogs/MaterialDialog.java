// Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs.MaterialDialog): the served
// 0.9 builds on the old support libraries, which clash with androidx. A plain dialog with the
// button callback type the app passes around.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;

public class MaterialDialog extends Dialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public MaterialDialog(Context context) {
        super(context);
    }
}
