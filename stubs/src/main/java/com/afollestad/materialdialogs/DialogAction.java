// Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs.DialogAction): the served
// 0.9 builds on the old support libraries, which clash with androidx. Only what the app calls.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
