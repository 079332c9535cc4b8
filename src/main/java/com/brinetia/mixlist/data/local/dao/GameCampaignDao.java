/*
 * Reads games joined with the campaign currently running for them, and fills per-game lists of
 * live-ops events. observeGamesWithCampaigns returns a Flow that Room re-runs when any of four
 * listed tables change, and getGameByPackageId runs a one-shot lookup. Both hand their prepared
 * query to a callable object that reads the cursor. fetchLiveOpsEvents loads a relation: given a
 * map from game id to a list, it queries the junction table and appends each matching event to its
 * game's list, splitting large maps into chunks.
 */
package com.brinetia.mixlist.data.local.dao;

import androidx.room.util.DBUtil;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;

import com.brinetia.mixlist.data.local.entity.data.LiveOpsEvent;

import java.util.ArrayList;
import java.util.Set;

import kotlin.coroutines.Continuation;

import unnamed.GameCampaignQueries;
import androidx.room.util.StringUtil;
import unnamed.PooledStatementBindings;
import kotlinx.coroutines.flow.Flow;

public final class GameCampaignDao implements GameCampaignQueries {
    /**
     * This database is used by both queries and by the loader, and databaseOf returns it.
     */
    public final RoomDatabase database;

    public GameCampaignDao(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public final Flow observeGamesWithCampaigns() {
        // The query takes no bound arguments. The LEFT JOIN keeps every game even when it has no
        // campaign, and a campaign matches only while its start is at or before now and its end is
        // after now. STRFTIME('%s','now') gives seconds, and the factor of 1000 compares them with
        // millisecond timestamps. Example: at now = 1000 s the bound is 1000000, so a campaign
        // running from 500000 to 2000000 joins, while one ending at exactly 1000000 does not.
        PooledStatementBindings query = PooledStatementBindings.obtain(0,
                "\n            SELECT `game`.`offer_id` AS `offer_id`, `game`.`package_id` AS `package_id`, `game`.`network_id` AS `network_id`, `game`.`campaign_id` AS `campaign_id`, `game`.`title` AS `title`, `game`.`unit_multiplier` AS `unit_multiplier`, `game`.`video_url` AS `video_url`, `game`.`landscape_image_url` AS `landscape_image_url`, `game`.`landscape_image_old_url` AS `landscape_image_old_url`, `game`.`game_xp` AS `game_xp`, `game`.`game_xp_for_level` AS `game_xp_for_level`, `game`.`game_level` AS `game_level`, `game`.`pin_image_wide_url` AS `pin_image_wide_url`, `game`.`pin_image_url` AS `pin_image_url`, `game`.`portrait_image_large_url` AS `portrait_image_large_url`, `game`.`portrait_image_url` AS `portrait_image_url`, `game`.`square_image_url` AS `square_image_url`, `game`.`other_image_url_list` AS `other_image_url_list`, `game`.`keep_playing_state` AS `keep_playing_state`, `game`.`discover_state` AS `discover_state`, `game`.`description` AS `description`, `game`.`rating` AS `rating`, `game`.`ratingCount` AS `ratingCount`, `game`.`coolRank` AS `coolRank`, `game`.`mlRank` AS `mlRank`, `game`.`converted` AS `converted`, `game`.`category` AS `category`, `game`.`categoryInEnglish` AS `categoryInEnglish`, `game`.`revenue` AS `revenue`, `game`.`isNewArrival` AS `isNewArrival`, `game`.`appLink` AS `appLink`, `game`.`economyVersion` AS `economyVersion`, `game`.`unitsRewardedAtLevelUp` AS `unitsRewardedAtLevelUp`, `game`.`maxGameLevel` AS `maxGameLevel`, `game`.`fpts` AS `fpts`, `game`.`lpl` AS `lpl`, `game`.`pxpMultiplier` AS `pxpMultiplier`, `game`.`appURL` AS `appURL`, `game`.`impressionUrl` AS `impressionUrl`, `game`.`frontEnd` AS `frontEnd`, `game`.`unlockTime` AS `unlockTime`, `game`.`latestMessage` AS `latestMessage`, `game`.`userLastSaw` AS `userLastSaw`, `game`.`minChatLevel` AS `minChatLevel`, `game`.`comingSoonUnlock` AS `comingSoonUnlock`, `game`.`unitsDropped` AS `unitsDropped`, `game`.`timezone` AS `timezone`, `game`.`badgesStatus` AS `badgesStatus`, `game`.`numBadges` AS `numBadges`, `game`.`numCompleted` AS `numCompleted`, `game`.`badgeUpdated` AS `badgeUpdated`, `game`.`achievementsEnabled` AS `achievementsEnabled`, `game`.`isLoyalty` AS `isLoyalty`, `game`.`blackPantherScore` AS `blackPantherScore`, `campaign`.`id` AS `id`, `campaign`.`type` AS `type`, `campaign`.`modifier` AS `modifier`, `campaign`.`start_timestamp` AS `start_timestamp`, `campaign`.`end_timestamp` AS `end_timestamp`, `campaign`.`pid` AS `pid`, `campaign`.`campTitle` AS `campTitle`, `campaign`.`campExplanation` AS `campExplanation`, `campaign`.`sortValue` AS `sortValue` FROM game\n            LEFT JOIN campaign \n            ON campaign.id = game.campaign_id\n            AND campaign.start_timestamp <= STRFTIME('%s', 'now') * 1000\n            AND campaign.end_timestamp > STRFTIME('%s', 'now') * 1000\n        ");
        // The Flow emits again after a write to any of the four listed tables. Time passing alone
        // does not re-run the query, so a campaign that starts or ends shows up only after one of
        // these tables changes. Passing true runs the read in a transaction.
        return androidx.room.CoroutinesRoom.createFlow(database, true, new String[]{"game_liveops_event", "liveops_event", "game", "campaign"},
                new GameCampaignsCallable(this, query));
    }

    @Override
    public final Object getGameByPackageId(String packageId, Continuation continuation) {
        // The query takes one bound argument, for package_id. SELECT * over the join returns the
        // columns of both tables, and LIMIT 1 keeps at most the first matching row.
        PooledStatementBindings query = PooledStatementBindings.obtain(1,
                "\n            SELECT * FROM game\n            LEFT JOIN campaign\n            ON campaign.id = game.campaign_id\n            AND campaign.start_timestamp <= STRFTIME('%s', 'now') * 1000\n            AND campaign.end_timestamp > STRFTIME('%s', 'now') * 1000\n            WHERE package_id = ?\n            LIMIT 1\n        ");
        // A null packageId is bound as NULL. In SQL, package_id = NULL is never true, so that
        // lookup matches no row.
        if (packageId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, packageId);
        }
        // The signal is given to Room so that cancelling the coroutine can also cancel the running
        // query.
        CancellationSignal signal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, true, signal, new GameCampaignQuery(this, query), continuation);
    }

    /**
     * Each key is expected to be a game id mapped to a list that collects that game's events. An
     * empty map returns before any SQL is built.
     */
    public final void fetchLiveOpsEvents(ArrayMap liveOpsEvents) {
        Set keySet = liveOpsEvents.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are queried in chunks of 999 keys each.
        if (liveOpsEvents.size() > 999) {
            // Each chunk holds at most 999 keys, so each recursive call builds an IN list with at
            // most 999 placeholders.
            ArrayMap chunk = new ArrayMap<>(999);
            int size = liveOpsEvents.size();
            int index = 0;
            int chunkSize = 0;
            while (index < size) {
                // A chunk holds the same list objects as the outer map, so events added during a
                // recursive call land in the caller's lists.
                chunk.put((String) liveOpsEvents.keyAt(index), (ArrayList) liveOpsEvents.valueAt(index));
                index++;
                // Example: 2500 keys lead to recursive calls with 999 keys, then 999 more, and
                // then the remaining 502 keys from the leftover check below.
                if (++chunkSize == 999) {
                    fetchLiveOpsEvents(chunk);
                    chunk = new ArrayMap<>(999);
                    chunkSize = 0;
                }
            }
            // This flushes the final partial chunk. When the size is an exact multiple of 999,
            // chunkSize is 0 here and no extra call is made.
            if (chunkSize > 0) {
                fetchLiveOpsEvents(chunk);
            }
            return;
        }
        // The INNER JOIN keeps only junction rows whose event exists. The junction's game_id is
        // selected last, so it lands at cursor column 8.
        StringBuilder builder = new StringBuilder("SELECT `liveops_event`.`event_id` AS `event_id`,`liveops_event`.`boost_type` AS `boost_type`,`liveops_event`.`start` AS `start`,`liveops_event`.`end` AS `end`,`liveops_event`.`icon` AS `icon`,`liveops_event`.`text` AS `text`,`liveops_event`.`timer_text` AS `timer_text`,`liveops_event`.`timer_icon` AS `timer_icon`,_junction.`game_id` FROM `game_liveops_event` AS _junction INNER JOIN `liveops_event` ON (_junction.`liveops_event_id` = `liveops_event`.`event_id`) WHERE _junction.`game_id` IN (");
        int size = keySet.size();
        StringUtil.appendPlaceholders(builder, size);
        // The argument count equals the number of placeholders appended, one per key.
        PooledStatementBindings query = PooledStatementBindings.obtain(size + 0, builder.append(")").toString());
        int argIndex = 1;
        // Keys are bound in the key set's iteration order. Their order does not matter inside an
        // IN list, but the count must match the placeholders.
        for (String key : (Set<String>) keySet) {
            if (key == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, key);
            }
            argIndex++;
        }
        // Passing false leaves the cursor uncopied, and null gives no cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                // Column 8 holds the junction's game_id, which keys the owning game's list.
                ArrayList list = (ArrayList) liveOpsEvents.get(cursor.getString(8));
                // A null list means the returned game_id has no matching key in the map, and such
                // rows are skipped.
                if (list != null) {
                    String eventId = cursor.isNull(0) ? null : cursor.getString(0);
                    String boostType = cursor.isNull(1) ? null : cursor.getString(1);
                    // Unlike the string columns, start and end are primitive longs and are read
                    // without a null check.
                    long start = cursor.getLong(2);
                    long end = cursor.getLong(3);
                    String icon = cursor.isNull(4) ? null : cursor.getString(4);
                    String text = cursor.isNull(5) ? null : cursor.getString(5);
                    String timerText = cursor.isNull(6) ? null : cursor.getString(6);
                    String timerIcon = cursor.isNull(7) ? null : cursor.getString(7);
                    list.add(new LiveOpsEvent(eventId, boostType, start, end, icon, text, timerText, timerIcon));
                }
            }
        } finally {
            // Closing the cursor in finally releases it even if building an event throws.
            cursor.close();
        }
    }

    /**
     * This static accessor lets another class reach the DAO's database through a DAO reference.
     */
    public static RoomDatabase databaseOf(GameCampaignDao gameCampaignDao) {
        return gameCampaignDao.database;
    }

    /**
     * This static entry point forwards to the loader, so another class can fill a map through a
     * DAO reference.
     */
    public static void fetchLiveOpsEventsFor(GameCampaignDao gameCampaignDao, ArrayMap liveOpsEvents) {
        gameCampaignDao.fetchLiveOpsEvents(liveOpsEvents);
    }
}
