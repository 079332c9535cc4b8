/*
 * The routes of the local backend stand-in (see LocalServer) and the state they share, all in
 * memory: accounts (password, guest, and Google/Facebook/Kakao accounts named by their token),
 * profiles, picked games, e-mail tokens and the server's feature flags. Each answer is built from
 * the request and that state, with the fields the app's parsers read (BaseUser for "user",
 * Features, Game, GameList, Avatar, LoyaltyStatus, RewardInitializerImpl). The games come from
 * games.json beside this class; the reward catalogue and avatars are the few entries below.
 * Tests seed state through the public methods at the end.
 */
package com.brinetia.stub.server;

import com.brinetia.stub.server.LocalServer.Failure;
import com.brinetia.stub.server.LocalServer.Request;
import com.brinetia.stub.server.LocalServer.Route;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.HashSet;

public final class Backend {

    /** Put in a route's data to sign that uid in (LocalServer sets the "sid" cookie and drops it). */
    static final String SESSION_UID = "__session_uid";
    /** Put in a route's data to end the request's session. */
    static final String SESSION_END = "__session_end";

    private static final String[] PROVIDERS = {"google", "facebook", "kakao"};
    /** Failed password log-ins in a row after which login/verify asks for a captcha. */
    private static final int CAPTCHA_AFTER_FAILURES = 3;
    private static final int MIN_PICKS = 3;

    private final Map<String, JSONObject> users = new LinkedHashMap<>(); // uid -> user as the app reads it
    private final Map<String, String> passwords = new HashMap<>();       // uid -> password
    private final Map<String, String> accounts = new HashMap<>();        // "provider:token" -> uid
    private final Map<String, String> providerEmails = new HashMap<>();  // "provider:token" -> e-mail the provider reports
    private final Map<String, Set<String>> favorites = new HashMap<>();  // uid -> picked pids
    private final Map<String, Integer> failedLogins = new HashMap<>();   // lower-case login name -> failures in a row
    private final Map<String, String[]> mailTokens = new LinkedHashMap<>(); // token -> {uid, "validate" | "newsletter"}
    private final Map<String, List<String>> detailsViewed = new HashMap<>(); // uid -> pids whose details were opened
    private final Map<String, Map<String, Long>> playTimes = new HashMap<>(); // uid -> pid -> ms of play reported
    private final Map<String, List<String>> clicks = new HashMap<>();        // uid -> pids whose store link was clicked
    private final Map<String, JSONObject> orders = new HashMap<>();          // uid -> {"purchases": [...], "ledger": [...]}
    private final Map<String, Map<String, Long>> follows = new HashMap<>(); // uid -> followed uid -> when (ms)
    private final Map<String, Set<String>> blocks = new HashMap<>();         // uid -> uids that user blocked
    private final JSONObject features = new JSONObject();
    private final JSONArray games;
    // promo codes, social bonuses, game badges, contests
    private final Map<String, Integer> promoCodes = new HashMap<>(Map.of("WELCOME100", 100, "SPRING250", 250)); // code -> units
    private final Map<String, Set<String>> promosUsed = new HashMap<>();        // uid -> codes redeemed
    private final Map<String, Set<String>> badgesRedeemed = new HashMap<>();    // uid -> pbgids collected
    private final Map<String, List<String>> contestants = new LinkedHashMap<>(); // contest_id -> uids joined, in order
    private final Map<String, Set<String>> entrants = new HashMap<>();          // contest_id -> uids who paid its entry (contests/pay)
    private final Map<String, Map<Long, Long>> winnersSeen = new HashMap<>();    // uid -> finished contest's ts -> when its winner was seen
    private final Map<String, DailyPlay> dailyPlays = new HashMap<>();          // uid -> the user's daily play
    /** Fields a route answers beside "data", at the envelope's top level (version/android's "ver"). */
    static final String ENVELOPE = "__envelope";
    private String country = "US";
    private String androidVersion = "5.34";
    private int welcomeCredits = 0; // given to each new user on sign-up; 0 gives none

    Backend() {
        try {
            games = new JSONArray(resource("games.json"));
            // The onboarding module's entry screens (not the old splash), with guest sign-up offered.
            setFeature("signup_screens", true, new JSONObject().put("entry", "signup").put("entry_guest", true));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(Map<String, Route> routes) {
        registerFaceCheck(routes); // below
        registerPromotionAndHealthCheck(routes);
        routes.put("signup/features", r -> new JSONObject().put("features", copy(features)));
        routes.put("version/android", r -> new JSONObject().put(ENVELOPE, new JSONObject().put("ver", androidVersion)));
        routes.put("checkavailability", this::checkAvailability);
        routes.put("signup", r -> signup(r, null));
        routes.put("signup/guest", r -> signup(r, null));
        routes.put("signup/guest/email", r -> convertGuest(r, "email"));
        for (String provider : PROVIDERS) {
            routes.put("login/" + provider, r -> socialLogin(r, provider));
            routes.put("signup/" + provider, r -> signup(r, provider));
            routes.put("signup/guest/" + provider, r -> convertGuest(r, provider));
        }
        routes.put("login/google/link", this::linkGoogle);
        routes.put("login/verify", r -> new JSONObject().put("cap", captchaNeeded(r.required("uname"))));
        routes.put("login", this::login);
        routes.put("logout", r -> new JSONObject().put(SESSION_END, true));
        routes.put("user/profile", r -> "GET".equals(r.method) ? profile(r) : updateProfile(r));
        routes.put("user/profile/update", this::updateProfile);
        routes.put("privacy", r -> put(user(r), "privacy", r.required("privacy")));
        routes.put("fcm", r -> put(user(r), "fcm", r.required("fcm")));
        // Pings are only taken in: nothing here reads them.
        routes.put("gameroom/ping", r -> nothing(user(r)));
        routes.put("fetchgames", this::fetchGames);
        routes.put("details", this::details);
        routes.put("install/addtime", this::addTime);
        routes.put("click", this::click);
        routes.put("dwclick", this::click);
        routes.put("search/games", this::searchGames);
        routes.put("loyaltystatus", this::loyaltyStatus);
        routes.put("rewards", r -> rewards());
        for (String kind : new String[] {"card", "custom", "gems"}) {
            routes.put("order/" + kind, this::order);
        }
        routes.put("validate", r -> redeemMailToken(r.required("token"), "validate", "val", 0));
        routes.put("validate/newsletter", this::newsletter);
        // the user's orders as purchases, and the units ledger
        routes.put("purchases", r -> new JSONObject().put("purchases", copy(orders(user(r), "purchases"))));
        routes.put("ledger", this::ledger);
        // chat requests and the chat feed, game rooms, live-ops dialogs
        routes.put("conversation/request", this::requestChat);
        routes.put("conversation/feed", this::chatFeed);
        routes.put("conversation/request/approve", r -> answerChatRequest(r, true));
        routes.put("conversation/request/deny", r -> answerChatRequest(r, false));
        routes.put("conversation/ping", r -> nothing(user(r)));
        routes.put("gameroom/create", this::createRoom);
        routes.put("gameroom/fetchrooms", this::fetchRooms);
        routes.put("gameroom/join", this::joinRoom);
        routes.put("gameroom/details", r -> new JSONObject().put("room", roomOf(room(r), user(r).getString("uid"))));
        routes.put("dialog", this::liveDialog);
        routes.put("dialog/confirmation", this::confirmDialog);
        // leaderboard, public profiles, follows and blocks
        routes.put("user/leaderboard", this::leaderboard);
        routes.put("user/profile/public", this::publicProfile);
        routes.put("following", r -> followList(r, true));
        routes.put("followers", r -> followList(r, false));
        routes.put("user/addfollower", r -> follow(r, true));
        routes.put("user/removefollower", r -> follow(r, false));
        routes.put("user/block", r -> block(r, true));
        routes.put("user/unblock", r -> block(r, false));
        // the region check, phone verification, the anonymity setting
        routes.put("geo", r -> geo());
        routes.put("phone/number", this::sendPhoneCode);
        routes.put("phone/code", this::verifyPhoneCode);
        routes.put("phone/info", r -> new JSONObject().put("phoneInfo", phoneInfo(user(r))));
        routes.put("user/anon", r -> new JSONObject().put("anon", user(r).put("anon", Boolean.parseBoolean(r.required("anon"))).getBoolean("anon")));
        // promo codes, social bonuses, game badges, contests
        routes.put("promo", this::promo);
        routes.put("badges/game", this::gameBadges);
        routes.put("badges/redeem", this::redeemBadge);
        routes.put("contests/current", this::contests);
        routes.put("contests/join", this::joinContest);
        routes.put("contests/participants", this::participants);
        routes.put("bonus/social", this::socialBonus);
        // user search and its suggestions
        routes.put("search/users", this::searchUsers);
        routes.put("suggest", this::suggestUsers);
        // the private chat's messages, sent and received through ChatServer (socket.io)
        routes.put("endpoint/chat", r -> nothing(user(r)).put("ep", chatEndpoint));
        routes.put("conversation/history", this::conversationHistory);
        routes.put("conversation/recent", this::recentConversations);
        // room search and suggestions, join requests to private rooms
        routes.put("gameroom/search", this::searchRooms);
        routes.put("gameroom/suggest", this::suggestRooms);
        routes.put("gameroom/request/join", this::requestRoom);
        routes.put("gameroom/request/fetch", this::roomRequests);
        routes.put("gameroom/request/approve", this::approveRoomRequest);
        // the live-ops icon event (an easter egg hunt) and the eggs collected
        routes.put("liveops/icon", r -> iconEventOf(user(r).getString("uid")));
        routes.put("liveops/easteregg", this::collectEgg);
        routes.put("badges/userBadges", this::userBadges);
        routes.put("badges/restoredailyplay", this::restoreDailyPlay);
        routes.put("contests/pay", this::payContest);
        routes.put("contests/winnerseen", this::winnerSeen);
        // game room chat and a game's general chat, through ChatServer (socket.io)
        routes.put("gameroom/history", r -> chatHistory(r, inRoom(r.required("cid"), user(r).getString("uid"))));
        routes.put("chat/history", r -> chatHistory(r, inGameChat(r.required("room"), user(r).getString("uid"))));
        // main screen: the deep-link flag the app sends again until the server takes it
        routes.put("attribution/flag", this::attributionFlag);
        // reports of a public profile
        routes.put("user/report/profile", this::reportProfile);
        // feedback and ratings, the loyalty-frame setting
        routes.put("feedback", this::sendFeedback);
        routes.put("user/hideloyaltyframe", r -> new JSONObject().put("hide_lf", user(r).put("hide_lf", Boolean.parseBoolean(r.required("hideLoyaltyFrames"))).getBoolean("hide_lf")));
        // main screen: the achievements of the user's games
        routes.put("achievements/game", this::gameAchievements);
        // the account-banned appeal (GET: the user's appeal, POST: sends one)
        routes.put("user/appeal", r -> "GET".equals(r.method) ? appealOf(r) : appeal(r));
        // a room's members, its creator's edit and kick-out, a member leaving
        routes.put("gameroom/members", this::roomMemberList);
        routes.put("gameroom/edit", this::editRoom);
        routes.put("gameroom/leave", this::leaveRoom);
        routes.put("gameroom/kickout", this::kickOutOfRoom);
        // a campaign push's server check
        routes.put("fcm/activatenoti", this::activateCampaign);
        // game search suggestions, a game's leaderboard and
        // GXP history and units, a card sent again, the gems history and loyalty games, badge games and counts, reports of chats
        // and rooms, older chat requests, the user's rooms, a game chat message deleted, a room's deletion and its join
        // requests declined, withdrawn or all approved, the e-mail check mailed again or moved
        routes.put("search/games/suggestions", this::suggestGames);
        routes.put("install/leaderboard", this::gameLeaderboard);
        routes.put("order/resendCard", this::resendCard);
        routes.put("loyaltyunits/allgames", this::gemsHistory);
        routes.put("loyaltyinstalls", this::loyaltyGames);
        routes.put("user/report/social", r -> reportChat(r, r.required("type")));
        routes.put("user/report/gameroom", r -> reportChat(r, "4"));
        routes.put("conversation/recent/request", this::olderChatRequests);
        routes.put("gameroom/delete", this::deleteRoom);
        routes.put("gameroom/request/decline", this::declineRoomRequest);
        routes.put("gameroom/request/cancel", this::cancelRoomRequest);
        routes.put("gameroom/request/approveall", this::approveAllRoomRequests);
        routes.put("validate/resend", this::resendValidation);
        routes.put("validate/update", this::moveValidation);
        routes.put("gxphistory", this::gxpHistory);
        routes.put("gameroom/feed", this::roomFeed);
        routes.put("badges/badgeinstalls", this::badgeGames);
        routes.put("badges/user/recount", this::badgeCounts);
        routes.put("chat/game/deletemessage", this::deleteChatMessage);
        routes.put("loyaltyunits", this::gameUnits);
        // the games list's next page, a launch's stats and achievements, the device's apps
        routes.put("fetchgames/moreinstalls", this::moreGames);
        routes.put("badges/game/launch", this::launchGame);
        routes.put("achievements/game/launch", this::gameAchievements);
        routes.put("apps/batchadd", this::addApps);
        routes.put("user/apps/batchadd", this::addApps);
        // orders wait on a verified phone: a user the server asks to verify a phone has order/card,
        // order/custom and order/gems answered with "verifyPhone" (nothing taken) until phone/code verifies one;
        // one asked for the face check has them answered with "verifyFace"
        for (String kind : new String[] {"card", "custom", "gems"}) {
            Route placed = routes.get("order/" + kind);
            routes.put("order/" + kind, r -> faceFirst.contains(user(r).getString("uid")) ? new JSONObject().put("verifyFace", true)
                    : phoneNeeded(user(r)) ? new JSONObject().put("verifyPhone", true) : placed.answer(r));
        }
        // a profile's online status, a deeplink's live-ops event
        routes.put("user/status", this::onlineStatus);
        routes.put("deeplink/event", r -> nothing(user(r)));
        // the server-driven games list of the mixlist module
        routes.put("mixlist/sdui", this::sduiMixlist);
        registerFraudChecks(routes);
        routes.put("mixlist/impression", this::mixlistImpression);
    }

    // ---- accounts and sessions ----

    /** The session's user, or 433 (session expired), on which the app logs in again. */
    private JSONObject user(Request r) {
        JSONObject user = r.sessionUid == null ? null : users.get(r.sessionUid);
        if (user == null) {
            throw new Failure(433, "session expired", "Session");
        }
        lastSeen.put(r.sessionUid, System.currentTimeMillis());
        Integer ban = bans.get(r.sessionUid); // a banned user may only appeal
        if (ban != null && !"user/appeal".equals(r.route)) {
            throw new Failure(ban, "Your account is on hold", "Fraud");
        }
        return user;
    }

    /** What a log-in or sign-up answers: the user, the features, the avatars and the game picker. */
    private JSONObject signedIn(JSONObject user) throws JSONException {
        String uid = user.getString("uid");
        JSONObject data = avatars()
                .put(SESSION_UID, uid)
                .put("user", copy(user))
                .put("features", copy(features));
        // The game picker is offered until the user has picked games.
        if (favorites.get(uid).isEmpty()) {
            data.put("game_picks", new JSONObject().put("games", copy(games)).put("min_picks", MIN_PICKS));
        }
        return data;
    }

    private JSONObject newUser(boolean guest) throws JSONException {
        return new JSONObject().put("uid", UUID.randomUUID().toString()).put("guest", guest).put("country", country)
                .put("plv", 1).put("credits", 0).put("gems", 0).put("privacy", "public").put("sb_items", socialBonuses());
    }

    private String add(JSONObject user) throws JSONException {
        String uid = user.getString("uid");
        users.put(uid, user);
        favorites.put(uid, new LinkedHashSet<>());
        return uid;
    }

    /** Sign-up: a password account ("signup"), a guest, or a provider account named by "token". */
    private JSONObject signup(Request r, String provider) throws JSONException {
        String account = provider == null ? null : provider + ":" + r.required("token");
        if (account != null && accounts.containsKey(account)) {
            return signedIn(users.get(accounts.get(account)));
        }
        boolean guest = "signup/guest".equals(r.route);
        String password = "signup".equals(r.route) ? r.required("pwd") : null;
        if (password != null) {
            r.required("uname");
        }
        checkFree(r, null, 523, "Signup");
        JSONObject user = newUser(guest);
        applyProfile(user, r);
        if (number(r.param("labt")) != null) {
            user.put("abt", number(r.param("labt")).intValue());
        }
        String uid = add(user);
        if (account != null) {
            accounts.put(account, uid);
            if (providerEmails.containsKey(account) && r.param("email") == null) {
                setEmail(user, providerEmails.get(account));
            }
        }
        if (password != null) {
            passwords.put(uid, password);
        }
        if (welcomeCredits == 0) {
            return signedIn(user);
        }
        // the welcome bonus is credited once, and the sign-up answer lists it
        user.put("credits", user.getInt("credits") + welcomeCredits);
        return signedIn(user).put("welcomeTransactions", new JSONArray()
                .put(new JSONObject().put("type", "signup").put("credits", welcomeCredits)));
    }

    /** Refuses a user name or e-mail that another user holds, with the code the calling screen shows. */
    private void checkFree(Request r, String ownUid, int code, String domain) {
        for (JSONObject other : users.values()) {
            if (other.optString("uid").equals(ownUid)) {
                continue;
            }
            if (same(r.param("uname"), other.optString("uname"))) {
                throw new Failure(code, "That user name is taken", domain);
            }
            if (same(r.param("email"), other.optString("email"))) {
                throw new Failure(code, "That e-mail address is already in use", domain);
            }
        }
    }

    private JSONObject checkAvailability(Request r) throws JSONException {
        checkFree(r, r.sessionUid, 523, "Signup");
        return avatars();
    }

    /**
     * login/google, login/facebook, login/kakao: a linked account signs in; otherwise the answer
     * the app turns into ["allowLink", email, country] when a user holds the e-mail the provider
     * reports, or ["signupRequired", email, country].
     */
    private JSONObject socialLogin(Request r, String provider) throws JSONException {
        String account = provider + ":" + r.required("token");
        String uid = accounts.get(account);
        if (uid != null) {
            return signedIn(users.get(uid));
        }
        String email = providerEmails.getOrDefault(account, "");
        boolean linkable = !email.isEmpty() && byLogin(email) != null;
        return new JSONObject().put(linkable ? "allowLink" : "signupRequired", true)
                .put("email", email).put("country", country);
    }

    /** Links a Google account to the password account of the given e-mail, then signs it in. */
    private JSONObject linkGoogle(Request r) throws JSONException {
        JSONObject user = checkPassword(r.required("email"), r.required("pwd"), r.param("cap"));
        accounts.put("google:" + r.required("token"), user.getString("uid"));
        return signedIn(user);
    }

    private JSONObject login(Request r) throws JSONException {
        return signedIn(checkPassword(r.required("uname"), r.required("pwd"), r.param("cap")));
    }

    private boolean captchaNeeded(String login) {
        return failedLogins.getOrDefault(login.toLowerCase(Locale.ROOT), 0) >= CAPTCHA_AFTER_FAILURES;
    }

    /** The user of that user name or e-mail when the password is right; counts failures per name. */
    private JSONObject checkPassword(String login, String password, String captcha) {
        String key = login.toLowerCase(Locale.ROOT);
        if (captchaNeeded(login) && (captcha == null || captcha.isEmpty())) {
            throw new Failure(401, "Please complete the captcha", "Login");
        }
        JSONObject user = byLogin(login);
        if (user == null || !password.equals(passwords.get(user.optString("uid")))) {
            failedLogins.merge(key, 1, Integer::sum);
            throw new Failure(401, "Wrong user name or password", "Login");
        }
        failedLogins.remove(key);
        return user;
    }

    private JSONObject byLogin(String login) {
        for (JSONObject user : users.values()) {
            if (same(login, user.optString("uname")) || same(login, user.optString("email"))) {
                return user;
            }
        }
        return null;
    }

    /** signup/guest/{type}: the session's guest keeps its uid and becomes that provider's account. */
    private JSONObject convertGuest(Request r, String type) throws JSONException {
        JSONObject user = user(r);
        if (!user.optBoolean("guest")) {
            throw new Failure(409, "This account is not a guest account", "Signup");
        }
        String account = type + ":" + r.required("token");
        String holder = accounts.get(account);
        if (holder != null && !holder.equals(r.sessionUid)) {
            throw new Failure(409, "That account already belongs to another user", "Signup");
        }
        accounts.put(account, r.sessionUid);
        user.put("guest", false);
        if (providerEmails.containsKey(account) && user.optString("email").isEmpty()) {
            setEmail(user, providerEmails.get(account));
        }
        return new JSONObject().put("user", copy(user));
    }

    // ---- profile ----

    private JSONObject profile(Request r) throws JSONException {
        JSONObject user = user(r);
        if (number(r.param("tz")) != null) {
            user.put("ltz", number(r.param("tz")).longValue());
        }
        return avatars().put("user", copy(user)).put("features", copy(features));
    }

    private JSONObject updateProfile(Request r) throws JSONException {
        JSONObject user = user(r);
        checkFree(r, r.sessionUid, 565, "User");
        applyProfile(user, r);
        return new JSONObject().put("user", copy(user));
    }

    /** Copies the profile fields a request carries (as BrinetiaParams sends them) onto the user. */
    private void applyProfile(JSONObject user, Request r) throws JSONException {
        // The two fields that can be malformed are read first, so a refused request changes nothing.
        Long gender = number(r.param("gn"));
        if (r.param("gn") != null && gender == null) {
            throw new Failure(400, "not a gender: " + r.param("gn"), "request");
        }
        if (r.param("bd") != null) {
            try {
                user.put("bd", new JSONObject(r.param("bd")));
            } catch (JSONException e) {
                throw new Failure(400, "not a birthday: " + r.param("bd"), "request");
            }
        }
        if (gender != null) {
            user.put("gn", gender.intValue());
        }
        for (String name : new String[] {"uname", "av", "desc", "hyperwalletEmail"}) {
            if (r.param(name) != null) {
                user.put(name, r.param(name));
            }
        }
        if (r.param("email") != null && !same(r.param("email"), user.optString("email"))) {
            setEmail(user, r.param("email"));
        }
        for (String name : new String[] {"pc", "uc"}) {
            if (r.param(name) != null) {
                user.put(name, Boolean.parseBoolean(r.param(name)));
            }
        }
    }

    /** A new e-mail address waits for validation ("val" 1) through a token mailed to it. */
    private void setEmail(JSONObject user, String email) throws JSONException {
        user.put("email", email).put("val", 1);
        mailTokens.put(UUID.randomUUID().toString(), new String[] {user.getString("uid"), "validate"});
    }

    /** validate, validate/newsletter with a token: "success" once, "previous" after, "error" if unknown. */
    private JSONObject redeemMailToken(String token, String kind, String field, Object done) throws JSONException {
        String[] entry = mailTokens.get(token);
        JSONObject user = entry == null || !entry[1].equals(kind) ? null : users.get(entry[0]);
        String result = "error";
        if (user != null) {
            result = done.equals(user.opt(field)) ? "previous" : "success";
            user.put(field, done);
        }
        return new JSONObject().put("redirect", result);
    }

    /** validate/newsletter: confirms a token, or (signed in, with "email") mails a confirmation token. */
    private JSONObject newsletter(Request r) throws JSONException {
        if (r.param("token") != null) {
            return redeemMailToken(r.param("token"), "newsletter", "news", true);
        }
        JSONObject user = user(r);
        if (r.param("email") != null && user.optString("email").isEmpty()) {
            user.put("email", r.param("email"));
        }
        mailTokens.put(UUID.randomUUID().toString(), new String[] {user.getString("uid"), "newsletter"});
        return new JSONObject();
    }

    // ---- games, loyalty, rewards ----

    /**
     * The shipped games for the session's user: the request's installed apps ("ins") are marked as
     * played ("kp" 1), its picks ("fav_games") are kept and listed first, and the other games are
     * grouped into one list per category.
     */
    private JSONObject fetchGames(Request r) throws JSONException {
        JSONObject user = user(r);
        Set<String> picks = favorites.get(r.sessionUid);
        picks.addAll(pids(r.param("fav_games")));
        List<String> installed = pids(r.param("ins"));
        JSONArray answer = new JSONArray();
        Map<String, JSONArray> byCategory = new LinkedHashMap<>();
        JSONArray picked = new JSONArray();
        int end = Math.min(games.length(), gamesPageSize); // the first page; lastKey names its last game
        sortShipped(end, installed, picks, answer, picked, byCategory);
        JSONArray lists = new JSONArray();
        if (picked.length() > 0) {
            lists.put(new JSONObject().put("title", "Your picks").put("type", "tag").put("pids", picked));
        }
        for (Map.Entry<String, JSONArray> entry : byCategory.entrySet()) {
            lists.put(new JSONObject().put("title", entry.getKey()).put("type", "cat").put("pids", entry.getValue()));
        }
        return new JSONObject().put("games", answer).put("game_lists", lists)
                .put("countries", new JSONArray().put(user.optString("country")))
                .putOpt("lastKey", end < games.length() ? new JSONObject().put("pid", games.getJSONObject(end - 1).getString("pid")) : null);
    }

    /** The games whose title holds the search query (case aside); "exact" when a title is the query itself. */
    private JSONObject searchGames(Request r) throws JSONException {
        user(r);
        String query = r.required("searchQuery").toLowerCase(Locale.ROOT);
        JSONArray found = new JSONArray();
        boolean exact = false;
        for (int i = 0; i < games.length(); i++) {
            JSONObject game = games.getJSONObject(i);
            String title = game.getString("tit").toLowerCase(Locale.ROOT);
            if (title.contains(query)) {
                found.put(copy(game));
                exact |= title.equals(query);
            }
        }
        return new JSONObject().put("games", found).put("bestMatch", exact ? "exact" : "similar");
    }

    /** Counts an opening of a shipped game's details (its pid and offer id) for the session's user. */
    private JSONObject details(Request r) throws JSONException {
        JSONObject user = user(r);
        detailsViewed.computeIfAbsent(user.getString("uid"), k -> new ArrayList<>()).add(shippedPid(r));
        return new JSONObject();
    }

    /** Records a click on a shipped game's tracking link (click, dwclick) for the session's user. */
    private JSONObject click(Request r) throws JSONException {
        JSONObject user = user(r);
        String pid = shippedPid(r);
        clicks.computeIfAbsent(user.getString("uid"), k -> new ArrayList<>()).add(pid);
        return new JSONObject().put("pid", pid).put("trk", r.param("trk"));
    }

    /** The request's pid, when a shipped game has that pid and the request's offer id ("oid"). */
    private String shippedPid(Request r) throws JSONException {
        String pid = r.required("pid");
        for (int i = 0; i < games.length(); i++) {
            JSONObject game = games.getJSONObject(i);
            if (game.getString("pid").equals(pid) && game.optString("oid").equals(r.param("oid"))) {
                return pid;
            }
        }
        throw new Failure(404, "no game " + pid + " with offer " + r.param("oid"), "Game");
    }

    /**
     * Adds reported play time ("time", ms) of a shipped game to the session's user: one unit
     * ("credits") per whole minute of that game's total, answered as the stats the app reads.
     */
    private JSONObject addTime(Request r) throws JSONException {
        JSONObject user = user(r);
        String pid = r.required("pid");
        Long time = number(r.required("time"));
        if (time == null || time <= 0) {
            throw new Failure(400, "no play time", "Game");
        }
        boolean shipped = false;
        for (int i = 0; i < games.length(); i++) {
            if (games.getJSONObject(i).getString("pid").equals(pid)) {
                shipped = true;
                lastGame.put(user.getString("uid"), games.getJSONObject(i).getString("tit"));
            }
        }
        if (!shipped) {
            throw new Failure(404, "no game " + pid, "Game");
        }
        Map<String, Long> times = playTimes.computeIfAbsent(user.getString("uid"), k -> new HashMap<>());
        long before = times.getOrDefault(pid, 0L);
        times.put(pid, before + time);
        playDays.computeIfAbsent(user.getString("uid") + ":" + pid, k -> new LinkedHashMap<>()).merge(today(), time, Long::sum);
        addDailyPlay(user, time);
        int earned = (int) ((before + time) / 60_000 - before / 60_000);
        user.put("credits", user.optInt("credits") + earned);
        long total = 0;
        for (long t : times.values()) {
            total += t;
        }
        return new JSONObject().put("units", user.getInt("credits")).put("added_pl_units", earned)
                .put("plv", user.optInt("plv")).put("ttime", total).put("tgp", times.size());
    }

    /** The user's tier from the gems they hold, with the gems each tier needs. */
    private JSONObject loyaltyStatus(Request r) throws JSONException {
        int gems = user(r).optInt("gems");
        String[] tiers = {"silver", "gold", "platinum"};
        int[] needed = {100, 500, 2000};
        JSONObject tierGems = new JSONObject();
        String level = "bronze";
        for (int i = 0; i < tiers.length; i++) {
            tierGems.put(tiers[i], needed[i]);
            if (gems >= needed[i]) {
                level = tiers[i];
            }
        }
        return new JSONObject().put("lsLevel", level).put("status", new JSONObject().put("gems", gems))
                .put("loyaltyStatusParams", new JSONObject().put("tiers", tierGems));
    }

    /** The reward catalogue, grouped by provider as the app's reward parser reads it. */
    private static JSONObject rewards() throws JSONException {
        return new JSONObject()
                .put("giftcards", new JSONArray()
                        .put(reward("Game Store", "Game Store gift card", "store-5", 5000))
                        .put(reward("Game Store", "Game Store gift card", "store-10", 10000)))
                .put("gems", new JSONArray()
                        .put(reward("Brinetia", "50 gems", "gems-50", 2500).put("use_gems", true).put("is_custom", true)))
                .put("brinetia", new JSONArray()
                        .put(reward("Brinetia", "Golden profile frame", "frame-gold", 1500).put("is_custom", true)
                                .put("thankyou_title", "Your Golden profile frame is ready")
                                .put("thankyou_description", "It is on your profile now.")));
    }

    /**
     * order/card, order/custom, order/gems: the catalogue's reward of that brand and sku is paid
     * from the user's units ("credits"), or gems for a "use_gems" reward; too few is refused with
     * the app's own purchase error (1425 units, 1426 gems) and nothing is taken.
     */
    private JSONObject order(Request r) throws JSONException {
        JSONObject user = user(r);
        JSONObject reward = null;
        JSONObject catalogue = rewards();
        for (Iterator<?> keys = catalogue.keys(); keys.hasNext(); ) {
            JSONArray items = catalogue.getJSONArray(String.valueOf(keys.next()));
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                if (item.getString("sku").equals(r.required("sku")) && item.getString("brand").equals(r.required("brand"))) {
                    reward = item;
                }
            }
        }
        if (reward == null) {
            throw new Failure(404, "no such reward: " + r.param("sku"), "Purchase");
        }
        boolean gems = reward.optBoolean("use_gems");
        String balance = gems ? "gems" : "credits";
        int price = reward.getInt("list_price");
        if (user.optInt(balance) < price) {
            throw new Failure(gems ? 1426 : 1425, gems ? "Not enough gems" : "Not enough units", "Purchase");
        }
        user.put(balance, user.optInt(balance) - price);
        recordOrder(user, reward, gems);
        return new JSONObject().put("user", copy(user))
                .put("msg", reward.getString("title") + " ordered for " + price + " " + (gems ? "gems" : "units"));
    }

    private static JSONObject reward(String brand, String title, String sku, int price) throws JSONException {
        return new JSONObject().put("brand", brand).put("title", title).put("sku", sku)
                .put("description", title + " for " + price + " units").put("list_price", price)
                .put("kind", "card").put("img", "");
    }

    /** The avatars a user may pick: "pfx" + each entry's "url". */
    private static JSONObject avatars() throws JSONException {
        JSONArray free = new JSONArray();
        for (String name : new String[] {"Fox", "Owl", "Cat", "Robot"}) {
            free.put(new JSONObject().put("url", "avatars/" + name.toLowerCase(Locale.ROOT) + ".png").put("name", name));
        }
        return new JSONObject().put("pfx", "").put("sfx", free).put("lck", new JSONArray());
    }

    // ---- helpers ----

    private static JSONObject put(JSONObject user, String name, String value) throws JSONException {
        user.put(name, value);
        return new JSONObject();
    }

    /** An empty answer for a route that only needs a signed-in user. */
    private static JSONObject nothing(JSONObject sessionUser) {
        return new JSONObject();
    }

    private static boolean same(String a, String b) {
        return a != null && !a.isEmpty() && a.equalsIgnoreCase(b);
    }

    /** The whole number a parameter holds, or null when it holds none. */
    private static Long number(String value) {
        try {
            return value == null ? null : Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Package names from a JSON object's keys, a JSON array (of names or of objects), or a comma list. */
    private static List<String> pids(String value) {
        List<String> out = new ArrayList<>();
        String text = value == null ? "" : value.trim();
        try {
            if (text.startsWith("{")) {
                for (Iterator<?> keys = new JSONObject(text).keys(); keys.hasNext(); ) {
                    out.add(String.valueOf(keys.next()));
                }
                return out;
            }
            if (text.startsWith("[")) {
                JSONArray array = new JSONArray(text);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    out.add(item == null ? array.getString(i) : item.optString("pid", item.optString("name")));
                }
                return out;
            }
        } catch (JSONException e) {
            throw new Failure(400, "unreadable list: " + text, "request");
        }
        for (String pid : text.split(",")) {
            if (!pid.trim().isEmpty()) {
                out.add(pid.trim());
            }
        }
        return out;
    }

    private static JSONObject copy(JSONObject json) throws JSONException {
        return new JSONObject(json.toString());
    }

    private static JSONArray copy(JSONArray json) throws JSONException {
        return new JSONArray(json.toString());
    }

    private static String resource(String name) {
        try (InputStream in = Backend.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("missing resource " + name);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- for tests: seed and inspect the state ----

    /**
     * Creates a user whose profile is complete (avatar, birthday, gender, consent), as after the
     * onboarding; fields of {@code profile} (BaseUser names: uname, email, bd, gn, av, pc, uc, ...)
     * override the defaults. Returns the uid; LocalServer.openSession(uid) gives its session.
     */
    public synchronized String createUser(String uname, String password, JSONObject profile) throws JSONException {
        if (byLogin(uname) != null) {
            throw new IllegalArgumentException("user name taken: " + uname);
        }
        JSONObject user = newUser(false).put("uname", uname).put("av", "avatars/fox.png")
                .put("bd", new JSONObject().put("y", 2000).put("m", 1).put("d", 1)).put("gn", 0)
                .put("pc", true).put("uc", true);
        String uid = add(user);
        if (profile != null) {
            for (Iterator<?> keys = profile.keys(); keys.hasNext(); ) {
                String key = String.valueOf(keys.next());
                user.put(key, profile.get(key));
            }
            user.put("uid", uid);
        }
        passwords.put(uid, password);
        return uid;
    }

    /** Links a provider account (google, facebook, kakao), named by its token, to a user. */
    public synchronized void linkAccount(String provider, String token, String uid) {
        accounts.put(provider + ":" + token, uid);
    }

    /** The uid of the user that a provider account (named by its token) signs in as, or null. */
    public synchronized String accountUid(String provider, String token) {
        return accounts.get(provider + ":" + token);
    }

    /** The e-mail the provider reports for the account of that token (decides allowLink). */
    public synchronized void setProviderEmail(String provider, String token, String email) {
        providerEmails.put(provider + ":" + token, email);
    }

    /** A copy of the user as the app receives it, or null. */
    public synchronized JSONObject user(String uid) throws JSONException {
        JSONObject user = users.get(uid);
        return user == null ? null : copy(user);
    }

    /** The games the user has picked. */
    public synchronized Set<String> favorites(String uid) {
        return new LinkedHashSet<>(favorites.getOrDefault(uid, Set.of()));
    }

    /** The pids of the games whose details the user opened, in order. */
    public synchronized List<String> detailsViewed(String uid) {
        return new ArrayList<>(detailsViewed.getOrDefault(uid, List.of()));
    }

    /** The play time (ms) reported for the user's game, 0 when none. */
    public synchronized long playTime(String uid, String pid) {
        return playTimes.getOrDefault(uid, Map.of()).getOrDefault(pid, 0L);
    }

    /** The pids of the games whose tracking link the user clicked, in order. */
    public synchronized List<String> clicks(String uid) {
        return new ArrayList<>(clicks.getOrDefault(uid, List.of()));
    }

    /** The latest mailed token of that kind ("validate" or "newsletter") for the user, or null. */
    public synchronized String mailToken(String uid, String kind) {
        String found = null;
        for (Map.Entry<String, String[]> entry : mailTokens.entrySet()) {
            if (entry.getValue()[0].equals(uid) && entry.getValue()[1].equals(kind)) {
                found = entry.getKey();
            }
        }
        return found;
    }

    /** Sets a feature flag as the app reads it: {"is_enabled": enabled, "params": params}. */
    public synchronized void setFeature(String name, boolean enabled, JSONObject params) throws JSONException {
        features.put(name, new JSONObject().put("is_enabled", enabled).put("params", params == null ? new JSONObject() : params));
    }

    /** Sets the user's units ("credits") balance, which orders are paid from. */
    public synchronized void setCredits(String uid, int credits) throws JSONException {
        users.get(uid).put("credits", credits);
    }

    /** The latest Android version this server announces (version/android). */
    public synchronized void setAndroidVersion(String version) {
        androidVersion = version;
    }

    /** The credits each new user is given on sign-up, as a welcome bonus (0: none). */
    public synchronized void setWelcomeBonus(int credits) {
        welcomeCredits = credits;
    }

    /** The country of the server's region, given to new users and in social log-in answers. */
    public synchronized void setCountry(String country) {
        this.country = country;
    }

    // ---- the user's orders as purchases, and the units ledger ----

    /** The user's list of that name ("purchases" or "ledger"), oldest first. */
    private JSONArray orders(JSONObject user, String list) throws JSONException {
        JSONObject lists = orders.computeIfAbsent(user.getString("uid"), k -> new JSONObject());
        if (!lists.has(list)) {
            lists.put(list, new JSONArray());
        }
        return lists.getJSONArray(list);
    }

    /** A placed order becomes a pending purchase and, when paid in units, a ledger entry of what it took. */
    private void recordOrder(JSONObject user, JSONObject reward, boolean gems) throws JSONException {
        long ts = System.currentTimeMillis();
        orders(user, "purchases").put(new JSONObject().put("title", reward.getString("title"))
                .put("sku", reward.getString("sku")).put("brand", reward.getString("brand"))
                .put("desc", reward.getString("description")).put("tok", UUID.randomUUID().toString())
                .put("ts", ts).put("appr", 0).put("is_custom", reward.optBoolean("is_custom"))
                .put("purchase_list_title", reward.getString("title")).put("purchase_list_description", reward.getString("description")));
        if (!gems) {
            orders(user, "ledger").put(new JSONObject().put("type", "rew").put("title", reward.getString("title"))
                    .put("amount", -reward.getInt("list_price")).put("ts", ts).put("state", 0)
                    .put("is_custom", reward.optBoolean("is_custom")));
        }
    }

    /** The user's ledger entries, newest first; with "start", only those before that time (the next page). */
    private JSONObject ledger(Request r) throws JSONException {
        JSONArray all = orders(user(r), "ledger");
        Long start = number(r.param("start"));
        JSONArray page = new JSONArray();
        for (int i = all.length() - 1; i >= 0; i--) {
            if (start == null || start == 0 || all.getJSONObject(i).getLong("ts") < start) {
                page.put(copy(all.getJSONObject(i)));
            }
        }
        return new JSONObject().put("ledger", page);
    }

    // ---- loyalty status ----

    /** Sets the user's loyalty gems ("gems"), which decide the tier loyaltystatus answers. */
    public synchronized void setGems(String uid, int gems) throws JSONException {
        users.get(uid).put("gems", gems);
    }

    // ---- chat requests and the chat feed, game rooms, live-ops dialogs ----

    private final Map<String, JSONObject> chats = new LinkedHashMap<>();      // cid -> {cid, from, to, state (-2 pending, 1 approved), crts}
    private final Map<String, JSONObject> rooms = new LinkedHashMap<>();      // cid -> room as created (pid, uid, title, ..., privacy, gts)
    private final Map<String, Set<String>> roomMembers = new HashMap<>();     // cid -> uids of members, creator first
    private final Map<String, List<JSONObject>> dialogs = new HashMap<>();     // uid -> live-ops dialogs waiting, oldest first
    private final Map<String, List<String>> confirmations = new HashMap<>();   // uid -> "dialogId:confirmationType" received

    /** conversation/request: the session user asks "to_uid" to chat; one request per pair. */
    private JSONObject requestChat(Request r) throws JSONException {
        String from = user(r).getString("uid");
        String to = r.required("to_uid");
        if (!users.containsKey(to) || to.equals(from)) {
            throw new Failure(404, "no user " + to, "Chat");
        }
        for (JSONObject chat : chats.values()) {
            if (chat.getString("from").equals(from) && chat.getString("to").equals(to)) {
                return new JSONObject().put("cid", chat.getString("cid"));
            }
        }
        String cid = UUID.randomUUID().toString();
        chats.put(cid, new JSONObject().put("cid", cid).put("from", from).put("to", to).put("state", -2)
                .put("crts", System.currentTimeMillis()));
        return new JSONObject().put("cid", cid);
    }

    /** conversation/feed: requests sent to the session user that wait, and its approved conversations. */
    private JSONObject chatFeed(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        JSONArray requests = new JSONArray();
        JSONArray conversations = new JSONArray();
        for (JSONObject chat : chats.values()) {
            boolean pending = chat.getInt("state") == -2;
            if (pending && chat.getString("to").equals(uid)) {
                requests.put(conversationOf(chat, uid));
            } else if (!pending && (chat.getString("to").equals(uid) || chat.getString("from").equals(uid))) {
                conversations.put(conversationOf(chat, uid));
            }
        }
        return new JSONObject().put("chat_requests", requests).put("conversations", conversations)
                .put("more_chat_requests", 0);
    }

    /** A chat as one of its two users sees it: the other user's name and avatar, and the state. */
    private JSONObject conversationOf(JSONObject chat, String uid) throws JSONException {
        String other = chat.getString(chat.getString("from").equals(uid) ? "to" : "from");
        JSONObject partner = users.get(other);
        return new JSONObject().put("cid", chat.getString("cid")).put("puid", other)
                .put("pname", partner.optString("uname")).put("pav", partner.optString("av"))
                .put("state", chat.getInt("state")).put("active", true).put("privacy", "public")
                .put("crts", chat.getLong("crts")).put("msg", lastMessage(chat.getString("cid")));
    }

    /** conversation/request/approve|deny: the request "ruid" sent to the session user in "cid". */
    private JSONObject answerChatRequest(Request r, boolean approve) throws JSONException {
        String uid = user(r).getString("uid");
        JSONObject chat = chats.get(r.required("cid"));
        if (chat == null || chat.getInt("state") != -2 || !chat.getString("to").equals(uid)
                || !chat.getString("from").equals(r.required("ruid"))) {
            throw new Failure(404, "no chat request " + r.param("cid"), "Chat");
        }
        if (approve) {
            chat.put("state", 1);
        } else {
            chats.remove(chat.getString("cid"));
        }
        return new JSONObject();
    }

    /** gameroom/create: a room of a shipped game, created by the session user, who is its first member. */
    private JSONObject createRoom(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        String pid = r.required("pid");
        boolean shipped = false;
        for (int i = 0; i < games.length(); i++) {
            shipped |= games.getJSONObject(i).getString("pid").equals(pid);
        }
        if (!shipped) {
            throw new Failure(404, "no game " + pid, "GameRoom");
        }
        String cid = UUID.randomUUID().toString();
        JSONObject room = new JSONObject().put("cid", cid).put("pid", pid).put("uid", uid)
                .put("title", r.required("title")).put("emoji", r.param("emoji"))
                .put("color", number(r.param("color")) == null ? 0 : number(r.param("color")))
                .put("short_desc", r.param("short_desc")).put("long_desc", r.param("long_desc"))
                .put("privacy", number(r.param("privacy")) == null ? 0 : number(r.param("privacy")))
                .put("gts", System.currentTimeMillis());
        rooms.put(cid, room);
        roomMembers.computeIfAbsent(cid, k -> new LinkedHashSet<>()).add(uid);
        return new JSONObject().put("room", roomOf(room, uid));
    }

    /** The request's room ("cid") of its game ("pid"). */
    private JSONObject room(Request r) throws JSONException {
        JSONObject room = rooms.get(r.required("cid"));
        if (room == null || !room.getString("pid").equals(r.required("pid"))) {
            throw new Failure(404, "no room " + r.param("cid"), "GameRoom");
        }
        return room;
    }

    /** A room as that user sees it: room_state 3 for its creator, 2 for a member, 0 while its join request waits, 1 for a viewer. */
    private JSONObject roomOf(JSONObject room, String uid) throws JSONException {
        Set<String> members = roomMembers.getOrDefault(room.getString("cid"), Set.of());
        boolean requested = joinRequests.getOrDefault(room.getString("cid"), Map.of()).containsKey(uid);
        int state = room.getString("uid").equals(uid) ? 3 : members.contains(uid) ? 2 : requested ? 0 : 1;
        return copy(room).put("room_state", state).put("members", members.size());
    }

    /** gameroom/fetchrooms: the game's rooms the session user created, joined, and the others (trending). */
    private JSONObject fetchRooms(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        String pid = r.required("pid");
        JSONArray created = new JSONArray();
        JSONArray joined = new JSONArray();
        JSONArray trending = new JSONArray();
        for (JSONObject room : rooms.values()) {
            if (!room.getString("pid").equals(pid)) {
                continue;
            }
            JSONObject seen = roomOf(room, uid);
            int state = seen.getInt("room_state");
            (state == 3 ? created : state == 2 ? joined : trending).put(seen);
        }
        // Only the first page holds rooms: later cursors get empty pages, which end the paging.
        boolean firstPage = "0".equals(r.param("start_join")) && "0".equals(r.param("start_trend"));
        return new JSONObject().put("created_rooms", created).put("joined_rooms", firstPage ? joined : new JSONArray())
                .put("trending_rooms", firstPage ? trending : new JSONArray()).put("general_room", new JSONObject());
    }

    /** gameroom/join: the session user becomes a member of an open room. */
    private JSONObject joinRoom(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        JSONObject room = room(r);
        if (room.getInt("privacy") == 1 && !roomMembers.get(room.getString("cid")).contains(uid)) {
            throw new Failure(403, "this room is private: ask to join", "GameRoom");
        }
        roomMembers.get(room.getString("cid")).add(uid);
        return new JSONObject().put("room", roomOf(room, uid));
    }

    /** dialog: the oldest live-ops dialog waiting for the session user, or no dialog. */
    private JSONObject liveDialog(Request r) throws JSONException {
        List<JSONObject> waiting = dialogs.getOrDefault(user(r).getString("uid"), List.of());
        return waiting.isEmpty() ? new JSONObject()
                : new JSONObject().put("dialog", new JSONObject().put("dialog", copy(waiting.get(0))));
    }

    /** dialog/confirmation: the user's answer to a dialog waiting for it, which then stops waiting. */
    private JSONObject confirmDialog(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        String id = r.required("dialogId");
        List<JSONObject> waiting = dialogs.getOrDefault(uid, new ArrayList<>());
        if (!waiting.removeIf(d -> d.optString("id").equals(id))) {
            throw new Failure(404, "no dialog " + id, "Dialog");
        }
        confirmations.computeIfAbsent(uid, k -> new ArrayList<>()).add(id + ":" + r.required("confirmationType"));
        return new JSONObject();
    }

    /** Queues a live-ops dialog (id, type, title, body, positiveText, ...) for the user. */
    public synchronized void queueDialog(String uid, JSONObject dialog) throws JSONException {
        dialogs.computeIfAbsent(uid, k -> new ArrayList<>()).add(copy(dialog));
    }

    /** The answers the user gave to live-ops dialogs, as "dialogId:confirmationType", in order. */
    public synchronized List<String> dialogConfirmations(String uid) {
        return new ArrayList<>(confirmations.getOrDefault(uid, List.of()));
    }

    /** Has user {@code from} ask user {@code to} to chat, as conversation/request does; returns the cid. */
    public synchronized String requestChat(String from, String to) throws JSONException {
        return requestChat(new Request("POST", "conversation/request", Map.of("to_uid", to), from)).getString("cid");
    }

    /** The state of the chat "cid": -2 while its request waits, 1 once approved; null when none. */
    public synchronized Integer chatState(String cid) throws JSONException {
        JSONObject chat = chats.get(cid);
        return chat == null ? null : chat.getInt("state");
    }

    /** Has the user create a room of game {@code pid}, as gameroom/create does; returns its cid. */
    public synchronized String createRoom(String uid, String pid, String title, int privacy) throws JSONException {
        Map<String, String> params = Map.of("pid", pid, "title", title, "privacy", String.valueOf(privacy));
        return createRoom(new Request("POST", "gameroom/create", params, uid)).getJSONObject("room").getString("cid");
    }

    /** The uids of the room's members, creator first. */
    public synchronized List<String> roomMembers(String cid) {
        return new ArrayList<>(roomMembers.getOrDefault(cid, Set.of()));
    }

    // ---- leaderboard, public profiles, follows and blocks ----

    /** The users ranked by the units ("credits") they hold: the top ten and the session's user with its rank. */
    private JSONObject leaderboard(Request r) throws JSONException {
        JSONObject me = user(r);
        List<JSONObject> ranked = new ArrayList<>(users.values());
        ranked.sort((a, b) -> Integer.compare(b.optInt("credits"), a.optInt("credits")));
        JSONArray top = new JSONArray();
        for (int i = 0; i < Math.min(10, ranked.size()); i++) {
            top.put(player(ranked.get(i)));
        }
        return new JSONObject().put("topPlayers", top).put("scoreUnit", "units")
                .put("localPlayer", player(me)).put("rank", ranked.indexOf(me) + 1);
    }

    private static JSONObject player(JSONObject user) throws JSONException {
        return new JSONObject().put("uid", user.getString("uid")).put("name", user.optString("uname"))
                .put("av", user.optString("av")).put("score", user.optInt("credits"));
    }

    /** Another user's profile ("puid") as the session's user sees it: follow counts, follows both ways, block. */
    private JSONObject publicProfile(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        JSONObject other = other(r.required("puid"));
        String puid = other.getString("uid");
        return new JSONObject().put("user", listed(other, uid))
                .put("uid_follows_puid", follows(uid, puid)).put("puid_follows_uid", follows(puid, uid))
                .put("blocked", blocks.getOrDefault(uid, Set.of()).contains(puid));
    }

    /** Whom "puid" follows, or who follows "puid", newest first, followed before "ts" (ms), 30 a page. */
    private JSONObject followList(Request r, boolean following) throws JSONException {
        String uid = user(r).getString("uid");
        String puid = other(r.required("puid")).getString("uid");
        Long before = number(r.param("ts"));
        List<Object[]> found = new ArrayList<>(); // {uid, when}
        for (Map.Entry<String, Map<String, Long>> entry : follows.entrySet()) {
            for (Map.Entry<String, Long> followed : entry.getValue().entrySet()) {
                String listed = following ? followed.getKey() : entry.getKey();
                String anchor = following ? entry.getKey() : followed.getKey();
                if (anchor.equals(puid) && (before == null || followed.getValue() < before)) {
                    found.add(new Object[] {listed, followed.getValue()});
                }
            }
        }
        found.sort((a, b) -> Long.compare((Long) b[1], (Long) a[1]));
        JSONArray list = new JSONArray();
        for (Object[] item : found.subList(0, Math.min(30, found.size()))) {
            list.put(listed(users.get((String) item[0]), uid).put("ts", item[1]));
        }
        return new JSONObject().put(following ? "following" : "followers", list);
    }

    /** user/addfollower, user/removefollower: the session's user follows, or stops following, "fuid". */
    private JSONObject follow(Request r, boolean add) throws JSONException {
        String uid = user(r).getString("uid");
        String fuid = other(r.required("fuid")).getString("uid");
        Map<String, Long> followed = follows.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        if (add) {
            followed.putIfAbsent(fuid, System.currentTimeMillis());
        } else {
            followed.remove(fuid);
        }
        return new JSONObject();
    }

    /** user/block, user/unblock: the session's user blocks, or unblocks, "buid". */
    private JSONObject block(Request r, boolean add) throws JSONException {
        String uid = user(r).getString("uid");
        String buid = other(r.required("buid")).getString("uid");
        Set<String> blocked = blocks.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        if (add) {
            blocked.add(buid);
        } else {
            blocked.remove(buid);
        }
        return new JSONObject();
    }

    private JSONObject other(String uid) {
        JSONObject other = users.get(uid);
        if (other == null) {
            throw new Failure(404, "no user " + uid, "User");
        }
        return other;
    }

    private boolean follows(String uid, String other) {
        return follows.getOrDefault(uid, Map.of()).containsKey(other);
    }

    /** A user as a list or profile shows it to "viewer": its follow counts and the follows between them. */
    private JSONObject listed(JSONObject user, String viewer) throws JSONException {
        String uid = user.getString("uid");
        int followers = 0;
        for (Map<String, Long> followed : follows.values()) {
            followers += followed.containsKey(uid) ? 1 : 0;
        }
        return copy(user).put("nfg", follows.getOrDefault(uid, Map.of()).size()).put("nfr", followers)
                .put("user_follows_other", follows(viewer, uid)).put("other_follows_user", follows(uid, viewer));
    }

    /** Records that one user follows another, as user/addfollower does. */
    public synchronized void addFollow(String uid, String fuid) {
        follows.computeIfAbsent(uid, k -> new LinkedHashMap<>()).putIfAbsent(fuid, System.currentTimeMillis());
    }

    /** The uids the user follows. */
    public synchronized Set<String> following(String uid) {
        return new LinkedHashSet<>(follows.getOrDefault(uid, Map.of()).keySet());
    }

    // ---- the region check, phone verification, the anonymity setting ----

    private final Set<String> unavailableRegions = new LinkedHashSet<>();
    private final Map<String, JSONObject> phones = new HashMap<>(); // uid -> number, country, code sent, counts, verified

    /** The server's region, or the Fraud domain's 564 when the service is unavailable there. */
    private JSONObject geo() throws JSONException {
        if (unavailableRegions.contains(country)) {
            throw new Failure(564, "Brinetia is not available in your region", "Fraud");
        }
        return new JSONObject().put("country", country);
    }

    /** phone/number: "sends" a new 6-digit code to the number (kept here), unless another user verified it (502). */
    private JSONObject sendPhoneCode(Request r) throws JSONException {
        JSONObject user = user(r);
        String number = r.required("phoneNumber");
        for (Map.Entry<String, JSONObject> other : phones.entrySet()) {
            if (!other.getKey().equals(user.getString("uid")) && other.getValue().optBoolean("verified")
                    && number.equals(other.getValue().optString("phoneNumber"))) {
                throw new Failure(502, "That phone number is in use", "Phone");
            }
        }
        JSONObject phone = phones.computeIfAbsent(user.getString("uid"), k -> new JSONObject());
        phone.put("phoneNumber", number).put("phoneCountry", r.required("phoneCountry"))
                .put("code", String.format(Locale.ROOT, "%06d", new java.util.Random().nextInt(1_000_000)))
                .put("codeCount", phone.optInt("codeCount") + 1).put("verified", false);
        return new JSONObject().put("phoneInfo", phoneInfo(user));
    }

    /** phone/code: the code last sent to that number verifies it; any other code is refused (506) and counted. */
    private JSONObject verifyPhoneCode(Request r) throws JSONException {
        JSONObject user = user(r);
        JSONObject phone = phones.get(user.getString("uid"));
        if (phone == null || !phone.getString("phoneNumber").equals(r.required("phoneNumber"))
                || !phone.getString("code").equals(r.required("verificationCode"))) {
            if (phone != null) {
                phone.put("attempts", phone.optInt("attempts") + 1);
            }
            throw new Failure(506, "Wrong verification code", "Phone");
        }
        phone.put("verified", true).remove("code");
        return new JSONObject().put("phoneInfo", phoneInfo(user));
    }

    /** The user's phone details as PhoneModel reads them (no code), empty before any number. */
    private JSONObject phoneInfo(JSONObject user) throws JSONException {
        JSONObject phone = phones.get(user.getString("uid"));
        JSONObject info = phone == null ? new JSONObject() : copy(phone);
        info.remove("code");
        return info;
    }

    /** Makes the service (un)available in a region; geo answers for the server's region (setCountry). */
    public synchronized void setRegionAvailable(String country, boolean available) {
        if (available) {
            unavailableRegions.remove(country);
        } else {
            unavailableRegions.add(country);
        }
    }

    /** The code last sent to the user's phone and not yet used, or null (what the SMS would carry). */
    public synchronized String sentPhoneCode(String uid) {
        JSONObject phone = phones.get(uid);
        return phone == null ? null : phone.optString("code", null);
    }

    /** The number the user has verified, or null. */
    public synchronized String verifiedPhone(String uid) {
        JSONObject phone = phones.get(uid);
        return phone != null && phone.optBoolean("verified") ? phone.optString("phoneNumber") : null;
    }

    // ---- promo codes, social bonuses, game badges, contests ----

    /** promo: a known code credits its units once per user; an unknown or already used code is refused. */
    private JSONObject promo(Request r) throws JSONException {
        JSONObject user = user(r);
        String code = r.required("code").trim().toUpperCase(Locale.ROOT);
        Integer units = promoCodes.get(code);
        if (units == null) {
            throw new Failure(404, "That code is not valid", "Promo");
        }
        if (!promosUsed.computeIfAbsent(user.getString("uid"), k -> new HashSet<>()).add(code)) {
            throw new Failure(409, "You have already used this code", "Promo");
        }
        user.put("credits", user.optInt("credits") + units);
        return new JSONObject().put("user", copy(user)).put("msg", "You got " + units + " units");
    }

    /** The social pages a user may follow for units ("sb_items" of each user, as the app reads them). */
    private static JSONArray socialBonuses() {
        try {
            return new JSONArray().put(new JSONObject().put("type", "youtube").put("reward", 50).put("redeemed", false))
                    .put(new JSONObject().put("type", "twitter").put("reward", 25).put("redeemed", false));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** bonus/social: following one of the user's social pages credits its reward once; again or unknown is refused. */
    private JSONObject socialBonus(Request r) throws JSONException {
        JSONObject user = user(r);
        String type = r.required("social");
        JSONArray items = user.getJSONArray("sb_items");
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (item.getString("type").equals(type)) {
                if (item.getBoolean("redeemed")) {
                    throw new Failure(409, "This bonus was already collected", "Bonus");
                }
                item.put("redeemed", true);
                user.put("credits", user.optInt("credits") + item.getInt("reward"));
                return new JSONObject().put("user", copy(user));
            }
        }
        throw new Failure(404, "no social bonus " + type, "Bonus");
    }

    /** Minutes of play a game's time badge asks for, and the units it gives. */
    private static final int BADGE_MINUTES = 5;
    private static final int BADGE_REWARD = 20;

    /**
     * badges/game: a shipped game's time badge ("pid:5min", type 0) with the user's minutes of
     * that game: state 0 while playing, 1 once complete, 2 once collected.
     */
    private JSONObject gameBadges(Request r) throws JSONException {
        JSONObject user = user(r);
        String pid = r.required("pid");
        String uid = user.getString("uid");
        int minutes = (int) Math.min(BADGE_MINUTES, playTimes.getOrDefault(uid, Map.of()).getOrDefault(pid, 0L) / 60_000);
        String pbgid = pid + ":" + BADGE_MINUTES + "min";
        int state = badgesRedeemed.getOrDefault(uid, Set.of()).contains(pbgid) ? 2 : minutes >= BADGE_MINUTES ? 1 : 0;
        JSONObject badge = new JSONObject().put("pbgid", pbgid).put("bgid", BADGE_MINUTES + "min").put("pid", pid)
                .put("uid", uid).put("type", 0).put("name", "Warmed up").put("sdec", "Play " + BADGE_MINUTES + " minutes")
                .put("fdec", "You played " + BADGE_MINUTES + " minutes").put("reward", BADGE_REWARD).put("state", state)
                .put("status", new JSONObject().put("t_played", minutes))
                .put("goal", new JSONObject().put("t_played", BADGE_MINUTES)).put("imgUrl", "");
        return new JSONObject().put("badgeStatuses", new JSONArray().put(badge));
    }

    /** badges/redeem: a complete, uncollected time badge credits its units; any other is refused. */
    private JSONObject redeemBadge(Request r) throws JSONException {
        JSONObject user = user(r);
        String pbgid = r.required("pbgid");
        if (!pbgid.endsWith(":" + BADGE_MINUTES + "min")) {
            throw new Failure(404, "no badge " + pbgid, "Badge");
        }
        String pid = pbgid.substring(0, pbgid.lastIndexOf(':'));
        if (playTimes.getOrDefault(user.getString("uid"), Map.of()).getOrDefault(pid, 0L) < BADGE_MINUTES * 60_000L) {
            throw new Failure(400, "This badge is not complete yet", "Badge");
        }
        if (!badgesRedeemed.computeIfAbsent(user.getString("uid"), k -> new HashSet<>()).add(pbgid)) {
            throw new Failure(409, "This badge was already collected", "Badge");
        }
        user.put("credits", user.optInt("credits") + BADGE_REWARD);
        return new JSONObject().put("user", copy(user));
    }

    /** The week's contest: started a day ago, ending in six days, free to join, with no criteria. */
    private static final String CONTEST_ID = "weekly-race";
    private static final long CONTEST_START = System.currentTimeMillis() - 86_400_000L;

    /** contests/current: the running contest, marked joined ("join") when the user joined it. */
    private JSONObject contests(Request r) throws JSONException {
        JSONObject user = user(r);
        boolean joined = contestants.getOrDefault(CONTEST_ID, List.of()).contains(user.getString("uid"));
        JSONObject contest = new JSONObject().put("contest_id", CONTEST_ID).put("ts", CONTEST_START)
                .put("title", contestTitle).put("explanation", "Join to win the prize")
                .put("start", CONTEST_START).put("end", CONTEST_START + 7 * 86_400_000L)
                .put("reveal", CONTEST_START + 8 * 86_400_000L).put("join", joined)
                .put("prize", contestPrize).put("prize_type", "units").put("criteria", new JSONArray())
                .put("entered", entrants.getOrDefault(CONTEST_ID, Set.of()).contains(user.getString("uid")));
        return new JSONObject().put("contest", contest).put("last_contest", lastContest(user.getString("uid")));
    }

    /** contests/join: the user joins the running contest once; another contest id is refused. */
    private JSONObject joinContest(Request r) throws JSONException {
        JSONObject user = user(r);
        if (!CONTEST_ID.equals(r.required("contest_id"))) {
            throw new Failure(404, "no contest " + r.param("contest_id"), "Contest");
        }
        List<String> joined = contestants.computeIfAbsent(CONTEST_ID, k -> new ArrayList<>());
        if (!joined.contains(user.getString("uid"))) {
            joined.add(user.getString("uid"));
        }
        return new JSONObject();
    }

    /** contests/participants: the users who joined the contest, as the app reads users. */
    private JSONObject participants(Request r) throws JSONException {
        user(r);
        JSONArray list = new JSONArray();
        for (String uid : contestants.getOrDefault(r.required("contest_id"), List.of())) {
            JSONObject other = users.get(uid);
            list.put(new JSONObject().put("uid", uid).put("uname", other.optString("uname")).put("av", other.optString("av")));
        }
        return new JSONObject().put("participants", list);
    }

    /** The contest's participants (uids, in the order they joined). */
    public synchronized List<String> contestants(String contestId) {
        return new ArrayList<>(contestants.getOrDefault(contestId, List.of()));
    }

    // ---- user search and its suggestions ----

    /** The other users whose name holds "query", a page of "userSize" from "userStartIndex", as search hits. */
    private JSONObject searchUsers(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        List<JSONObject> found = namedLike(r.required("query"), uid);
        int start = Math.min(found.size(), Integer.parseInt(r.required("userStartIndex")));
        int end = Math.min(found.size(), start + Integer.parseInt(r.required("userSize")));
        JSONArray hits = new JSONArray();
        for (JSONObject other : found.subList(start, end)) {
            hits.put(new JSONObject().put("fields", listed(other, uid)));
        }
        return new JSONObject().put("users", new JSONObject().put("hit", hits));
    }

    /** suggest (suggestType "user"): the names of up to five other users whose name holds "query". */
    private JSONObject suggestUsers(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        if (!"user".equals(r.required("suggestType"))) {
            throw new Failure(400, "no suggestions of type " + r.param("suggestType"), "Suggest");
        }
        JSONArray names = new JSONArray();
        for (JSONObject other : namedLike(r.required("query"), uid)) {
            if (names.length() < 5) {
                names.put(other.optString("uname"));
            }
        }
        return new JSONObject().put("suggest", names);
    }

    private List<JSONObject> namedLike(String query, String exceptUid) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject other : users.values()) {
            if (!other.optString("uid").equals(exceptUid) && other.optString("uname").toLowerCase(Locale.ROOT).contains(q)) {
                found.add(other);
            }
        }
        return found;
    }

    // ---- the private chat's messages, sent and received through ChatServer (socket.io) ----

    private static final int HISTORY_PAGE = 20;
    private final Map<String, List<JSONObject>> messages = new HashMap<>(); // cid -> messages as sent, oldest first
    /** The chat server's address, which endpoint/chat answers as "ep" (LocalServer sets it). */
    String chatEndpoint = "";

    /** Whether the user is one of the two users of the chat "cid". */
    synchronized boolean inConversation(String cid, String uid) throws JSONException {
        JSONObject chat = cid == null ? null : chats.get(cid);
        return chat != null && uid != null && (chat.getString("from").equals(uid) || chat.getString("to").equals(uid));
    }

    /** A message the user sent in the chat "cid" at "time", kept as the app reads it (u, n, av, msg, d, type). */
    synchronized JSONObject sendMessage(String cid, String uid, String text, long time, int type) throws JSONException {
        if (!mayChat(cid, uid)) {
            throw new Failure(403, "not in conversation " + cid, "Chat");
        }
        if (text == null || text.trim().isEmpty()) {
            throw new Failure(400, "empty message", "Chat");
        }
        List<JSONObject> kept = messages.computeIfAbsent(cid, k -> new ArrayList<>());
        for (JSONObject message : kept) {
            if (message.getString("u").equals(uid) && message.getLong("d") == time) {
                return copy(message); // a resend of a message already kept
            }
        }
        JSONObject sender = users.get(uid);
        JSONObject message = new JSONObject().put("u", uid).put("n", sender.optString("uname"))
                .put("av", sender.optString("av")).put("d", time).put("type", type)
                .put(type == 1 ? "gif" : "msg", text);
        kept.add(message);
        return copy(message);
    }

    /** A reaction added (or removed) by a member to the message user "puid" sent at "time"; false when there is none. */
    synchronized boolean react(String cid, String uid, String emoji, String puid, long time, boolean add) throws JSONException {
        if (!mayChat(cid, uid)) {
            return false;
        }
        for (JSONObject message : messages.getOrDefault(cid, List.of())) {
            if (message.getString("u").equals(puid) && message.getLong("d") == time) {
                JSONObject reactions = message.optJSONObject("rxns") == null ? new JSONObject() : message.getJSONObject("rxns");
                int count = Math.max(0, reactions.optInt(emoji) + (add ? 1 : -1));
                if (count == 0) {
                    reactions.remove(emoji);
                } else {
                    reactions.put(emoji, count);
                }
                message.put("rxns", reactions);
                return true;
            }
        }
        return false;
    }

    private JSONObject lastMessage(String cid) throws JSONException {
        List<JSONObject> kept = messages.getOrDefault(cid, List.of());
        return kept.isEmpty() ? new JSONObject() : copy(kept.get(kept.size() - 1));
    }

    /** conversation/history: a page of the chat's messages sent before "start" (0: the newest), newest first. */
    private JSONObject conversationHistory(Request r) throws JSONException {
        String cid = r.required("room");
        if (!inConversation(cid, user(r).getString("uid"))) {
            throw new Failure(403, "not in conversation " + cid, "Chat");
        }
        long start = number(r.param("start")) == null ? 0 : number(r.param("start")).longValue();
        JSONArray page = new JSONArray();
        List<JSONObject> kept = messages.getOrDefault(cid, List.of());
        for (int i = kept.size() - 1; i >= 0 && page.length() < HISTORY_PAGE; i--) {
            if (start == 0 || kept.get(i).getLong("d") < start) {
                page.put(kept.get(i).toString());
            }
        }
        return new JSONObject().put("hist", page);
    }

    /** conversation/recent: the user's approved conversations last active before "end", latest first. */
    private JSONObject recentConversations(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        long end = number(r.param("end")) == null ? Long.MAX_VALUE : number(r.param("end")).longValue();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject chat : chats.values()) {
            JSONObject seen = conversationOf(chat, uid);
            long active = seen.getJSONObject("msg").optLong("d", chat.getLong("crts"));
            if (chat.getInt("state") == 1 && inConversation(chat.getString("cid"), uid) && active < end) {
                found.add(seen.put("gts", active));
            }
        }
        found.sort((a, b) -> Long.compare(b.optLong("gts"), a.optLong("gts")));
        JSONArray page = new JSONArray();
        for (JSONObject conversation : found.subList(0, Math.min(HISTORY_PAGE, found.size()))) {
            page.put(conversation.toString());
        }
        return new JSONObject().put("conversations", page);
    }

    /** Has the user approve the chat request "cid", as conversation/request/approve does. */
    public synchronized void approveChat(String cid, String uid) throws JSONException {
        answerChatRequest(new Request("POST", "conversation/request/approve",
                Map.of("cid", cid, "ruid", chats.get(cid).getString("from")), uid), true);
    }

    /** The messages kept in the chat "cid", oldest first, as the app reads them. */
    public synchronized List<JSONObject> messages(String cid) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject message : messages.getOrDefault(cid, List.of())) {
            list.add(copy(message));
        }
        return list;
    }

    // ---- room search and suggestions, join requests to private rooms ----

    private final Map<String, Map<String, JSONObject>> joinRequests = new HashMap<>(); // cid -> requester uid -> {msg, uts}

    /** The game's ("pid") rooms whose title holds "query", as the session user sees them, a page of 20 from "start". */
    private JSONObject searchRooms(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        List<JSONObject> found = roomsNamedLike(r.required("pid"), r.required("query"));
        int start = Math.min(found.size(), Integer.parseInt(r.required("start")));
        JSONArray list = new JSONArray();
        for (JSONObject room : found.subList(start, Math.min(found.size(), start + 20))) {
            list.put(roomOf(room, uid));
        }
        return new JSONObject().put("rooms", list);
    }

    /** The titles of up to five of the game's rooms whose title holds "query". */
    private JSONObject suggestRooms(Request r) throws JSONException {
        user(r);
        JSONArray titles = new JSONArray();
        for (JSONObject room : roomsNamedLike(r.required("pid"), r.required("query"))) {
            if (titles.length() < 5) {
                titles.put(room.getString("title"));
            }
        }
        return new JSONObject().put("suggest", titles);
    }

    private List<JSONObject> roomsNamedLike(String pid, String query) throws JSONException {
        String q = query.trim().toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject room : rooms.values()) {
            if (room.getString("pid").equals(pid) && room.getString("title").toLowerCase(Locale.ROOT).contains(q)) {
                found.add(room);
            }
        }
        return found;
    }

    /** gameroom/request/join: the session user asks to join a private room it is not a member of, with "msg". */
    private JSONObject requestRoom(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        JSONObject room = room(r);
        String cid = room.getString("cid");
        if (room.getInt("privacy") != 1 || roomMembers.get(cid).contains(uid)) {
            throw new Failure(400, "no request needed to join this room", "GameRoom");
        }
        joinRequests.computeIfAbsent(cid, k -> new LinkedHashMap<>()).put(uid,
                new JSONObject().put("msg", r.param("msg") == null ? "" : r.param("msg")).put("uts", System.currentTimeMillis()));
        return new JSONObject().put("room", roomOf(room, uid));
    }

    /** The request's room, when the session user created it: only its creator answers its join requests. */
    private JSONObject ownRoom(Request r) throws JSONException {
        JSONObject room = room(r);
        if (!room.getString("uid").equals(user(r).getString("uid"))) {
            throw new Failure(403, "only the room's creator answers its join requests", "GameRoom");
        }
        return room;
    }

    /** gameroom/request/fetch: the room's waiting requests older than "ts" (all when 0), newest first, as requesters. */
    private JSONObject roomRequests(Request r) throws JSONException {
        JSONObject room = ownRoom(r);
        long before = number(r.param("ts")) == null || number(r.param("ts")) == 0 ? Long.MAX_VALUE : number(r.param("ts"));
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, JSONObject> request : joinRequests.getOrDefault(room.getString("cid"), Map.of()).entrySet()) {
            long uts = request.getValue().getLong("uts");
            JSONObject requester = users.get(request.getKey());
            if (uts < before) {
                list.add(new JSONObject().put("uid", request.getKey()).put("uname", requester.optString("uname"))
                        .put("av", requester.optString("av")).put("cid", room.getString("cid")).put("pid", room.getString("pid"))
                        .put("room_state", 0).put("req_msg", request.getValue().getString("msg")).put("uts", uts));
            }
        }
        list.sort((a, b) -> Long.compare(b.optLong("uts"), a.optLong("uts")));
        return new JSONObject().put("requests", new JSONArray(list));
    }

    /** gameroom/request/approve: the creator lets the requester "puid" in; the request ends and the requester is a member. */
    private JSONObject approveRoomRequest(Request r) throws JSONException {
        String cid = ownRoom(r).getString("cid");
        String requester = r.required("puid");
        if (joinRequests.getOrDefault(cid, new HashMap<>()).remove(requester) == null) {
            throw new Failure(404, "no join request from " + requester, "GameRoom");
        }
        roomMembers.get(cid).add(requester);
        return new JSONObject();
    }

    /** Has user {@code uid} ask to join the private room {@code cid} of game {@code pid}, as gameroom/request/join does. */
    public synchronized void requestRoom(String uid, String pid, String cid, String msg) throws JSONException {
        requestRoom(new Request("POST", "gameroom/request/join", Map.of("pid", pid, "cid", cid, "msg", msg), uid));
    }

    // ---- the live-ops icon event (an easter egg hunt) and the eggs collected ----

    private final Map<String, JSONObject> iconEvents = new HashMap<>();   // uid -> the event liveops/icon shows
    private final Map<String, Set<String>> eggsFound = new HashMap<>();   // uid -> pids whose egg the user collected

    /** Sets the icon event liveops/icon shows the user (eventId, start, end, image, goal, "games" hiding eggs, dialogs); null ends it. */
    public synchronized void setIconEvent(String uid, JSONObject event) throws JSONException {
        if (event == null) {
            iconEvents.remove(uid);
        } else {
            iconEvents.put(uid, copy(event));
        }
    }

    /** The pids of the games whose egg the user collected, in order. */
    public synchronized List<String> eggsCollected(String uid) {
        return new ArrayList<>(eggsFound.getOrDefault(uid, Set.of()));
    }

    /** The user's icon event, its eggs split into games still hiding one and games whose egg was collected; none without an event. */
    private JSONObject iconEventOf(String uid) throws JSONException {
        JSONObject event = iconEvents.get(uid);
        if (event == null) {
            return new JSONObject();
        }
        JSONObject shown = copy(event);
        JSONArray games = (JSONArray) shown.remove("games");
        Set<String> found = eggsFound.getOrDefault(uid, Set.of());
        JSONArray incomplete = new JSONArray();
        JSONArray complete = new JSONArray();
        for (int i = 0; games != null && i < games.length(); i++) {
            (found.contains(games.getString(i)) ? complete : incomplete).put(games.getString(i));
        }
        return new JSONObject().put("mixlistIconEvent", shown.put("incompleteGames", incomplete)
                .put("completeGames", complete).put("progress", complete.length()));
    }

    /** liveops/easteregg: the user collects the egg of event "eventId" hidden on game "pid"; answers the event as it now stands. */
    private JSONObject collectEgg(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        JSONObject event = iconEvents.get(uid);
        String pid = r.required("pid");
        boolean hidden = false;
        JSONArray games = event == null ? null : event.optJSONArray("games");
        for (int i = 0; games != null && i < games.length(); i++) {
            hidden |= games.getString(i).equals(pid);
        }
        if (!hidden || !event.optString("eventId").equals(r.required("eventId"))) {
            throw new Failure(404, "no egg on " + pid, "EasterEgg");
        }
        eggsFound.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(pid);
        return iconEventOf(uid);
    }

    // ---- daily play, contest entry and the finished contest's winner ----

    /** ms of play a day asks for; units each day of a streak gives (the last repeats); units a lost streak costs back per day. */
    private static final long DAILY_PLAY_GOAL = 5 * 60_000L;
    private static final int[] DAILY_PLAY_REWARDS = {5, 10, 15, 20, 25, 30, 50};
    private static final int BUYBACK_UNITS_PER_DAY = 10;
    private static final long DAY_MS = 86_400_000L;

    /** A user's daily play: today's play (server days), the days completed in a row, and a streak lost today. */
    private static final class DailyPlay {
        long day;
        long played;
        int streak;
        long doneDay = Long.MIN_VALUE / 2;
        int lostStreak;
        long lostDay;
    }

    /** The user's daily play as of today: a new day starts with no play; a day missed loses the streak, which may be bought back on the day it was lost. */
    private DailyPlay dailyPlay(String uid) {
        DailyPlay d = dailyPlays.computeIfAbsent(uid, k -> new DailyPlay());
        long today = System.currentTimeMillis() / DAY_MS;
        if (d.day != today) {
            d.day = today;
            d.played = 0;
        }
        if (d.streak > 0 && d.doneDay < today - 1) {
            d.lostStreak = d.streak;
            d.lostDay = today;
            d.streak = 0;
        }
        if (d.lostStreak > 0 && d.lostDay != today) {
            d.lostStreak = 0;
        }
        return d;
    }

    private static int dailyReward(int day) {
        return DAILY_PLAY_REWARDS[Math.max(0, Math.min(day, DAILY_PLAY_REWARDS.length - 1))];
    }

    /** Play install/addtime took counts to the day's goal; reaching it completes the day, extends the streak and credits that day's reward. */
    private void addDailyPlay(JSONObject user, long time) throws JSONException {
        DailyPlay d = dailyPlay(user.getString("uid"));
        d.played += time;
        if (d.played >= DAILY_PLAY_GOAL && d.doneDay != d.day) {
            d.doneDay = d.day;
            d.streak++;
            user.put("credits", user.optInt("credits") + dailyReward(d.streak - 1));
        }
    }

    /** The daily play badge (type 5, "m001") as the app reads it: state 1 once today's goal is played, "dir" the streak. */
    private static JSONObject dailyPlayBadge(String uid, DailyPlay d) throws JSONException {
        boolean done = d.doneDay == d.day;
        return new JSONObject().put("pbgid", "m001").put("bgid", "m001").put("uid", uid).put("type", 5)
                .put("name", "Daily play").put("sdec", "Play " + DAILY_PLAY_GOAL / 60_000 + " minutes today")
                .put("fdec", "You played " + DAILY_PLAY_GOAL / 60_000 + " minutes today")
                .put("reward", dailyReward(done ? d.streak - 1 : d.streak)).put("state", done ? 1 : 0)
                .put("status", new JSONObject().put("t_played", Math.min(d.played, DAILY_PLAY_GOAL)).put("dir", d.streak))
                .put("goal", new JSONObject().put("t_played", DAILY_PLAY_GOAL))
                .put("lastUpdated", System.currentTimeMillis()).put("imgUrl", "");
    }

    private static JSONObject dailyPlayParams() throws JSONException {
        JSONArray rewards = new JSONArray();
        for (int reward : DAILY_PLAY_REWARDS) {
            rewards.put(reward);
        }
        return new JSONObject().put("tpd", DAILY_PLAY_GOAL).put("timed", true).put("type", "daily").put("reward", rewards);
    }

    /** badges/userBadges: the user's daily play badge and its params, with the buy-back offer while a streak lost today can be restored. */
    private JSONObject userBadges(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        DailyPlay d = dailyPlay(uid);
        JSONObject data = new JSONObject().put("userBadges", new JSONArray().put(dailyPlayBadge(uid, d)))
                .put("dailyPlayParams", dailyPlayParams());
        if (d.lostStreak > 0) {
            data.put("bbDeadline", (d.lostDay + 1) * DAY_MS).put("prevStreak", d.lostStreak)
                    .put("buyBackCost", d.lostStreak * BUYBACK_UNITS_PER_DAY);
        }
        return data;
    }

    /** badges/restoredailyplay: a streak lost today comes back for its cost in units; none lost, or too few units, is refused. */
    private JSONObject restoreDailyPlay(Request r) throws JSONException {
        JSONObject user = user(r);
        String uid = user.getString("uid");
        DailyPlay d = dailyPlay(uid);
        if (d.lostStreak == 0) {
            throw new Failure(400, "There is no streak to restore", "DailyPlay");
        }
        int cost = d.lostStreak * BUYBACK_UNITS_PER_DAY;
        if (user.optInt("credits") < cost) {
            throw new Failure(402, "You don't have enough units", "DailyPlay");
        }
        user.put("credits", user.optInt("credits") - cost);
        d.streak += d.lostStreak;
        d.lostStreak = 0;
        d.doneDay = Math.max(d.doneDay, d.day - 1);
        return new JSONObject().put("dailyPlayBadge", dailyPlayBadge(uid, d)).put("dailyPlayParams", dailyPlayParams())
                .put("updatedUser", copy(user));
    }

    /** contests/pay: the user enters the running contest (free: it has no units criterion) and is joined; another contest id is refused. */
    private JSONObject payContest(Request r) throws JSONException {
        JSONObject user = user(r);
        if (!CONTEST_ID.equals(r.required("contest_id"))) {
            throw new Failure(404, "no contest " + r.param("contest_id"), "Contest");
        }
        entrants.computeIfAbsent(CONTEST_ID, k -> new HashSet<>()).add(user.getString("uid"));
        List<String> joined = contestants.computeIfAbsent(CONTEST_ID, k -> new ArrayList<>());
        if (!joined.contains(user.getString("uid"))) {
            joined.add(user.getString("uid"));
        }
        return new JSONObject().put("user", copy(user));
    }

    /** Last week's contest: ended and revealed when the running one started; its winner is the first who joined it. */
    private static final String LAST_CONTEST_ID = "last-weekly-race";
    private static final long LAST_CONTEST_START = CONTEST_START - 7 * DAY_MS;

    /** The finished contest as the app reads it ("last_contest"), with its winner and when this user saw the winner. */
    private JSONObject lastContest(String uid) throws JSONException {
        List<String> joined = contestants.getOrDefault(LAST_CONTEST_ID, List.of());
        JSONObject contest = new JSONObject().put("contest_id", LAST_CONTEST_ID).put("ts", LAST_CONTEST_START)
                .put("title", "Last week's race").put("explanation", "Join to win the prize")
                .put("start", LAST_CONTEST_START).put("end", CONTEST_START).put("reveal", CONTEST_START)
                .put("join", joined.contains(uid)).put("prize", "1000 units").put("prize_type", "units")
                .put("criteria", new JSONArray())
                .put("winner_seen_ts", winnersSeen.getOrDefault(uid, Map.of()).getOrDefault(LAST_CONTEST_START, 0L));
        if (!joined.isEmpty()) {
            JSONObject winner = users.get(joined.get(0));
            contest.put("winner_uid", joined.get(0)).put("winner_name", winner.optString("uname")).put("winner_av", winner.optString("av"));
        }
        return contest;
    }

    /** contests/winnerseen: the user has seen the winner of the finished contest that started at "ts"; any other ts is refused. */
    private JSONObject winnerSeen(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        Long ts = number(r.required("ts"));
        if (ts == null || ts != LAST_CONTEST_START) {
            throw new Failure(404, "no finished contest at " + r.param("ts"), "Contest");
        }
        winnersSeen.computeIfAbsent(uid, k -> new HashMap<>()).putIfAbsent(ts, System.currentTimeMillis());
        return new JSONObject();
    }

    /** Adds a user to a contest's participants (last week's contest: "last-weekly-race"), as if they had joined it. */
    public synchronized void joinContest(String contestId, String uid) {
        contestants.computeIfAbsent(contestId, k -> new ArrayList<>()).add(uid);
    }

    /** When the user saw the winner of the finished contest "last-weekly-race", or 0. */
    public synchronized long winnerSeen(String uid) {
        return winnersSeen.getOrDefault(uid, Map.of()).getOrDefault(LAST_CONTEST_START, 0L);
    }

    // ---- game room chat and a game's general chat, through ChatServer (socket.io) ----

    /** Whether the user is a member of the game room "cid". */
    synchronized boolean inRoom(String cid, String uid) {
        return roomMembers.getOrDefault(cid, Set.of()).contains(uid);
    }

    /** Whether the user may chat in the general chat of game "pid": any user, of a shipped game. */
    synchronized boolean inGameChat(String pid, String uid) throws JSONException {
        for (int i = 0; i < games.length(); i++) {
            if (games.getJSONObject(i).getString("pid").equals(pid)) {
                return users.containsKey(uid);
            }
        }
        return false;
    }

    /** Whether the user may write in "cid": a conversation, game room or game chat of theirs. */
    private boolean mayChat(String cid, String uid) throws JSONException {
        return inConversation(cid, uid) || inRoom(cid, uid) || inGameChat(cid, uid);
    }

    /** gameroom/history, chat/history: a page of the room's messages after the "start" newest, newest first. */
    private JSONObject chatHistory(Request r, boolean admitted) throws JSONException {
        String room = r.required("room");
        if (!admitted) {
            throw new Failure(403, "not in chat " + room, "Chat");
        }
        int start = number(r.param("start")) == null ? 0 : number(r.param("start")).intValue();
        JSONArray page = new JSONArray();
        List<JSONObject> kept = messages.getOrDefault(room, List.of());
        for (int i = kept.size() - 1 - start; i >= 0 && page.length() < HISTORY_PAGE; i--) {
            page.put(kept.get(i).toString());
        }
        return new JSONObject().put("hist", page);
    }

    // ---- main screen: the deep-link flag the app sends again until the server takes it ----

    private final Map<String, List<String>> attributionFlags = new LinkedHashMap<>(); // uid -> flags sent, in order

    /** attribution/flag: takes the user's deep-link flag (absent when it expired). */
    private synchronized JSONObject attributionFlag(Request r) {
        String uid = user(r).optString("uid");
        attributionFlags.computeIfAbsent(uid, k -> new ArrayList<>()).add(r.param("flag"));
        return new JSONObject();
    }

    /** The deep-link flags the user's app sent (null for an expired one), in order. */
    public synchronized List<String> attributionFlags(String uid) {
        return new ArrayList<>(attributionFlags.getOrDefault(uid, List.of()));
    }

    // ---- reports of a public profile, and the blocks a user made ----

    private final Map<String, List<JSONObject>> profileReports = new HashMap<>(); // reported uid -> reports, in order

    /** user/report/profile: the session's user reports "puid", with the name, bio and reasons the app sent. */
    private JSONObject reportProfile(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        String puid = other(r.required("puid")).getString("uid");
        profileReports.computeIfAbsent(puid, k -> new ArrayList<>()).add(new JSONObject().put("by", uid)
                .put("uname", r.param("uname")).put("desc", r.param("desc")).put("reasons", r.required("reasons")));
        return new JSONObject();
    }

    /** The reports made of the user's profile, in order. */
    public synchronized List<JSONObject> profileReports(String puid) {
        return new ArrayList<>(profileReports.getOrDefault(puid, List.of()));
    }

    /** The uids the user blocked. */
    public synchronized Set<String> blocked(String uid) {
        return new LinkedHashSet<>(blocks.getOrDefault(uid, Set.of()));
    }

    // ---- when the user first played, which local notifications count from ----

    /** Sets when the user first played ("fpts", ms). */
    public synchronized void setFirstPlayed(String uid, long millis) throws JSONException {
        users.get(uid).put("fpts", millis);
    }

    // ---- feedback and ratings ----

    private final Map<String, List<JSONObject>> feedback = new LinkedHashMap<>(); // uid -> feedback sent, in order

    /** feedback: keeps the user's rating with the text, reasons and trigger that came with it. */
    private synchronized JSONObject sendFeedback(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        String reasons = r.param("reasons");
        feedback.computeIfAbsent(uid, k -> new ArrayList<>()).add(new JSONObject()
            .put("rating", Integer.parseInt(r.required("rating")))
            .put("submitted", Boolean.parseBoolean(r.required("submitted")))
            .put("fdbk", r.param("fdbk")).put("trigger", r.param("trigger"))
            .put("reasons", reasons == null ? null : new JSONArray(reasons)));
        return new JSONObject();
    }

    /** The feedback the user's app sent, in order. */
    public synchronized List<JSONObject> feedback(String uid) {
        return new ArrayList<>(feedback.getOrDefault(uid, List.of()));
    }

    // ---- main screen: the achievements of the user's games ----

    /** Minutes of play a game's achievement asks for, and the units and pxp it gives. */
    private static final int ACHIEVEMENT_MINUTES = 10;
    private static final int ACHIEVEMENT_PAYOUT = 30;
    private static final int ACHIEVEMENT_PXP = 5;

    /**
     * achievements/game: each asked shipped game's ("pids", or "pid") play-time achievement with
     * the user's minutes of that game: state 0 while playing, 1 once complete.
     */
    private JSONObject gameAchievements(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        String asked = r.param("pids") != null ? r.param("pids") : r.required("pid");
        JSONArray answer = new JSONArray();
        for (String pid : asked.split(",")) {
            if (!shipped(pid)) {
                continue;
            }
            long minutes = Math.min(ACHIEVEMENT_MINUTES, playTimes.getOrDefault(uid, Map.of()).getOrDefault(pid, 0L) / 60_000);
            String postback = "play" + ACHIEVEMENT_MINUTES + "min";
            answer.put(new JSONObject().put("achievementId", pid + "_" + postback).put("postbackId", postback)
                    .put("description", "Play " + ACHIEVEMENT_MINUTES + " minutes").put("type", "units")
                    .put("progress", minutes).put("goal", ACHIEVEMENT_MINUTES).put("payout", ACHIEVEMENT_PAYOUT)
                    .put("pxp", ACHIEVEMENT_PXP).put("state", minutes >= ACHIEVEMENT_MINUTES ? 1 : 0).put("rank", 1)
                    .put("icon", "").put("completedIcon", ""));
        }
        return new JSONObject().put("achievements", answer);
    }

    private boolean shipped(String pid) throws JSONException {
        for (int i = 0; i < games.length(); i++) {
            if (games.getJSONObject(i).getString("pid").equals(pid)) {
                return true;
            }
        }
        return false;
    }

    // ---- the account-banned appeal ----

    private final Map<String, Integer> bans = new HashMap<>();          // uid -> the Fraud code the user's requests get
    private final Map<String, JSONObject> appeals = new HashMap<>();    // uid -> the appeal sent: reason, description, blockedReason

    /** user/appeal (GET): the appeal the user sent, absent before any. */
    private JSONObject appealOf(Request r) throws JSONException {
        JSONObject appeal = appeals.get(user(r).getString("uid"));
        return appeal == null ? new JSONObject() : new JSONObject().put("appeal", copy(appeal));
    }

    /** user/appeal (POST): records the appeal; the ban then answers 569 (appeal in review). */
    private JSONObject appeal(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        Long blockedReason = number(r.required("blockedReason"));
        if (blockedReason == null) {
            throw new Failure(400, "blockedReason is not a number", "request");
        }
        JSONObject appeal = new JSONObject().put("reason", r.required("reason"))
                .put("description", r.required("description")).put("blockedReason", blockedReason);
        appeals.put(uid, appeal);
        if (bans.containsKey(uid)) {
            bans.put(uid, 569);
        }
        return new JSONObject().put("appeal", copy(appeal));
    }

    /** Bans the user: its requests (but the appeal) get the Fraud domain's {@code code} (534, 535, ...). */
    public synchronized void banUser(String uid, int code) {
        bans.put(uid, code);
    }

    /** The code the banned user's requests get (569 once an appeal is in review), or null. */
    public synchronized Integer banCode(String uid) {
        return bans.get(uid);
    }

    /** The appeal the user sent (reason, description, blockedReason), or null. */
    public synchronized JSONObject appeal(String uid) throws JSONException {
        JSONObject appeal = appeals.get(uid);
        return appeal == null ? null : copy(appeal);
    }

    // ---- a room's members, its creator's edit and kick-out, a member leaving ----

    /**
     * gameroom/members: the room's members in join order (creator first), each with its room_state and, as "uts",
     * its place in that order; a page holds the members before "ts" (after it when "isPrepend").
     */
    private JSONObject roomMemberList(Request r) throws JSONException {
        user(r);
        JSONObject room = room(r);
        Long ts = number(r.required("ts"));
        boolean after = Boolean.parseBoolean(r.param("isPrepend"));
        JSONArray participants = new JSONArray();
        int place = 0;
        for (String uid : roomMembers.getOrDefault(room.getString("cid"), Set.of())) {
            place++;
            if (ts != null && (after ? place <= ts : place >= ts)) {
                continue;
            }
            JSONObject member = users.get(uid);
            participants.put(new JSONObject().put("uid", uid).put("uname", member.optString("uname")).put("av", member.optString("av"))
                    .put("cid", room.getString("cid")).put("pid", room.getString("pid"))
                    .put("room_state", room.getString("uid").equals(uid) ? 3 : 2).put("uts", place));
        }
        return new JSONObject().put("participants", participants);
    }

    /** The request's room, when the session user created it (only its creator edits it or removes members). */
    private JSONObject createdRoom(Request r) throws JSONException {
        JSONObject room = room(r);
        if (!room.getString("uid").equals(user(r).getString("uid"))) {
            throw new Failure(403, "only the room's creator may do this", "GameRoom");
        }
        return room;
    }

    /** gameroom/edit: the creator sets the room's title, emoji, color and descriptions. */
    private JSONObject editRoom(Request r) throws JSONException {
        JSONObject room = createdRoom(r);
        room.put("title", r.required("title")).put("emoji", r.param("emoji"))
                .put("color", number(r.param("color")) == null ? room.getInt("color") : number(r.param("color")))
                .put("short_desc", r.param("short_desc")).put("long_desc", r.param("long_desc"));
        return new JSONObject().put("room", roomOf(room, room.getString("uid")));
    }

    /** gameroom/leave: a member (not the creator, who deletes the room instead) leaves it. */
    private JSONObject leaveRoom(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        JSONObject room = room(r);
        if (room.getString("uid").equals(uid) || !roomMembers.get(room.getString("cid")).remove(uid)) {
            throw new Failure(400, "not a member who can leave this room", "GameRoom");
        }
        return new JSONObject().put("room", roomOf(room, uid));
    }

    /** gameroom/kickout: the creator removes the member "puid". */
    private JSONObject kickOutOfRoom(Request r) throws JSONException {
        JSONObject room = createdRoom(r);
        String member = r.required("puid");
        if (member.equals(room.getString("uid")) || !roomMembers.get(room.getString("cid")).remove(member)) {
            throw new Failure(404, "no member " + member, "GameRoom");
        }
        return new JSONObject().put("room", roomOf(room, room.getString("uid")));
    }

    /** The room "cid" as kept (title, emoji, color, descriptions, ...), or null. */
    public synchronized JSONObject roomDetails(String cid) throws JSONException {
        JSONObject room = rooms.get(cid);
        return room == null ? null : copy(room);
    }

    // ---- the campaigns a push names, and the users who activated them ----

    private final Map<String, JSONObject> campaigns = new HashMap<>();      // camp_id -> {"secret"?, "pid"? of its game, ...}
    private final Map<String, List<String>> activations = new HashMap<>();  // uid -> camp_ids the user activated, in order

    /** Runs campaign {@code campId} (its "secret" a push must prove, the "pid" of the game it boosts); null ends it. */
    public synchronized void setCampaign(String campId, JSONObject campaign) throws JSONException {
        if (campaign == null) {
            campaigns.remove(campId);
        } else {
            campaigns.put(campId, copy(campaign));
        }
    }

    /** The campaigns the user activated through fcm/activatenoti, in order. */
    public synchronized List<String> campaignsActivated(String uid) {
        return new ArrayList<>(activations.getOrDefault(uid, List.of()));
    }

    /**
     * fcm/activatenoti: the user's push of campaign "camp_id" is checked (its "secret", hashed as
     * sha1(camp_id&uid&secret)) and recorded; answers the campaign's game, or the campaign, or
     * neither for a campaign that does not run.
     */
    private JSONObject activateCampaign(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        String campId = r.required("camp_id");
        JSONObject campaign = campaigns.get(campId);
        if (campaign == null) {
            return new JSONObject();
        }
        if (campaign.has("secret") && !sha1(campId + "&" + uid + "&" + campaign.getString("secret")).equals(r.param("secret"))) {
            throw new Failure(403, "wrong secret for " + campId, "Campaign");
        }
        activations.computeIfAbsent(uid, k -> new ArrayList<>()).add(campId);
        for (int i = 0; i < games.length(); i++) {
            if (games.getJSONObject(i).getString("pid").equals(campaign.optString("pid"))) {
                return new JSONObject().put("game", copy(games.getJSONObject(i)));
            }
        }
        return new JSONObject().put("campaign", new JSONObject().put("camp_id", campId));
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.ISO_8859_1))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- game search suggestions, a game's leaderboard and
    // GXP history and units, a card sent again, the gems history and loyalty games, badge games and counts, reports of chats
    // and rooms, older chat requests, the user's rooms, a game chat message deleted, a room's deletion and its join
    // requests declined, withdrawn or all approved, the e-mail check mailed again or moved ----

    private final Map<String, List<JSONObject>> chatReports = new HashMap<>(); // reported uid -> reports of its chats or rooms, in order
    private final Map<String, Integer> cardsResent = new HashMap<>();          // purchase tok -> times its card was sent again
    private final Map<String, Map<String, Long>> playDays = new HashMap<>();     // "uid:pid" -> day (yyyy-MM-dd) -> ms of play reported that day

    /** search/games/suggestions: the titles of up to five shipped games that hold "suggestionQuery" (case aside). */
    private JSONObject suggestGames(Request r) throws JSONException {
        user(r);
        String query = r.required("suggestionQuery").trim().toLowerCase(Locale.ROOT);
        JSONArray suggestions = new JSONArray();
        for (int i = 0; i < games.length() && suggestions.length() < 5; i++) {
            String title = games.getJSONObject(i).getString("tit");
            if (title.toLowerCase(Locale.ROOT).contains(query)) {
                suggestions.put(new JSONObject().put("suggestion", title));
            }
        }
        return new JSONObject().put("suggestions", suggestions);
    }

    /**
     * install/leaderboard: the users who played game "pid", most play first, scored in the units that play earned
     * (one a whole minute, as install/addtime credits them); "noPlayers" 1 when nobody has played it.
     */
    private JSONObject gameLeaderboard(Request r) throws JSONException {
        JSONObject me = user(r);
        String pid = r.required("pid");
        List<JSONObject> ranked = new ArrayList<>();
        for (JSONObject user : users.values()) {
            if (playTimes.getOrDefault(user.getString("uid"), Map.of()).containsKey(pid)) {
                ranked.add(user);
            }
        }
        ranked.sort((a, b) -> Long.compare(playTime(b.optString("uid"), pid), playTime(a.optString("uid"), pid)));
        JSONArray top = new JSONArray();
        for (int i = 0; i < Math.min(10, ranked.size()); i++) {
            top.put(player(ranked.get(i)).put("score", playTime(ranked.get(i).getString("uid"), pid) / 60_000));
        }
        return new JSONObject().put("topPlayers", top).put("scoreUnit", "units").put("noPlayers", ranked.isEmpty() ? 1 : 0)
                .put("localPlayer", player(me).put("score", playTime(me.getString("uid"), pid) / 60_000))
                .put("rank", ranked.indexOf(me) + 1);
    }

    /** order/resendCard: the session user's purchase "tok" has its card sent again; answers how often it was. */
    private JSONObject resendCard(Request r) throws JSONException {
        JSONArray purchases = orders(user(r), "purchases");
        String tok = r.required("tok");
        for (int i = 0; i < purchases.length(); i++) {
            if (purchases.getJSONObject(i).getString("tok").equals(tok)) {
                cardsResent.merge(tok, 1, Integer::sum);
                return new JSONObject().put("resent", cardsResent.get(tok));
            }
        }
        throw new Failure(404, "no purchase " + tok, "Purchase");
    }

    /**
     * loyaltyunits/allgames: the user's gems history, newest first: each order paid in gems (before "start" when
     * given) as gems taken, and the tier the user's gems reach this month.
     */
    private JSONObject gemsHistory(Request r) throws JSONException {
        JSONObject user = user(r);
        Long start = number(r.param("start"));
        JSONArray spent = new JSONArray();
        JSONArray purchases = orders(user, "purchases");
        for (int i = purchases.length() - 1; i >= 0; i--) {
            JSONObject purchase = purchases.getJSONObject(i);
            JSONObject reward = catalogued(purchase.getString("brand"), purchase.getString("sku"));
            if (reward != null && reward.optBoolean("use_gems") && (start == null || start == 0 || purchase.getLong("ts") < start)) {
                spent.put(new JSONObject().put("ts", purchase.getLong("ts")).put("type", "order")
                        .put("game_name", purchase.getString("title")).put("gems", -reward.getInt("list_price")));
            }
        }
        String month = new java.text.SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new java.util.Date());
        return new JSONObject().put("loyaltyUnits", spent).put("loyaltyStatuses", new JSONArray()
                .put(new JSONObject().put("level", loyaltyStatus(r).getString("lsLevel")).put("month", month)));
    }

    /** The catalogue's reward of that brand and sku, or null. */
    private static JSONObject catalogued(String brand, String sku) throws JSONException {
        JSONObject catalogue = rewards();
        for (Iterator<?> keys = catalogue.keys(); keys.hasNext(); ) {
            JSONArray items = catalogue.getJSONArray(String.valueOf(keys.next()));
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                if (item.getString("sku").equals(sku) && item.getString("brand").equals(brand)) {
                    return item;
                }
            }
        }
        return null;
    }

    /** loyaltyinstalls: the shipped games the session user has played (reported through install/addtime). */
    private JSONObject loyaltyGames(Request r) throws JSONException {
        Map<String, Long> played = playTimes.getOrDefault(user(r).getString("uid"), Map.of());
        JSONArray list = new JSONArray();
        for (int i = 0; i < games.length(); i++) {
            if (played.containsKey(games.getJSONObject(i).getString("pid"))) {
                list.put(copy(games.getJSONObject(i)));
            }
        }
        return new JSONObject().put("games", list);
    }

    /** user/report/social (type chosen by the app), user/report/gameroom (type 4): a report of "puid" in chat or room "cid". */
    private JSONObject reportChat(Request r, String type) throws JSONException {
        String uid = user(r).getString("uid");
        String puid = other(r.required("puid")).getString("uid");
        chatReports.computeIfAbsent(puid, k -> new ArrayList<>()).add(new JSONObject().put("by", uid).put("type", type)
                .put("cid", r.required("cid")).put("pid", r.param("pid")).put("reasons", r.param("reasons"))
                .put("message", r.param("message")));
        return new JSONObject();
    }

    /** conversation/recent/request: the requests waiting for the session user that were sent before "end", newest first. */
    private JSONObject olderChatRequests(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        long end = number(r.param("end")) == null ? Long.MAX_VALUE : number(r.param("end")).longValue();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject chat : chats.values()) {
            if (chat.getInt("state") == -2 && chat.getString("to").equals(uid) && chat.getLong("crts") < end) {
                found.add(conversationOf(chat, uid));
            }
        }
        found.sort((a, b) -> Long.compare(b.optLong("crts"), a.optLong("crts")));
        return new JSONObject().put("chat_requests", new JSONArray(found)).put("more_chat_requests", 0);
    }

    /** gameroom/delete: the creator removes the room, with its members and the join requests waiting. */
    private JSONObject deleteRoom(Request r) throws JSONException {
        JSONObject room = createdRoom(r);
        String cid = room.getString("cid");
        JSONObject last = roomOf(room, room.getString("uid"));
        rooms.remove(cid);
        roomMembers.remove(cid);
        joinRequests.remove(cid);
        return new JSONObject().put("room", last);
    }

    /** gameroom/request/decline: the creator turns down the request of "puid"; it ends and "puid" stays out. */
    private JSONObject declineRoomRequest(Request r) throws JSONException {
        String cid = ownRoom(r).getString("cid");
        String requester = r.required("puid");
        if (joinRequests.getOrDefault(cid, new HashMap<>()).remove(requester) == null) {
            throw new Failure(404, "no join request from " + requester, "GameRoom");
        }
        return new JSONObject();
    }

    /** gameroom/request/cancel: the session user withdraws its own waiting request to join the room. */
    private JSONObject cancelRoomRequest(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        JSONObject room = room(r);
        if (joinRequests.getOrDefault(room.getString("cid"), new HashMap<>()).remove(uid) == null) {
            throw new Failure(404, "no join request to withdraw", "GameRoom");
        }
        return new JSONObject().put("room", roomOf(room, uid));
    }

    /** gameroom/request/approveall: the creator lets every requester in; all the room's requests end. */
    private JSONObject approveAllRoomRequests(Request r) throws JSONException {
        String cid = ownRoom(r).getString("cid");
        Map<String, JSONObject> waiting = joinRequests.getOrDefault(cid, new HashMap<>());
        roomMembers.get(cid).addAll(waiting.keySet());
        waiting.clear();
        return new JSONObject();
    }

    /** validate/resend: a new token is mailed to the session user's e-mail while it waits for validation. */
    private JSONObject resendValidation(Request r) throws JSONException {
        JSONObject user = user(r);
        if (user.optString("email").isEmpty() || user.optInt("val") != 1) {
            throw new Failure(400, "no e-mail waiting for validation", "Validation");
        }
        mailTokens.put(UUID.randomUUID().toString(), new String[] {user.getString("uid"), "validate"});
        return new JSONObject().put("email", user.getString("email"));
    }

    /** validate/update: the e-mail to validate becomes "email", which a new token is mailed to. */
    private JSONObject moveValidation(Request r) throws JSONException {
        JSONObject user = user(r);
        String email = r.required("email").trim();
        setEmail(user, email);
        return new JSONObject().put("email", email);
    }

    /** gxphistory: the GXP the session user earned in game "pid" each day it was played (one a whole minute), newest first. */
    private JSONObject gxpHistory(Request r) throws JSONException {
        Map<String, Long> days = playDays.getOrDefault(user(r).getString("uid") + ":" + r.required("pid"), Map.of());
        List<String> dates = new ArrayList<>(days.keySet());
        dates.sort(java.util.Comparator.reverseOrder());
        JSONArray history = new JSONArray();
        for (String date : dates) {
            history.put(new JSONObject().put("date", date).put("gxp", days.get(date) / 60_000));
        }
        return new JSONObject().put("gxpHistory", history);
    }

    /**
     * loyaltyunits: the units the session user earned in game "pid", one entry a day it was played (one a whole
     * minute), newest first with the running total; "start" pages to the days before that time.
     */
    private JSONObject gameUnits(Request r) throws JSONException {
        Map<String, Long> days = playDays.getOrDefault(user(r).getString("uid") + ":" + r.required("pid"), Map.of());
        Long start = number(r.param("start"));
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        List<String> dates = new ArrayList<>(days.keySet());
        dates.sort(null);
        List<JSONObject> earned = new ArrayList<>();
        long total = 0;
        for (String date : dates) {
            long units = days.get(date) / 60_000;
            total += units;
            long ts;
            try {
                ts = day.parse(date).getTime();
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
            if (start == null || start == 0 || ts < start) {
                earned.add(0, new JSONObject().put("ts", ts).put("units", units).put("total_units", total));
            }
        }
        return new JSONObject().put("loyaltyUnits", new JSONArray(earned));
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date());
    }

    /** gameroom/feed: the rooms of any game the session user created or joined, newest first; "start_rooms" pages before that time. */
    private JSONObject roomFeed(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        Long start = number(r.param("start_rooms"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject room : rooms.values()) {
            long gts = room.getLong("gts");
            if (roomMembers.getOrDefault(room.getString("cid"), Set.of()).contains(uid) && (start == null || start == 0 || gts < start)) {
                found.add(roomOf(room, uid).put("uts", gts));
            }
        }
        found.sort((a, b) -> Long.compare(b.optLong("gts"), a.optLong("gts")));
        return new JSONObject().put("rooms", new JSONArray(found));
    }

    /** badges/badgeinstalls: the shipped games the session user has played, whose badges it can earn; one page. */
    private JSONObject badgeGames(Request r) throws JSONException {
        return new JSONObject().put("installs", loyaltyGames(r).getJSONArray("games"));
    }

    /** badges/user/recount: the badges the session user collected, and the games whose badge it completed. */
    private JSONObject badgeCounts(Request r) throws JSONException {
        JSONObject user = user(r);
        int completed = 0;
        for (long played : playTimes.getOrDefault(user.getString("uid"), Map.of()).values()) {
            completed += played >= BADGE_MINUTES * 60_000L ? 1 : 0;
        }
        return new JSONObject().put("user", new JSONObject().put("b_count", badgesRedeemed.getOrDefault(user.getString("uid"), Set.of()).size())
                .put("c_count", completed));
    }

    /** chat/game/deletemessage: the message "puid" sent at "ts" in game chat or room "cid" goes, when the session user sent it or created the room. */
    private JSONObject deleteChatMessage(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        String cid = r.required("cid");
        String puid = r.required("puid");
        JSONObject room = rooms.get(cid);
        if (!puid.equals(uid) && (room == null || !room.getString("uid").equals(uid))) {
            throw new Failure(403, "only its sender or the room's creator deletes a message", "Chat");
        }
        Long ts = number(r.required("ts"));
        if (!messages.getOrDefault(cid, new ArrayList<>()).removeIf(m -> m.optString("u").equals(puid) && ts != null && m.optLong("d") == ts)) {
            throw new Failure(404, "no such message", "Chat");
        }
        return new JSONObject();
    }

    /** The reports made of the user in chats and game rooms ("type", "cid", "reasons", "by"), in order. */
    public synchronized List<JSONObject> chatReports(String puid) {
        return new ArrayList<>(chatReports.getOrDefault(puid, List.of()));
    }

    /** Has the user play game {@code pid} for {@code millis}, as install/addtime reports it. */
    public synchronized void addPlayTime(String uid, String pid, long millis) throws JSONException {
        addTime(new Request("POST", "install/addtime", Map.of("pid", pid, "time", String.valueOf(millis)), uid));
    }

    // ---- games paging, game launches, installed apps ----

    private int gamesPageSize = 20;                                             // shipped games a fetchgames (or moreinstalls) page holds
    private final Map<String, Set<String>> installs = new HashMap<>();          // uid -> packages the device reported (apps/batchadd)
    private final Map<String, Long> dailyPlayTold = new HashMap<>();            // uid -> server day whose completed daily play a launch told

    /** fetchgames/moreinstalls: the shipped games after the one "lastKey" names, marked played ("kp") when reported installed, and the next key while more remain. */
    private JSONObject moreGames(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        String last = new JSONObject(r.required("lastKey")).optString("pid");
        int from = 0;
        while (from < games.length() && !games.getJSONObject(from).getString("pid").equals(last)) {
            from++;
        }
        if (from == games.length()) {
            throw new Failure(400, "no game " + last + " to page from", "Game");
        }
        int end = Math.min(games.length(), from + 1 + gamesPageSize);
        JSONArray page = new JSONArray();
        for (int i = from + 1; i < end; i++) {
            JSONObject game = copy(games.getJSONObject(i));
            page.put(game.put("kp", installs.getOrDefault(uid, Set.of()).contains(game.getString("pid")) ? 1 : 0));
        }
        return new JSONObject().put("games", page)
                .putOpt("lastKey", end < games.length() ? new JSONObject().put("pid", games.getJSONObject(end - 1).getString("pid")) : null);
    }

    /**
     * badges/game/launch: a launch of a shipped game answers the user's stats (units, level, total play, games
     * played) and, on the first launch after today's daily play was completed, its streak and that day's reward.
     */
    private JSONObject launchGame(Request r) throws JSONException {
        JSONObject user = user(r);
        String uid = user.getString("uid");
        String pid = r.required("pid");
        if (!shipped(pid)) {
            throw new Failure(404, "no game " + pid, "Game");
        }
        Map<String, Long> times = playTimes.getOrDefault(uid, Map.of());
        long total = 0;
        for (long t : times.values()) {
            total += t;
        }
        JSONObject stats = new JSONObject().put("units", user.optInt("credits")).put("plv", user.optInt("plv"))
                .put("ttime", total).put("tgp", times.size());
        DailyPlay d = dailyPlay(uid);
        if (d.doneDay == d.day && !Long.valueOf(d.day).equals(dailyPlayTold.put(uid, d.day))) {
            stats.put("dpNewStreak", d.streak).put("dpReward", dailyReward(d.streak - 1));
        }
        return stats;
    }

    /** apps/batchadd, user/apps/batchadd: the device's apps ("apps", keyed by package) become the user's installs, answered back. */
    private JSONObject addApps(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        installs.put(uid, new LinkedHashSet<>(pids(r.required("apps"))));
        return new JSONObject().put("installs", new JSONArray(installs.get(uid)));
    }

    /** Sets how many shipped games a games-list page holds. */
    public synchronized void setGamesPageSize(int size) {
        gamesPageSize = size;
    }

    /** The packages the user's device last reported installed (apps/batchadd). */
    public synchronized Set<String> installs(String uid) {
        return new LinkedHashSet<>(installs.getOrDefault(uid, Set.of()));
    }

    // ---- orders wait on a verified phone ----

    private final Set<String> phoneFirst = new HashSet<>(); // uids whose orders wait on a verified phone

    private boolean phoneNeeded(JSONObject user) throws JSONException {
        String uid = user.getString("uid");
        return phoneFirst.contains(uid) && verifiedPhone(uid) == null;
    }

    /** The user's orders are answered with "verifyPhone" (nothing taken) until a phone of theirs is verified. */
    public synchronized void requirePhoneForOrders(String uid) {
        phoneFirst.add(uid);
    }

    // ---- orders that wait on the face check ----

    private final Set<String> faceFirst = new HashSet<>(); // uids whose orders wait on a face check, which no scan passes here

    /** The user's orders are answered with "verifyFace" (nothing taken): the face-scan SDK's stand-in never passes a check. */
    public synchronized void requireFaceForOrders(String uid) {
        faceFirst.add(uid);
    }

    // ---- a member joining, as gameroom/join does ----

    /** Has user {@code uid} join the open room {@code cid} of game {@code pid}, as gameroom/join does. */
    public synchronized void joinRoom(String uid, String pid, String cid) throws JSONException {
        joinRoom(new Request("POST", "gameroom/join", Map.of("pid", pid, "cid", cid), uid));
    }

    // ---- online status ----

    private final Map<String, Long> lastSeen = new HashMap<>();     // uid -> when the user's last request came (ms)
    private final Map<String, String> lastGame = new HashMap<>();   // uid -> title of the game the user last reported play for

    /** user/status: when "puid" was last seen and the game they last played ("lsn", "lpgn"; 0 and "" when never). */
    private JSONObject onlineStatus(Request r) throws JSONException {
        user(r);
        String puid = other(r.required("puid")).getString("uid");
        return new JSONObject().put("lsn", lastSeen.getOrDefault(puid, 0L)).put("lpgn", lastGame.getOrDefault(puid, ""));
    }

    // ---- the server-driven games list of the mixlist module ----

    private int mixlistAnswers; // mixlists answered so far; each answer's artifactGuid counts it
    private final long mixlistStart = System.currentTimeMillis(); // its live-ops events and referral campaigns run from here
    private final Map<String, Integer> mixlistImpressions = new HashMap<>(); // pid -> times the screen reported it seen
    private boolean mixlistDown; // while set, mixlist/sdui answers that the games list is unavailable

    /**
     * mixlist/sdui: the shipped games, with the request's installed apps ("ins") marked as played
     * ("kp" 1) and the live-ops events of mixlist.json linked into the games they boost, and a
     * layout in the fields the mixlist module stores: a pinned game (the first pick of
     * "fav_games", else the first game not installed), a row of the boosted games (its title
     * explains the event through the event's dialog), the picks, one row per category of the
     * games not installed, the installed games to keep playing, the referral campaigns and the
     * navigation tiles. Events and campaigns run from the server's start for their hours or days.
     * Refused with the region's error where the service is unavailable, and with 503 while the
     * games list is down (setMixlistDown).
     */
    private synchronized JSONObject sduiMixlist(Request r) throws JSONException {
        geo();
        if (mixlistDown) {
            throw new Failure(503, "The games list is unavailable", "Mixlist");
        }
        JSONObject content = new JSONObject(resource("mixlist.json"));
        JSONArray answer = new JSONArray();
        JSONArray picked = new JSONArray();
        Map<String, JSONArray> byCategory = new LinkedHashMap<>();
        List<String> installed = pids(r.param("ins"));
        sortShipped(games.length(), installed, new LinkedHashSet<>(pids(r.param("fav_games"))), answer, picked, byCategory);

        JSONArray events = new JSONArray();
        JSONArray boosted = new JSONArray();
        String explanation = null;
        for (int i = 0; i < content.getJSONArray("events").length(); i++) {
            JSONObject event = content.getJSONArray("events").getJSONObject(i);
            events.put(new JSONObject().put("eventId", event.getString("eventId")).put("boostType", event.getString("boostType"))
                    .put("start", mixlistStart).put("end", mixlistStart + event.getLong("hours") * 3_600_000L)
                    .put("icon", event.getString("icon")).put("text", event.getString("text"))
                    .put("timerText", event.getString("timerText")).put("timerIcon", event.getString("timerIcon")));
            for (int g = 0; g < answer.length(); g++) {
                JSONObject game = answer.getJSONObject(g);
                if (game.getString("pid").equals(event.getString("pid"))) {
                    game.put("liveOpEventIds", new JSONArray().put(event.getString("eventId")));
                    boosted.put(game.getString("pid"));
                    explanation = event.getString("dialogId");
                }
            }
        }

        JSONArray layout = new JSONArray();
        String pinned = picked.length() > 0 ? picked.getString(0) : firstNotInstalled(answer, installed);
        if (pinned != null) {
            layout.put(layoutItem("pinned", "pinned", null, ids("pid", new JSONArray().put(pinned), "pinned"))
                    .put("measurement", measurement(328, 600, 184)));
        }
        if (boosted.length() > 0) {
            JSONObject title = new JSONObject().put("text", "Boosted now").put("iconUrl", "")
                    .put("explanationText", dialogTitle(content, explanation)).put("explanationDialogId", explanation);
            layout.put(layoutItem("boosted", "boosted", null, ids("pid", boosted, "boosted")).put("listTitle", title));
        }
        if (picked.length() > 0) {
            layout.put(layoutItem("picks", "list", "Your picks", ids("pid", picked, "picks")));
        }
        for (Map.Entry<String, JSONArray> entry : byCategory.entrySet()) {
            String id = "cat-" + entry.getKey();
            layout.put(layoutItem(id, "list", entry.getKey(), ids("pid", entry.getValue(), id)));
        }
        if (!installed.isEmpty()) {
            JSONArray played = new JSONArray();
            for (int g = 0; g < answer.length(); g++) {
                if (answer.getJSONObject(g).getInt("kp") == 1) {
                    played.put(answer.getJSONObject(g).getString("pid"));
                }
            }
            layout.put(layoutItem("keep-playing", "keepPlaying", "Keep playing", ids("pid", played, "keep-playing")));
        }

        JSONArray campaigns = new JSONArray();
        JSONArray campaignIds = new JSONArray();
        for (int i = 0; i < content.getJSONArray("referralCampaigns").length(); i++) {
            JSONObject campaign = copy(content.getJSONArray("referralCampaigns").getJSONObject(i));
            long days = campaign.getLong("days");
            campaign.remove("days");
            campaigns.put(campaign.put("startTimestamp", mixlistStart).put("endTimestamp", mixlistStart + days * 86_400_000L));
            campaignIds.put(campaign.getString("eventId"));
        }
        if (campaignIds.length() > 0) {
            layout.put(layoutItem("referral", "referral", "Invite your friends", ids("eventId", campaignIds, "referral")));
        }
        JSONArray navigation = content.getJSONArray("navigation");
        for (int i = 0; i < navigation.length(); i++) {
            String id = navigation.getJSONObject(i).getString("id");
            layout.put(layoutItem(id, "navigation", null, ids("navigationId", new JSONArray().put(id), id)));
        }
        return new JSONObject().put("layout", layout).put("games", answer).put("campaigns", new JSONArray())
                .put("navigation", navigation).put("referralCampaigns", campaigns)
                .put("liveOpEvents", events).put("dialogs", content.getJSONArray("dialogs"))
                .put("artifactGuid", "mixlist-" + ++mixlistAnswers);
    }

    /** mixlist/impression: a game of the mixlist seen on the screen ("pid"); answers how often it was. */
    private synchronized JSONObject mixlistImpression(Request r) throws JSONException {
        String pid = r.required("pid");
        return new JSONObject().put("pid", pid).put("impressions", mixlistImpressions.merge(pid, 1, Integer::sum));
    }

    /** Takes the games list (mixlist/sdui) down, or back up. */
    public synchronized void setMixlistDown(boolean down) {
        mixlistDown = down;
    }

    /** How often the mixlist screen reported the game of that pid seen. */
    public synchronized int mixlistImpressions(String pid) {
        return mixlistImpressions.getOrDefault(pid, 0);
    }

    private static String firstNotInstalled(JSONArray answer, List<String> installed) throws JSONException {
        for (int g = 0; g < answer.length(); g++) {
            String pid = answer.getJSONObject(g).getString("pid");
            if (!installed.contains(pid)) {
                return pid;
            }
        }
        return null;
    }

    private static String dialogTitle(JSONObject content, String dialogId) throws JSONException {
        JSONArray dialogs = content.getJSONArray("dialogs");
        for (int i = 0; i < dialogs.length(); i++) {
            if (dialogs.getJSONObject(i).getString("id").equals(dialogId)) {
                return dialogs.getJSONObject(i).getString("title");
            }
        }
        return null;
    }

    private static JSONObject measurement(int width, int maxWidth, int height) throws JSONException {
        return new JSONObject().put("width", width).put("maxWidth", maxWidth).put("height", height);
    }

    /**
     * The first {@code end} shipped games into {@code answer}, each marked as played ("kp" 1) when
     * installed; the pids of the others into {@code picked} when picked, and into their category's
     * list (fetchgames and mixlist/sdui sort them alike).
     */
    private void sortShipped(int end, List<String> installed, Set<String> picks, JSONArray answer, JSONArray picked,
                             Map<String, JSONArray> byCategory) throws JSONException {
        for (int i = 0; i < end; i++) {
            JSONObject game = copy(games.getJSONObject(i));
            String pid = game.getString("pid");
            boolean isInstalled = installed.contains(pid);
            answer.put(game.put("kp", isInstalled ? 1 : 0));
            if (isInstalled) {
                continue;
            }
            if (picks.contains(pid)) {
                picked.put(pid);
            }
            byCategory.computeIfAbsent(game.optString("cat"), k -> new JSONArray()).put(pid);
        }
    }

    /** A layout item of that type pointing at those ids, under that title (none when null). */
    private static JSONObject layoutItem(String id, String type, String title, JSONArray itemIds) throws JSONException {
        JSONObject item = new JSONObject().put("id", id).put("type", type).put("itemIds", itemIds);
        return title == null ? item : item.put("listTitle", new JSONObject().put("text", title).put("iconUrl", ""));
    }

    /** The layout's ids of those values, of that type, placed in that item. */
    private static JSONArray ids(String type, JSONArray values, String positionId) throws JSONException {
        JSONArray itemIds = new JSONArray();
        for (int i = 0; i < values.length(); i++) {
            itemIds.put(new JSONObject().put("type", type).put("id", values.getString(i)).put("positionId", positionId));
        }
        return itemIds;
    }

    /** Sets a field of the shipped game of that pid, as the games list answers it; returns the field's value before. */
    public synchronized Object setGameField(String pid, String field, Object value) throws JSONException {
        for (int i = 0; i < games.length(); i++) {
            JSONObject game = games.getJSONObject(i);
            if (game.getString("pid").equals(pid)) {
                Object before = game.opt(field);
                game.put(field, value);
                return before;
            }
        }
        throw new IllegalArgumentException("no game " + pid);
    }

    // ---- the profile fields, the contest and the mailed tokens that a test gives the server ----

    private String contestTitle = "Weekly race";  // the running contest's title and prize (contests/current)
    private String contestPrize = "1000 units";

    /** Sets fields of the user as the server holds it (BaseUser names: uname, av, sb_items, ...). */
    public synchronized void setProfile(String uid, JSONObject fields) throws JSONException {
        for (Iterator<?> keys = fields.keys(); keys.hasNext(); ) {
            String key = String.valueOf(keys.next());
            users.get(uid).put(key, fields.get(key));
        }
    }

    /** Sets the running contest's title and prize; null gives back the defaults. */
    public synchronized void setContest(String title, String prize) {
        contestTitle = title == null ? "Weekly race" : title;
        contestPrize = prize == null ? "1000 units" : prize;
    }

    /** Mails the user a token of that kind ("validate": their e-mail then waits for validation; "newsletter") and returns it. */
    public synchronized String mailTo(String uid, String kind, String email) throws JSONException {
        if ("validate".equals(kind)) {
            users.get(uid).put("email", email).put("val", 1);
        }
        String token = UUID.randomUUID().toString();
        mailTokens.put(token, new String[] {uid, kind});
        return token;
    }

    /** Adds a purchase to the user's list as "purchases" answers it (Purchase's names: title, av, imgURL, barcode, appr, ts, ...). */
    public synchronized void addPurchase(String uid, JSONObject purchase) throws JSONException {
        orders(users.get(uid), "purchases").put(purchase);
    }

    private final Set<String> faceConsents = new HashSet<>(); // uids that agreed to the face check (face/consent)

    /** face/consent: the user agrees to the face check; face/keys: the face-scan SDK's keys (placeholders that name no account). */
    private void registerFaceCheck(Map<String, Route> routes) {
        routes.put("face/consent", r -> {
            faceConsents.add(user(r).getString("uid"));
            return new JSONObject();
        });
        routes.put("face/keys", r -> nothing(user(r)).put("prodKey", "no-production-key").put("deviceKeyId", "no-device-key")
                .put("faceScanEncryptionKey", "no-encryption-key"));
    }

    /** Whether the user agreed to the face check. */
    public synchronized boolean faceConsent(String uid) {
        return faceConsents.contains(uid);
    }

    // ---- the Kakao promotion, the device health check ----

    private static final String KAKAO_PROMOTION_TYPE = "KAKAO_CLAIM_LEVEL_3_STICKER_PROMOTION";
    private final Map<String, String> kakaoRedeemed = new HashMap<>();      // uid -> the promotion the user redeemed
    private final Map<String, Integer> kakaoRedeemCalls = new HashMap<>();  // uid -> redemptions asked for
    private final Map<String, Integer> kakaoAsks = new HashMap<>();         // uid -> promotion/kakao answered
    private final Map<String, String> devices = new HashMap<>();            // uid -> the device id of the user's device
    private final Map<String, String> nonces = new HashMap<>();             // uid -> the nonce last handed to the user's device
    private final Map<String, List<JSONObject>> healthTasks = new HashMap<>(); // uid -> tasks {request, signature, handed, results}

    private void registerPromotionAndHealthCheck(Map<String, Route> routes) {
        routes.put("promotion/kakao", r -> {
            String uid = user(r).getString("uid");
            kakaoAsks.merge(uid, 1, Integer::sum);
            return kakaoPromotion(uid);
        });
        routes.put("promotion/kakao/redeem", this::redeemKakaoPromotion);
        routes.put("healthcheck", r -> "PATCH".equals(r.method) ? healthCheckResult(r) : healthCheckTasks(r));
        routes.put("healthcheck/nonce", r -> new JSONObject().put(ENVELOPE, new JSONObject()
                .put("hash", nonces.compute(user(r).getString("uid"), (uid, old) -> UUID.randomUUID().toString()))));
    }

    /** promotion/kakao: the user's promotion event, which redeeming the promotion gives; none before. */
    private JSONObject kakaoPromotion(String uid) throws JSONException {
        return kakaoRedeemed.containsKey(uid)
                ? new JSONObject().put("mixlistPromoEvent", new JSONObject().put("type", KAKAO_PROMOTION_TYPE))
                : new JSONObject();
    }

    /** promotion/kakao/redeem: the user redeems the promotion ("promotion") once; again is refused. */
    private JSONObject redeemKakaoPromotion(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        kakaoRedeemCalls.merge(uid, 1, Integer::sum);
        if (kakaoRedeemed.containsKey(uid)) {
            throw new Failure(409, "You already redeemed this promotion", "Promotion");
        }
        kakaoRedeemed.put(uid, r.required("promotion"));
        return kakaoPromotion(uid);
    }

    /** GET healthcheck: the user's device id and the tasks not handed out yet, at the answer's top level. */
    private JSONObject healthCheckTasks(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        JSONArray tasks = new JSONArray();
        for (JSONObject task : healthTasks.getOrDefault(uid, List.of())) {
            if (!task.optBoolean("handed")) {
                tasks.put(new JSONObject().put("request", task.getString("request")).put("signature", task.getString("signature")));
                task.put("handed", true);
            }
        }
        String did = devices.computeIfAbsent(uid, k -> UUID.randomUUID().toString());
        return new JSONObject().put(ENVELOPE, new JSONObject().put("did", did).put("tasks", tasks));
    }

    /** PATCH healthcheck: the execution ("execution", JSON) of the oldest handed-out task that has none yet. */
    private JSONObject healthCheckResult(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        JSONObject execution = new JSONObject(r.required("execution"));
        for (JSONObject task : healthTasks.getOrDefault(uid, List.of())) {
            if (task.optBoolean("handed") && !task.has("result")) {
                task.put("result", execution.put("nonce", nonces.get(uid)));
                return new JSONObject().put(ENVELOPE, new JSONObject().put("result", 1));
            }
        }
        throw new Failure(404, "no health check task waits for a result", "HealthCheck");
    }

    /** How many times the user asked to redeem the Kakao promotion. */
    public synchronized int kakaoRedemptions(String uid) {
        return kakaoRedeemCalls.getOrDefault(uid, 0);
    }

    /** How many times the user's promotion (promotion/kakao) was answered. */
    public synchronized int kakaoPromotionAsks(String uid) {
        return kakaoAsks.getOrDefault(uid, 0);
    }

    /** The user has redeemed the Kakao promotion, as promotion/kakao/redeem does. */
    public synchronized void redeemKakaoPromotion(String uid) {
        kakaoRedeemed.put(uid, "KAKAO_PROMOTION");
    }

    /** Queues a health check task for the user's device; returns its request token. */
    public synchronized String queueHealthCheck(String uid) throws JSONException {
        String request = UUID.randomUUID().toString();
        healthTasks.computeIfAbsent(uid, k -> new ArrayList<>())
                .add(new JSONObject().put("request", request).put("signature", Integer.toHexString(request.hashCode())));
        return request;
    }

    /** The task of that request token as the server keeps it: "handed" once fetched, "result" once reported (with its "nonce"). */
    public synchronized JSONObject healthCheck(String request) throws JSONException {
        for (List<JSONObject> tasks : healthTasks.values()) {
            for (JSONObject task : tasks) {
                if (task.getString("request").equals(request)) {
                    return copy(task);
                }
            }
        }
        return null;
    }

    // ---- the fraud checks, the connectivity probe and the attribution ----

    /** Accounts a device may hold before its compatibility checks are refused. */
    private static final int ACCOUNTS_PER_DEVICE = 3;
    /** What every request of the app carries beside its own parameters (app version, request hash, device id). */
    private static final Set<String> COMMON_PARAMS = Set.of("v", "build_version", "hts", "hid", "did", "hash");

    private final Map<String, JSONObject> fraudProfiles = new HashMap<>();      // uid -> the device profile uploaded (fingerprint)
    private final Map<String, String> analyticsTokens = new HashMap<>();        // idtoken -> ntoken issued for it (analytics/id)
    private final Map<String, Integer> rootResults = new HashMap<>();           // bid -> the root check's result (mars)
    private final Map<String, Set<String>> deviceAccounts = new HashMap<>();    // bid -> uids seen on that device
    private final Map<String, String> userDevice = new HashMap<>();             // uid -> the device (bid) it was last seen on
    private final Map<String, Integer> attestations = new HashMap<>();          // uid -> attestations started (compatibility/quota)
    private final Map<String, String> attestationNonces = new HashMap<>();      // bid -> the nonce its attestation must sign
    private final List<String> autoClickers = new ArrayList<>();                // hashed names of the auto-clicker apps known here
    private final Map<String, String[]> clickerStrikes = new HashMap<>();       // uid -> {first, second} auto-clicker reported
    private final Map<String, JSONObject> attributions = new HashMap<>();       // uid -> the referral the app sent (user/attribution)

    private void registerFraudChecks(Map<String, Route> routes) {
        // InternetConnectivityChecker's probe asks for the server's root
        routes.put("", r -> new JSONObject());
        routes.put("fingerprint", r -> "GET".equals(r.method) ? fraudProfileExists(r) : uploadFraudProfile(r));
        routes.put("analytics/id", r -> issueAnalyticsToken(r.required("idtoken")));
        routes.put("analytics", this::deviceProperties);
        routes.put("mars", this::rootResult);
        routes.put("compatibility", r -> "GET".equals(r.method) ? compatibility(r) : attestation(r));
        routes.put("compatibility/quota", this::attestationQuota);
        routes.put("user/cs", r -> "GET".equals(r.method) ? autoClickerInfo(r) : reportAutoClicker(r));
        routes.put("user/attribution", this::userAttribution);
        // the install's conversion data, for the device (bid), is only taken in: nothing here reads it
        routes.put("attribution/appsflyer", r -> {
            r.required("bid");
            return new JSONObject();
        });
    }

    /** fingerprint (GET): whether the user's device profile is here; no LanroVia app key is registered for this copy (token ""). */
    private JSONObject fraudProfileExists(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        return new JSONObject().put("exists", fraudProfiles.containsKey(uid)).put("token", "").put("ts", System.currentTimeMillis());
    }

    /** fingerprint (POST): keeps the device profile ("data", the fraud check's result). */
    private JSONObject uploadFraudProfile(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        try {
            fraudProfiles.put(uid, new JSONObject(r.required("data")));
        } catch (JSONException e) {
            throw new Failure(400, "unreadable profile", "request");
        }
        return new JSONObject();
    }

    /** analytics/id: a one-time token for the random id the app sends next with its device properties. */
    private JSONObject issueAnalyticsToken(String idToken) throws JSONException {
        String token = UUID.randomUUID().toString();
        analyticsTokens.put(idToken, token);
        return new JSONObject().put("ntoken", token);
    }

    /**
     * analytics: the device's properties, accepted once for an id that analytics/id issued a token
     * for; the user is counted on the device (bid), and the properties are only taken in.
     */
    private JSONObject deviceProperties(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        if (analyticsTokens.remove(r.required("idtoken")) == null) {
            throw new Failure(400, "no token was issued for that id", "request");
        }
        seenOn(uid, r.required("bid"));
        return new JSONObject();
    }

    /** mars: the device's root check result (above 0, but 256, is a rooted device). */
    private JSONObject rootResult(Request r) throws JSONException {
        String bid = seenOn(user(r).getString("uid"), r.required("bid"));
        Long result = number(r.required("result"));
        if (result == null) {
            throw new Failure(400, "result is not a number", "request");
        }
        rootResults.put(bid, result.intValue());
        return new JSONObject();
    }

    /** Records that the user was seen on the device; returns the device. */
    private String seenOn(String uid, String bid) {
        deviceAccounts.computeIfAbsent(bid, k -> new LinkedHashSet<>()).add(uid);
        userDevice.put(uid, bid);
        return bid;
    }

    /**
     * Refuses a device the state judges unfit, with the Fraud domain's codes the app handles: an
     * emulator (the uploaded profile's emulator verdicts, mtll or mtpp) or a rooted device (536), or
     * one that holds too many accounts (535).
     */
    private void judgeDevice(String uid, String bid, boolean rootReported) {
        JSONObject profile = fraudProfiles.get(uid);
        if (profile != null && ("true".equals(profile.optString("mtll")) || "true".equals(profile.optString("mtpp")))) {
            throw new Failure(536, "Brinetia can't be used on an emulator", "Fraud");
        }
        Integer root = bid == null ? null : rootResults.get(bid);
        if (rootReported || root != null && root > 0 && root != 256) {
            throw new Failure(536, "Brinetia can't be used on a rooted device", "Fraud");
        }
        if (bid != null && deviceAccounts.getOrDefault(bid, Set.of()).size() > ACCOUNTS_PER_DEVICE) {
            throw new Failure(535, "Too many accounts on this device", "Fraud");
        }
    }

    /**
     * compatibility (GET): the device is judged (judgeDevice); one that passes must attest, since no
     * attestation is ever verified here (valid 0), with the nonce it is given.
     */
    private JSONObject compatibility(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        String bid = seenOn(uid, r.required("bid"));
        judgeDevice(uid, bid, Boolean.parseBoolean(r.param("root")));
        String nonce = UUID.randomUUID().toString();
        attestationNonces.put(bid, nonce);
        return new JSONObject().put("valid", 0).put("stale", 0).put("token", nonce);
    }

    /** compatibility (PUT): the device's attestation, which can't be verified here (no attestation service): refused. */
    private JSONObject attestation(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        String bid = seenOn(uid, r.required("bid"));
        judgeDevice(uid, bid, false);
        r.required("result");
        if (attestationNonces.remove(bid) == null) {
            throw new Failure(400, "no attestation was asked of this device", "Compatibility");
        }
        throw new Failure(403, "The attestation could not be verified", "Compatibility");
    }

    /** compatibility/quota: counts an attestation the user's device starts, once the device is judged fit. */
    private JSONObject attestationQuota(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        judgeDevice(uid, userDevice.get(uid), false);
        return new JSONObject().put("count", attestations.merge(uid, 1, Integer::sum));
    }

    /** user/cs (GET): the auto-clicker apps known here ("cs"), and the ones the user was caught with ("fac", "sac"). */
    private JSONObject autoClickerInfo(Request r) throws JSONException {
        String[] strikes = clickerStrikes.getOrDefault(user(r).getString("uid"), new String[] {"", ""});
        return new JSONObject().put("cs", new JSONArray(autoClickers)).put("fac", strikes[0]).put("sac", strikes[1]);
    }

    /** user/cs (POST): an auto-clicker the app found ("ac"): the first is the user's first strike, another one the second. */
    private JSONObject reportAutoClicker(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        String clicker = r.required("ac");
        String[] strikes = clickerStrikes.computeIfAbsent(uid, k -> new String[] {"", ""});
        if (strikes[0].isEmpty()) {
            strikes[0] = clicker;
        } else if (!strikes[0].equals(clicker) && strikes[1].isEmpty()) {
            strikes[1] = clicker;
        }
        return new JSONObject().put("fac", strikes[0]).put("sac", strikes[1]);
    }

    /** user/attribution: the referral the user came by (br_id, br_ch, br_cm, br_rl, br_rt, br_rg, br_extra). */
    private JSONObject userAttribution(Request r) throws JSONException {
        String uid = user(r).getString("uid");
        attributions.put(uid, ownParams(r));
        return new JSONObject();
    }

    /** The request's own parameters, without those every request carries. */
    private static JSONObject ownParams(Request r) throws JSONException {
        JSONObject own = new JSONObject();
        for (Map.Entry<String, String> param : r.params.entrySet()) {
            if (!COMMON_PARAMS.contains(param.getKey())) {
                own.put(param.getKey(), param.getValue());
            }
        }
        return own;
    }

    /** The device profile the user's app uploaded, or null. */
    public synchronized JSONObject fraudProfile(String uid) throws JSONException {
        JSONObject profile = fraudProfiles.get(uid);
        return profile == null ? null : copy(profile);
    }

    /** Makes the app with that hashed name (the app's Security.hashString of its package) a known auto-clicker. */
    public synchronized void addAutoClicker(String hashedName) {
        autoClickers.add(hashedName);
    }

    /** The auto-clickers the user's app reported, first strike first. */
    public synchronized List<String> autoClickerStrikes(String uid) {
        List<String> strikes = new ArrayList<>();
        for (String clicker : clickerStrikes.getOrDefault(uid, new String[] {"", ""})) {
            if (!clicker.isEmpty()) {
                strikes.add(clicker);
            }
        }
        return strikes;
    }

    /** The referral the user's app last sent (user/attribution), or null. */
    public synchronized JSONObject attribution(String uid) throws JSONException {
        JSONObject attribution = attributions.get(uid);
        return attribution == null ? null : copy(attribution);
    }
}
