/*
 * Holds the app's game lists in memory: keep-playing games, more games and discover-weekly games,
 * plus static snapshots of the first two that can be read without an instance. It also keeps
 * "dirty" lists of package numbers changed since they were last read, and per-user pinned-game
 * rotation state in shared preferences. A refresh runs fetchGames, which reads additional installs
 * on a worker thread, then calls getGames on the main thread; its response handler stores the
 * countries, playlist timing and paging cursor, then passes the data to GameListManager and
 * GameParser. getMoreInstalls then pages through further games using the stored lastEvaluatedKey,
 * with one request open at a time.
 */
package com.brinetia.brinetia.game;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.brinetia.brinetia.campaigns.CampaignManager;
import com.brinetia.brinetia.fraud.FraudUtils;
import com.brinetia.brinetia.io.CommunicationManager;
import com.brinetia.brinetia.io.BrinetiaCallback;
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler;
import com.brinetia.brinetia.io.BrinetiaServerResponse;
import com.brinetia.brinetia.io.PrefUtils;
import com.brinetia.brinetia.mixlist.gamelists.GameListManager;
import com.brinetia.brinetia.stringutils.JSONParser;
import com.brinetia.brinetia.stringutils.Security;
import com.brinetia.brinetia.timeplay.ClickFail;
import com.brinetia.brinetia.timeplay.TimeHelper;
import com.brinetia.brinetia.user.User;
import com.brinetia.brinetia.user.UserManager;
import com.brinetia.brinetia.utils.ErrorResponses;
import com.brinetia.brinetia.utils.FeatureManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>Handles game data and manipulation</p>
 */
@SuppressWarnings("WeakerAccess")
public class GameManager {

    /**
     * The key for storing all games' pinning information in shared preferences. <br>
     * Maps each already pinned game's pid to a value.
     *
     * This mechanism is put in place to avoid the same exact games from always being pinned.
     * Once every pinnable game has been pinned, the map is reset and all get re-enabled.
     */
    public static final String ALREADY_PINNED = "already_pinned";

    /**
     * Key in shared preferences for storing list of games we tried to click earlier, but failed
     * when earning was attempted. This info may be used later to pre-emptively remove these games
     * from the list view.
     */
    public static final String CLICK_FAIL_KEY = "click_fail_games";

    /**
     * <p>The number of impressions that must be exceeded before a new pinned game may be
     * selected.</p>
     */
    private static final int MIN_PINNED_IMPRESSIONS = 15;

    /**
     * Minimum time between re-computations of the pinned game. A pin is re-computed when:
     *
     * 1. More than {@link #MIN_PINNED_IMPRESSIONS} impressions have happened since the last pinning, and
     *
     * 2. {@link #MIN_TIME_UNTIL_REFRESH} time has passed since the last pinning.
     *
     */
    private static final int MIN_TIME_UNTIL_REFRESH = 24 * 60 * 60 * 1000;

    /**
     * Time the pinned game was last refreshed. Note that this has to be specified in per-user granularity
     */
    private static final String LAST_REFRESH = "last_pinned_refresh";

    /**
     * Key for storing the total number of impressions - we will count # of impressions since last
     * shown, so there needs to be a counter. (see also {@link #MIN_PINNED_IMPRESSIONS}).
     */
    private static final String PINNED_IMPRESSIONS = "pinned_impressions";

    //misc games
    private Game pinnedGame;

    /**
     * Set to the current time when a game response arrives, so getTimeUntilNewPlaylist can
     * subtract the time elapsed since then; zero means no response has been recorded since start
     * or clearGames.
     */
    private long timestampWhenNewPlaylist;
    /**
     * The server's "npl" value, or -1 when absent; getTimeUntilNewPlaylist subtracts elapsed
     * milliseconds from it, so it is treated as milliseconds.
     */
    private long timeUntilNewPlaylist;
    /**
     * Volatile so the unlocked null check in getInstance sees a fully built instance.
     */
    private static volatile GameManager instance;
    /**
     * Non-null while a getMoreInstalls request is open; its own callbacks set it back to null, and
     * getGames cancels it because a full refresh replaces the paging cursor.
     */
    private BrinetiaHttpResponseHandler moreInstallsResponseHandler;

    /**
     * Paging cursor read from the response's "lastKey"; getGames and getMoreInstalls overwrite it,
     * and clearGames sets it to null.
     */
    private JSONObject lastEvaluatedKey;

    //key and dirty backups
    public static final String ALL_GAMES_KEY = "all_games_key";
    public static final String DISCOVER_WEEKLY_GAMES_KEY = "dw_games_key";
    /**
     * Used by removeNew, which saves the whole moreGames list under this key after changing a
     * game's isNew flag.
     */
    public static final String LAST_FETCH_GAMES_KEY = "last_fetch_games";
    /**
     * Package numbers added, removed or re-sorted since the last getKeepDirty call; entries are
     * added only when not already present, so each number appears at most once.
     */
    private ArrayList<String> keepDirty = new ArrayList<>();
    private ArrayList<String> moreDirty = new ArrayList<>();
    private ArrayList<String> discoverDirty = new ArrayList<>();

    /**
     * Set to true by incrementPinnedImpression; nothing in this class sets it back to false.
     */
    public boolean seenAlready = false;
    private ArrayList<Game> moreGames = new ArrayList<>();
    /**
     * Static snapshot of moreGames; single adds and removes replace it with a fresh copy, while
     * addMoreGames refills the existing list in place.
     */
    private static ArrayList<Game> staticMoreGames;
    private ArrayList<Game> keepPlayingGames;
    private static ArrayList<Game> staticKeepPlayingGames;
    private ArrayList<Game> discoverGames;

    /**
     * Building any GameManager, the singleton included, replaces both static lists with empty
     * ones, so the static getters return no games until a later add fills them.
     */
    public GameManager() {
        staticMoreGames = new ArrayList<>();
        keepPlayingGames = new ArrayList<>();
        staticKeepPlayingGames = new ArrayList<>();
        discoverGames = new ArrayList<>();
    }

    /**
     * Skips the add when a game with the same packageNumber is already in the list, so adding a
     * second game with pid "a" to a list holding "a" leaves the list unchanged; game.packageNumber
     * is dereferenced, so it must be non-null.
     */
    public static void addGame(List<Game> list, Game game) {
        if(list == null || game == null) return;
        for(Game g: list) if(game.packageNumber.equals(g.packageNumber)) return;
        list.add(game);
    }

    @NonNull
    public static GameManager getInstance() {
        // Double-checked locking: the outer check avoids taking the lock once the instance exists,
        // and the inner check stops two threads from each creating one.
        if (instance == null) {
            synchronized (GameManager.class) {
                if(instance == null) instance = new GameManager();
            }
        }
        return instance;
    }

    /**
     * installChanged is sent to the server as the install payload. A non-empty installedApps
     * string prunes the stored click failures and is saved to preferences once the request
     * succeeds.
     */
    final void getGames(final String installChanged, final String installedApps, final BrinetiaCallback callback) {

        if(moreInstallsResponseHandler != null) { moreInstallsResponseHandler.cancel(); }

        // When the context is null this check is skipped and the request goes ahead. On an
        // emulator, or when install validation fails, the callback gets an empty list and no
        // request is made.
        if(callback.getContext() != null && (FraudUtils.isEmulator(callback.getContext())
                || !FraudUtils.validateInstall(callback.getContext(), Security.getObfuscatedSignatureHash(),
                Security.getObfuscatedPackage(), Security.getObfuscatedStorePackage()))) {
            //draw list without any games
            callback.onSuccess(new ArrayList<Game>());
            return;
        }

        CommunicationManager manager = CommunicationManager.getInstance(callback.getContext());
        // The false flag separates this full fetch from fetchGamesBackground, which passes true.
        manager.getGames(callback.getContext(), installChanged, false, new BrinetiaHttpResponseHandler() {
            @Override
            public void onSuccess(BrinetiaServerResponse response) {

                Context c = callback.getContext();
                // Goes through the singleton rather than this object; parseCountries turns a null
                // payload into an empty array, so setCountries never receives null from here.
                JSONArray countries = getInstance().parseCountries(response.getData());
                UserManager.INSTANCE.setCountries(countries);

                timestampWhenNewPlaylist = System.currentTimeMillis();
                timeUntilNewPlaylist = JSONParser.parseJSONLong(response.getData(), "npl", -1L);
                lastEvaluatedKey = JSONParser.parseJSONObject(response.getData(), "lastKey");

                // Only a non-empty string triggers pruning and saving. fetchGames passes "" when
                // the additional-installs lookup returns null, which leaves the stored
                // installedApps value as it was.
                if(!installedApps.equals("")) {
                    resetClickFailed(c);
                    PrefUtils.saveToPrefs("installedApps", installedApps);
                }
                // The same payload goes to both parsers. GameParser is the one handed the
                // callback, so it delivers the success result to the caller.
                GameListManager.INSTANCE.parseGames(c, response.getData());
                new GameParser().execute(response.getData(), callback);
            }

            @Override
            public void onFailure(String code, String originalCode, int responseCode) {
                // Failures are passed through unchanged; the stored lists, cursor and timing keep
                // their previous values.
                callback.onFailure(code, originalCode, responseCode);
            }
        });
    }

    @SuppressWarnings("SameParameterValue")
    private Game getMoreGame(String packageNumber){
        // Linear search of the instance list, not the static snapshot; null entries are skipped.
        for(Game gp : moreGames) if(gp != null && gp.packageNumber.equals(packageNumber)) return gp;
        return null;
    }
    /**
     * Prefixes preference keys with the local user's uid, so uid "42" and "pinned_impressions"
     * give "42_pinned_impressions". With no local user, the bare key is used.
     */
    private String getRotatingPinnedCacheKey(String original) {
        User u = UserManager.INSTANCE.localUser();
        if(u == null) return original;
        return u.uid + "_" + original;
    }

    @SuppressWarnings("SameParameterValue")
    public static Game getStaticGame(String packageNumber){
        Game gp = getStaticMoreGame(packageNumber);
        if(gp == null){
            gp = getStaticKeepPlayingGame(packageNumber);
        }
        return gp;
    }

    @SuppressWarnings("SameParameterValue")
    private static Game getStaticKeepPlayingGame(String packageNumber){
        for(Game gp : staticKeepPlayingGames) if(gp != null && gp.packageNumber.equals(packageNumber)) return gp;
        return null;
    }

    /**
     * Returns the live static list rather than a copy, so callers that change it change the shared
     * snapshot.
     */
    public static ArrayList<Game> getStaticKeepPlayingGames(){
        if(staticKeepPlayingGames == null) return new ArrayList<>();
        return staticKeepPlayingGames;
    }

    @SuppressWarnings("SameParameterValue")
    private static Game getStaticMoreGame(String packageNumber){
        for(Game gp : staticMoreGames) if(gp != null && gp.packageNumber.equals(packageNumber)) return gp;
        return null;
    }

    public static ArrayList<Game> getStaticMoreGames(){
        if(staticMoreGames == null) return new ArrayList<>();
        return staticMoreGames;
    }

    private JSONArray parseCountries(JSONObject data) {
        if(data == null) return new JSONArray();
        return JSONParser.parseJSONArray(data, "countries");
    }

    /**
     * Reads the stored map, empties it and writes it back, so the current user's already-pinned
     * record ends up empty.
     */
    private void resetAlreadyPinned() {
        // clear already pinned, and set a new set
        Map<String, Integer> alreadyPinned = PrefUtils.getMap(getRotatingPinnedCacheKey(ALREADY_PINNED));
        alreadyPinned.clear();
        PrefUtils.saveMap(getRotatingPinnedCacheKey(ALREADY_PINNED), alreadyPinned);
    }

    /**
     * Keeps only click failures whose count is above zero and saves the pruned list; the context
     * serves only as a null guard.
     */
    private void resetClickFailed(Context context) {
        if(context == null) return;
        LinkedList<ClickFail> clickFails = PrefUtils.getGenericList(CLICK_FAIL_KEY, new TypeToken<LinkedList<ClickFail>>(){});
        LinkedList<ClickFail> toRemove = new LinkedList<>();
        for(ClickFail clickFail: clickFails) {
            if(clickFail.count <= 0) toRemove.add(clickFail);
        }
        clickFails.removeAll(toRemove);
        PrefUtils.saveList(CLICK_FAIL_KEY, clickFails);
    }

    /**
     * A null or empty list leaves the current discover games in place instead of clearing them;
     * discoverDirty is not changed.
     */
    public void addDiscoverWeeklyGames(List<Game> gamePlayList){
        if(gamePlayList == null || gamePlayList.isEmpty()) return;
        discoverGames.clear();
        discoverGames.addAll(gamePlayList);
    }

    /**
     * Marks the package dirty even when addGame skips it as a duplicate. The snapshot is replaced
     * by a new list, so a reference taken earlier from getStaticKeepPlayingGames no longer
     * reflects changes.
     */
    public void addKeepPlayingGame(Game gp){
        if(!keepDirty.contains(gp.packageNumber)) keepDirty.add(gp.packageNumber);
        addGame(keepPlayingGames, gp);
        staticKeepPlayingGames = new ArrayList<>(keepPlayingGames);
    }

    /**
     * Replaces both the instance list and the static list wholesale without deduplicating or
     * marking anything dirty; null or empty input leaves them unchanged.
     */
    public void addKeepPlayingGames(List<Game> keepPlayingGames){
        if(keepPlayingGames == null || keepPlayingGames.isEmpty()){ return; }
        this.keepPlayingGames.clear();
        this.keepPlayingGames.addAll(keepPlayingGames);
        this.staticKeepPlayingGames.clear();
        this.staticKeepPlayingGames.addAll(keepPlayingGames);
    }

    public void addMoreGame(Game gp){
        if(!moreDirty.contains(gp.packageNumber)) moreDirty.add(gp.packageNumber);
        addGame(moreGames, gp);
        staticMoreGames = new ArrayList<>(moreGames);
    }

    public void addMoreGames(List<Game> moreGames){
        if(moreGames == null || moreGames.isEmpty()){ return; }
        this.moreGames.clear();
        this.moreGames.addAll(moreGames);
        this.staticMoreGames.clear();
        this.staticMoreGames.addAll(moreGames);
    }

    /**
     * Of the dirty lists, only keepDirty is emptied; moreDirty and discoverDirty keep their
     * entries for the next getter call.
     */
    public void clearGames(){
        this.moreGames.clear();
        this.keepPlayingGames.clear();
        this.discoverGames.clear();
        this.staticMoreGames.clear();
        this.staticKeepPlayingGames.clear();
        this.lastEvaluatedKey = null;
        // Zeroing both fields makes getTimeUntilNewPlaylist return -1 until the next response.
        timeUntilNewPlaylist = 0;
        timestampWhenNewPlaylist = 0;

        keepDirty.clear();
        CampaignManager.INSTANCE.clearCampaigns();
    }

    /**
     * The instance lists are emptied before the request, so getters return nothing until the
     * response is parsed. The additional-installs lookup runs on a new thread, and getGames is
     * then posted to the main looper.
     */
    public void fetchGames(final BrinetiaCallback callback){
        moreGames.clear();
        keepPlayingGames.clear();
        discoverGames.clear();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String[] workResults = TimeHelper.getAdditionalInstalls(callback.getContext());
                // A null result becomes two empty strings; an empty installedApps string skips the
                // click-failure pruning in getGames.
                final String aI = workResults == null? "" : workResults[0];
                final String iA = workResults == null? "" : workResults[1];
                Handler uiHandler = new Handler(Looper.getMainLooper());
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getGames(aI, iA, callback);
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Sends an empty JSON object as the install payload with the background flag. The parsed games
     * go only to the callback: the manager's lists, the paging cursor and any open getMoreInstalls
     * request are left as they are.
     */
    public void fetchGamesBackground(final BrinetiaCallback callback) {
        // check for hackers
        if(callback.getContext() != null && (FraudUtils.isEmulator(callback.getContext())
                || !FraudUtils.validateInstall(callback.getContext(), Security.getObfuscatedSignatureHash(),
                Security.getObfuscatedPackage(), Security.getObfuscatedStorePackage()))) {
            //draw list without any games
            callback.onSuccess(new ArrayList<Game>());
            return;
        }

        CommunicationManager manager = CommunicationManager.getInstance(callback.getContext());
        manager.getGames(callback.getContext(), new JSONObject().toString(), true, new BrinetiaHttpResponseHandler() {
            @Override
            public void onSuccess(BrinetiaServerResponse response) {
                Context c = callback.getContext();
                JSONObject data = response.getData();
                // A missing payload or context is reported as a parse error, and the playlist
                // timing stays unchanged.
                if(data == null || c == null) {
                    callback.onFailure(ErrorResponses.Companion.getPARSE_GAMES_ERROR());
                    return;
                }
                timestampWhenNewPlaylist = System.currentTimeMillis();
                timeUntilNewPlaylist = JSONParser.parseJSONLong(response.getData(), "npl", -1L);

                ArrayList<Game> gamePlayList = new ArrayList<>();
                JSONArray games = JSONParser.parseJSONArray(data, "games");
                // Entries that do not parse to an object are skipped, and addGame drops repeated
                // package numbers, so the result can be shorter than the "games" array.
                for(int i=0; i < games.length(); i++) {
                    JSONObject jsonObject = JSONParser.parseJSONObject(games, i);
                    if(jsonObject != null) {
                        Game gp = new Game(jsonObject);
                        addGame(gamePlayList, gp);
                    }
                }
                callback.onSuccess(gamePlayList);
            }

            @Override
            public void onFailure(String code, String originalCode, int responseCode) {
                callback.onFailure(code, originalCode, responseCode);
            }
        });
    }

    /**
     * <p>Determines and returns all active installs from the games object</p>
     * @param sort optional parameter to sort the list or not
     * @return a list of so far active installs
     */
    public ArrayList<Game> getActiveInstalls(boolean sort) {
        // A game counts as active when its value is above zero or its level is above 1.
        // Keep-playing games need only that test; more games must also be installs, so a more game
        // with isInstall true, value 0 and level 2 is included, but level 1 with value 0 is not.
        // Keep-playing games are added first, so that entry wins when a package is in both lists.
        ArrayList<Game> activeInstalls = new ArrayList<>();
        for(Game g : getKeepPlayingGames(false)){
            if(g.getGameValue() > 0L || g.gameLevel > 1) {
                addGame(activeInstalls, g);
            }
        }
        for(Game g : getMoreGames()){
            if(g.isInstall && (g.getGameValue() > 0L || g.gameLevel > 1)) {
                addGame(activeInstalls, g);
            }
        }
        if(sort) GameParser.Companion.sortListByTime(activeInstalls);
        return activeInstalls;
    }

    /**
     * Read under the current user's prefixed key, so each user has a separate record.
     */
    public Map<String, Integer> getAlreadyPinnedGames() {
        return PrefUtils.getMap(getRotatingPinnedCacheKey(ALREADY_PINNED));
    }
    /**
     * Returns the pending package numbers and clears them, so each change is reported to only one
     * caller.
     */
    public ArrayList<String> getDiscoverDirty(){
        ArrayList<String> change = new ArrayList<>(discoverDirty);
        discoverDirty.clear();
        return change;
    }
    /**
     * Returns a copy, so callers cannot change the stored list.
     */
    public ArrayList<Game> getDiscoverGames() {
        if(discoverGames == null){ return new ArrayList<>(); }
        return new ArrayList<>(discoverGames);
    }
    /**
     * Lookup order is more games, then keep-playing games, then, only when the "game_lists"
     * feature is enabled and pid is non-null, GameListManager.
     */
    @Nullable public Game getGame(String pid) {
        Game game = getMoreGame(pid);
        if (game == null) game = getKeepPlayingGame(pid);
        //fall back to the game lists when that feature is enabled
        if(game == null && FeatureManager.INSTANCE.checkEnabled("game_lists") && pid != null) {
            Game result = GameListManager.INSTANCE.getGameByPid(pid);
            return result;
        }
        return game;
    }
    /**
     * Same lookup as getGame, but returns null unless the found game is flagged as an install.
     */
    public Game getInstall(String pid) {
        Game game = getGame(pid);
        if (game == null || !game.isInstall) return null;
        return game;
    }
    public ArrayList<String> getKeepDirty(){
        ArrayList<String> change = new ArrayList<>(keepDirty);
        keepDirty.clear();
        return change;
    }

    public Game getKeepPlayingGame(String packageNumber){
        for(Game gp: keepPlayingGames) if(gp != null && gp.packageNumber.equals(packageNumber)) return gp;
        return null;
    }
    /**
     * With sort true the stored list is sorted in place before copying, so later unsorted calls
     * also see that order.
     */
    public ArrayList<Game> getKeepPlayingGames(boolean sort){
        if(keepPlayingGames == null){  return new ArrayList<>(); }
        if(sort) GameParser.Companion.sortListByTime(keepPlayingGames);
        return new ArrayList<>(keepPlayingGames);
    }

    public JSONObject getLastEvaluatedKey() {
        return lastEvaluatedKey;
    }

    public ArrayList<String> getMoreDirty(){
        ArrayList<String> change = new ArrayList<>(moreDirty);
        moreDirty.clear();
        return change;
    }
    public ArrayList<Game> getMoreGames(){
        if(moreGames == null){ return new ArrayList<>(); }
        return new ArrayList<>(moreGames);
    }
    /**
     * Returns without calling the callback while an earlier request is still open. The context
     * argument goes to the request itself, while the manager is looked up with the callback's
     * context.
     */
    public void getMoreInstalls(final Context context, final JSONObject lastEvaluatedKey, final BrinetiaCallback callback) {
        if(moreInstallsResponseHandler != null) { return; /* only one request at a time */ }
        moreInstallsResponseHandler = new BrinetiaHttpResponseHandler() {
            @Override
            public void onSuccess(BrinetiaServerResponse response) {
                moreInstallsResponseHandler = null;
                // The handler field is cleared before the cancellation check, so a new request can
                // start after this one. A request cancelled by getGames reports only onFinal,
                // neither success nor failure.
                if(cancelled) { callback.onFinal(); return; }

                JSONObject data = response.getData();

                if(data == null) {
                    callback.onFailure(ErrorResponses.Companion.getPARSE_GAMES_ERROR());
                    return;
                }
                // The cursor passed in was for this page; the stored one now points at the next
                // page for the following call.
                GameManager.this.lastEvaluatedKey = JSONParser.parseJSONObject(response.getData(), "lastKey");
                JSONArray games = JSONParser.parseJSONArray(data, "games");
                ArrayList<Game> gamePlayList = new ArrayList<>();
                for(int i=0; i < games.length(); i++){
                    JSONObject jsonObject = JSONParser.parseJSONObject(games, i);
                    if(jsonObject != null) {
                        Game gp = new Game(jsonObject);
                        // The returned list holds only this page's games, while moreGames gathers
                        // all pages; both skip package numbers they already hold.
                        addGame(gamePlayList, gp);
                        addGame(moreGames, gp);
                    }
                }
                callback.onSuccess(gamePlayList);
            }

            @Override
            public void onFailure(String code, String originalCode, int responseCode) {
                moreInstallsResponseHandler = null;
                if(cancelled) { callback.onFinal(); return; }
                callback.onFailure(code, originalCode, responseCode);
            }
        };

        CommunicationManager.getInstance(callback.getContext()).getMoreInstalls(context, lastEvaluatedKey, moreInstallsResponseHandler);
    }
    public int getNumberOfDiscoveries(){ return discoverGames.size(); }
    public int getNumberOfGames(){ return moreGames.size(); }
    public int getNumberOfInstalls(){ return keepPlayingGames.size(); }

    public Game getPinnedGame() { return pinnedGame; }

    /**
     * Example: npl 60000 with 15000 ms elapsed gives 45000; after 70000 ms it gives 0. It returns
     * -1 when no response has been recorded or npl was absent or negative.
     */
    public long getTimeUntilNewPlaylist() {
        if(timestampWhenNewPlaylist != 0 && timeUntilNewPlaylist >= 0) {
            long timeElapsed = System.currentTimeMillis() - timestampWhenNewPlaylist;
            long timeLeft = timeUntilNewPlaylist - timeElapsed;
            if(timeLeft < 0) return 0;
            else return timeLeft;
        }
        return -1;
    }

    /**
     * Checks more games, then keep-playing games, and returns on the first loyalty game found.
     */
    public boolean hasAtLeastOneLoyaltyGame() {
        for(Game game : getMoreGames()) if(game.isLoyalty) return true;
        for(Game game : getKeepPlayingGames(false)) if(game.isLoyalty) return true;
        return false;
    }
    public boolean hasDiscover(){
        return getNumberOfDiscoveries() > 0;
    }
    public boolean hasInstalls(){
        return getNumberOfInstalls() > 0;
    }

    /**
     * The counter is stored per user as a string and read back as an int; rotatePinnedGame resets
     * it to "0" when it picks a new pin.
     */
    public void incrementPinnedImpression() {
        int impressions = PrefUtils.getInt(getRotatingPinnedCacheKey(PINNED_IMPRESSIONS));
        impressions ++;
        PrefUtils.saveToPrefs(getRotatingPinnedCacheKey(PINNED_IMPRESSIONS), "" + impressions);
        seenAlready = true;
    }
    /**
     * The package is marked dirty only when it was found and removed; an unknown package changes
     * nothing.
     */
    public void removeDiscoverWeeklyGame(String packageNumber){
        Game game = null;
        for(Game gp:discoverGames){
            if(gp.packageNumber.equals(packageNumber)){
                game =gp;
                break;
            }
        }
        if(game != null) {
            if(!discoverDirty.contains(packageNumber)){ discoverDirty.add(packageNumber); }
            this.discoverGames.remove(game);
        }
    }
    /**
     * Marks dirty only on an actual removal; the static keep-playing snapshot is not rebuilt here.
     */
    public void removeKeepPlayingGame(String packageNumber){
        Game game = null;
        for(Game g : keepPlayingGames) {
            if(g.packageNumber.equals(packageNumber)) {
                game = g;
                break;
            }
        }
        if(game != null) {
            if(!keepDirty.contains(packageNumber)) { keepDirty.add(packageNumber); }
            keepPlayingGames.remove(game);
        }
    }
    /**
     * Rebuilds the static snapshot after a removal, so static lookups stop finding the game.
     */
    public void removeMoreGame(String packageNumber){
        Game game = null;
        for(Game gp : moreGames) {
            if(gp.packageNumber.equals(packageNumber)) {
                game = gp;
                break;
            }
        }
        if(game != null) {
            if(!moreDirty.contains(game.packageNumber)) moreDirty.add(game.packageNumber);
            moreGames.remove(game);
            staticMoreGames = new ArrayList<>(moreGames);
        }
    }
    /**
     * Clears the isNew flag, then saves the whole more-games list in SaveGame form, so the change
     * persists beyond memory.
     */
    public void removeNew(String packageNumber){
        Game game = getMoreGame(packageNumber);
        if(game == null){ return; }
        game.isNew = false;
        PrefUtils.saveList(LAST_FETCH_GAMES_KEY, SaveGame.convert(moreGames));
    }

    /**
     * Moves the stored refresh time back by timeBack milliseconds. Rewinding by 86,400,000 makes
     * the time condition in rotatePinnedGame already true, but the impression count must still
     * exceed 15.
     */
    public void rewindLastRefresh(long timeBack) {
        long timeElapsedBack = PrefUtils.getLong(getRotatingPinnedCacheKey(LAST_REFRESH)) - timeBack;
        PrefUtils.saveToPrefs(getRotatingPinnedCacheKey(LAST_REFRESH), "" + timeElapsedBack);
    }

    /**
     * <p>Decides which game is pinned</p>
     *
     * Pick the next pin out of all possible ones. Possible pins are the not yet installed games with a
     * pin url that are not in the list of already pinned games. If there are no such games, reset
     * the list of already pinned games and pick the first pinnable game. The selection is sequential.
     */
    public void rotatePinnedGame() {

        // get the already pinned games along with the time of the last refresh
        Map<String, Integer> alreadyPinned = PrefUtils.getMap(getRotatingPinnedCacheKey(ALREADY_PINNED));
        // Both values default to whatever PrefUtils returns for a missing key; the first rotation
        // is driven by pinnedGame being null anyway.
        long lastRefresh = PrefUtils.getLong(getRotatingPinnedCacheKey(LAST_REFRESH));

        int impressions = PrefUtils.getInt(getRotatingPinnedCacheKey(PINNED_IMPRESSIONS));
        // Rotates when no game is pinned in memory, as on the first call after start, or when
        // there have been more than 15 impressions and more than 86,400,000 ms have passed.
        // Example: 16 impressions after 25 hours rotates; 100 impressions after 23 hours does not.
        if((impressions > MIN_PINNED_IMPRESSIONS && System.currentTimeMillis() > lastRefresh + MIN_TIME_UNTIL_REFRESH) || pinnedGame == null) {
            // reset impressions and refresh time
            PrefUtils.saveToPrefs(getRotatingPinnedCacheKey(PINNED_IMPRESSIONS), "0");
            long currentTime = System.currentTimeMillis();
            PrefUtils.saveToPrefs(getRotatingPinnedCacheKey(LAST_REFRESH), "" + currentTime);

            // Records the outgoing pin so the scan below skips it.
            if(pinnedGame != null) {
                alreadyPinned.put(pinnedGame.packageNumber, 1);
                PrefUtils.saveMap(getRotatingPinnedCacheKey(ALREADY_PINNED), alreadyPinned);
            }

            // Scans more games in list order for games with a non-empty pin URL that are not
            // installs; the first such game is kept as a fallback, and the first one not yet
            // pinned is chosen.
            Game defaultGame = null; // front of list as default
            for(Game game : getMoreGames()) {
                if(game.pinUrl != null && !game.pinUrl.isEmpty() && !game.isInstall) {
                    if(defaultGame == null) defaultGame = game;

                    if(!alreadyPinned.containsKey(game.packageNumber)) {
                        pinnedGame = game;
                        return;
                    }
                }
            }
            // Reached when every pinnable game has been pinned, or none exist. The record is
            // emptied, the outgoing pin included, so with pinnable A and B and B outgoing, A is
            // chosen. With no pinnable games the pin becomes null and the next call rotates again.
            resetAlreadyPinned();
            pinnedGame = defaultGame;
        }

    }

    /**
     * Only games with an offerId are tracked. An entry matching both pid and offer id is updated
     * through reduceCount; otherwise a new entry is added. The list is saved at the end either
     * way.
     */
    public void saveClickFailed(String packageNumber) {
        LinkedList<ClickFail> clickFails = PrefUtils.getGenericList(CLICK_FAIL_KEY, new TypeToken<LinkedList<ClickFail>>(){});
        //find gameplay for the packageNumber and act accordingly
        Game game = GameManager.getInstance().getGame(packageNumber);
        if(game == null || game.offerId == null) { return; }
        ClickFail target = null;
        for(ClickFail clickFail: clickFails) {
            if(packageNumber.equals(clickFail.pid)
                    && game.offerId.equals(clickFail.oid)) {
                target = clickFail;
                break;
            }
        }

        if(target == null) {
            target = new ClickFail(packageNumber, game.offerId);
            clickFails.add(target);
        } else {
            target.reduceCount();
        }
        // remove from more games based on install state and time
        if(!game.isInstall && target.time + (24 * 60 * 60 * 1000) > System.currentTimeMillis()) {
            moreGames.remove(game);
            if(!moreDirty.contains(packageNumber)) {
                moreDirty.add(packageNumber);
            }
        }

        PrefUtils.saveList(CLICK_FAIL_KEY, clickFails);
    }

    public void setPinnedGame(Game pinnedGame) { this.pinnedGame = pinnedGame; }
    /**
     * Every more-games entry with this pid gets the current time as lpl and becomes an install, so
     * getInstall returns it and rotatePinnedGame no longer picks it; nothing is marked dirty.
     */
    public void transformOfferToInstall(String pid){
        for(Game gp : moreGames){
            if(pid.equals(gp.packageNumber)){
                gp.lpl = System.currentTimeMillis();
                gp.isInstall = true;
            }
        }
    }

    /**
     * Updates the package accordingly within the appropriate list in the game manager
     */

    public void updateKeepPlayingList(@NonNull Game gp, boolean sort){
        // A null package number becomes "", which cannot equal a null packageNumber in the list.
        // The loop keeps the last matching index.
        String packageNumber = gp.packageNumber == null ? "" : gp.packageNumber;
        int replacePosition = -1;
        for(int i = 0; i < keepPlayingGames.size(); i++) {
            if(packageNumber.equals(keepPlayingGames.get(i).packageNumber)){
                replacePosition = i;
            }
        }
        // A game not already in the list is ignored rather than added.
        if(replacePosition < 0){ return; }
        keepPlayingGames.set(replacePosition, gp);
        // Without sorting, the game is replaced but not marked dirty; with sorting, it is marked
        // dirty and the list is re-sorted by time.
        if(!sort) { return; }
        if(!keepDirty.contains(gp.packageNumber)) { keepDirty.add(gp.packageNumber); }
        GameParser.Companion.sortListByTime(keepPlayingGames);
    }
}
