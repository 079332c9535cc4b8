/*
 * Sends the app's requests to one backend and checks whether the device is online. A lazily
 * created singleton exposes public methods, mostly one per server route, and each fills a
 * RequestParams and passes it to brinetiaGet, brinetiaPost or brinetiaPut. Those add the app
 * version as v, prefix BASE_URL to the route and send through one static AsyncHttpClient shared by
 * every backend request; its cookie store is attached on the first getInstance call. Responses
 * pass through responseHandlerFactory, which wraps the JSON body and routes it to the caller's
 * handler as success or failure. Some routes first wait on addDid for an advertising id, and
 * static helpers test connectivity without the backend.
 */
package com.brinetia.shared.io;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadSystemException;
import android.support.annotation.NonNull;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.brinetia.shared.AppManager;
import com.brinetia.shared.R;
import com.brinetia.shared.analytics.Analytics;
import com.brinetia.shared.chat.ChatMessage;
import com.brinetia.shared.chatfeed.ChatFeedManager;
import com.brinetia.shared.fraud.FraudUtils;
import com.brinetia.shared.game.Game;
import com.brinetia.shared.reward.Reward;
import com.brinetia.shared.stringutils.Security;
import com.brinetia.shared.timeplay.PlayTime;
import com.brinetia.shared.user.AttributionHolder;
import com.brinetia.shared.user.ReclaimerTokenManager;
import com.brinetia.shared.user.User;
import com.brinetia.shared.user.UserManager;
import com.brinetia.shared.utils.ErrorResponses;

import cz.msebera.android.httpclient.Header;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Used to communicate with the Brinetia Server
 *
 */
public class CommunicationManager {
    /**
     * Sent as device_type by getGames and triggerCampaign, picked by the R.bool.isTablet resource:
     * 2 when it is true, 1 otherwise.
     */
    private static final int PHONE = 1;
    private static final int TABLET = 2;

    /**
     * Route paths are appended to this by plain concatenation in getAbsoluteUrl, so it must keep
     * its trailing slash and routes are written without a leading one.
     */
    public static final String BASE_URL = "https://tp.brinetia.com/";
    /**
     * Target of the first and last fallback probes in checkInternetConnection.
     */
    private static final String GOOGLE_URL = "https://www.google.com";

    /**
     * Applied as connect, socket and response timeout, and as the pause between retries, on the
     * shared client before every backend request.
     */
    private static final int SOCKET_TIMEOUT = 20000 ; //20 seconds
    /**
     * Short limit for the fallback probes in checkInternetConnection, so an HTTP probe on a dead
     * network gives up within about a second; the ping probe is not bound by it.
     */
    private static final int DNS_PING_TIMEOUT = 500 ; //.5 second

    //Ping Google DNS -dns
    private static final String GOOGLE_DNS_IP = "8.8.8.8" ;

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    private static volatile CommunicationManager instance;
    /**
     * Shared by every instance and thread; post, get and put set its headers and timeouts before
     * each request, and getInstance gives it a persistent cookie store, so session cookies survive
     * app restarts.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    /**
     * Cached answer of isRunningTest; null until the first call computes it.
     */
    private static AtomicBoolean isRunningTest;

    /**
     * Used for an unsynchronized check to see if in live
     * @return -0.0 if not live
     */
    public static Double isLive() {
        // Always negative zero; a caller comparing with == 0.0 gets true, because -0.0 == 0.0 in
        // Java, while Double.equals(0.0) on the returned object gives false.
        double liveTurn = -0.0;
        return liveTurn;
    }

    //Static Getter
    public static CommunicationManager getInstance() {
        // Takes the application context from AppManager, so it can be called where no Context is
        // at hand.
        return getInstance(AppManager.getAppContext());
    }

    //Static Getter
    public static CommunicationManager getInstance(Context ctx){
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two threads that both saw null from building two instances and two
        // cookie stores.
        if (instance == null) {
            synchronized (CommunicationManager.class) {
                if (instance == null) {
                    // Only the first caller's Context is used for the cookie store; later calls
                    // ignore their ctx argument.
                    PersistentCookieStore pcs = new PersistentCookieStore(ctx);
                    client.setCookieStore(pcs);
                    instance = new CommunicationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so the class lookup runs once; the result is true when the Espresso class can
     * be loaded and false on ClassNotFoundException, then served from the AtomicBoolean.
     */
    public static synchronized boolean isRunningTest() {
        if (isRunningTest == null) {
            boolean istest;
            try {
                Class.forName("android.support.test.espresso.Espresso");
                istest = true;
            } catch (ClassNotFoundException e) {
                istest = false;
            }
            isRunningTest = new AtomicBoolean(istest);
        }
        return isRunningTest.get();
    }


    /**
     * Check if connected to the internet
     * @return boolean if device is connected to the internet
     */
    public static boolean isConnectedToInternet(Context ctx) {
        // A null context yields true rather than false, so callers without a Context carry on as
        // if online.
        if (ctx == null)
            return true; //Assume we're on Internet, maybe... :-/
        // Whatever network is active counts, mobile data as well as Wi-Fi, despite the variable
        // name; no active network gives false.
        NetworkInfo wifiNetwork = getActiveNetwork(ctx);

        if (wifiNetwork != null) {
            return wifiNetwork.isConnected();
        } else {
            return false;
        }

    }

    /**
     * Unlike isConnectedToInternet, a null context gives false here, because getActiveNetwork
     * returns null for it.
     */
    public static boolean isConnectedToWifi(Context ctx) {
        NetworkInfo wifiNetwork = getActiveNetwork(ctx);
        // Only the active network is inspected, so Wi-Fi that is up but not the active network
        // still yields false.
        if (wifiNetwork != null && wifiNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            return wifiNetwork.isConnected();
        } else {
            return false;
        }
    }


    /**
     * Checks if device is connected to the Internet
     * @param ctx
     * @param callback
     */
    public static void checkInternetConnection(final Context ctx, @NonNull final BrinetiaCallback callback) {
        // Fast path: if the system reports a connected active network, the callback fires
        // synchronously on the calling thread; otherwise, or with a null ctx, the probes run on a
        // new thread, so callback methods may then run off the main thread.
        if (ctx != null) {
            if (isConnectedToInternet(ctx)) {
                Analytics.logEvent("INTERNET_CHECK_1_SUCCESS", ctx);
                callback.onSuccess();
                return;
            }
        }


        // Three probes run in order and the thread stops at the first that succeeds: an HTTP GET
        // to GOOGLE_URL, one ping of GOOGLE_DNS_IP, then a request through SyncHttpClient. Only
        // the last probe can report onFailure, so the callback hears exactly one outcome from this
        // thread.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // Collects the reasons earlier probes failed, so the analytics event of a later
                // success or of the final failure carries them.
                final Bundle bundle = new Bundle();



                //Check HTTP
                HttpURLConnection urlc = null;
                try{
                    //Create a connection with Google
                    urlc = (HttpURLConnection) (new URL(GOOGLE_URL).openConnection());
                    urlc.setRequestProperty("User-Agent", "Android");
                    urlc.setRequestProperty("Connection", "close");
                    // Connect and read timeouts are each 500 ms, so this probe ends within about a
                    // second on a dead network.
                    urlc.setConnectTimeout(DNS_PING_TIMEOUT);
                    urlc.setReadTimeout(DNS_PING_TIMEOUT);
                    urlc.connect();
                    //If we're working -- its a bing response - yay!
                    if (urlc.getResponseCode() == 200) {
                        Analytics.logEvent("INTERNET_CHECK_2_SUCCESS", ctx);
                        callback.onSuccess();
                        return;
                    }
                }
                catch (Exception e){
                    // Timeouts and other errors are not rethrown; the message is kept for
                    // analytics and the next probe runs.
                    bundle.putString("HTTP_EXCEPTION", e.getMessage());
                }
                finally {
                    if (urlc != null) {
                        // Runs on every path, including the return after success, so the
                        // connection is released before the thread continues or ends.
                        urlc.disconnect();
                    }
                }

                //We didn't connect, so lets try and connect via IP Higher Level Processes

                Runtime runtime = Runtime.getRuntime();
                try
                {
                    // Runs the system ping binary for a single echo request; waitFor blocks this
                    // worker thread until the process exits, and exit value 0 means a reply came
                    // back.
                    Process  mIpAddrProcess = runtime.exec("/system/bin/ping -c 1 "+GOOGLE_DNS_IP);
                    int mExitValue = mIpAddrProcess.waitFor();
                    // Stored even on success so the INTERNET_CHECK_3_SUCCESS event carries the
                    // exit value.
                    bundle.putInt("PROCESS_EXIT_VALUE", mExitValue);
                    if(mExitValue==0){
                        Analytics.logEvent("INTERNET_CHECK_3_SUCCESS", bundle, ctx);
                        callback.onSuccess();
                        return;
                    }
                }
                catch (Exception e)
                {
                    // Covers a missing or non-executable ping binary and an interrupted wait; the
                    // check then moves on to the last probe.
                    bundle.putString("PROCESS_EXCEPTION", e.getMessage());
                }

                //Try to request it the fancy android way
                SyncHttpClient s = new SyncHttpClient();
                // SyncHttpClient runs its handler on the calling thread, so this worker blocks
                // until the request ends and one of the two callbacks below fires before run
                // returns.
                s.addHeader("user-agent", "Android");
                s.addHeader("Connection", "close");
                s.setConnectTimeout(DNS_PING_TIMEOUT);
                s.setTimeout(DNS_PING_TIMEOUT);
                s.setResponseTimeout(DNS_PING_TIMEOUT);


                s.get(GOOGLE_URL, new RequestParams(), new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                        Analytics.logEvent("INTERNET_CHECK_4_SUCCESS", bundle, ctx);
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                        // Status 0 here means no HTTP response arrived at all, for example on a
                        // timeout; it is stored under CLIENT_EXCEPTION before the failure event is
                        // logged.
                        bundle.putInt("CLIENT_EXCEPTION", statusCode);
                        Analytics.logEvent("INTERNET_CHECK_FAILURE", bundle, ctx);
                        // The only failure exit of the whole check: the callback receives the
                        // shared not-connected error.
                        callback.onFailure(ErrorResponses.Companion.getNETWORK_NOT_CONNECTED_ERROR());
                    }
                });



            }
        });
        t.start();

    }


    //##############################################################################################
    //Private
    //##############################################################################################

    //region activenetwork
    private static NetworkInfo getActiveNetwork(Context ctx) {
        // A null context or a missing ConnectivityManager both give null, which callers read as
        // not connected.
        if (ctx == null)
            return null;

        ConnectivityManager connMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null)
            return null;

        // Null when no default network is active, which again reads as offline.
        return connMgr.getActiveNetworkInfo();
    }
    //endregion

    /**
     * Post Request
     * @param url
     * @param params
     * @param responseHandler
     */
    private static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // Headers and timeouts are written on the static client before every request, so each
        // request uses the values last set; accept-language is the language code of the current
        // default Locale, e.g. en for en_US, read at send time.
        client.addHeader("user-agent", "Android");
        client.addHeader("accept-language", Locale.getDefault().getLanguage());
        client.setConnectTimeout(SOCKET_TIMEOUT);
        client.setTimeout(SOCKET_TIMEOUT);
        client.setResponseTimeout(SOCKET_TIMEOUT);
        // Up to two retries, pausing SOCKET_TIMEOUT milliseconds between attempts.
        client.setMaxRetriesAndTimeout(2, SOCKET_TIMEOUT);
        // Returns at once; the outcome arrives later through the handler built by
        // responseHandlerFactory.
        client.post(getAbsoluteUrl(url), params, responseHandler);

    }

    /**
     * Get Request
     * @param url
     * @param params
     * @param responseHandler
     */
    private static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // Same client setup as post; for a GET the library encodes params into the query string.
        client.addHeader("user-agent", "Android");
        client.addHeader("accept-language", Locale.getDefault().getLanguage());
        client.setConnectTimeout(SOCKET_TIMEOUT);
        client.setTimeout(SOCKET_TIMEOUT);
        client.setResponseTimeout(SOCKET_TIMEOUT);
        client.setMaxRetriesAndTimeout(2, SOCKET_TIMEOUT);
        client.get(getAbsoluteUrl(url), params, responseHandler);
    }

    /**
     * Put Request
     * @param url
     * @param params
     * @param responseHandler
     */
    private static void put(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // Same client setup as post and get, with params sent as the request body.
        client.addHeader("user-agent", "Android");
        client.addHeader("accept-language", Locale.getDefault().getLanguage());
        client.setConnectTimeout(SOCKET_TIMEOUT);
        client.setTimeout(SOCKET_TIMEOUT);
        client.setResponseTimeout(SOCKET_TIMEOUT);
        client.setMaxRetriesAndTimeout(2, SOCKET_TIMEOUT);
        client.put(getAbsoluteUrl(url), params, responseHandler);
    }

    /**
     * Return the base URL + the route
     * @param relativeUrl
     * @return
     */
    private static String getAbsoluteUrl(String relativeUrl) {
        // Route user/cs becomes BASE_URL immediately followed by user/cs; no slash is inserted
        // between them.
        return BASE_URL + relativeUrl;
    }

    /**
     * Add the version param to the route
     * @param ctx
     */
    private void addVersion(Context ctx, RequestParams requestParams) {
        // With a null context the request still goes out, only without v.
        if (ctx == null)
            return;
        try {
            // Flag 0 asks for no extra package data; only versionName is needed, sent as v.
            PackageInfo pinfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            String v = pinfo.versionName;
            requestParams.add("v", v);
        } catch (Exception e) {
            // A missing package entry or a dead system server is passed over silently; any other
            // exception goes to Analytics.logError, and in both cases the request proceeds without
            // v.
            if((e instanceof PackageManager.NameNotFoundException) || e instanceof DeadSystemException){

            }
            else {
                Analytics.logError(ctx, "Android Internal", e.getMessage(), e.hashCode());
            }
        }
    }

    /**
     * Add did param to the Request
     * @param requestParams
     * @param ctx
     * @param callback
     */
    private void addDid(final RequestParams requestParams, final Context ctx, final BrinetiaCallback callback) {
        // With a null context the callback is never called, so the caller's pending request is not
        // sent.
        if(ctx == null){
            return;
        }
        // A did already stored on the local user is reused at once; no local user, or a null or
        // empty did, leads to a fetch of the advertising id.
        final User user = UserManager.INSTANCE.localUser();
        String did = user == null ? "" : user.did;
        if(did == null || did.equals("")){
            // Asynchronous, so callers continue their request inside the callback passed here
            // rather than after addDid returns.
            UserManager.INSTANCE.getGoogleAdvertisingId(ctx, new ContextlessCallback(){
                @Override
                public void onSuccess(String did) {
                    // The fetched id is saved on the local user so later requests take the direct
                    // branch; without a local user it only goes into this request.
                    if(user != null) {
                        user.did = did;
                        UserManager.INSTANCE.saveLocalUser(user);
                    }
                    requestParams.add("did", did);
                    callback.onSuccess(requestParams);
                }

                @Override
                public void onFailure() {
                    // Failure still calls onSuccess, so the request goes out without did rather
                    // than being dropped.
                    callback.onSuccess(requestParams);
                }
            });
        }else{
            requestParams.add("did", did);
            callback.onSuccess(requestParams);
        }
    }

    /**
     * Used to make a post through the Brinetia framework
     * @param route
     * @param ctx
     * @param params
     * @param handler
     */
    private void brinetiaPost(final String route, final Context ctx, final RequestParams params, final BrinetiaHttpResponseHandler handler) {
        // Adds v before sending, so routed requests carry the app version when a context exists; a
        // new response handler is built per request, holding the route for failure logging.
        addVersion(ctx, params);
        post(route, params, responseHandlerFactory(ctx, handler, route));
    }

    /**
     * Used to make a put through the Brinetia framework
     * @param route
     * @param ctx
     * @param params
     * @param handler
     */
    private void brinetiaPut(final String route, final Context ctx, final RequestParams params, final BrinetiaHttpResponseHandler handler) {
        // Same steps as brinetiaPost, sent as PUT.
        addVersion(ctx, params);
        put(route, params, responseHandlerFactory(ctx, handler, route));
    }

    /**
     * Used to make a get through the Brinetia framework
     * @param route
     * @param ctx
     * @param params
     * @param handler
     */
    private void brinetiaGet(final String route, final Context ctx, final RequestParams params, final BrinetiaHttpResponseHandler handler) {
        // Same steps as brinetiaPost, sent as GET with params in the query string.
        addVersion(ctx, params);
        get(route, params, responseHandlerFactory(ctx, handler, route));
    }

    /**
     * Used to return to user
     * This can create a Http Error, 0 Error, or a Brinetia Server Error
     * @param ctx
     * @param httpHandler
     * @param route
     * @return
     */
    private JsonHttpResponseHandler responseHandlerFactory(final Context ctx, final BrinetiaHttpResponseHandler httpHandler, final String route) {
        // Overrides only the JSONObject success callback and the String and JSONObject failure
        // callbacks; other callbacks of JsonHttpResponseHandler keep the library defaults.
        return new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // The body is wrapped first, and its isError flag, not the HTTP status, decides
                // whether this 2xx reply reaches the caller as success or failure.
                BrinetiaServerResponse mistResp = new BrinetiaServerResponse(response);

                if (mistResp.isError()) {
                    // Both failure overloads are called in turn, the object form then the domain,
                    // message and code form, so a handler overriding both hears one server error
                    // twice.
                    httpHandler.onFailure(mistResp); //Returns error info in BrinetiaServerResponse Object
                    httpHandler.onFailure(mistResp.getErrDomain(), mistResp.getErrMsg(), mistResp.getErrCode());
                } else {
                    httpHandler.onSuccess(mistResp);
                }
            }



            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Used when no body text came back, so the analytics bundle always has an ERROR
                // entry.
                String error = "N/A";
                if (responseString != null) {
                    error = responseString;
                }

                Bundle b = new Bundle();
                b.putString("ERROR", error);
                b.putInt("CODE", statusCode);
                // The upper-cased route, e.g. USER/CS for user/cs, is logged with the
                // _ROUTE_FAILED suffix and the error text and status.
                Analytics.logEvent(route.toUpperCase(), "_ROUTE_FAILED", b, ctx);

                // The caller gets a fixed network error, never the status or body; those details
                // reach analytics only.
                httpHandler.onFailure(ctx, ErrorResponses.Companion.getNETWORK_FAIL_ERROR());

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                // Same flow as the String overload, taken when the failure body parsed as a JSON
                // object; its text form goes into the bundle.
                String error = "N/A";
                if (response != null) {
                    error = response.toString();
                }

                Bundle b = new Bundle();
                b.putString("ERROR", error);
                b.putInt("CODE", statusCode);
                Analytics.logEvent(route.toUpperCase(), "_ROUTE_FAILED", b, ctx);

                httpHandler.onFailure(ctx, ErrorResponses.Companion.getNETWORK_FAIL_ERROR());

            }
        };
    }

    /**
     * Searches for a user and a game
     * @param ctx
     * @param query
     * @param gameSize
     * @param userSize
     * @param startIndex
     * @param handler
     */
    private void searchAll(Context ctx, String query, int gameSize, int userSize,int startIndex, BrinetiaHttpResponseHandler handler) {
        // One startIndex is sent as both userStartIndex and gameStartIndex, so users and games
        // page together through the search route.
        RequestParams params = new RequestParams();
        params.add("query", query);
        params.add("gameSize", gameSize + "");
        params.add("userSize", userSize + "");
        params.add("userStartIndex", startIndex + "");
        params.add("gameStartIndex", startIndex + "");
        brinetiaGet("search", ctx, params, handler);
    }

    //##############################################################################################
    //Brinetia Server Routes
    //##############################################################################################

    /**
     * Post /cs
     * Adds an autoclicker to the Brinetia Server String url
     * @param ctx
     * @param autoClicker
     * @param handler
     */
    public void addAutoClicker(Context ctx, String autoClicker, BrinetiaHttpResponseHandler handler){
        // The given string is posted as ac to user/cs; getAutoClickerInfo reads the same route by
        // GET.
        RequestParams params = new RequestParams();
        params.add("ac", autoClicker);
        brinetiaPost("user/cs", ctx, params, handler);
    }

    public void addFollower(Context ctx, String fuid, BrinetiaHttpResponseHandler handler) {
        // fuid is sent by PUT to user/addfollower; removeFollower sends the same key to its own
        // route.
        RequestParams params = new RequestParams();
        params.add("fuid", fuid);
        brinetiaPut("user/addfollower", ctx, params, handler);

    }
    public void approveChatRequest(Context ctx, String cid,String ruid,BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Uses put where most routes use add; for a key set once on fresh params, both send a
        // single value.
        params.put("cid", cid);
        params.put("ruid", ruid);
        brinetiaPost("conversation/request/approve", ctx, params, handler);
    }

    /**
     * Put /apps/batchadd
     * From a list of apps add time
     * @param ctx
     * @param apps
     * @param iamp
     * @param handler
     */
    public void batchAdd(Context ctx, String apps, String iamp, BrinetiaHttpResponseHandler handler) {
        // Null context returns without a request and without calling the handler.
        if (ctx == null)
            return;

        RequestParams params = new RequestParams();
        params.add("apps", apps);
        // The iamp argument travels under the key imp.
        params.add("imp", iamp);
        // bid comes from User.getBid for this context, as in the other device-bound routes.
        params.put("bid",User.getBid(ctx));
        brinetiaPut("user/apps/batchadd", ctx, params, handler);
    }
    public void blockUser(Context ctx, String buid,BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Local conversation and chat request for buid are removed before sending, so they are
        // gone locally even if the server call fails.
        ChatFeedManager.INSTANCE.removeConversation(buid);
        ChatFeedManager.INSTANCE.removeChatRequest(buid);
        params.add("buid", buid);
        brinetiaPost("user/block", ctx, params, handler);
    }


    /**
     * Request paramaters
     * email,uname
     */
    public void checkUsernameAvailability(Context ctx, String uname,String email,BrinetiaHttpResponseHandler handler) {
        // Username and email are checked together in one GET to checkavailability.
        RequestParams params = new RequestParams();
        params.add("uname",uname);
        params.add("email",email);
        brinetiaGet("checkavailability", ctx, params, handler);
    }

    /**
     * Posts a click on the game offer, route depends on where the game was shown
     * @param ctx
     * @param game
     */
    public void click(Context ctx, Game game, BrinetiaHttpResponseHandler handler) {
        // pid, oid and nid are taken from the game's packageNumber, offerId and networkId.
        RequestParams params = new RequestParams();
        params.add("pid", game.packageNumber);
        params.add("oid",game.offerId);
        params.add("nid", game.networkId);
        params.put("bid",User.getBid(ctx));
        // The one-slot array and the final copies let the anonymous callback reach these values;
        // the slot is written in onSuccess just before it is read.
        final RequestParams [] finalPostParam = new RequestParams[1];
        final Context finalCtx = ctx;
        final BrinetiaHttpResponseHandler finalHandler = handler;
        final Game finalGame = game;
        // The post waits for addDid; with a null ctx addDid returns without calling back, so no
        // click is sent.
        addDid(params,ctx,new BrinetiaCallback(ctx){
            @Override
            public void onSuccess(RequestParams requestParams) {
                final String finalRoute;
                finalPostParam[0] = requestParams;
                // Route precedence: either discover flag first, then frontEnd, then
                // isSearchResult; a game that is both frontEnd and a search result posts to
                // feclick, and one with no flags to click.
                if(finalGame.isDiscover || finalGame.isSecretDiscover)
                    finalRoute = "dwclick";
                else if(finalGame.frontEnd)
                    finalRoute = "feclick";
                else if(finalGame.isSearchResult)
                    finalRoute = "searchclick";
                else
                    finalRoute = "click";

                brinetiaPost(finalRoute, finalCtx, finalPostParam[0], finalHandler);

            }
        });
    }

    /**
     * Connection failed after click
     */
    public void clickFail(Context ctx, Game game, BrinetiaHttpResponseHandler handler) {
        // Same pid, oid and nid as click, but by PUT, without bid or did, and always to clickfail
        // whatever the game's flags.
        RequestParams params = new RequestParams();
        params.add("pid", game.packageNumber);
        params.add("oid",game.offerId);
        params.add("nid", game.networkId);
        brinetiaPut("clickfail", ctx, params, handler);

    }
    public void conversationPing(Context ctx,String cid) {
        RequestParams params = new RequestParams();
        params.put("cid",cid);
        // A fresh default handler takes the response, so the caller gets no result.
        brinetiaPost("conversation/ping", ctx,params,new BrinetiaHttpResponseHandler());
    }
    public void declineChatRequest(Context ctx,String cid,String ruid, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Same parameters as approveChatRequest, posted to the deny route.
        params.put("cid",cid);
        params.put("ruid",ruid);
        brinetiaPost("conversation/request/deny", ctx,params,handler);
    }

    public void deleteGameChatMessage(Context ctx, final ChatMessage cm, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The message is identified by sender uid, cid, its unix timestamp and its text, all sent
        // together.
        params.put("puid", cm.getUid());
        params.put("cid", cm.getCid());
        params.put("ts", cm.getUnix());
        params.put("msg", cm.getMessage());
        brinetiaPost("chat/game/deletemessage", ctx, params, handler);

    }

    /**
     * GET /version/android
     * Determines if a user needs to force update the Brinetia App
     * @param ctx
     * @param handler
     */
    public void forceUpdateCheck(Context ctx, BrinetiaHttpResponseHandler handler){
        // The request has no params of its own; brinetiaGet adds only v.
        brinetiaGet("version/android", ctx, new RequestParams(), handler);
    }

    //GET /cs
    public void getAutoClickerInfo(Context ctx, BrinetiaHttpResponseHandler handler) {
        // Same route that addAutoClicker posts to, read here by GET.
        brinetiaGet("user/cs", ctx, new RequestParams(), handler);
    }

    public void getChatFeed(Context ctx, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // end is the current epoch time in milliseconds at the moment of the call.
        params.put("end",System.currentTimeMillis());
        brinetiaGet("conversation/feed", ctx, params, handler);
    }

    public void getChatRequests(Context ctx, Long end,BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Same end key as getChatFeed, but the caller supplies the value.
        params.put("end",end);
        brinetiaGet("conversation/recent/request", ctx, params, handler);
    }

    /**
     * GET /compatibility
     * Gets user compatibility for device
     * @param ctx
     * @param handler
     */
    public void getCompatibility(Context ctx, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // root carries the result of FraudUtils.isRooted for this context, sent with bid.
        params.put("root", FraudUtils.isRooted(ctx));
        params.put("bid",User.getBid(ctx));

        brinetiaGet("compatibility", ctx, params, handler);
    }

    public void getConversations(Context ctx, Long end,BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Same end handling as getChatRequests, on the conversation/recent route.
        params.put("end",end);
        brinetiaGet("conversation/recent", ctx, params, handler);
    }

    public void getFollowers(Context ctx, String puid, long timestamp, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.add("puid", puid);
        // The long timestamp is put as a number, which RequestParams sends as its decimal string.
        params.put("ts", timestamp);
        brinetiaGet("followers", ctx, params, handler);
    }

    public void getFollowing(Context ctx, String puid, long timestamp, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.add("puid", puid);
        params.put("ts", timestamp);
        // Same puid and ts parameters as getFollowers, on the following route.
        brinetiaGet("following", ctx, params, handler);
    }

    /**
     * GET /badges/game
     */
    public void getGameBadges(Context ctx, String pid, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Only the pid is sent.
        params.add("pid", pid);
        brinetiaGet("badges/game", ctx, params, handler);
    }

    /**
     * PUT /fetchGames
     * Fetches DW Game Offers
     * @param ctx
     * @param installedGames
     * @param handler
     */
    public void getGames(Context ctx, String installedGames, boolean bkgd, BrinetiaHttpResponseHandler handler) {
        // Null context returns without a request or callback, since resources, user agent and bid
        // all need it.
        if (ctx == null)
            return;

        RequestParams params = new RequestParams();
        // Device description: OS release, the fixed platform ANDROID, device_type 1 or 2 from
        // PHONE and TABLET, model and manufacturer.
        params.add("os_version", Build.VERSION.RELEASE + "");
        params.add("pla", "ANDROID");
        params.add("device_type", ctx.getResources().getBoolean(R.bool.isTablet) ? TABLET + "" : PHONE + "");
        params.add("device_gen", Build.MODEL);
        params.add("device_man", Build.MANUFACTURER);
        params.add("user_agent", User.getUserAgent(ctx));
        params.put("bid",User.getBid(ctx));
        // ins carries the caller's installed-games string unchanged, and ano is always an empty
        // JSON array, sent as [].
        params.add("ins", installedGames);
        params.add("ano",new JSONArray().toString());
        // tz is the raw offset in milliseconds, e.g. 3600000 for UTC+1.
        params.put("tz", getTimezoneOffset());

        // bkgd appears only when true; otherwise no such key is sent at all.
        if(bkgd)
            params.put("bkgd",1);

        final RequestParams [] finalPostParam = new RequestParams[1];
        final Context finalCtx = ctx;
        final BrinetiaHttpResponseHandler finalHandler = handler;
        // The PUT to fetchgames waits for addDid, as click does, and is skipped if addDid never
        // calls back.
        addDid(params,ctx,new BrinetiaCallback(ctx){
            @Override
            public void onSuccess(RequestParams requestParams) {
                finalPostParam[0] = requestParams;
                brinetiaPut("fetchgames", finalCtx, finalPostParam[0], finalHandler);

            }
        });
    }

    /**
     * Get user or game leaderboard
     * @param ctx
     * @param key pid if game
     * @param byGame
     * @param handler
     */
    public void getLeaderboard(Context ctx,String key, boolean byGame, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        final String route;
        // With byGame the key goes as pid to install/leaderboard; otherwise key is unused and
        // user/leaderboard gets no params of its own.
        if(byGame) {
            params.add("pid", key);
            route = "install/leaderboard";
        }
        else{
            route = "user/leaderboard";
        }
        brinetiaGet(route, ctx, params, handler);
    }

    public void getLeaderboardProfile(Context ctx, String puid, long timestamp, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Same puid and ts pair as the followers routes.
        params.add("puid", puid);
        params.put("ts", timestamp);
        brinetiaGet("user/profile/public", ctx, params, handler);
    }

    public void getMessages(Context ctx, int lastMsg, String room,long unix,int type, String otherid,BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("room",room);
        String route = "";
        // type picks route and paging field: 1 sends lastMsg as start plus otherid as uid to
        // chat/history, 2 sends unix as start to conversation/history; any other value returns
        // with no request and no callback.
        if(type == 1) {
            params.put("start", lastMsg);
            params.put("uid",otherid);
            route = "chat/history";
        }
        else if(type == 2) {
            params.put("start", unix);
            route = "conversation/history";
        }else{
            return;
        }
        brinetiaGet(route, ctx, params, handler);
    }

    /**
     * GET fetchgames/moreinstalls
     * Paginates user installs
     * @param lastKey JSONObject
     * @param handler
     */
    public void getMoreInstalls(Context ctx, JSONObject lastKey, BrinetiaHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        if(lastKey != null){
            // With a null lastKey the key is left out of the request entirely.
            params.put("lastKey", lastKey);
        }
        brinetiaGet("fetchgames/moreinstalls", ctx, params, handler);
    }

    /**
     * GET /purchases
     * Gets user purchases
     * @param ctx
     * @param handler
     */
    public void getPurchases(Context ctx, BrinetiaHttpResponseHandler handler){
        // Only v is sent, added by brinetiaGet.
        brinetiaGet("purchases", ctx, new RequestParams(), handler);
    }

    /**
     * GET /rewards
     * Gets all rewards
     * @param handler
     */
    public void getRewards(Context ctx, BrinetiaHttpResponseHandler handler){
        // Only v is sent, added by brinetiaGet.
        brinetiaGet("rewards", ctx, new RequestParams(), handler);
    }

    public void getSingleGame(Context ctx, String pid, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.add("pid", pid);
        // Sent by PUT to install/oneinstall with only pid.
        brinetiaPut("install/oneinstall",ctx, params, handler);
    }

    /**
     * Get the search by suggestions
     * (/suggest)
     * @param ctx
     * @param query
     * @param handler
     */
    public void getSuggestions(Context ctx, String query, int searchType, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.add("query", query);
        String searchtype_value;

        // Defaults to usergame; searchType 1 gives user and 2 gives game, the same numbering as
        // search, and any other value keeps the default.
        searchtype_value = "usergame";
        switch(searchType) {
            case 1:
                searchtype_value = "user";
                break;
            case 2:
                searchtype_value = "game";
                break;
        }
        params.add("suggestType", searchtype_value);
        brinetiaGet("suggest", ctx, params, handler);
    }

    /**
     * Returns user timezone offset from UTC
     * @return int
     */
    public int getTimezoneOffset() {
        // getRawOffset leaves out daylight saving, so the value is the standard offset all year:
        // UTC-5 gives -18000000 even in summer.
        Calendar cal = new GregorianCalendar();
        int offsetInMillis = cal.getTimeZone().getRawOffset();
        return offsetInMillis;
    }

    /**
     * Gets Trending Games
     * (/trendingGames)
     * @param ctx
     * @param startIndex
     * @param gameSize
     * @param handler
     */
    public void getTrendingGames(Context ctx, int startIndex, int gameSize, BrinetiaHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        // Paging values are sent as decimal strings.
        params.add("startIndex", startIndex + "");
        params.add("gameSize", gameSize + "");
        brinetiaGet("trendinggames", ctx, params, handler);
    }

    /**
     * Gets the Trending Games
     * (/trendingGames)
     * @param ctx
     * @param handler
     */
    public void getTrendingGames(Context ctx, BrinetiaHttpResponseHandler handler){
        // Default page: 15 games from index 0.
        getTrendingGames(ctx, 0, 15, handler);
    }

    public void getUploadURL(Context ctx, BrinetiaHttpResponseHandler handler) {
        // The timestamp is read once so the value hashed into hid and the ts value sent are the
        // same string.
        Map<String, String> request = new HashMap<>();
        long timestamp = System.currentTimeMillis();
        request.put("ts", timestamp + "");



        // hid covers only ts here.
        String hid = Security.hashRequest(request);

        RequestParams params = new RequestParams();
        params.put("ts", timestamp + "");
        params.add("hid", hid);
        brinetiaGet("replay/uploadurl", ctx, params, handler);
    }

    /**
     * PUT /compatibility/quota
     * Incrementor for user compatibility attempts
     * @param ctx
     * @param handler
     */
    public void incrementSafetyNet(Context ctx, BrinetiaHttpResponseHandler handler){
        // No params of its own; brinetiaPut adds v.
        brinetiaPut("compatibility/quota", ctx, new RequestParams(),  handler);
    }

    /**
     * POST /fblogin
     * login user through Facebook w/ Brinetia server
     * @param ctx
     * @param token
     * @param handler
     */
    public void loginWithFacebook(Context ctx, String token, BrinetiaHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.add("token", token);
        // version is the fixed string -1, apart from the app version that brinetiaPost adds as v.
        params.add("version", "-1");

        // The token from ReclaimerTokenManager is sent as rtok.
        String rtok = ReclaimerTokenManager.INSTANCE.getReclaimerToken(ctx);
        params.add("rtok", rtok);

        // AttributionHolder writes its referral fields straight into params before the post.
        new AttributionHolder().getReferralParams(params);

        brinetiaPost("fblogin", ctx, params, handler);
    }

    /**
     * POST /login
     * login user through Brinetia server
     * @param ctx
     * @param uname
     * @param pwd
     * @param handler
     */
    public void loginWithUsername(Context ctx, String uname, String pwd, BrinetiaHttpResponseHandler handler){
        // Unlike the Facebook and signup paths, no version or rtok is sent, only credentials and
        // referral fields.
        RequestParams params = new RequestParams();
        params.add("uname", uname);
        params.add("pwd", pwd);
        new AttributionHolder().getReferralParams(params);
        brinetiaPost("login", ctx, params, handler);
    }

    /**
     * GET /logout
     * logout from Brinetia Server
     * @param ctx
     * @param handler
     */
    public void logout(Context ctx, BrinetiaHttpResponseHandler handler) {
        // No params of its own; brinetiaGet adds v.
        brinetiaGet("logout", ctx, new RequestParams(), handler);
    }

    /**
     * POST /user/status
     * Pings Brinetia server and logs user in app
     * @param ctx
     */
    public void brinetiaPing(Context ctx){
        // A fresh default handler takes the response, so callers get no result.
        brinetiaPost("user/status", ctx, new RequestParams(), new BrinetiaHttpResponseHandler());
    }

    /**
     * POST order/avatar or order/card
     * @param ctx
     * @param reward
     * @param handler
     */
    public void orderReward(Context ctx, Reward reward, BrinetiaHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.add("brand", reward.brand);
        params.add("sku", reward.sku);
        String route = "";
        // Avatar rewards go to order/avatar with av=1, all others to order/card; brand and sku are
        // sent either way.
        if(reward.isAvatar){
            route = "order/avatar";
            params.put("av",1);
        }
        else{
            route = "order/card";
        }
        brinetiaPost(route, ctx, params, handler);
    }

    public void pingGameChat(Context ctx, String packageName, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The packageName argument is sent under pid.
        params.add("pid",packageName);
        brinetiaPost("chat/game/ping", ctx, params, handler);
    }

    /**
     * Update User with Profile Information
     * put(user/profile)
     * @param ctx
     * @param av
     * @param bd
     * @param gender
     */
    public void profileInfo(Context ctx, String av, String bd, int gender,BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.add("av",av);
        params.add("bd", bd);
        // gn is shifted to zero-based: gender 1 sends 0, gender 2 sends 1.
        params.add("gn", (gender - 1)+"");
        brinetiaPut("user/profile", ctx, params, handler);
    }
    public void profileInfo(Context ctx, String av, String bd, int gender, boolean pc, boolean uc, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.add("av",av);
        params.add("bd", bd);
        params.add("gn", (gender - 1)+"");
        // pc and uc are sent as the text true or false, on top of the shorter overload's fields.
        params.add("pc",pc+"");
        params.add("uc",uc+"");
        brinetiaPut("user/profile", ctx, params, handler);
    }

    /**
     * Updates User with Profile Stats
     * @param ctx
     * @param handler
     */
    public void profileStats(Context ctx, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // GET on the same user/profile path that profileInfo writes by PUT, with tz as the raw
        // offset.
        params.put("tz",getTimezoneOffset());
        brinetiaGet("user/profile", ctx, params, handler);
    }


    /**
     * PUT /compatibility
     * Sets the compatibility for user
     * @param ctx
     * @param result
     * @param handler
     */
    public void putCompatibility(Context ctx, String result, BrinetiaHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        // Stores result against this device's bid by PUT on the route that getCompatibility reads.
        params.put("bid",User.getBid(ctx));
        params.put("result", result);
        brinetiaPut("compatibility", ctx, params, handler);
    }

    public void redeemBadge(Context ctx, String pbgid, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Only pbgid is posted.
        params.add("pbgid", pbgid);
        brinetiaPost("badges/redeem", ctx, params, handler);
    }

    /**
     * POST requests /promo with params
     * { code: ‘PROMOCODE’ }
     * @param ctx
     * @param code
     * @param handler
     */
    public void redeemPromo(Context ctx, String code, BrinetiaHttpResponseHandler handler) {
        RequestParams param = new RequestParams();
        // The promo code goes as code.
        param.add("code", code);
        brinetiaPost("promo", ctx, param, handler);
    }

    /**
     * PUT /bonus/welcome
     * Redeems user welcome bonus
     * @param ctx
     * @param handler
     */
    public void redeemWelcomeBonus(Context ctx, BrinetiaHttpResponseHandler handler) {
        // Same pattern as getUploadURL: one timestamp fills the hashed map and the params.
        final Map<String, String> request = new HashMap<>();
        long timestamp = System.currentTimeMillis();
        request.put("ts", timestamp + "");


        String hid = Security.hashRequest(request);

        RequestParams params = new RequestParams();
        params.put("ts",timestamp+"");
        params.add("hid", hid);
        brinetiaPut("bonus/welcome", ctx, params, handler);
    }

    public void removeFollower(Context ctx, String fuid, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Only the local conversation is removed, not chat requests as blockUser also does.
        ChatFeedManager.INSTANCE.removeConversation(fuid);
        params.add("fuid", fuid);
        brinetiaPut("user/removefollower", ctx, params, handler);
    }

    /**
     * Reports profile from Brinetia Server
     * @param ctx
     * @param puid
     * @param uname
     * @param desc
     * @param reasons
     * @param handler
     */
    public void reportProfile(Context ctx, String puid, String uname, String desc, String reasons, BrinetiaHttpResponseHandler handler ) {
        // All four fields are added as given, including null or empty ones.
        RequestParams params = new RequestParams();
        params.add("puid",puid);
        params.add("uname", uname);
        params.add("desc",desc);
        params.add("reasons",reasons);
        brinetiaPost("user/report/profile", ctx, params, handler);
    }

    /**
     * Reports a message from Brinetia Server
     * @param ctx
     * @param puid
     * @param cid
     * @param isMessage
     * @param reasons
     * @param handler
     */
    public void reportSocial(Context ctx, String puid, String cid, boolean isMessage, String reasons, BrinetiaHttpResponseHandler handler ) {
        RequestParams params = new RequestParams();
        params.add("puid",puid);
        params.add("cid", cid);
        params.add("reasons",reasons);
        // type=1 only for a message report; otherwise no type key is sent.
        if(isMessage)
            params.add("type","1");
        brinetiaPost("user/report/social", ctx, params, handler);
    }

    public void search(Context ctx, String query, int searchtype, int sugGameSize, int sugUserSize,int startIndex, BrinetiaHttpResponseHandler handler) {
        // searchtype 1 calls searchUsers with the user size, 2 calls searchGames with the game
        // size, any other value searches both via searchAll with both sizes; startIndex goes to
        // whichever runs.
        switch(searchtype) {
            case 1:
                searchUsers(ctx, query, sugUserSize, startIndex, handler);
                break;
            case 2:
                searchGames(ctx, query, sugGameSize, startIndex, handler);
                break;
            default:
                searchAll(ctx, query, sugGameSize, sugUserSize, startIndex, handler);
        }
    }

    /**
     * GET /search
     * queries games only
     */
    public void searchByCategory(Context ctx, String query, int gameSize, int gameStartIndex, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.add("query", query);
        params.add("gameSize", gameSize + "");
        params.add("gameStartIndex", gameStartIndex + "");
        // Same parameters as searchGames, sent to search/gamesByGenre.
        brinetiaGet("search/gamesByGenre", ctx, params, handler);
    }
    public void searchGames(Context ctx, String query, int gameSize,int gameStartIndex, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.add("query", query);
        params.add("gameSize", gameSize + "");
        params.add("gameStartIndex", gameStartIndex + "");
        brinetiaGet("search/games", ctx, params, handler);
    }

    /**
     * GET /search
     * queries users only
     */
    public void searchUsers(Context ctx, String query, int userSize,int userStartIndex, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.add("query", query);
        params.add("userSize", userSize + "");
        params.add("userStartIndex", userStartIndex + "");
        // Users-only counterpart of searchGames.
        brinetiaGet("search/users", ctx, params, handler);
    }
    public void sendChatRequest(Context ctx, String uid,BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The target uid is sent as to_uid.
        params.add("to_uid",uid);
        brinetiaPost("conversation/request", ctx, params, handler);
    }

    public void sendFeedback(Context ctx, String message) {
        RequestParams params = new RequestParams();
        params.add("msg",message);
        // No handler parameter; a fresh default handler takes the response.
        brinetiaPost("feedback", ctx, params, new BrinetiaHttpResponseHandler());
    }

    public void sendGameTimes(Context context, PlayTime playTime, String campaignId, boolean isFirstTime, BrinetiaHttpResponseHandler responseHandler) {
        // Zero or negative play time sends nothing and never calls responseHandler.
        if(playTime.getTime()<=0)
            return;

        int tz = getTimezoneOffset();
        long ts = System.currentTimeMillis();
        // plug comes from Security.checkConnected and goes into both the sent and the hashed data.
        int plug = Security.checkConnected(context);

        RequestParams params = new RequestParams();

        params.put("tz", tz);
        params.put("time", playTime.getTime());
        params.add("pid", playTime.getPid());
        params.put("ts", ts);
        params.put("bid",User.getBid(context));
        params.put("plug",plug);

        // request mirrors params as strings so hashRequest sees each value sent; every optional
        // key below is added to both.
        Map<String, String> request = new HashMap<>();
        request.put("tz", tz + "");
        request.put("time", playTime.getTime() + "");
        request.put("pid", playTime.getPid());
        request.put("ts", ts + "");
        request.put("bid",User.getBid(context));
        request.put("plug",plug+"");

        if(isFirstTime){
            params.put("ft",1);
            request.put("ft", "1");
        }

        // campaignId must not be null, since isEmpty is called on it; an empty string leaves
        // camp_id out.
        if(!campaignId.isEmpty()){
            params.put("camp_id", campaignId);
            request.put("camp_id", campaignId);
        }

        // hid is computed after all optional keys are in and is not itself part of the hashed map.
        params.add("hid",Security.hashRequest(request));
        brinetiaPost("install/addtime", context, params, responseHandler);

    }

    /**
     * PUT req: /user/attribution
     * @param ctx
     * @param handler
     */
    public void setAttributionBranch(Context ctx, BrinetiaHttpResponseHandler handler) {
        RequestParams param = new RequestParams();

        // Sends only the referral fields from AttributionHolder, plus v.
        new AttributionHolder().getReferralParams(param);
        brinetiaPut("user/attribution",ctx,param,handler);

    }

    public void setFCM(Context context,String fcm, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();

        // The fcm token string is posted as fcm.
        params.add("fcm",fcm);
        brinetiaPost("fcm",context,params,handler);
    }

    public void sharePost(Context ctx, BrinetiaHttpResponseHandler handler) {
        long ts = System.currentTimeMillis();


        RequestParams param = new RequestParams();
        // Put as long and int, which RequestParams sends as the same strings the map holds below,
        // e.g. share as 1.
        param.put("ts",ts);
        param.put("share",1);

        Map<String, String> request = new HashMap<>();
        request.put("ts", ts+ "");
        request.put("share","1");


        // hid covers ts and share only.
        String hid = Security.hashRequest(request);
        param.add("hid",hid);
        brinetiaPost("share",ctx,param,handler);


    }

    /**
     * Request paramaters
     * uname, pwd, email, av, bd, gn, pc, uc, version, rtok
     * @param ctx
     * @param uname
     * @param pwd
     * @param email
     * @param bd
     * @param gn 1-based-index DROP_MALE_OR_FEMALE
     * @param handler
     */
    public void signupWithUsername(Context ctx, String uname, String pwd, String email, String av, String bd, int gn, Boolean pc, Boolean uc, BrinetiaHttpResponseHandler handler){
        RequestParams param = new RequestParams();
        param.add("uname", uname);
        param.add("pwd", pwd);
        param.add("email", email);
        param.add("av",av);
        param.add("bd",bd);
        // gn arrives 1-based and is sent zero-based, e.g. 2 becomes 1; pc and uc are Boolean
        // objects, so a null one is sent as the text null.
        param.add("gn", (gn - 1)+"");
        param.add("pc",pc+"");
        param.add("uc",uc+"");
        // version -1 and rtok match what loginWithFacebook sends.
        param.add("version","-1");

        String rtok = ReclaimerTokenManager.INSTANCE.getReclaimerToken(ctx);
        param.add("rtok", rtok);

        new AttributionHolder().getReferralParams(param);


        brinetiaPost("signup", ctx, param, handler);
    }

    public void submitGodChat(Context ctx, String gid, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // gid is posted to conversation/godchat.
        params.put("gid",gid);
        brinetiaPost("conversation/godchat", ctx, params, handler);


    }

    /**
     * Activates a campaign notification on the server
     * @param ctx
     * @param campaignId
     * @param triggerKey
     * @param secret
     * @param pid
     * @param handler Called when server has responded
     */
    public void triggerCampaign(final Context ctx, final String campaignId, final String triggerKey, final String secret, final String pid, final BrinetiaHttpResponseHandler handler) {
        // Null context returns silently; triggerKey, secret and pid must be non-null, since
        // isEmpty is called on each.
        if(ctx == null)
            return;
        // request holds the string form of each param for hashRequest; every put on requestParams
        // below is paired with one on request.
        final Map<String, String> request = new HashMap<>();

        final RequestParams requestParams = new RequestParams();

        long timestamp = System.currentTimeMillis();
        requestParams.put("ts", timestamp + "");
        request.put("ts", timestamp + "");
        requestParams.put("os_version", Build.VERSION.RELEASE);
        request.put("os_version", Build.VERSION.RELEASE + "");
        requestParams.put("pla", "ANDROID");
        request.put("pla", "ANDROID");
        // device_type is put as an int on params and as its string in the map, giving the same
        // text 1 or 2.
        requestParams.put("device_type", ctx.getResources().getBoolean(R.bool.isTablet) ? TABLET : PHONE);
        request.put("device_type", ctx.getResources().getBoolean(R.bool.isTablet) ? TABLET + "" : PHONE + "");
        requestParams.put("device_gen", Build.MODEL);
        request.put("device_gen", Build.MODEL);
        requestParams.put("device_man", Build.MANUFACTURER);
        request.put("device_man", Build.MANUFACTURER);
        requestParams.put("user_agent", User.getUserAgent(ctx));
        request.put("user_agent", User.getUserAgent(ctx));
        requestParams.put("bid", User.getBid(ctx));
        request.put("bid", User.getBid(ctx));
        requestParams.put("tz", getTimezoneOffset());
        request.put("tz", getTimezoneOffset() + "");

        requestParams.put("camp_id", campaignId);
        request.put("camp_id", campaignId);

        // An empty triggerKey leaves trig out of both collections; pid below follows the same
        // rule.
        if(!triggerKey.isEmpty()){
            requestParams.put("trig", triggerKey);
            request.put("trig", triggerKey);
        }

        // The secret itself is never sent: Security.encryptSHA1 is applied to campaignId, the
        // local user's uid and the secret joined by &, and without a local user no secret key is
        // added.
        if(!secret.isEmpty()){
            User user = UserManager.INSTANCE.localUser();
            if(user != null){
                final String hashed_secret = Security.encryptSHA1(campaignId + "&" + user.uid + "&" + secret);
                requestParams.put("secret", hashed_secret);
                request.put("secret", hashed_secret);
            }
        }

        if(!pid.isEmpty()){
            requestParams.put("pid", pid);
            request.put("pid", pid);
        }

        // hid is computed before addDid, so a did that addDid adds is not in the hashed map.
        String hid = Security.hashRequest(request);
        requestParams.add("hid", hid);

        addDid(requestParams,ctx,new BrinetiaCallback(ctx){
            @Override
            public void onSuccess(RequestParams requestParams) {
                // This requestParams parameter shadows the outer one; addDid passes back the same
                // object, now possibly holding did.
                brinetiaPut("fcm/activatenoti", ctx, requestParams, handler);

            }
        });


    }

    public void unblockUser(Context ctx, String buid, BrinetiaHttpResponseHandler handler) {
        RequestParams param = new RequestParams();
        // Counterpart of blockUser, but local chat state is not touched.
        param.add("buid", buid);
        brinetiaPost("user/unblock", ctx, param, handler);
    }

    public void updateEventBadges(Context context, String PID, String eventType, BrinetiaHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The PID argument goes as pid together with eventType.
        params.add("pid", PID);
        params.add("eventType", eventType);
        brinetiaPost("badges/update/event", context, params, handler);
    }

    /**
     * PUT /profile/update
     * Updates user profile information
     * @param ctx
     * @param email
     * @param uname
     * @param desc
     * @param handler
     */
    public void updateProfile(Context ctx, String email, String uname, String desc, BrinetiaHttpResponseHandler handler){
        RequestParams params = new RequestParams();

        // Null or empty email, uname or desc are left out so only supplied fields are sent; rtok
        // is always added.
        if(email != null && !email.isEmpty()) {
            params.add("email", email);
        }
        if(uname != null && !uname.isEmpty()) {
            params.add("uname", uname);
        }

        if(desc != null && !desc.isEmpty()) {
            params.add("desc", desc);
        }

        String rtok = ReclaimerTokenManager.INSTANCE.getReclaimerToken(ctx);
        params.add("rtok", rtok);

        brinetiaPut("user/profile/update", ctx, params, handler);
    }

}
