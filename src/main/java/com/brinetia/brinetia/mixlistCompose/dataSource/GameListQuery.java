/*
 * Runs a Room query and maps every result row into a Game, returning the rows as a List in cursor
 * order. call opens a cursor on the DAO's database with the statement given at construction, reads
 * each column at a fixed position, converts stored text into image lists and campaigns through
 * GameTypeConverters, and closes the cursor in finally whether or not mapping succeeds.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import android.database.Cursor;

import com.brinetia.common.model.models.game.Game;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.GameTypeConverters;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

class GameListQuery implements Callable {
    /**
     * Prepared query whose result columns must match the 68 positions hard-coded in call; it is
     * released only in finalize.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Source of the database the query runs against; call reads its database field anew on each
     * run.
     */
    public final GameDaoImpl dao;

    public GameListQuery(GameDaoImpl outer, RoomSQLiteQuery statement) {
        this.dao = outer;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // The cursor is created outside the try, so a failure while opening it leaves nothing for
        // finally to close.
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false);
        try {
            // Column positions are fixed rather than looked up by name, so the statement must
            // select exactly these 68 columns in this order; inserting a column at position 3, for
            // example, would make rating read the ratingCount value and shift every later field.
            int _cursorIndexOfPackageNumber = 0;
            int _cursorIndexOfTitle = 1;
            int _cursorIndexOfDesc = 2;
            int _cursorIndexOfRating = 3;
            int _cursorIndexOfRatingCount = 4;
            int _cursorIndexOfCoolRank = 5;
            int _cursorIndexOfMlRank = 6;
            int _cursorIndexOfOfferId = 7;
            int _cursorIndexOfNetworkId = 8;
            int _cursorIndexOfIsConverted = 9;
            int _cursorIndexOfCategory = 10;
            int _cursorIndexOfCategoryEnglish = 11;
            int _cursorIndexOfRevenue = 12;
            int _cursorIndexOfNewArrival = 13;
            int _cursorIndexOfDid = 14;
            int _cursorIndexOfImgURL = 15;
            int _cursorIndexOfMixHigh = 16;
            int _cursorIndexOfDetailsHigh = 17;
            int _cursorIndexOfLoadImg = 18;
            int _cursorIndexOfPortraitImg = 19;
            int _cursorIndexOfLargePortraitImg = 20;
            int _cursorIndexOfFullImg = 21;
            int _cursorIndexOfVideoUrl = 22;
            int _cursorIndexOfAppLink = 23;
            int _cursorIndexOfEconomyVersion = 24;
            int _cursorIndexOfGameLevel = 25;
            int _cursorIndexOfGxp = 26;
            int _cursorIndexOfGxpForLevel = 27;
            int _cursorIndexOfMaxGxp = 28;
            int _cursorIndexOfGameTime = 29;
            int _cursorIndexOfGameTimeForLevel = 30;
            int _cursorIndexOfUnitsForLevel = 31;
            int _cursorIndexOfPxpForLevel = 32;
            int _cursorIndexOfUnits = 33;
            int _cursorIndexOfMaxLevel = 34;
            int _cursorIndexOfFpts = 35;
            int _cursorIndexOfLpl = 36;
            int _cursorIndexOfUnitMultiplier = 37;
            int _cursorIndexOfPxpMultiplier = 38;
            int _cursorIndexOfIsNew = 39;
            int _cursorIndexOfAppURL = 40;
            int _cursorIndexOfImpressionUrl = 41;
            int _cursorIndexOfFrontEnd = 42;
            int _cursorIndexOfInstall = 43;
            int _cursorIndexOfUnlockTime = 44;
            int _cursorIndexOfDiscover = 45;
            int _cursorIndexOfSecretDiscover = 46;
            int _cursorIndexOfImgList = 47;
            int _cursorIndexOfLatestMessage = 48;
            int _cursorIndexOfUserLastSaw = 49;
            int _cursorIndexOfMinChatLevel = 50;
            int _cursorIndexOfComingSoonUnlock = 51;
            int _cursorIndexOfSearchResult = 52;
            int _cursorIndexOfPinUrl = 53;
            int _cursorIndexOfPinUrlWide = 54;
            int _cursorIndexOfUnitsDropped = 55;
            int _cursorIndexOfBadgesStatus = 56;
            int _cursorIndexOfTimezone = 57;
            int _cursorIndexOfBadgesUnlocked = 58;
            int _cursorIndexOfNumBadges = 59;
            int _cursorIndexOfNumCompleted = 60;
            int _cursorIndexOfBadgeUpdated = 61;
            int _cursorIndexOfAchievementsEnabled = 62;
            int _cursorIndexOfIsSelected = 63;
            int _cursorIndexOfIsLoyalty = 64;
            int _cursorIndexOfBlackPantherScore = 65;
            int _cursorIndexOfCampaign = 66;
            int _cursorIndexOfCampaignId = 67;
            // Presized to the row count; a query with no rows returns this empty list rather than
            // null.
            List<Game> _result = new ArrayList(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0 and
            // the loop stops after the last row.
            while (_cursor.moveToNext()) {
                // A fresh Game per row, filled through the setters below plus the public campaign
                // field.
                Game _item = new Game();
                // Text columns are checked with isNull first, so a SQL NULL becomes a Java null
                // instead of relying on what getString returns for it.
                _item.setPackageNumber(_cursor.isNull(_cursorIndexOfPackageNumber) ? null : _cursor.getString(_cursorIndexOfPackageNumber));
                _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                // Numeric columns are read with no null check, so for a NULL here the setter
                // receives whatever primitive value the cursor returns.
                _item.setRating(_cursor.getDouble(_cursorIndexOfRating));
                _item.setRatingCount(_cursor.getInt(_cursorIndexOfRatingCount));
                _item.setCoolRank(_cursor.getDouble(_cursorIndexOfCoolRank));
                _item.setMlRank(_cursor.getDouble(_cursorIndexOfMlRank));
                _item.setOfferId(_cursor.isNull(_cursorIndexOfOfferId) ? null : _cursor.getString(_cursorIndexOfOfferId));
                _item.setNetworkId(_cursor.isNull(_cursorIndexOfNetworkId) ? null : _cursor.getString(_cursorIndexOfNetworkId));
                // Boolean flags are stored as integers: 0 maps to false and any other value, such
                // as 1 or 2, maps to true.
                _item.setConverted(_cursor.getInt(_cursorIndexOfIsConverted) != 0);
                _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
                _item.setCategoryEnglish(_cursor.isNull(_cursorIndexOfCategoryEnglish) ? null : _cursor.getString(_cursorIndexOfCategoryEnglish));
                _item.setRevenue(_cursor.getDouble(_cursorIndexOfRevenue));
                _item.setNewArrival(_cursor.getInt(_cursorIndexOfNewArrival) != 0);
                _item.setDid(_cursor.isNull(_cursorIndexOfDid) ? null : _cursor.getString(_cursorIndexOfDid));
                _item.setImgURL(_cursor.isNull(_cursorIndexOfImgURL) ? null : _cursor.getString(_cursorIndexOfImgURL));
                _item.setMixHigh(_cursor.isNull(_cursorIndexOfMixHigh) ? null : _cursor.getString(_cursorIndexOfMixHigh));
                _item.setDetailsHigh(_cursor.isNull(_cursorIndexOfDetailsHigh) ? null : _cursor.getString(_cursorIndexOfDetailsHigh));
                _item.setLoadImg(_cursor.isNull(_cursorIndexOfLoadImg) ? null : _cursor.getString(_cursorIndexOfLoadImg));
                _item.setPortraitImg(_cursor.isNull(_cursorIndexOfPortraitImg) ? null : _cursor.getString(_cursorIndexOfPortraitImg));
                _item.setLargePortraitImg(_cursor.isNull(_cursorIndexOfLargePortraitImg) ? null : _cursor.getString(_cursorIndexOfLargePortraitImg));
                _item.setFullImg(_cursor.isNull(_cursorIndexOfFullImg) ? null : _cursor.getString(_cursorIndexOfFullImg));
                _item.setVideoUrl(_cursor.isNull(_cursorIndexOfVideoUrl) ? null : _cursor.getString(_cursorIndexOfVideoUrl));
                _item.setAppLink(_cursor.isNull(_cursorIndexOfAppLink) ? null : _cursor.getString(_cursorIndexOfAppLink));
                // Columns 24 to 28 are read as int, while the time columns that follow use
                // getLong.
                _item.setEconomyVersion(_cursor.getInt(_cursorIndexOfEconomyVersion));
                _item.setGameLevel(_cursor.getInt(_cursorIndexOfGameLevel));
                _item.setGxp(_cursor.getInt(_cursorIndexOfGxp));
                _item.setGxpForLevel(_cursor.getInt(_cursorIndexOfGxpForLevel));
                _item.setMaxGxp(_cursor.getInt(_cursorIndexOfMaxGxp));
                // getLong keeps values beyond the int range, so a stored 3,000,000,000, above the
                // int maximum of 2,147,483,647, still reads intact.
                _item.setGameTime(_cursor.getLong(_cursorIndexOfGameTime));
                _item.setGameTimeForLevel(_cursor.getLong(_cursorIndexOfGameTimeForLevel));
                _item.setUnitsForLevel(_cursor.getInt(_cursorIndexOfUnitsForLevel));
                _item.setPxpForLevel(_cursor.getInt(_cursorIndexOfPxpForLevel));
                // Column 33, named units in the index variables, feeds setTotalUnitsAvailable, and
                // column 34 feeds setMaxGameLevel; keep this pairing if either position moves.
                _item.setTotalUnitsAvailable(_cursor.getInt(_cursorIndexOfUnits));
                _item.setMaxGameLevel(_cursor.getInt(_cursorIndexOfMaxLevel));
                _item.setFpts(_cursor.getLong(_cursorIndexOfFpts));
                _item.setLpl(_cursor.getLong(_cursorIndexOfLpl));
                // The two multipliers at 37 and 38 are doubles, as are rating, coolRank, mlRank,
                // revenue and the score at 65.
                _item.setUnitMultiplier(_cursor.getDouble(_cursorIndexOfUnitMultiplier));
                _item.setPxpMultiplier(_cursor.getDouble(_cursorIndexOfPxpMultiplier));
                _item.setNew(_cursor.getInt(_cursorIndexOfIsNew) != 0);
                _item.setAppURL(_cursor.isNull(_cursorIndexOfAppURL) ? null : _cursor.getString(_cursorIndexOfAppURL));
                _item.setImpressionUrl(_cursor.isNull(_cursorIndexOfImpressionUrl) ? null : _cursor.getString(_cursorIndexOfImpressionUrl));
                _item.setFrontEnd(_cursor.getInt(_cursorIndexOfFrontEnd) != 0);
                _item.setInstall(_cursor.getInt(_cursorIndexOfInstall) != 0);
                _item.setUnlockTime(_cursor.getLong(_cursorIndexOfUnlockTime));
                _item.setDiscover(_cursor.getInt(_cursorIndexOfDiscover) != 0);
                _item.setSecretDiscover(_cursor.getInt(_cursorIndexOfSecretDiscover) != 0);
                // The image list is stored as one text column and rebuilt by
                // GameTypeConverters.toImgList, which receives null when the column is NULL.
                _item.setImgList(GameTypeConverters.toImgList((_cursor.isNull(_cursorIndexOfImgList) ? null : _cursor.getString(_cursorIndexOfImgList))));
                _item.setLatestMessage(_cursor.getLong(_cursorIndexOfLatestMessage));
                _item.setUserLastSaw(_cursor.getLong(_cursorIndexOfUserLastSaw));
                _item.setMinChatLevel(_cursor.getInt(_cursorIndexOfMinChatLevel));
                _item.setComingSoonUnlock(_cursor.getLong(_cursorIndexOfComingSoonUnlock));
                _item.setSearchResult(_cursor.getInt(_cursorIndexOfSearchResult) != 0);
                _item.setPinUrl(_cursor.isNull(_cursorIndexOfPinUrl) ? null : _cursor.getString(_cursorIndexOfPinUrl));
                _item.setPinUrlWide(_cursor.isNull(_cursorIndexOfPinUrlWide) ? null : _cursor.getString(_cursorIndexOfPinUrlWide));
                _item.setUnitsDropped(_cursor.getInt(_cursorIndexOfUnitsDropped) != 0);
                _item.setBadgesStatus(_cursor.getInt(_cursorIndexOfBadgesStatus));
                _item.setTimezone(_cursor.getInt(_cursorIndexOfTimezone));
                _item.setBadgesUnlocked(_cursor.getInt(_cursorIndexOfBadgesUnlocked) != 0);
                _item.setNumBadges(_cursor.getInt(_cursorIndexOfNumBadges));
                _item.setNumCompleted(_cursor.getInt(_cursorIndexOfNumCompleted));
                // Unlike the neighbouring counts at 59 and 60, badgeUpdated at 61 is text and may
                // be null.
                _item.setBadgeUpdated(_cursor.isNull(_cursorIndexOfBadgeUpdated) ? null : _cursor.getString(_cursorIndexOfBadgeUpdated));
                _item.setAchievementsEnabled(_cursor.getInt(_cursorIndexOfAchievementsEnabled) != 0);
                _item.setSelected(_cursor.getInt(_cursorIndexOfIsSelected) != 0);
                _item.setLoyalty(_cursor.getInt(_cursorIndexOfIsLoyalty) != 0);
                _item.setBlackPantherScore(_cursor.getDouble(_cursorIndexOfBlackPantherScore));
                // Campaign is assigned straight to the field instead of through a setter, after
                // GameTypeConverters.toCampaign turns the stored text, or null, into a Campaign.
                _item.campaign = GameTypeConverters.toCampaign((_cursor.isNull(_cursorIndexOfCampaign) ? null : _cursor.getString(_cursorIndexOfCampaign)));
                // campaignId at 67 is the last fixed position, so the statement must return at
                // least 68 columns for this read to be valid.
                _item.setCampaignId(_cursor.isNull(_cursorIndexOfCampaignId) ? null : _cursor.getString(_cursorIndexOfCampaignId));
                // Rows are appended in cursor order, so any ordering applied by the statement
                // carries through to the list.
                _result.add(_item);
            }
            // The return sits inside try, so finally still closes the cursor before the list
            // reaches the caller.
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The statement is released only when this object is finalized, not after call, so
        // repeated calls on one instance reuse the same statement.
        this.statement.release();
    }
}
