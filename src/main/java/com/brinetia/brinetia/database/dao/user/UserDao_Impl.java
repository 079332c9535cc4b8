/*
 * Stores and reads user records in the SQLite table `user` through Room, mapping 77 BaseUser
 * properties to columns in one fixed order. The constructor builds three write helpers against the
 * same RoomDatabase: an INSERT OR REPLACE adapter, a delete-by-uid adapter and a shared DELETE
 * that empties the table. Reads run one SELECT of the same 77 columns limited to a single row,
 * either as a Flow that re-queries whenever `user` changes or as a one-shot suspending lookup.
 * Each write wraps its statement in begin, setTransactionSuccessful and end, so a throwing
 * statement rolls back. replaceUser runs the interface's default body inside one suspending
 * transaction.
 */
package com.brinetia.brinetia.database.dao.user;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetia.common.database.converter.Converters;
import com.brinetia.common.model.models.user.BaseUser;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements UserDao against a single RoomDatabase held in __db. Every write here runs inside a
 * database transaction that is committed only after its statement returns normally. The INSERT
 * column list, the bind indices and both SELECT lists all use the same column order, and the
 * readers depend on that order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database that every statement, cursor and transaction in this class goes through. The
  // adapters and the shared statement are built on this same instance, so they share its
  // transaction state with the methods that open transactions on it.
  private final RoomDatabase __db;

  // Writes one BaseUser as a full row. Its SQL and its bind method must stay in step: the column
  // list, the 77 placeholders and the bind indices 1 to 77 follow one order. A new column has to
  // be added to all three and to both SELECT lists and their cursor indexes.
  private final EntityInsertionAdapter<BaseUser> __insertionAdapterOfBaseUser;

  // Deletes one row chosen only by uid. Every other property of the BaseUser passed in is ignored
  // when the row is matched.
  private final EntityDeletionOrUpdateAdapter<BaseUser> __deletionAdapterOfBaseUser;

  // Reusable DELETE statement that clear acquires for each call and must release afterwards so the
  // next call can acquire it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the helper objects against the given database. No SQL runs here; statements run
  // when a DAO method acquires and binds one.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaseUser = new EntityInsertionAdapter<BaseUser>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a new row colliding with an existing one on the primary key or a
        // unique constraint replaces the old row. Inserting the same user twice therefore leaves a
        // single row with the newer values instead of throwing a constraint error.
        return "INSERT OR REPLACE INTO `user` (`uid`,`blocked`,`privacy`,`credits`,`countries`,`totalTime`,`totalGXP`,`totalGames`,`highestLevel`,`totalUnits`,`birthday`,`age`,`inviteEventType`,`referral_id`,`email`,`hyperwalletEmail`,`ref_token`,`fcm_token`,`country_code`,`is_dev`,`is_guest`,`timezone`,`is_me`,`username`,`first_name`,`last_name`,`first_played`,`pxp`,`pxp_for_level`,`gxp_bonus_rate`,`units_for_level`,`playerLevel`,`hardCap`,`economyVersion`,`totalPXP`,`ltv`,`ltc`,`avatarUrl`,`gender`,`inviteEventValue`,`referrerUnitsNum`,`referreeUnitsNum`,`referralsRedeemed`,`shareUnits`,`refID`,`refChannel`,`refCampaign`,`refLink`,`refType`,`refGroup`,`refExtra`,`abGroup`,`anon`,`optOut`,`consentToTerms`,`parentalConsent`,`consentVersion`,`needsEmailValidation`,`invalidEmail`,`desc`,`lsn`,`lpgn`,`lpg`,`profileBan`,`socialBan`,`newsletterBonus`,`nfg`,`nfr`,`localFollowsUser`,`userFollowsLocal`,`followStamp`,`numBadges`,`numCompleted`,`gems`,`totalEarnedGems`,`loyaltyLevel`,`hideLoyaltyStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies the fields of value into the 1-based placeholders of the INSERT. Nullable strings
      // and the nullable Integer become SQL NULL when null. Primitive booleans become 1 or 0, and
      // the two JSON-typed fields are first turned into text by Converters.
      @Override
      public void bind(SupportSQLiteStatement stmt, BaseUser value) {
        // uid goes to placeholder 1. A null uid is stored as NULL here rather than rejected, and
        // the deletion adapter then cannot match that row by uid.
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers below
        // turn any nonzero value back into true.
        _tmp = value.getBlocked() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getPrivacy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrivacy());
        }
        // Numeric fields all go through bindLong whatever their Java width. An int such as credits
        // = 250 is widened and stored as the integer 250.
        stmt.bindLong(4, value.credits);
        // countries is stored as JSON text. If the converter returns null, the column is stored as
        // NULL, and the readers later pass that null back to stringToJsonArray.
        final String _tmp_1 = Converters.INSTANCE.jsonArrayToString(value.getCountries());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.totalTime);
        stmt.bindLong(7, value.totalGXP);
        stmt.bindLong(8, value.totalGames);
        stmt.bindLong(9, value.highestLevel);
        stmt.bindLong(10, value.totalUnits);
        // The bday field is stored as JSON object text in the column named `birthday`. Here the
        // field name and the column name differ, which matters when matching binds to columns. The
        // readers rebuild the field with stringToJsonObject.
        final String _tmp_2 = Converters.INSTANCE.jsonObjectToString(value.bday);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        stmt.bindLong(12, value.age);
        if (value.getInviteEventType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInviteEventType());
        }
        if (value.getRid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRid());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEmail());
        }
        if (value.getRewardEmail() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRewardEmail());
        }
        if (value.getRef() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRef());
        }
        if (value.getFcm() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFcm());
        }
        if (value.getLctr() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLctr());
        }
        final int _tmp_3;
        _tmp_3 = value.isDev() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isGuest() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
        stmt.bindLong(22, value.getTimezone());
        // isMe is a nullable Boolean, so three states survive the round trip: null is stored as
        // NULL, true as 1 and false as 0. For example, isMe = false binds 0 at placeholder 23, and
        // the reader at cursor index 22 gives back FALSE, not null.
        final Integer _tmp_5;
        if (value.isMe() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isMe() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_5);
        }
        if (value.username == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.username);
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLastName());
        }
        stmt.bindLong(27, value.getFirstPlayed());
        stmt.bindLong(28, value.pxp);
        stmt.bindLong(29, value.pxpForLevel);
        stmt.bindLong(30, value.getGxpBonusRate());
        stmt.bindLong(31, value.getUnitsForLevel());
        stmt.bindLong(32, value.playerLevel);
        stmt.bindLong(33, value.getHardCap());
        stmt.bindLong(34, value.getEconomyVersion());
        stmt.bindLong(35, value.totalPXP);
        stmt.bindLong(36, value.getLtv());
        stmt.bindLong(37, value.getLtc());
        if (value.avatarUrl == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.avatarUrl);
        }
        stmt.bindLong(39, value.gender);
        stmt.bindLong(40, value.getInviteEventValue());
        stmt.bindLong(41, value.getReferrerUnitsNum());
        stmt.bindLong(42, value.getReferreeUnitsNum());
        stmt.bindLong(43, value.getReferralsRedeemed());
        stmt.bindLong(44, value.getShareUnits());
        if (value.getRefID() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getRefID());
        }
        if (value.getRefChannel() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getRefChannel());
        }
        if (value.getRefCampaign() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getRefCampaign());
        }
        if (value.getRefLink() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getRefLink());
        }
        if (value.getRefType() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getRefType());
        }
        // refGroup is a nullable Integer, so a missing value is stored as NULL instead of 0. The
        // readers keep that difference by checking isNull before calling getInt.
        if (value.getRefGroup() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindLong(50, value.getRefGroup());
        }
        if (value.getRefExtra() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getRefExtra());
        }
        stmt.bindLong(52, value.getAbGroup());
        final int _tmp_6;
        _tmp_6 = value.getAnon() ? 1 : 0;
        stmt.bindLong(53, _tmp_6);
        // optOut uses the same three-state mapping as isMe, at placeholder 54: null becomes NULL,
        // true becomes 1 and false becomes 0.
        final Integer _tmp_7;
        if (value.getOptOut() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getOptOut() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindLong(54, _tmp_7);
        }
        final int _tmp_8;
        _tmp_8 = value.consentToTerms ? 1 : 0;
        stmt.bindLong(55, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.parentalConsent ? 1 : 0;
        stmt.bindLong(56, _tmp_9);
        stmt.bindLong(57, value.consentVersion);
        final int _tmp_10;
        _tmp_10 = value.getNeedsEmailValidation() ? 1 : 0;
        stmt.bindLong(58, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.getInvalidEmail() ? 1 : 0;
        stmt.bindLong(59, _tmp_11);
        if (value.getDesc() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getDesc());
        }
        stmt.bindLong(61, value.getLsn());
        if (value.getLpgn() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getLpgn());
        }
        if (value.getLpg() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getLpg());
        }
        stmt.bindLong(64, value.profileBan);
        stmt.bindLong(65, value.socialBan);
        final int _tmp_12;
        _tmp_12 = value.getNewsletterBonus() ? 1 : 0;
        stmt.bindLong(66, _tmp_12);
        stmt.bindLong(67, value.getNfg());
        stmt.bindLong(68, value.getNfr());
        final int _tmp_13;
        _tmp_13 = value.getLocalFollowsUser() ? 1 : 0;
        stmt.bindLong(69, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.getUserFollowsLocal() ? 1 : 0;
        stmt.bindLong(70, _tmp_14);
        stmt.bindLong(71, value.getFollowStamp());
        stmt.bindLong(72, value.getNumBadges());
        stmt.bindLong(73, value.getNumCompleted());
        stmt.bindLong(74, value.gems);
        stmt.bindLong(75, value.getTotalEarnedGems());
        if (value.getLoyaltyLevel() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getLoyaltyLevel());
        }
        // Placeholder 77 is the last one and matches the last column in the INSERT list,
        // `hideLoyaltyStatus`. If the count of binds and placeholders ever differed, values would
        // land in the wrong columns or SQLite would reject the statement.
        final int _tmp_15;
        _tmp_15 = value.getHideLoyaltyStatus() ? 1 : 0;
        stmt.bindLong(77, _tmp_15);
      }
    };
    // The WHERE clause compares only uid. In SQL the comparison `uid = NULL` is never true, so a
    // BaseUser whose uid is null deletes no row.
    this.__deletionAdapterOfBaseUser = new EntityDeletionOrUpdateAdapter<BaseUser>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BaseUser value) {
        // A null uid is bound as NULL. Combined with the WHERE clause, that makes such a delete
        // affect zero rows rather than fail.
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
      }
    };
    // A DELETE with no WHERE clause removes every row of `user`. Keeping it as a shared statement
    // lets repeated clear calls reuse one statement object.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  // Suspends while Room runs the insert through its coroutine executor; the second argument true
  // marks the work as a transaction. The caller resumes with the row ID that insertAndReturnId
  // reports for the written row. Because of OR REPLACE, re-inserting an existing user returns the
  // ID of the replacement row.
  @Override
  public Object insert(final BaseUser user, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction commits the insert only if insertAndReturnId returns normally.
        // An exception skips setTransactionSuccessful, so endTransaction in the finally block
        // rolls the write back and the exception reaches the suspended caller.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfBaseUser.insertAndReturnId(user);
          // The insert is committed only if this call comes after the insert and before
          // endTransaction. Without it, endTransaction would discard a row that insertAndReturnId
          // had already written.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the table as a suspending call. The caller resumes with Unit once the delete has been
  // committed.
  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released in the finally block
        // after the transaction ends. It is therefore handed back even when the delete throws, and
        // the next clear can acquire it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of removed rows, which is discarded here. On an
          // empty table it simply removes zero rows, and the transaction still commits.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Unlike insert and clear, this method does not suspend. It runs the delete on the calling
  // thread and returns once the transaction has ended.
  @Override
  public void delete(final BaseUser user) {
    // Lets Room throw if this blocking call is made from a coroutine context inherited from a
    // suspending transaction while on a thread that does not hold that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's uid and runs the DELETE inside the transaction opened above. The
      // count of affected rows is not passed back to the caller.
      __deletionAdapterOfBaseUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a cold Flow. Collecting it runs the query once, and again each time Room reports a
  // change to the `user` table. Each run emits the first row mapped to a BaseUser, or null while
  // the table is empty.
  @Override
  public Flow<BaseUser> observeUser() {
    // LIMIT 1 caps the result at one row, and there is no ORDER BY, so if the table holds several
    // users SQLite chooses which one is returned. The column order matches the INSERT list, so
    // cursor index equals placeholder index minus one; for example, `is_me` is placeholder 23 and
    // index 22.
    final String _sql = "SELECT `user`.`uid` AS `uid`, `user`.`blocked` AS `blocked`, `user`.`privacy` AS `privacy`, `user`.`credits` AS `credits`, `user`.`countries` AS `countries`, `user`.`totalTime` AS `totalTime`, `user`.`totalGXP` AS `totalGXP`, `user`.`totalGames` AS `totalGames`, `user`.`highestLevel` AS `highestLevel`, `user`.`totalUnits` AS `totalUnits`, `user`.`birthday` AS `birthday`, `user`.`age` AS `age`, `user`.`inviteEventType` AS `inviteEventType`, `user`.`referral_id` AS `referral_id`, `user`.`email` AS `email`, `user`.`hyperwalletEmail` AS `hyperwalletEmail`, `user`.`ref_token` AS `ref_token`, `user`.`fcm_token` AS `fcm_token`, `user`.`country_code` AS `country_code`, `user`.`is_dev` AS `is_dev`, `user`.`is_guest` AS `is_guest`, `user`.`timezone` AS `timezone`, `user`.`is_me` AS `is_me`, `user`.`username` AS `username`, `user`.`first_name` AS `first_name`, `user`.`last_name` AS `last_name`, `user`.`first_played` AS `first_played`, `user`.`pxp` AS `pxp`, `user`.`pxp_for_level` AS `pxp_for_level`, `user`.`gxp_bonus_rate` AS `gxp_bonus_rate`, `user`.`units_for_level` AS `units_for_level`, `user`.`playerLevel` AS `playerLevel`, `user`.`hardCap` AS `hardCap`, `user`.`economyVersion` AS `economyVersion`, `user`.`totalPXP` AS `totalPXP`, `user`.`ltv` AS `ltv`, `user`.`ltc` AS `ltc`, `user`.`avatarUrl` AS `avatarUrl`, `user`.`gender` AS `gender`, `user`.`inviteEventValue` AS `inviteEventValue`, `user`.`referrerUnitsNum` AS `referrerUnitsNum`, `user`.`referreeUnitsNum` AS `referreeUnitsNum`, `user`.`referralsRedeemed` AS `referralsRedeemed`, `user`.`shareUnits` AS `shareUnits`, `user`.`refID` AS `refID`, `user`.`refChannel` AS `refChannel`, `user`.`refCampaign` AS `refCampaign`, `user`.`refLink` AS `refLink`, `user`.`refType` AS `refType`, `user`.`refGroup` AS `refGroup`, `user`.`refExtra` AS `refExtra`, `user`.`abGroup` AS `abGroup`, `user`.`anon` AS `anon`, `user`.`optOut` AS `optOut`, `user`.`consentToTerms` AS `consentToTerms`, `user`.`parentalConsent` AS `parentalConsent`, `user`.`consentVersion` AS `consentVersion`, `user`.`needsEmailValidation` AS `needsEmailValidation`, `user`.`invalidEmail` AS `invalidEmail`, `user`.`desc` AS `desc`, `user`.`lsn` AS `lsn`, `user`.`lpgn` AS `lpgn`, `user`.`lpg` AS `lpg`, `user`.`profileBan` AS `profileBan`, `user`.`socialBan` AS `socialBan`, `user`.`newsletterBonus` AS `newsletterBonus`, `user`.`nfg` AS `nfg`, `user`.`nfr` AS `nfr`, `user`.`localFollowsUser` AS `localFollowsUser`, `user`.`userFollowsLocal` AS `userFollowsLocal`, `user`.`followStamp` AS `followStamp`, `user`.`numBadges` AS `numBadges`, `user`.`numCompleted` AS `numCompleted`, `user`.`gems` AS `gems`, `user`.`totalEarnedGems` AS `totalEarnedGems`, `user`.`loyaltyLevel` AS `loyaltyLevel`, `user`.`hideLoyaltyStatus` AS `hideLoyaltyStatus` FROM user LIMIT 1";
    // The query has no arguments, hence 0 bind slots. This statement is acquired once per Flow and
    // reused by every re-run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs without opening a transaction. The table array tells Room which
    // table's invalidations should trigger a new run of the callable.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"user"}, new Callable<BaseUser>() {
      @Override
      public BaseUser call() throws Exception {
        // The two trailing arguments ask DBUtil for no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions follow the order of the SELECT list.
          final int _cursorIndexOfUid = 0;
          final int _cursorIndexOfBlocked = 1;
          final int _cursorIndexOfPrivacy = 2;
          final int _cursorIndexOfCredits = 3;
          final int _cursorIndexOfCountries = 4;
          final int _cursorIndexOfTotalTime = 5;
          final int _cursorIndexOfTotalGXP = 6;
          final int _cursorIndexOfTotalGames = 7;
          final int _cursorIndexOfHighestLevel = 8;
          final int _cursorIndexOfTotalUnits = 9;
          final int _cursorIndexOfBday = 10;
          final int _cursorIndexOfAge = 11;
          final int _cursorIndexOfInviteEventType = 12;
          final int _cursorIndexOfRid = 13;
          final int _cursorIndexOfEmail = 14;
          final int _cursorIndexOfRewardEmail = 15;
          final int _cursorIndexOfRef = 16;
          final int _cursorIndexOfFcm = 17;
          final int _cursorIndexOfLctr = 18;
          final int _cursorIndexOfIsDev = 19;
          final int _cursorIndexOfIsGuest = 20;
          final int _cursorIndexOfTimezone = 21;
          final int _cursorIndexOfIsMe = 22;
          final int _cursorIndexOfUsername = 23;
          final int _cursorIndexOfFirstName = 24;
          final int _cursorIndexOfLastName = 25;
          final int _cursorIndexOfFirstPlayed = 26;
          final int _cursorIndexOfPxp = 27;
          final int _cursorIndexOfPxpForLevel = 28;
          final int _cursorIndexOfGxpBonusRate = 29;
          final int _cursorIndexOfUnitsForLevel = 30;
          final int _cursorIndexOfPlayerLevel = 31;
          final int _cursorIndexOfHardCap = 32;
          final int _cursorIndexOfEconomyVersion = 33;
          final int _cursorIndexOfTotalPXP = 34;
          final int _cursorIndexOfLtv = 35;
          final int _cursorIndexOfLtc = 36;
          final int _cursorIndexOfAvatarUrl = 37;
          final int _cursorIndexOfGender = 38;
          final int _cursorIndexOfInviteEventValue = 39;
          final int _cursorIndexOfReferrerUnitsNum = 40;
          final int _cursorIndexOfReferreeUnitsNum = 41;
          final int _cursorIndexOfReferralsRedeemed = 42;
          final int _cursorIndexOfShareUnits = 43;
          final int _cursorIndexOfRefID = 44;
          final int _cursorIndexOfRefChannel = 45;
          final int _cursorIndexOfRefCampaign = 46;
          final int _cursorIndexOfRefLink = 47;
          final int _cursorIndexOfRefType = 48;
          final int _cursorIndexOfRefGroup = 49;
          final int _cursorIndexOfRefExtra = 50;
          final int _cursorIndexOfAbGroup = 51;
          final int _cursorIndexOfAnon = 52;
          final int _cursorIndexOfOptOut = 53;
          final int _cursorIndexOfConsentToTerms = 54;
          final int _cursorIndexOfParentalConsent = 55;
          final int _cursorIndexOfConsentVersion = 56;
          final int _cursorIndexOfNeedsEmailValidation = 57;
          final int _cursorIndexOfInvalidEmail = 58;
          final int _cursorIndexOfDesc = 59;
          final int _cursorIndexOfLsn = 60;
          final int _cursorIndexOfLpgn = 61;
          final int _cursorIndexOfLpg = 62;
          final int _cursorIndexOfProfileBan = 63;
          final int _cursorIndexOfSocialBan = 64;
          final int _cursorIndexOfNewsletterBonus = 65;
          final int _cursorIndexOfNfg = 66;
          final int _cursorIndexOfNfr = 67;
          final int _cursorIndexOfLocalFollowsUser = 68;
          final int _cursorIndexOfUserFollowsLocal = 69;
          final int _cursorIndexOfFollowStamp = 70;
          final int _cursorIndexOfNumBadges = 71;
          final int _cursorIndexOfNumCompleted = 72;
          final int _cursorIndexOfGems = 73;
          final int _cursorIndexOfTotalEarnedGems = 74;
          final int _cursorIndexOfLoyaltyLevel = 75;
          final int _cursorIndexOfHideLoyaltyStatus = 76;
          final BaseUser _result;
          // moveToFirst returns false on an empty result, and that is the only path that yields
          // null. Otherwise only the first row is mapped.
          if(_cursor.moveToFirst()) {
            // Properties are assigned one by one in SELECT order, some through public fields and
            // the rest through setters.
            _result = new BaseUser();
            final String _tmpUid;
            // Each text column is checked with isNull first, so SQL NULL becomes Java null without
            // depending on what getString does for NULL.
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            _result.uid = _tmpUid;
            final boolean _tmpBlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBlocked);
            // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and a stray 2
            // written by other code would also give true.
            _tmpBlocked = _tmp != 0;
            _result.setBlocked(_tmpBlocked);
            final String _tmpPrivacy;
            if (_cursor.isNull(_cursorIndexOfPrivacy)) {
              _tmpPrivacy = null;
            } else {
              _tmpPrivacy = _cursor.getString(_cursorIndexOfPrivacy);
            }
            _result.setPrivacy(_tmpPrivacy);
            // Counter-like columns are read with getInt. totalTime, timezone, first_played, lsn,
            // profileBan, socialBan and followStamp are read with getLong instead, matching the
            // width of the fields they fill.
            _result.credits = _cursor.getInt(_cursorIndexOfCredits);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCountries)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCountries);
            }
            // The countries text, or null when the column is NULL, goes to stringToJsonArray. What
            // a null input turns into is decided inside Converters, not here.
            _result.setCountries(Converters.INSTANCE.stringToJsonArray(_tmp_1));
            _result.totalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            _result.totalGXP = _cursor.getInt(_cursorIndexOfTotalGXP);
            _result.totalGames = _cursor.getInt(_cursorIndexOfTotalGames);
            _result.highestLevel = _cursor.getInt(_cursorIndexOfHighestLevel);
            _result.totalUnits = _cursor.getInt(_cursorIndexOfTotalUnits);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBday)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBday);
            }
            // The `birthday` text is parsed back into bday in the same way, with null passed
            // through when the column is NULL.
            _result.bday = Converters.INSTANCE.stringToJsonObject(_tmp_2);
            _result.age = _cursor.getInt(_cursorIndexOfAge);
            final String _tmpInviteEventType;
            if (_cursor.isNull(_cursorIndexOfInviteEventType)) {
              _tmpInviteEventType = null;
            } else {
              _tmpInviteEventType = _cursor.getString(_cursorIndexOfInviteEventType);
            }
            _result.setInviteEventType(_tmpInviteEventType);
            final String _tmpRid;
            if (_cursor.isNull(_cursorIndexOfRid)) {
              _tmpRid = null;
            } else {
              _tmpRid = _cursor.getString(_cursorIndexOfRid);
            }
            _result.setRid(_tmpRid);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final String _tmpRewardEmail;
            if (_cursor.isNull(_cursorIndexOfRewardEmail)) {
              _tmpRewardEmail = null;
            } else {
              _tmpRewardEmail = _cursor.getString(_cursorIndexOfRewardEmail);
            }
            _result.setRewardEmail(_tmpRewardEmail);
            final String _tmpRef;
            if (_cursor.isNull(_cursorIndexOfRef)) {
              _tmpRef = null;
            } else {
              _tmpRef = _cursor.getString(_cursorIndexOfRef);
            }
            _result.setRef(_tmpRef);
            final String _tmpFcm;
            if (_cursor.isNull(_cursorIndexOfFcm)) {
              _tmpFcm = null;
            } else {
              _tmpFcm = _cursor.getString(_cursorIndexOfFcm);
            }
            _result.setFcm(_tmpFcm);
            final String _tmpLctr;
            if (_cursor.isNull(_cursorIndexOfLctr)) {
              _tmpLctr = null;
            } else {
              _tmpLctr = _cursor.getString(_cursorIndexOfLctr);
            }
            _result.setLctr(_tmpLctr);
            final boolean _tmpIsDev;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDev);
            _tmpIsDev = _tmp_3 != 0;
            _result.setDev(_tmpIsDev);
            final boolean _tmpIsGuest;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsGuest);
            _tmpIsGuest = _tmp_4 != 0;
            _result.setGuest(_tmpIsGuest);
            _result.setTimezone(_cursor.getLong(_cursorIndexOfTimezone));
            // is_me is read into an Integer first, so a NULL column stays null. Then 0 maps to
            // FALSE and any other value to TRUE, which matches the three-state binding in the
            // insertion adapter.
            final Boolean _tmpIsMe;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsMe)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsMe);
            }
            _tmpIsMe = _tmp_5 == null ? null : _tmp_5 != 0;
            _result.setMe(_tmpIsMe);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            _result.username = _tmpUsername;
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _result.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _result.setLastName(_tmpLastName);
            _result.setFirstPlayed(_cursor.getLong(_cursorIndexOfFirstPlayed));
            _result.pxp = _cursor.getInt(_cursorIndexOfPxp);
            _result.pxpForLevel = _cursor.getInt(_cursorIndexOfPxpForLevel);
            _result.setGxpBonusRate(_cursor.getInt(_cursorIndexOfGxpBonusRate));
            _result.setUnitsForLevel(_cursor.getInt(_cursorIndexOfUnitsForLevel));
            _result.playerLevel = _cursor.getInt(_cursorIndexOfPlayerLevel);
            _result.setHardCap(_cursor.getInt(_cursorIndexOfHardCap));
            _result.setEconomyVersion(_cursor.getInt(_cursorIndexOfEconomyVersion));
            _result.totalPXP = _cursor.getInt(_cursorIndexOfTotalPXP);
            _result.setLtv(_cursor.getInt(_cursorIndexOfLtv));
            _result.setLtc(_cursor.getInt(_cursorIndexOfLtc));
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            _result.avatarUrl = _tmpAvatarUrl;
            _result.gender = _cursor.getInt(_cursorIndexOfGender);
            _result.setInviteEventValue(_cursor.getInt(_cursorIndexOfInviteEventValue));
            _result.setReferrerUnitsNum(_cursor.getInt(_cursorIndexOfReferrerUnitsNum));
            _result.setReferreeUnitsNum(_cursor.getInt(_cursorIndexOfReferreeUnitsNum));
            _result.setReferralsRedeemed(_cursor.getInt(_cursorIndexOfReferralsRedeemed));
            _result.setShareUnits(_cursor.getInt(_cursorIndexOfShareUnits));
            final String _tmpRefID;
            if (_cursor.isNull(_cursorIndexOfRefID)) {
              _tmpRefID = null;
            } else {
              _tmpRefID = _cursor.getString(_cursorIndexOfRefID);
            }
            _result.setRefID(_tmpRefID);
            final String _tmpRefChannel;
            if (_cursor.isNull(_cursorIndexOfRefChannel)) {
              _tmpRefChannel = null;
            } else {
              _tmpRefChannel = _cursor.getString(_cursorIndexOfRefChannel);
            }
            _result.setRefChannel(_tmpRefChannel);
            final String _tmpRefCampaign;
            if (_cursor.isNull(_cursorIndexOfRefCampaign)) {
              _tmpRefCampaign = null;
            } else {
              _tmpRefCampaign = _cursor.getString(_cursorIndexOfRefCampaign);
            }
            _result.setRefCampaign(_tmpRefCampaign);
            final String _tmpRefLink;
            if (_cursor.isNull(_cursorIndexOfRefLink)) {
              _tmpRefLink = null;
            } else {
              _tmpRefLink = _cursor.getString(_cursorIndexOfRefLink);
            }
            _result.setRefLink(_tmpRefLink);
            final String _tmpRefType;
            if (_cursor.isNull(_cursorIndexOfRefType)) {
              _tmpRefType = null;
            } else {
              _tmpRefType = _cursor.getString(_cursorIndexOfRefType);
            }
            _result.setRefType(_tmpRefType);
            // refGroup keeps NULL as a null Integer rather than defaulting to 0, so callers can
            // tell an unset group from group 0.
            final Integer _tmpRefGroup;
            if (_cursor.isNull(_cursorIndexOfRefGroup)) {
              _tmpRefGroup = null;
            } else {
              _tmpRefGroup = _cursor.getInt(_cursorIndexOfRefGroup);
            }
            _result.setRefGroup(_tmpRefGroup);
            final String _tmpRefExtra;
            if (_cursor.isNull(_cursorIndexOfRefExtra)) {
              _tmpRefExtra = null;
            } else {
              _tmpRefExtra = _cursor.getString(_cursorIndexOfRefExtra);
            }
            _result.setRefExtra(_tmpRefExtra);
            _result.setAbGroup(_cursor.getInt(_cursorIndexOfAbGroup));
            final boolean _tmpAnon;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAnon);
            _tmpAnon = _tmp_6 != 0;
            _result.setAnon(_tmpAnon);
            // The optOut reading mirrors is_me: NULL stays null, 0 becomes FALSE and any other
            // value becomes TRUE.
            final Boolean _tmpOptOut;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfOptOut)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfOptOut);
            }
            _tmpOptOut = _tmp_7 == null ? null : _tmp_7 != 0;
            _result.setOptOut(_tmpOptOut);
            final boolean _tmpConsentToTerms;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfConsentToTerms);
            _tmpConsentToTerms = _tmp_8 != 0;
            _result.consentToTerms = _tmpConsentToTerms;
            final boolean _tmpParentalConsent;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfParentalConsent);
            _tmpParentalConsent = _tmp_9 != 0;
            _result.parentalConsent = _tmpParentalConsent;
            _result.consentVersion = _cursor.getInt(_cursorIndexOfConsentVersion);
            final boolean _tmpNeedsEmailValidation;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfNeedsEmailValidation);
            _tmpNeedsEmailValidation = _tmp_10 != 0;
            _result.setNeedsEmailValidation(_tmpNeedsEmailValidation);
            final boolean _tmpInvalidEmail;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfInvalidEmail);
            _tmpInvalidEmail = _tmp_11 != 0;
            _result.setInvalidEmail(_tmpInvalidEmail);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            _result.setDesc(_tmpDesc);
            _result.setLsn(_cursor.getLong(_cursorIndexOfLsn));
            final String _tmpLpgn;
            if (_cursor.isNull(_cursorIndexOfLpgn)) {
              _tmpLpgn = null;
            } else {
              _tmpLpgn = _cursor.getString(_cursorIndexOfLpgn);
            }
            _result.setLpgn(_tmpLpgn);
            final String _tmpLpg;
            if (_cursor.isNull(_cursorIndexOfLpg)) {
              _tmpLpg = null;
            } else {
              _tmpLpg = _cursor.getString(_cursorIndexOfLpg);
            }
            _result.setLpg(_tmpLpg);
            _result.profileBan = _cursor.getLong(_cursorIndexOfProfileBan);
            _result.socialBan = _cursor.getLong(_cursorIndexOfSocialBan);
            final boolean _tmpNewsletterBonus;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfNewsletterBonus);
            _tmpNewsletterBonus = _tmp_12 != 0;
            _result.setNewsletterBonus(_tmpNewsletterBonus);
            _result.setNfg(_cursor.getInt(_cursorIndexOfNfg));
            _result.setNfr(_cursor.getInt(_cursorIndexOfNfr));
            final boolean _tmpLocalFollowsUser;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfLocalFollowsUser);
            _tmpLocalFollowsUser = _tmp_13 != 0;
            _result.setLocalFollowsUser(_tmpLocalFollowsUser);
            final boolean _tmpUserFollowsLocal;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfUserFollowsLocal);
            _tmpUserFollowsLocal = _tmp_14 != 0;
            _result.setUserFollowsLocal(_tmpUserFollowsLocal);
            _result.setFollowStamp(_cursor.getLong(_cursorIndexOfFollowStamp));
            _result.setNumBadges(_cursor.getInt(_cursorIndexOfNumBadges));
            _result.setNumCompleted(_cursor.getInt(_cursorIndexOfNumCompleted));
            _result.gems = _cursor.getInt(_cursorIndexOfGems);
            _result.setTotalEarnedGems(_cursor.getInt(_cursorIndexOfTotalEarnedGems));
            final String _tmpLoyaltyLevel;
            if (_cursor.isNull(_cursorIndexOfLoyaltyLevel)) {
              _tmpLoyaltyLevel = null;
            } else {
              _tmpLoyaltyLevel = _cursor.getString(_cursorIndexOfLoyaltyLevel);
            }
            _result.setLoyaltyLevel(_tmpLoyaltyLevel);
            final boolean _tmpHideLoyaltyStatus;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfHideLoyaltyStatus);
            _tmpHideLoyaltyStatus = _tmp_15 != 0;
            _result.setHideLoyaltyStatus(_tmpHideLoyaltyStatus);
          } else {
            // With an empty table the callable returns null, and the Flow emits that null rather
            // than skipping the emission.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including when a mapping step throws. The
          // statement stays acquired for the next re-query.
          _cursor.close();
        }
      }

      // The shared query statement is released only when this callable is garbage-collected. The
      // Flow may call call() any number of times, and each run needs the statement still acquired.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspending lookup of the same single row as observeUser. The caller resumes with the
  // mapped BaseUser, or with null when the table is empty.
  @Override
  public Object getMyUserAsync(final Continuation<? super BaseUser> $completion) {
    // Same SELECT text and column order as observeUser, so the cursor indexes and mapping below
    // must change together with the ones above.
    final String _sql = "SELECT `user`.`uid` AS `uid`, `user`.`blocked` AS `blocked`, `user`.`privacy` AS `privacy`, `user`.`credits` AS `credits`, `user`.`countries` AS `countries`, `user`.`totalTime` AS `totalTime`, `user`.`totalGXP` AS `totalGXP`, `user`.`totalGames` AS `totalGames`, `user`.`highestLevel` AS `highestLevel`, `user`.`totalUnits` AS `totalUnits`, `user`.`birthday` AS `birthday`, `user`.`age` AS `age`, `user`.`inviteEventType` AS `inviteEventType`, `user`.`referral_id` AS `referral_id`, `user`.`email` AS `email`, `user`.`hyperwalletEmail` AS `hyperwalletEmail`, `user`.`ref_token` AS `ref_token`, `user`.`fcm_token` AS `fcm_token`, `user`.`country_code` AS `country_code`, `user`.`is_dev` AS `is_dev`, `user`.`is_guest` AS `is_guest`, `user`.`timezone` AS `timezone`, `user`.`is_me` AS `is_me`, `user`.`username` AS `username`, `user`.`first_name` AS `first_name`, `user`.`last_name` AS `last_name`, `user`.`first_played` AS `first_played`, `user`.`pxp` AS `pxp`, `user`.`pxp_for_level` AS `pxp_for_level`, `user`.`gxp_bonus_rate` AS `gxp_bonus_rate`, `user`.`units_for_level` AS `units_for_level`, `user`.`playerLevel` AS `playerLevel`, `user`.`hardCap` AS `hardCap`, `user`.`economyVersion` AS `economyVersion`, `user`.`totalPXP` AS `totalPXP`, `user`.`ltv` AS `ltv`, `user`.`ltc` AS `ltc`, `user`.`avatarUrl` AS `avatarUrl`, `user`.`gender` AS `gender`, `user`.`inviteEventValue` AS `inviteEventValue`, `user`.`referrerUnitsNum` AS `referrerUnitsNum`, `user`.`referreeUnitsNum` AS `referreeUnitsNum`, `user`.`referralsRedeemed` AS `referralsRedeemed`, `user`.`shareUnits` AS `shareUnits`, `user`.`refID` AS `refID`, `user`.`refChannel` AS `refChannel`, `user`.`refCampaign` AS `refCampaign`, `user`.`refLink` AS `refLink`, `user`.`refType` AS `refType`, `user`.`refGroup` AS `refGroup`, `user`.`refExtra` AS `refExtra`, `user`.`abGroup` AS `abGroup`, `user`.`anon` AS `anon`, `user`.`optOut` AS `optOut`, `user`.`consentToTerms` AS `consentToTerms`, `user`.`parentalConsent` AS `parentalConsent`, `user`.`consentVersion` AS `consentVersion`, `user`.`needsEmailValidation` AS `needsEmailValidation`, `user`.`invalidEmail` AS `invalidEmail`, `user`.`desc` AS `desc`, `user`.`lsn` AS `lsn`, `user`.`lpgn` AS `lpgn`, `user`.`lpg` AS `lpg`, `user`.`profileBan` AS `profileBan`, `user`.`socialBan` AS `socialBan`, `user`.`newsletterBonus` AS `newsletterBonus`, `user`.`nfg` AS `nfg`, `user`.`nfr` AS `nfr`, `user`.`localFollowsUser` AS `localFollowsUser`, `user`.`userFollowsLocal` AS `userFollowsLocal`, `user`.`followStamp` AS `followStamp`, `user`.`numBadges` AS `numBadges`, `user`.`numCompleted` AS `numCompleted`, `user`.`gems` AS `gems`, `user`.`totalEarnedGems` AS `totalEarnedGems`, `user`.`loyaltyLevel` AS `loyaltyLevel`, `user`.`hideLoyaltyStatus` AS `hideLoyaltyStatus` FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room cancels this signal when the calling coroutine is cancelled while the callable is
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read without a transaction through Room's query executor. The suspended
    // caller then resumes with the callable's return value.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BaseUser>() {
      @Override
      public BaseUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions follow the order of the SELECT list.
          final int _cursorIndexOfUid = 0;
          final int _cursorIndexOfBlocked = 1;
          final int _cursorIndexOfPrivacy = 2;
          final int _cursorIndexOfCredits = 3;
          final int _cursorIndexOfCountries = 4;
          final int _cursorIndexOfTotalTime = 5;
          final int _cursorIndexOfTotalGXP = 6;
          final int _cursorIndexOfTotalGames = 7;
          final int _cursorIndexOfHighestLevel = 8;
          final int _cursorIndexOfTotalUnits = 9;
          final int _cursorIndexOfBday = 10;
          final int _cursorIndexOfAge = 11;
          final int _cursorIndexOfInviteEventType = 12;
          final int _cursorIndexOfRid = 13;
          final int _cursorIndexOfEmail = 14;
          final int _cursorIndexOfRewardEmail = 15;
          final int _cursorIndexOfRef = 16;
          final int _cursorIndexOfFcm = 17;
          final int _cursorIndexOfLctr = 18;
          final int _cursorIndexOfIsDev = 19;
          final int _cursorIndexOfIsGuest = 20;
          final int _cursorIndexOfTimezone = 21;
          final int _cursorIndexOfIsMe = 22;
          final int _cursorIndexOfUsername = 23;
          final int _cursorIndexOfFirstName = 24;
          final int _cursorIndexOfLastName = 25;
          final int _cursorIndexOfFirstPlayed = 26;
          final int _cursorIndexOfPxp = 27;
          final int _cursorIndexOfPxpForLevel = 28;
          final int _cursorIndexOfGxpBonusRate = 29;
          final int _cursorIndexOfUnitsForLevel = 30;
          final int _cursorIndexOfPlayerLevel = 31;
          final int _cursorIndexOfHardCap = 32;
          final int _cursorIndexOfEconomyVersion = 33;
          final int _cursorIndexOfTotalPXP = 34;
          final int _cursorIndexOfLtv = 35;
          final int _cursorIndexOfLtc = 36;
          final int _cursorIndexOfAvatarUrl = 37;
          final int _cursorIndexOfGender = 38;
          final int _cursorIndexOfInviteEventValue = 39;
          final int _cursorIndexOfReferrerUnitsNum = 40;
          final int _cursorIndexOfReferreeUnitsNum = 41;
          final int _cursorIndexOfReferralsRedeemed = 42;
          final int _cursorIndexOfShareUnits = 43;
          final int _cursorIndexOfRefID = 44;
          final int _cursorIndexOfRefChannel = 45;
          final int _cursorIndexOfRefCampaign = 46;
          final int _cursorIndexOfRefLink = 47;
          final int _cursorIndexOfRefType = 48;
          final int _cursorIndexOfRefGroup = 49;
          final int _cursorIndexOfRefExtra = 50;
          final int _cursorIndexOfAbGroup = 51;
          final int _cursorIndexOfAnon = 52;
          final int _cursorIndexOfOptOut = 53;
          final int _cursorIndexOfConsentToTerms = 54;
          final int _cursorIndexOfParentalConsent = 55;
          final int _cursorIndexOfConsentVersion = 56;
          final int _cursorIndexOfNeedsEmailValidation = 57;
          final int _cursorIndexOfInvalidEmail = 58;
          final int _cursorIndexOfDesc = 59;
          final int _cursorIndexOfLsn = 60;
          final int _cursorIndexOfLpgn = 61;
          final int _cursorIndexOfLpg = 62;
          final int _cursorIndexOfProfileBan = 63;
          final int _cursorIndexOfSocialBan = 64;
          final int _cursorIndexOfNewsletterBonus = 65;
          final int _cursorIndexOfNfg = 66;
          final int _cursorIndexOfNfr = 67;
          final int _cursorIndexOfLocalFollowsUser = 68;
          final int _cursorIndexOfUserFollowsLocal = 69;
          final int _cursorIndexOfFollowStamp = 70;
          final int _cursorIndexOfNumBadges = 71;
          final int _cursorIndexOfNumCompleted = 72;
          final int _cursorIndexOfGems = 73;
          final int _cursorIndexOfTotalEarnedGems = 74;
          final int _cursorIndexOfLoyaltyLevel = 75;
          final int _cursorIndexOfHideLoyaltyStatus = 76;
          final BaseUser _result;
          // As in observeUser, only the first row is mapped, and an empty result leaves _result
          // null.
          if(_cursor.moveToFirst()) {
            _result = new BaseUser();
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            // uid is written to the public field that the deletion adapter binds. A BaseUser
            // returned here can therefore be passed to delete to remove the same row.
            _result.uid = _tmpUid;
            final boolean _tmpBlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp != 0;
            _result.setBlocked(_tmpBlocked);
            final String _tmpPrivacy;
            if (_cursor.isNull(_cursorIndexOfPrivacy)) {
              _tmpPrivacy = null;
            } else {
              _tmpPrivacy = _cursor.getString(_cursorIndexOfPrivacy);
            }
            _result.setPrivacy(_tmpPrivacy);
            _result.credits = _cursor.getInt(_cursorIndexOfCredits);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCountries)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCountries);
            }
            _result.setCountries(Converters.INSTANCE.stringToJsonArray(_tmp_1));
            _result.totalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            _result.totalGXP = _cursor.getInt(_cursorIndexOfTotalGXP);
            _result.totalGames = _cursor.getInt(_cursorIndexOfTotalGames);
            _result.highestLevel = _cursor.getInt(_cursorIndexOfHighestLevel);
            _result.totalUnits = _cursor.getInt(_cursorIndexOfTotalUnits);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBday)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBday);
            }
            _result.bday = Converters.INSTANCE.stringToJsonObject(_tmp_2);
            _result.age = _cursor.getInt(_cursorIndexOfAge);
            final String _tmpInviteEventType;
            if (_cursor.isNull(_cursorIndexOfInviteEventType)) {
              _tmpInviteEventType = null;
            } else {
              _tmpInviteEventType = _cursor.getString(_cursorIndexOfInviteEventType);
            }
            _result.setInviteEventType(_tmpInviteEventType);
            final String _tmpRid;
            if (_cursor.isNull(_cursorIndexOfRid)) {
              _tmpRid = null;
            } else {
              _tmpRid = _cursor.getString(_cursorIndexOfRid);
            }
            _result.setRid(_tmpRid);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final String _tmpRewardEmail;
            if (_cursor.isNull(_cursorIndexOfRewardEmail)) {
              _tmpRewardEmail = null;
            } else {
              _tmpRewardEmail = _cursor.getString(_cursorIndexOfRewardEmail);
            }
            _result.setRewardEmail(_tmpRewardEmail);
            final String _tmpRef;
            if (_cursor.isNull(_cursorIndexOfRef)) {
              _tmpRef = null;
            } else {
              _tmpRef = _cursor.getString(_cursorIndexOfRef);
            }
            _result.setRef(_tmpRef);
            final String _tmpFcm;
            if (_cursor.isNull(_cursorIndexOfFcm)) {
              _tmpFcm = null;
            } else {
              _tmpFcm = _cursor.getString(_cursorIndexOfFcm);
            }
            _result.setFcm(_tmpFcm);
            final String _tmpLctr;
            if (_cursor.isNull(_cursorIndexOfLctr)) {
              _tmpLctr = null;
            } else {
              _tmpLctr = _cursor.getString(_cursorIndexOfLctr);
            }
            _result.setLctr(_tmpLctr);
            final boolean _tmpIsDev;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDev);
            _tmpIsDev = _tmp_3 != 0;
            _result.setDev(_tmpIsDev);
            final boolean _tmpIsGuest;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsGuest);
            _tmpIsGuest = _tmp_4 != 0;
            _result.setGuest(_tmpIsGuest);
            _result.setTimezone(_cursor.getLong(_cursorIndexOfTimezone));
            final Boolean _tmpIsMe;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsMe)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsMe);
            }
            // Same three-state rule as in observeUser: NULL gives null, 0 gives FALSE, and any
            // other value gives TRUE.
            _tmpIsMe = _tmp_5 == null ? null : _tmp_5 != 0;
            _result.setMe(_tmpIsMe);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            _result.username = _tmpUsername;
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _result.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _result.setLastName(_tmpLastName);
            _result.setFirstPlayed(_cursor.getLong(_cursorIndexOfFirstPlayed));
            _result.pxp = _cursor.getInt(_cursorIndexOfPxp);
            _result.pxpForLevel = _cursor.getInt(_cursorIndexOfPxpForLevel);
            _result.setGxpBonusRate(_cursor.getInt(_cursorIndexOfGxpBonusRate));
            _result.setUnitsForLevel(_cursor.getInt(_cursorIndexOfUnitsForLevel));
            _result.playerLevel = _cursor.getInt(_cursorIndexOfPlayerLevel);
            _result.setHardCap(_cursor.getInt(_cursorIndexOfHardCap));
            _result.setEconomyVersion(_cursor.getInt(_cursorIndexOfEconomyVersion));
            _result.totalPXP = _cursor.getInt(_cursorIndexOfTotalPXP);
            _result.setLtv(_cursor.getInt(_cursorIndexOfLtv));
            _result.setLtc(_cursor.getInt(_cursorIndexOfLtc));
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            _result.avatarUrl = _tmpAvatarUrl;
            _result.gender = _cursor.getInt(_cursorIndexOfGender);
            _result.setInviteEventValue(_cursor.getInt(_cursorIndexOfInviteEventValue));
            _result.setReferrerUnitsNum(_cursor.getInt(_cursorIndexOfReferrerUnitsNum));
            _result.setReferreeUnitsNum(_cursor.getInt(_cursorIndexOfReferreeUnitsNum));
            _result.setReferralsRedeemed(_cursor.getInt(_cursorIndexOfReferralsRedeemed));
            _result.setShareUnits(_cursor.getInt(_cursorIndexOfShareUnits));
            final String _tmpRefID;
            if (_cursor.isNull(_cursorIndexOfRefID)) {
              _tmpRefID = null;
            } else {
              _tmpRefID = _cursor.getString(_cursorIndexOfRefID);
            }
            _result.setRefID(_tmpRefID);
            final String _tmpRefChannel;
            if (_cursor.isNull(_cursorIndexOfRefChannel)) {
              _tmpRefChannel = null;
            } else {
              _tmpRefChannel = _cursor.getString(_cursorIndexOfRefChannel);
            }
            _result.setRefChannel(_tmpRefChannel);
            final String _tmpRefCampaign;
            if (_cursor.isNull(_cursorIndexOfRefCampaign)) {
              _tmpRefCampaign = null;
            } else {
              _tmpRefCampaign = _cursor.getString(_cursorIndexOfRefCampaign);
            }
            _result.setRefCampaign(_tmpRefCampaign);
            final String _tmpRefLink;
            if (_cursor.isNull(_cursorIndexOfRefLink)) {
              _tmpRefLink = null;
            } else {
              _tmpRefLink = _cursor.getString(_cursorIndexOfRefLink);
            }
            _result.setRefLink(_tmpRefLink);
            final String _tmpRefType;
            if (_cursor.isNull(_cursorIndexOfRefType)) {
              _tmpRefType = null;
            } else {
              _tmpRefType = _cursor.getString(_cursorIndexOfRefType);
            }
            _result.setRefType(_tmpRefType);
            final Integer _tmpRefGroup;
            if (_cursor.isNull(_cursorIndexOfRefGroup)) {
              _tmpRefGroup = null;
            } else {
              _tmpRefGroup = _cursor.getInt(_cursorIndexOfRefGroup);
            }
            // A NULL ref group stays a null Integer here too, matching how the insertion adapter
            // binds a null refGroup.
            _result.setRefGroup(_tmpRefGroup);
            final String _tmpRefExtra;
            if (_cursor.isNull(_cursorIndexOfRefExtra)) {
              _tmpRefExtra = null;
            } else {
              _tmpRefExtra = _cursor.getString(_cursorIndexOfRefExtra);
            }
            _result.setRefExtra(_tmpRefExtra);
            _result.setAbGroup(_cursor.getInt(_cursorIndexOfAbGroup));
            final boolean _tmpAnon;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAnon);
            _tmpAnon = _tmp_6 != 0;
            _result.setAnon(_tmpAnon);
            final Boolean _tmpOptOut;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfOptOut)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfOptOut);
            }
            // optOut comes back as null, FALSE or TRUE by the same rule as isMe.
            _tmpOptOut = _tmp_7 == null ? null : _tmp_7 != 0;
            _result.setOptOut(_tmpOptOut);
            final boolean _tmpConsentToTerms;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfConsentToTerms);
            _tmpConsentToTerms = _tmp_8 != 0;
            _result.consentToTerms = _tmpConsentToTerms;
            final boolean _tmpParentalConsent;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfParentalConsent);
            _tmpParentalConsent = _tmp_9 != 0;
            _result.parentalConsent = _tmpParentalConsent;
            _result.consentVersion = _cursor.getInt(_cursorIndexOfConsentVersion);
            final boolean _tmpNeedsEmailValidation;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfNeedsEmailValidation);
            _tmpNeedsEmailValidation = _tmp_10 != 0;
            _result.setNeedsEmailValidation(_tmpNeedsEmailValidation);
            final boolean _tmpInvalidEmail;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfInvalidEmail);
            _tmpInvalidEmail = _tmp_11 != 0;
            _result.setInvalidEmail(_tmpInvalidEmail);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            _result.setDesc(_tmpDesc);
            _result.setLsn(_cursor.getLong(_cursorIndexOfLsn));
            final String _tmpLpgn;
            if (_cursor.isNull(_cursorIndexOfLpgn)) {
              _tmpLpgn = null;
            } else {
              _tmpLpgn = _cursor.getString(_cursorIndexOfLpgn);
            }
            _result.setLpgn(_tmpLpgn);
            final String _tmpLpg;
            if (_cursor.isNull(_cursorIndexOfLpg)) {
              _tmpLpg = null;
            } else {
              _tmpLpg = _cursor.getString(_cursorIndexOfLpg);
            }
            _result.setLpg(_tmpLpg);
            _result.profileBan = _cursor.getLong(_cursorIndexOfProfileBan);
            _result.socialBan = _cursor.getLong(_cursorIndexOfSocialBan);
            final boolean _tmpNewsletterBonus;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfNewsletterBonus);
            _tmpNewsletterBonus = _tmp_12 != 0;
            _result.setNewsletterBonus(_tmpNewsletterBonus);
            _result.setNfg(_cursor.getInt(_cursorIndexOfNfg));
            _result.setNfr(_cursor.getInt(_cursorIndexOfNfr));
            final boolean _tmpLocalFollowsUser;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfLocalFollowsUser);
            _tmpLocalFollowsUser = _tmp_13 != 0;
            _result.setLocalFollowsUser(_tmpLocalFollowsUser);
            final boolean _tmpUserFollowsLocal;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfUserFollowsLocal);
            _tmpUserFollowsLocal = _tmp_14 != 0;
            _result.setUserFollowsLocal(_tmpUserFollowsLocal);
            _result.setFollowStamp(_cursor.getLong(_cursorIndexOfFollowStamp));
            _result.setNumBadges(_cursor.getInt(_cursorIndexOfNumBadges));
            _result.setNumCompleted(_cursor.getInt(_cursorIndexOfNumCompleted));
            _result.gems = _cursor.getInt(_cursorIndexOfGems);
            _result.setTotalEarnedGems(_cursor.getInt(_cursorIndexOfTotalEarnedGems));
            final String _tmpLoyaltyLevel;
            if (_cursor.isNull(_cursorIndexOfLoyaltyLevel)) {
              _tmpLoyaltyLevel = null;
            } else {
              _tmpLoyaltyLevel = _cursor.getString(_cursorIndexOfLoyaltyLevel);
            }
            _result.setLoyaltyLevel(_tmpLoyaltyLevel);
            final boolean _tmpHideLoyaltyStatus;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfHideLoyaltyStatus);
            _tmpHideLoyaltyStatus = _tmp_15 != 0;
            _result.setHideLoyaltyStatus(_tmpHideLoyaltyStatus);
          } else {
            // An empty table resumes the caller with null.
            _result = null;
          }
          return _result;
        } finally {
          // Unlike observeUser, this statement serves a single run, so it is released right after
          // the cursor is closed, in the same finally block, whether the mapping succeeded or
          // threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs UserDao's default replaceUser body inside one suspending transaction through
  // withTransaction. Every DAO call that body makes on this instance is then committed together,
  // or rolled back together if the body throws.
  @Override
  public Object replaceUser(final BaseUser user, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // Passing UserDao_Impl.this makes the default body call the methods of this class on the
        // same database, so its calls join the transaction opened above.
        return UserDao.DefaultImpls.replaceUser(UserDao_Impl.this, user, __cont);
      }
    }, $completion);
  }

  // Returns an empty list, so Room supplies no converter instances to this DAO. The Converters
  // calls above go through its INSTANCE object directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
