/*
 * Maps a Dialog onto the eight columns of an INSERT OR REPLACE into dialogs, so a row that
 * conflicts with an existing one replaces it. bind() fills the placeholders in column order and
 * binds SQL NULL for any null field. The two enum fields are turned into text: dialogId through
 * DialogDaoImpl.dialogTypeToString, and onPositiveClicked through a local switch.
 */
package com.brinetia.brinetia.database.dao.dialog;

import androidx.room.RoomDatabase;

import com.brinetia.brinetia.model.models.liveops.Dialog;

import unnamed.AvatarType;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class DialogInsertionAdapter extends EntityInsertionAdapter<Dialog> {
    public final DialogDaoImpl dao;

    public DialogInsertionAdapter(DialogDaoImpl dialogDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = dialogDaoImpl;
    }

    @Override
    public final String createQuery() {
        // Placeholders 1 to 8 follow this column list, and bind() must use the same positions.
        return "INSERT OR REPLACE INTO `dialogs` (`dialogId`,`title`,`body`,`imageUrl`,`positiveText`,`negativeText`,`onPositiveClicked`,`titleIconUrl`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Dialog dialog) {
        String dialogIdText;
        String onPositiveClickedText;
        if (dialog.getDialogId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            // QueryDialogCallable only accepts IncompleteEasterEgg, ExplanationDialog or
            // CompleteEasterEgg when reading, so the text written here must be one of those for
            // the row to be read back.
            dialogIdText = DialogDaoImpl.dialogTypeToString(dialog.getDialogId());
            supportSQLiteStatement.bindString(1, dialogIdText);
        }
        if (dialog.getTitle() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, dialog.getTitle());
        }
        if (dialog.getBody() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, dialog.getBody());
        }
        if (dialog.getImageUrl() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, dialog.getImageUrl());
        }
        if (dialog.getPositiveText() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, dialog.getPositiveText());
        }
        if (dialog.getNegativeText() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, dialog.getNegativeText());
        }
        if (dialog.getOnPositiveClicked() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            AvatarType avatarType = dialog.getOnPositiveClicked();
            if (avatarType == null) {
                onPositiveClickedText = null;
            } else {
                // Only AvatarType.Avatar has a text form, "Avatar", which is also the one value
                // QueryDialogCallable maps back. Any other constant throws
                // IllegalArgumentException, so the insert fails instead of storing text the reader
                // would reject.
                switch (avatarType) {
                    case Avatar:
                        onPositiveClickedText = "Avatar";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + avatarType);
                }
            }
            supportSQLiteStatement.bindString(7, onPositiveClickedText);
        }
        if (dialog.getTitleIconUrl() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, dialog.getTitleIconUrl());
        }
    }
}
