/*
 * Concrete Room database that names the tracked tables, builds the SQLite open helper, supplies
 * the migration chain and hands out one lazily created DAO per accessor. Every DAO getter uses the
 * same double-checked pattern on a volatile field, with this object as the lock. Each DAO is
 * therefore built once and shared across threads. DAO constructors receive this database, which is
 * how their tasks reach beginTransaction and the shared statements.
 */
package com.brinetia.mixlist.data.local.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.brinetia.mixlist.data.local.dao.GameCampaignDao;
import com.brinetia.mixlist.data.local.dao.DialogDao;
import com.brinetia.mixlist.data.local.dao.DialogDaoImpl;
import com.brinetia.mixlist.data.local.dao.GameLiveOpsEventDao;
import com.brinetia.mixlist.data.local.dao.GameUpdateDaoImpl;
import com.brinetia.mixlist.data.local.dao.LiveOpsEventDao;
import com.brinetia.mixlist.data.local.dao.MetadataDao;
import com.brinetia.mixlist.data.local.dao.MixlistItemDaoImpl;
import com.brinetia.mixlist.data.local.dao.NavigationDao;
import com.brinetia.mixlist.data.local.dao.ReferralCampaignDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AsyncRepository;
import unnamed.GameCampaignStore;
import unnamed.GameLiveOpsEventStore;
import unnamed.GameUpdateDao;
import unnamed.ItemRepository;
import unnamed.ItemStore;
import unnamed.MetadataStore;
import androidx.room.migration.Migration;
import unnamed.MixlistItemStore;
import unnamed.NavigationStore;
import unnamed.SuspendStorage;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
public final class MixlistDatabase_Impl extends MixlistDatabase {
    /**
     * Each DAO field stays null until its getter first runs; volatile makes the unlocked first
     * read see a fully built object.
     */
    public volatile MixlistItemDaoImpl mixlistItemDao;
    public volatile GameUpdateDaoImpl gameUpdateDao;
    public volatile DialogDaoImpl dialogDaoImpl;
    /**
     * getAsyncRepository returns this field. In the same way, liveOpsEventDao backs getItemStore,
     * dialogDaoImpl backs getItemRepository and dialogDao backs getSuspendStorage.
     */
    public volatile ReferralCampaignDao referralCampaignDao;
    public volatile LiveOpsEventDao liveOpsEventDao;
    public volatile GameLiveOpsEventDao gameLiveOpsEventDao;
    public volatile DialogDao dialogDao;
    public volatile GameCampaignDao gameCampaignDao;
    public volatile MetadataDao metadataDao;
    public volatile NavigationDao navigationDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views. The nine names are the tables
        // whose writes Room tracks, so writes to a table left off this list do not invalidate
        // observed queries.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "game", "campaign", "navigation", "referral_campaign", "mixlist_item", "dialog", "liveops_event", "game_liveops_event", "metadata");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper becomes the callback of the SQLite helper, so creating, opening and
        // upgrading the file go through it and through the MixlistOpenHelperDelegate built on this
        // database.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new MixlistOpenHelperDelegate(this), "f443449aaa646e6dcad4cd51e150a216", "7e441df56eb9acaa96f75228e894e7f3");

        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = new SupportSQLiteOpenHelper.Configuration.Builder(context);
        // The context and file name come from Room's configuration, and the helper itself is made
        // by the factory that configuration carries.
        builder.name = configuration.name;
        builder.callback = openHelper;
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final List g() {
        // Builds a new list of seven Migration objects on each call. Room chains them from the
        // file's stored version upward; for example, a version 3 file starts with Migration3To4
        // and then Migration4To5.
        return Arrays.asList(new Migration[]{new Migration1To2(), new Migration2To3(), new Migration3To4(), new Migration4To5(), new Migration5To6(), new Migration6To7(), new Migration7To8()});
    }

    @Override
    public final AsyncRepository getAsyncRepository() {
        // Fast path without locking once the DAO exists.
        if(this.referralCampaignDao != null) {
            return this.referralCampaignDao;
        }

        Object lock = this;
        synchronized(lock) {
            // Checked again under the lock, because another thread may have built the DAO between
            // the first check and entering synchronized; without this check two instances could be
            // created.
            if(this.referralCampaignDao == null) {
                this.referralCampaignDao = new ReferralCampaignDao(((MixlistDatabase_Impl)lock));
            }

            return this.referralCampaignDao;
        }
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // A fresh empty set: no auto-migration needs a spec.
        return new HashSet();
    }

    @Override
    public final MetadataStore getMetadataStore() {
        if(this.metadataDao != null) {
            return this.metadataDao;
        }

        Object lock = this;
        synchronized(lock) {
            if(this.metadataDao == null) {
                this.metadataDao = new MetadataDao(((MixlistDatabase_Impl)lock));
            }

            return this.metadataDao;
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO interface maps to an empty list, which tells Room that none of them needs a
        // type converter supplied at runtime.
        HashMap converters = new HashMap();
        converters.put(GameUpdateDao.class, Collections.emptyList());
        converters.put(ItemStore.class, Collections.emptyList());
        converters.put(GameCampaignStore.class, Collections.emptyList());
        converters.put(NavigationStore.class, Collections.emptyList());
        converters.put(AsyncRepository.class, Collections.emptyList());
        converters.put(MixlistItemStore.class, Collections.emptyList());
        converters.put(ItemRepository.class, Collections.emptyList());
        converters.put(SuspendStorage.class, Collections.emptyList());
        converters.put(GameLiveOpsEventStore.class, Collections.emptyList());
        converters.put(MetadataStore.class, Collections.emptyList());
        return converters;
    }

    @Override
    public final ItemStore getItemStore() {
        if(this.liveOpsEventDao != null) {
            return this.liveOpsEventDao;
        }

        Object lock = this;
        synchronized(lock) {
            if(this.liveOpsEventDao == null) {
                this.liveOpsEventDao = new LiveOpsEventDao(((MixlistDatabase_Impl)lock));
            }

            return this.liveOpsEventDao;
        }
    }

    @Override
    public final ItemRepository getItemRepository() {
        if(this.dialogDaoImpl != null) {
            return this.dialogDaoImpl;
        }

        Object lock = this;
        synchronized(lock) {
            if(this.dialogDaoImpl == null) {
                this.dialogDaoImpl = new DialogDaoImpl(((MixlistDatabase_Impl)lock));
            }

            return this.dialogDaoImpl;
        }
    }

    @Override
    public final GameUpdateDao getGameUpdateDao() {
        if(this.gameUpdateDao != null) {
            return this.gameUpdateDao;
        }

        Object lock = this;
        synchronized(lock) {
            if(this.gameUpdateDao == null) {
                // The GameUpdateDaoImpl constructor creates its adapters and delete statement, so
                // they live as long as this database object.
                this.gameUpdateDao = new GameUpdateDaoImpl(((MixlistDatabase_Impl)lock));
            }

            return this.gameUpdateDao;
        }
    }

    @Override
    public final GameLiveOpsEventStore getGameLiveOpsEventStore() {
        if(this.gameLiveOpsEventDao != null) {
            return this.gameLiveOpsEventDao;
        }

        Object lock = this;
        synchronized(lock) {
            if(this.gameLiveOpsEventDao == null) {
                this.gameLiveOpsEventDao = new GameLiveOpsEventDao(((MixlistDatabase_Impl)lock));
            }

            return this.gameLiveOpsEventDao;
        }
    }

    @Override
    public final GameCampaignStore getGameCampaignStore() {
        if(this.gameCampaignDao != null) {
            return this.gameCampaignDao;
        }

        Object lock = this;
        synchronized(lock) {
            if(this.gameCampaignDao == null) {
                this.gameCampaignDao = new GameCampaignDao(((MixlistDatabase_Impl)lock));
            }

            return this.gameCampaignDao;
        }
    }

    @Override
    public final SuspendStorage getSuspendStorage() {
        if(this.dialogDao != null) {
            return this.dialogDao;
        }

        Object lock = this;
        synchronized(lock) {
            if(this.dialogDao == null) {
                this.dialogDao = new DialogDao(((MixlistDatabase_Impl)lock));
            }

            return this.dialogDao;
        }
    }

    @Override
    public final MixlistItemStore getMixlistItemStore() {
        // Same double-checked creation as getAsyncRepository; only the field and the DAO class
        // differ.
        if(this.mixlistItemDao != null) {
            return this.mixlistItemDao;
        }

        Object lock = this;
        synchronized(lock) {
            if(this.mixlistItemDao == null) {
                this.mixlistItemDao = new MixlistItemDaoImpl(((MixlistDatabase_Impl)lock));
            }

            return this.mixlistItemDao;
        }
    }

    @Override
    public final NavigationStore getNavigationStore() {
        if(this.navigationDao != null) {
            return this.navigationDao;
        }

        Object lock = this;
        synchronized(lock) {
            if(this.navigationDao == null) {
                this.navigationDao = new NavigationDao(((MixlistDatabase_Impl)lock));
            }

            return this.navigationDao;
        }
    }
}
