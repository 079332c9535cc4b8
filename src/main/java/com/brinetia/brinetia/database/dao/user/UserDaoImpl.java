/*
 * A Room DAO for the user table that turns each operation into a Callable or a transaction block
 * and runs it through Room's coroutine helpers. The constructor builds the insertion adapter and
 * the shared DELETE statement once, and the callables reach them, and the database, through this
 * object's public fields. Reads come back as a Flow that queries again whenever the user table
 * changes, while deletes and inserts are suspend calls that finish with Unit or with the row id.
 * saveUser runs its work inside a single Room transaction.
 */
package com.brinetia.brinetia.database.dao.user;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;

import com.brinetia.common.model.models.user.BaseUser;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertionAdapter;
import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomSQLiteQuery;
import unnamed.SaveUserTransaction;
import androidx.room.SharedSQLiteStatement;

public final class UserDaoImpl implements UserDao {
    /**
     * This database serves every callable for its transactions and queries.
     */
    public final RoomDatabase db;
    /**
     * This adapter is reused for every insert and binds all 77 user columns into one INSERT OR
     * REPLACE.
     */
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * Room caches this statement and DeleteAllUsersCallable borrows it, so that callable must
     * release it after each use.
     */
    public final SharedSQLiteStatement deleteAllQuery;

    /**
     * The adapter and the statement are created once here and reused by every later call.
     */
    public UserDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new UserInsertionAdapter(db);
        new UserDeletionAdapter(db);
        this.deleteAllQuery = new UserDeleteAllQuery(db);
    }

    @Override
    public final Flow observeFirstUser() {
        // A pooled query with no arguments. Its column order fixes the cursor indices that
        // QueryFirstUserCallable reads, so adding or moving a column means changing this list,
        // that reader and the insert column list together.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `user`.`uid` AS `uid`, `user`.`blocked` AS `blocked`, `user`.`privacy` AS `privacy`, `user`.`credits` AS `credits`, `user`.`countries` AS `countries`, `user`.`totalTime` AS `totalTime`, `user`.`totalGXP` AS `totalGXP`, `user`.`totalGames` AS `totalGames`, `user`.`highestLevel` AS `highestLevel`, `user`.`totalUnits` AS `totalUnits`, `user`.`birthday` AS `birthday`, `user`.`age` AS `age`, `user`.`inviteEventType` AS `inviteEventType`, `user`.`referral_id` AS `referral_id`, `user`.`email` AS `email`, `user`.`hyperwalletEmail` AS `hyperwalletEmail`, `user`.`ref_token` AS `ref_token`, `user`.`fcm_token` AS `fcm_token`, `user`.`country_code` AS `country_code`, `user`.`is_dev` AS `is_dev`, `user`.`is_guest` AS `is_guest`, `user`.`timezone` AS `timezone`, `user`.`is_me` AS `is_me`, `user`.`username` AS `username`, `user`.`first_name` AS `first_name`, `user`.`last_name` AS `last_name`, `user`.`first_played` AS `first_played`, `user`.`pxp` AS `pxp`, `user`.`pxp_for_level` AS `pxp_for_level`, `user`.`gxp_bonus_rate` AS `gxp_bonus_rate`, `user`.`units_for_level` AS `units_for_level`, `user`.`playerLevel` AS `playerLevel`, `user`.`hardCap` AS `hardCap`, `user`.`economyVersion` AS `economyVersion`, `user`.`totalPXP` AS `totalPXP`, `user`.`ltv` AS `ltv`, `user`.`ltc` AS `ltc`, `user`.`avatarUrl` AS `avatarUrl`, `user`.`gender` AS `gender`, `user`.`inviteEventValue` AS `inviteEventValue`, `user`.`referrerUnitsNum` AS `referrerUnitsNum`, `user`.`referreeUnitsNum` AS `referreeUnitsNum`, `user`.`referralsRedeemed` AS `referralsRedeemed`, `user`.`shareUnits` AS `shareUnits`, `user`.`refID` AS `refID`, `user`.`refChannel` AS `refChannel`, `user`.`refCampaign` AS `refCampaign`, `user`.`refLink` AS `refLink`, `user`.`refType` AS `refType`, `user`.`refGroup` AS `refGroup`, `user`.`refExtra` AS `refExtra`, `user`.`abGroup` AS `abGroup`, `user`.`anon` AS `anon`, `user`.`optOut` AS `optOut`, `user`.`consentToTerms` AS `consentToTerms`, `user`.`parentalConsent` AS `parentalConsent`, `user`.`consentVersion` AS `consentVersion`, `user`.`needsEmailValidation` AS `needsEmailValidation`, `user`.`invalidEmail` AS `invalidEmail`, `user`.`desc` AS `desc`, `user`.`lsn` AS `lsn`, `user`.`lpgn` AS `lpgn`, `user`.`lpg` AS `lpg`, `user`.`profileBan` AS `profileBan`, `user`.`socialBan` AS `socialBan`, `user`.`newsletterBonus` AS `newsletterBonus`, `user`.`nfg` AS `nfg`, `user`.`nfr` AS `nfr`, `user`.`localFollowsUser` AS `localFollowsUser`, `user`.`userFollowsLocal` AS `userFollowsLocal`, `user`.`followStamp` AS `followStamp`, `user`.`numBadges` AS `numBadges`, `user`.`numCompleted` AS `numCompleted`, `user`.`gems` AS `gems`, `user`.`totalEarnedGems` AS `totalEarnedGems`, `user`.`loyaltyLevel` AS `loyaltyLevel`, `user`.`hideLoyaltyStatus` AS `hideLoyaltyStatus` FROM user LIMIT 1", 0);
        Callable callable = new QueryFirstUserCallable(this, query);
        // false runs the query outside a transaction. The table list makes Room rerun the callable
        // and emit a new value, which can be null, after each write to user.
        return CoroutinesRoom.createFlow(db, false, new String[]{"user"}, callable);
    }

    @Override
    public final Object deleteAllUsers(Continuation continuation) {
        Callable callable = new DeleteAllUsersCallable(this);
        // true runs the callable on Room's transaction dispatcher, and the caller stays suspended
        // until it returns.
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    @Override
    public final Object saveUser(BaseUser user, Continuation continuation) {
        // The block passed here runs inside one database transaction, so its steps commit or roll
        // back together.
        return RoomDatabaseKt.withTransaction(db, new SaveUserTransaction(this, user, 2), continuation);
    }

    @Override
    public final Object insertUser(BaseUser user, Continuation continuation) {
        // When the caller resumes, the result is the row id of the inserted row, or of the row
        // that replaced an existing one.
        Callable callable = new InsertUserCallable(this, user);
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }
}
