package com.brinetia.brinetia.mixlistCompose.dataSource;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Plain insert of a MixlistItem for MixlistDaoImpl; onConflict is the SQLite conflict clause
 * ("ABORT" fails on a duplicate key, "IGNORE" skips it and insertAndReturnId gives -1). The columns
 * are bound in the same order as MixlistItemUpsertAdapter binds them.
 */
class MixlistItemInsertAdapter extends EntityInsertionAdapter<MixlistItem> {
    private final MixlistItemUpsertAdapter columns;
    private final String onConflict;

    public MixlistItemInsertAdapter(RoomDatabase database, String onConflict) {
        super(database);
        this.columns = new MixlistItemUpsertAdapter(database);
        this.onConflict = onConflict;
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, MixlistItem mixlistItem) {
        columns.bind(statement, mixlistItem);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR " + onConflict + " INTO `mixlistItems` (`listName`,`pid`,`mixlistItemId`,`rowIndex`,`colIndex`,`emoji`,`type`,`largeList`,`unlock`,`dirty`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
