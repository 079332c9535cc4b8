/*
 * Loads rows that pair a game with an optional campaign and returns one GameWithCampaign per row,
 * all inside one database transaction. call walks the cursor twice: the first pass gathers the
 * distinct column-0 values as keys of a map from key to list, and that map goes to the DAO's
 * fetchLiveOpsEvents. The second pass builds a Game from columns 0–53 and a Campaign from columns
 * 54–62. Each result also carries the list stored under its row's column-0 value. The query object
 * is shared across calls and released only by finalize.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import com.brinetia.mixlist.data.local.entity.data.Campaign;
import com.brinetia.mixlist.data.local.entity.data.Game;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.GameWithCampaign;
import com.brinetia.game.data.local.converter.Converters;
import unnamed.PooledStatementBindings;

class GameCampaignsCallable implements Callable {
    public final GameCampaignDao dao;
    /**
     * Held for the object's whole life, so every call re-runs the same bound query.
     */
    public final PooledStatementBindings query;

    public GameCampaignsCallable(GameCampaignDao dao, PooledStatementBindings query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        GameCampaignDao dao = this.dao;
        // Opening the transaction before the query keeps the main read and the fetchLiveOpsEvents
        // read in one transaction, so both see the same database state.
        dao.database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(dao.database, this.query, true, null);
            try {
                // Maps each column-0 value to a list, with one entry per distinct value: three
                // rows sharing a key yield one entry.
                androidx.collection.ArrayMap relations = new androidx.collection.ArrayMap<>();
                // First pass: collect the keys of column 0 so the related rows can be loaded at once.
                while (cursor.moveToNext()) {
                    String string = cursor.getString(0);
                    // Only a missing key gets a fresh list, so a duplicate key keeps its first
                    // list.
                    if (((ArrayList) relations.getOrDefault(string, null)) == null) {
                        relations.put(string, new ArrayList());
                    }
                }
                // Rewinds to before the first row; without this, the second moveToNext loop would
                // find the cursor already past the end and return an empty list.
                cursor.moveToPosition(-1);
                // Receives the map only after every key is present, so the second pass can read
                // whatever was placed in each list.
                dao.fetchLiveOpsEvents(relations);
                // Sized to the row count because the second pass adds exactly one result per row.
                ArrayList list = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    Game game;
                    // A row whose game columns are all null carries no game.
                    if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3) && cursor.isNull(4) && cursor.isNull(5) && cursor.isNull(6) && cursor.isNull(7) && cursor.isNull(8) && cursor.isNull(9) && cursor.isNull(10) && cursor.isNull(11) && cursor.isNull(12) && cursor.isNull(13) && cursor.isNull(14) && cursor.isNull(15) && cursor.isNull(16) && cursor.isNull(17) && cursor.isNull(18) && cursor.isNull(19) && cursor.isNull(20) && cursor.isNull(21) && cursor.isNull(22) && cursor.isNull(23) && cursor.isNull(24) && cursor.isNull(25) && cursor.isNull(26) && cursor.isNull(27) && cursor.isNull(28) && cursor.isNull(29) && cursor.isNull(30) && cursor.isNull(31) && cursor.isNull(32) && cursor.isNull(33) && cursor.isNull(34) && cursor.isNull(35) && cursor.isNull(36) && cursor.isNull(37) && cursor.isNull(38) && cursor.isNull(39) && cursor.isNull(40) && cursor.isNull(41) && cursor.isNull(42) && cursor.isNull(43) && cursor.isNull(44) && cursor.isNull(45) && cursor.isNull(46) && cursor.isNull(47) && cursor.isNull(48) && cursor.isNull(49) && cursor.isNull(50) && cursor.isNull(51) && cursor.isNull(52) && cursor.isNull(53)) {
                        game = null;
                    } else {
                        // One non-null column among 0–53 is enough to build a Game; a row with
                        // only column 3 set still yields one, with its other nullable fields null.
                        String column0 = cursor.isNull(0) ? null : cursor.getString(0);
                        String column1 = cursor.isNull(1) ? null : cursor.getString(1);
                        String column2 = cursor.isNull(2) ? null : cursor.getString(2);
                        String column3 = cursor.isNull(3) ? null : cursor.getString(3);
                        String column4 = cursor.isNull(4) ? null : cursor.getString(4);
                        // Columns 5, 9, 10 and 11 are read as primitives with no null check,
                        // unlike their neighbours.
                        double column5 = cursor.getDouble(5);
                        String column6 = cursor.isNull(6) ? null : cursor.getString(6);
                        String column7 = cursor.isNull(7) ? null : cursor.getString(7);
                        String column8 = cursor.isNull(8) ? null : cursor.getString(8);
                        int column9 = cursor.getInt(9);
                        int column10 = cursor.getInt(10);
                        int column11 = cursor.getInt(11);
                        String column12 = cursor.isNull(12) ? null : cursor.getString(12);
                        String column13 = cursor.isNull(13) ? null : cursor.getString(13);
                        String column14 = cursor.isNull(14) ? null : cursor.getString(14);
                        String column15 = cursor.isNull(15) ? null : cursor.getString(15);
                        String column16 = cursor.isNull(16) ? null : cursor.getString(16);
                        // Column 17 holds text that Converters.toList turns into a List; a SQL
                        // NULL is passed to it as null.
                        List column17 = Converters.toList(cursor.isNull(17) ? null : cursor.getString(17));
                        Integer column18 = cursor.isNull(18) ? null : Integer.valueOf(cursor.getInt(18));
                        Integer column19 = cursor.isNull(19) ? null : Integer.valueOf(cursor.getInt(19));
                        String column20 = cursor.isNull(20) ? null : cursor.getString(20);
                        Double column21 = cursor.isNull(21) ? null : Double.valueOf(cursor.getDouble(21));
                        Integer column22 = cursor.isNull(22) ? null : Integer.valueOf(cursor.getInt(22));
                        Double column23 = cursor.isNull(23) ? null : Double.valueOf(cursor.getDouble(23));
                        Double column24 = cursor.isNull(24) ? null : Double.valueOf(cursor.getDouble(24));
                        Integer column25 = cursor.isNull(25) ? null : Integer.valueOf(cursor.getInt(25));
                        String column26 = cursor.isNull(26) ? null : cursor.getString(26);
                        String column27 = cursor.isNull(27) ? null : cursor.getString(27);
                        Double column28 = cursor.isNull(28) ? null : Double.valueOf(cursor.getDouble(28));
                        Integer column29Value = cursor.isNull(29) ? null : Integer.valueOf(cursor.getInt(29));
                        // Column 29 is stored as an integer flag.
                        Boolean column29;
                        // A null flag stays null; 0 becomes false and any other value, such as 1
                        // or 2, becomes true.
                        if (column29Value == null) {
                            column29 = null;
                        } else {
                            column29 = Boolean.valueOf(column29Value.intValue() != 0);
                        }
                        String column30 = cursor.isNull(30) ? null : cursor.getString(30);
                        Integer column31 = cursor.isNull(31) ? null : Integer.valueOf(cursor.getInt(31));
                        Integer column32 = cursor.isNull(32) ? null : Integer.valueOf(cursor.getInt(32));
                        Integer column33 = cursor.isNull(33) ? null : Integer.valueOf(cursor.getInt(33));
                        Long column34 = cursor.isNull(34) ? null : Long.valueOf(cursor.getLong(34));
                        Long column35 = cursor.isNull(35) ? null : Long.valueOf(cursor.getLong(35));
                        Double column36 = cursor.isNull(36) ? null : Double.valueOf(cursor.getDouble(36));
                        String column37 = cursor.isNull(37) ? null : cursor.getString(37);
                        String column38 = cursor.isNull(38) ? null : cursor.getString(38);
                        Integer column39 = cursor.isNull(39) ? null : Integer.valueOf(cursor.getInt(39));
                        Long column40 = cursor.isNull(40) ? null : Long.valueOf(cursor.getLong(40));
                        Long column41 = cursor.isNull(41) ? null : Long.valueOf(cursor.getLong(41));
                        Long column42 = cursor.isNull(42) ? null : Long.valueOf(cursor.getLong(42));
                        Integer column43 = cursor.isNull(43) ? null : Integer.valueOf(cursor.getInt(43));
                        Long column44 = cursor.isNull(44) ? null : Long.valueOf(cursor.getLong(44));
                        Integer column45 = cursor.isNull(45) ? null : Integer.valueOf(cursor.getInt(45));
                        String column46 = cursor.isNull(46) ? null : cursor.getString(46);
                        Integer column47 = cursor.isNull(47) ? null : Integer.valueOf(cursor.getInt(47));
                        Integer column48 = cursor.isNull(48) ? null : Integer.valueOf(cursor.getInt(48));
                        Integer column49 = cursor.isNull(49) ? null : Integer.valueOf(cursor.getInt(49));
                        String column50 = cursor.isNull(50) ? null : cursor.getString(50);
                        Integer column51 = cursor.isNull(51) ? null : Integer.valueOf(cursor.getInt(51));
                        Integer column52 = cursor.isNull(52) ? null : Integer.valueOf(cursor.getInt(52));
                        Double column53 = cursor.isNull(53) ? null : Double.valueOf(cursor.getDouble(53));
                        // The Game constructor receives the 54 values in column order, 0 through
                        // 53.
                        game = new Game(column0, column1, column2, column3, column4, column5, column6, column7, column8, column9, column10, column11, column12, column13, column14, column15, column16, column17, column18, column19, column20, column21, column22, column23, column24, column25, column26, column27, column28, column29, column30, column31, column32, column33, column34, column35, column36, column37, column38, column39, column40, column41, column42, column43, column44, column45, column46, column47, column48, column49, column50, column51, column52, column53);
                    }
                    // As with the game, the campaign is null only when all of columns 54–62 are
                    // null; the argument types follow the nine columns CampaignInsertionAdapter
                    // writes, in the same order, and the two longs at 57 and 58 are read without a
                    // null check.
                    Campaign campaign = (cursor.isNull(54) && cursor.isNull(55) && cursor.isNull(56) && cursor.isNull(57) && cursor.isNull(58) && cursor.isNull(59) && cursor.isNull(60) && cursor.isNull(61) && cursor.isNull(62)) ? null : new Campaign(!cursor.isNull(54) ? cursor.getString(54) : null, !cursor.isNull(55) ? cursor.getString(55) : null, !cursor.isNull(56) ? Double.valueOf(cursor.getDouble(56)) : null, cursor.getLong(57), cursor.getLong(58), !cursor.isNull(59) ? cursor.getString(59) : null, !cursor.isNull(60) ? cursor.getString(60) : null, !cursor.isNull(61) ? cursor.getString(61) : null, !cursor.isNull(62) ? Float.valueOf(cursor.getFloat(62)) : null);

                    // Looks the list up again by this row's column-0 value, so rows sharing a key
                    // share one list instance; the empty fallback keeps GameWithCampaign from
                    // receiving a null list.
                    ArrayList arrayList = (ArrayList) relations.getOrDefault(cursor.getString(0), null);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    list.add(new GameWithCampaign(game, campaign, arrayList));
                }
                // Marks success only after every row is built; an exception before this leaves
                // endTransaction to end the transaction without it.
                dao.database.setTransactionSuccessful();
                return list;
            } finally {
                // The cursor is closed before the transaction ends, since this finally block sits
                // inside the outer one.
                cursor.close();
            }
        } finally {
            dao.database.endTransaction();
        }
    }
}
