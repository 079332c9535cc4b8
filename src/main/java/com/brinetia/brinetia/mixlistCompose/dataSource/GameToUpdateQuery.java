/*
 * Fetches at most one GameToUpdateMixlist from the DAO's database: call builds it from the first
 * result row, or returns null when there is none, and closes the cursor in finally; the statement
 * lives until finalize.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import android.database.Cursor;

import com.brinetia.common.model.models.game.GameToUpdateMixlist;

import java.util.concurrent.Callable;

import com.brinetia.common.model.models.game.Campaign;
import unnamed.GameTypeConverters;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

class GameToUpdateQuery implements Callable {
    public final RoomSQLiteQuery statement;
    public final GameDaoImpl dao;

    public GameToUpdateQuery(GameDaoImpl outer, RoomSQLiteQuery statement) {
        this.dao = outer;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        GameToUpdateMixlist _result = null;
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false);
        try {
            // moveToFirst reads only the first row; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                String _tmpPackageNumber = _cursor.isNull(0) ? null : _cursor.getString(0);
                double _tmpBlackPantherScore = _cursor.getDouble(1);
                // Columns are read by position 0 to 2, so the query must select package number,
                // score and campaign in that order; a NULL campaign column passes null to the
                // converter.
                Campaign _tmpCampaign = GameTypeConverters.toCampaign((_cursor.isNull(2) ? null : _cursor.getString(2)));
                _result = new GameToUpdateMixlist(_tmpPackageNumber, _tmpBlackPantherScore, _tmpCampaign);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
