/*
 * Reads the first row of a dialogs query into a Dialog, or returns null when the query gives no
 * rows. Column positions are looked up by name once, and then the eight columns are read. Plain
 * text columns become null when SQL NULL. dialogId and onPositiveClicked are turned back from text
 * into EasterEggStep and AvatarType. The cursor is closed in a finally block on every path.
 */
package com.brinetia.brinetia.database.dao.dialog;

import android.database.Cursor;

import com.brinetia.brinetia.model.models.liveops.Dialog;

import java.util.concurrent.Callable;

import unnamed.AvatarType;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import unnamed.EasterEggStep;
import androidx.room.RoomSQLiteQuery;

class QueryDialogCallable implements Callable {
    public final DialogDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public QueryDialogCallable(DialogDaoImpl dialogDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dialogDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        EasterEggStep dialogTypeFromString;
        String titleIconUrl;
        AvatarType avatarTypeFromString;
        Dialog dialog;
        // The cursor is opened directly on the stored query with no cancellation signal.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // getColumnIndexOrThrow throws if a name is absent, so a query that doesn't select all
            // eight columns fails here, before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "dialogId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "body");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "positiveText");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "negativeText");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "onPositiveClicked");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "titleIconUrl");
            // Only the first row is used; later rows are ignored, and an empty result leaves
            // dialog null.
            if (query.moveToFirst()) {
                String dialogIdText = query.getString(columnIndexOrThrow);
                if (dialogIdText == null) {
                    dialogTypeFromString = null;
                } else {
                    EasterEggStep type;
                    // Only these three exact names convert, and the switch is case-sensitive. For
                    // example, "explanationDialog" reaches the default branch and the whole read
                    // throws IllegalArgumentException.
                    switch (dialogIdText) {
                        case "IncompleteEasterEgg":
                            type = EasterEggStep.IncompleteEasterEgg;
                            break;
                        case "ExplanationDialog":
                            type = EasterEggStep.ExplanationDialog;
                            break;
                        case "CompleteEasterEgg":
                            type = EasterEggStep.CompleteEasterEgg;
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + dialogIdText);
                    }
                    dialogTypeFromString = type;
                }
                // Each plain text column is checked with isNull first, matching the bindNull calls
                // in DialogInsertionAdapter.
                String title = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String body = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String imageUrl = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String positiveText = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String negativeText = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String onPositiveClickedText = query.getString(columnIndexOrThrow7);
                if (onPositiveClickedText == null) {
                    avatarTypeFromString = null;
                } else {
                    AvatarType avatarType = null;
                    // "Avatar" is the only accepted text. Anything else leaves avatarType null and
                    // leads to the throw below.
                    if (onPositiveClickedText.equals("Avatar")) {
                        avatarType = AvatarType.Avatar;
                    }
                    if (avatarType != null) {
                        avatarTypeFromString = avatarType;
                    } else {
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + onPositiveClickedText);
                    }
                }
                // Both branches build the Dialog from the same arguments and differ only in
                // whether titleIconUrl is null.
                if (!query.isNull(columnIndexOrThrow8)) {
                    titleIconUrl = query.getString(columnIndexOrThrow8);
                    dialog = new Dialog(dialogTypeFromString, title, body, imageUrl, positiveText, negativeText, avatarTypeFromString, titleIconUrl);
                } else {
                    titleIconUrl = null;
                    dialog = new Dialog(dialogTypeFromString, title, body, imageUrl, positiveText, negativeText, avatarTypeFromString, titleIconUrl);
                }
            } else {
                dialog = null;
            }
            return dialog;
        } finally {
            // Closing here keeps the cursor from staying open when one of the enum conversions
            // throws.
            query.close();
        }
    }

    // The query is released only when this callable is collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
