/*
 * Sends the app's backend requests through one shared loopj AsyncHttpClient, and checks whether
 * the device can reach the network. Each public endpoint method builds a BrinetiaParams object and
 * hands it to brinetiaGet, brinetiaPost, brinetiaPut or brinetiaCustomGet. Those add the build
 * version, run Security.hashRequest on the params and send them through the static get, post or
 * put helpers, relative to BASE_URL. Replies pass through responseHandlerFactory, which turns a
 * JSON body into a BrinetiaServerResponse and routes it to the caller's
 * BrinetiaHttpResponseHandler as success or failure. The static client, with the cookie store that
 * getInstance attaches and the headers and timeouts each helper sets, is shared by all calls.
 * Methods that go through addDid send their request only after the advertising id lookup returns.
 */
package com.brinetia.brinetia.io;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.AppsFlyerLib;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.SyncHttpClient;
import com.brinetia.brinetia.AppManager;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.chat.ChatMessage;
import com.brinetia.brinetia.chatfeed.ChatFeedManager;
import com.brinetia.brinetia.fraud.FraudUtils;
import com.brinetia.brinetia.game.Game;
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom;
import com.brinetia.brinetia.gamedetails.gamerooms.userroommodels.RequesterRoomUser;
import com.brinetia.brinetia.gamepicker.GamePickerManager;
import com.brinetia.brinetia.mixlist.gamelists.GameList;
import com.brinetia.brinetia.mixlist.gamelists.GameListManager;
import com.brinetia.brinetia.reward.CustomReward;
import com.brinetia.brinetia.reward.Reward;
import com.brinetia.brinetia.stringutils.Security;
import com.brinetia.brinetia.timeplay.PlayTime;
import com.brinetia.brinetia.user.AttributionHolder;
import com.brinetia.brinetia.user.ReclaimerTokenManager;
import com.brinetia.brinetia.user.User;
import com.brinetia.brinetia.user.UserManager;
import com.brinetia.brinetia.utils.ErrorResponses;
import com.brinetia.brinetia.utils.Geolocation;

import cz.msebera.android.httpclient.Header;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds one lazily built instance reached through getInstance. The endpoint methods are instance
 * methods, while the transport helpers and connectivity checks are static.
 */
public class CommunicationManager {

	/**
	 * Routes are appended to this base without a separator, so relative urls must not start with a
	 * slash. For example, "user/cs" becomes BASE_URL + "user/cs". The Java system property
	 * brinetia.base_url, when set, points it at another server, as it does the current layer's.
	 */
	public static final String BASE_URL = System.getProperty("brinetia.base_url", "https://api.service.example/");

	/**
	 * Written once under the class lock in getInstance. It is volatile so that the unlocked first
	 * null check in getInstance sees a fully built object when another thread created it.
	 */
	private static volatile CommunicationManager instance = null;
	/**
	 * Filled lazily by isRunningTest under the class lock. Null means the classpath check has not
	 * run yet.
	 */
	private static AtomicBoolean isRunningTest;

	/**
	 * Every endpoint request goes through this one client. The headers, timeouts, retry count and
	 * URL-encoding flag set by get, getFull, post and put therefore stay on it for whichever
	 * request runs next, and the cookie store is attached to it in getInstance.
	 */
	private static AsyncHttpClient client = new AsyncHttpClient();
	/**
	 * In milliseconds. Regular requests use it as the connect, read and response timeout and as
	 * the value passed with the retry count.
	 */
	private static final int SOCKET_TIMEOUT = 20000;

	/**
	 * Target of the plain HTTP check and of the final sync request in checkInternetConnection.
	 */
	private static final String GOOGLE_URL = "https://www.google.com";

	/**
	 * Host that the ping step of checkInternetConnection sends its single echo request to.
	 */
	private static final String GOOGLE_DNS_IP = "8.8.8.8";
	/**
	 * In milliseconds. It caps the connect and read waits of the HTTP check and all three timeouts
	 * of the sync client in checkInternetConnection, so each of those steps gives up quickly.
	 */
	private static final int DNS_PING_TIMEOUT = 500;

	/**
	 * Device-type codes that only triggerCampaign sends as ints. The other methods send the same
	 * codes as the strings "1" and "2".
	 */
	private static final int PHONE = 1;
	private static final int TABLET = 2;

	/**
	 * Uses the application context from AppManager, so callers without a Context of their own can
	 * still reach the singleton.
	 */
	@NonNull
	public static CommunicationManager getInstance(){
		return getInstance(AppManager.getAppContext());
	}

	@NonNull
	public static CommunicationManager getInstance(@NonNull Context ctx){
		// Double Lock -> Thread-Safe; Locking is done only when the instance is null
		if(instance == null){
			synchronized(CommunicationManager.class){
				// The second check inside the lock keeps two racing threads from each building an
				// instance and each attaching a new cookie store to the shared client.
				if(instance == null){
					// Only the first caller's context builds the cookie store. Contexts passed on
					// later calls are ignored because the instance already exists.
					PersistentCookieStore myCookieStore = new PersistentCookieStore(ctx);
					client.setCookieStore(myCookieStore);
					instance = new CommunicationManager();
				}
			}
		}

        return instance;
	}

	/**
	 * checks whether the user is connected to the Internet: first through the active network info, then
	 * in a background thread through an HTTP request, a ping and finally a sync request; the background
	 * thread declares success on the first check that succeeds and failure once all of them fail
	 * @param context application context
	 * @param callback callback that is invoked with success or failure at the end (onSuccess may be
	 *                 invoked more than once so handle accordingly)
	 */
	public static void checkInternetConnection(@NonNull final Context context, @NonNull final BrinetiaCallback callback){
		// quick check on the active network first
		if(isConnectedToInternet(context)){
			// A success here does not stop the background thread below. That thread still runs and
			// can call onSuccess again, or call onFailure afterwards if all its own checks fail,
			// so the callback must tolerate both.
			Analytics.INSTANCE.logEvent("INTERNET_CHECK_1_SUCCESS", context);
			callback.onSuccess();
		}

		// The slower checks run on this new thread, so the method returns at once. Every callback
		// the thread makes runs on that thread, not on the caller's.
		final Thread thrd = new Thread(new Runnable() {
			@Override
			public void run() {
				// Collects the error from each failed step under its own key, so the last
				// analytics event shows why the earlier checks failed.
				final Bundle exceptionsBundle = new Bundle();
				HttpURLConnection urlConnection = null;
				try {
					URL url = new URL(CommunicationManager.GOOGLE_URL);

					urlConnection = (HttpURLConnection) url.openConnection();
					urlConnection.setRequestProperty("User-Agent", "Android");
					urlConnection.setRequestProperty("Connection", "close");
					// Connect and read are each capped at DNS_PING_TIMEOUT, so a host that doesn't
					// answer moves the thread on to the ping step quickly.
					urlConnection.setConnectTimeout(DNS_PING_TIMEOUT);
					urlConnection.setReadTimeout(DNS_PING_TIMEOUT);
					urlConnection.connect();

					// Only status 200 counts. Any other status falls through to the ping step
					// without an entry in the bundle.
					if (urlConnection.getResponseCode() == 200) {
						Analytics.INSTANCE.logEvent("INTERNET_CHECK_2_SUCCESS", context);
						callback.onSuccess();
						// Returning here skips the remaining checks. The finally block still
						// disconnects the connection.
						return;
					}
				} catch (Exception e) {
					exceptionsBundle.putString("HTTP_EXCEPTION", e.getMessage());
				} finally {
					if (urlConnection != null) urlConnection.disconnect();
				}
				// ping method
				Runtime runtime = Runtime.getRuntime();
				try {
					// -c times number
					Process ping = runtime.exec("/system/bin/ping -c 1 " + CommunicationManager.GOOGLE_DNS_IP);
					int processExitValue;
					try {
						// Blocks this background thread until ping ends. The finally block
						// destroys the process whether waitFor returns normally or throws.
						processExitValue = ping.waitFor();
					} finally {
						ping.destroy();
					}
					// Recorded before the test, so a nonzero exit value also reaches the failure
					// event of the last step.
					exceptionsBundle.putInt("PROCESS_EXIT_VALUE", processExitValue);
					if (processExitValue == 0) {
						Analytics.INSTANCE.logEvent("INTERNET_CHECK_3_SUCCESS", exceptionsBundle, context);
						callback.onSuccess();
						return;
					}
				} catch (Exception e) {
					exceptionsBundle.putString("PROCESS_EXCEPTION", e.getMessage());
				}
				// last resort, a sync request
				AsyncHttpClient client = new SyncHttpClient();
				/* add headers */
				client.addHeader("user-agent", "Android");
				client.addHeader("Connection","close");
				/* time out */
				client.setConnectTimeout(DNS_PING_TIMEOUT);
				client.setTimeout(DNS_PING_TIMEOUT);
				client.setResponseTimeout(DNS_PING_TIMEOUT);
				// Only this last step reports failure. onFailure fires after the HTTP check and
				// the ping have both failed, and the bundle then carries their errors together
				// with this request's status code.
				client.get(GOOGLE_URL, new BrinetiaParams(), new AsyncHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
						// Only the status code is stored. The throwable and the response body are
						// not logged.
						exceptionsBundle.putInt("CLIENT_EXCEPTION", statusCode);
						Analytics.INSTANCE.logEvent("INTERNET_CHECK_FAILURE", exceptionsBundle, context);
						callback.onFailure(ErrorResponses.Companion.getNETWORK_NOT_CONNECTED_ERROR());
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						// The bundle still holds the errors of the earlier steps, so this event
						// shows which checks failed before this one succeeded.
						Analytics.INSTANCE.logEvent("INTERNET_CHECK_4_SUCCESS", exceptionsBundle, context);
						callback.onSuccess();
					}
				});
			}
		});
		thrd.start();
	}

	/**
	 * adds the advertising id to the params, fetching it when the local user doesn't have one yet
	 * @param params params to process
	 */
	private void addDid(BrinetiaParams params, @NonNull final Context context, final BrinetiaCallback callback) {
		// A missing local user is treated like a user without an id, so the id is fetched and sent
		// but has nowhere to be stored.
		final User localUser = UserManager.INSTANCE.localUser();
		String did = localUser == null ? "" : localUser.did;

		// Both a null and an empty id trigger the lookup.
		if(did == null || did.equals("")) {
			// The lookup is asynchronous: the callback, and with it the caller's request, runs
			// only after the advertising id lookup finishes.
			UserManager.INSTANCE.getGoogleAdvertisingId(context, new ContextlessCallback() {
				@Override
				public void onSuccess(String did) {
					// Stores the fetched id on the local user and saves it, so later calls take
					// the else branch without another lookup.
					if(localUser != null) {
						localUser.did = did;
						UserManager.INSTANCE.saveLocalUser(localUser);
					}

					// Adds to the very params object the caller passed in. A caller that keeps its
					// own reference sees the did param as well.
					params.add("did", did);
					callback.onSuccess(params);
				}

				@Override
				public void onFailure() {
					// A failed lookup still calls onSuccess. The request then goes out without a
					// did param instead of not going out at all.
					callback.onSuccess(params);
				}
			});
		} else {
			params.add("did", did);
			callback.onSuccess(params);
		}
	}

	/**
	 * add the version of this build
	 * @param params params object
	 */
	private void addVersion(@NonNull BrinetiaParams params) {
		// Every hashed request carries this build version, because each brinetia* method adds it
		// before hashing.
		params.add("v", "4.62");
	}

	/**
	 * make an async GET call to a backend end-point
	 *
	 * @param url the remote end-point url
	 * @param params params sent alongside the call
	 * @param responseHandler response handler
	 */
	private static void get(String url, BrinetiaParams params, AsyncHttpResponseHandler responseHandler) {
		get(url, params, CommunicationManager.SOCKET_TIMEOUT, 2, responseHandler);
	}

	/**
	 * make an async GET call to a backend end-point
	 *
	 * @param url the remote end-point url
	 * @param params params sent alongside the call
	 * @param responseHandler response handler
	 */
	private static void get(String url, BrinetiaParams params, int socketTimeout, int retries, AsyncHttpResponseHandler responseHandler){
		// Headers and timeouts are set on the shared static client, so they stay in force for
		// every later request through it until another helper sets them again.
		client.addHeader("user-agent", "Android");
		// Only the language code, such as "en" or "de", is sent, without the region.
		client.addHeader("accept-language", Locale.getDefault().getLanguage());
		client.setConnectTimeout(socketTimeout);
		client.setTimeout(socketTimeout);
		client.setResponseTimeout(socketTimeout);
		// The same value is passed as the library's retry timeout. With the default overload that
		// is 2 retries and 20000 ms. getLoginConfig passes 0 retries and 2000 ms through
		// brinetiaCustomGet.
		client.setMaxRetriesAndTimeout(retries, socketTimeout);
		// Switched back on here because getFull switches it off on the same shared client.
		client.setURLEncodingEnabled(true);
		// For example, the url "loyaltystatus" becomes BASE_URL + "loyaltystatus", with the params
		// appended as a query string.
		client.get(getAbsoluteUrl(url), params, responseHandler);
	}

	/**
	 * make an async GET call to a full URL
	 *
	 * @param url the remote end-point url
	 * @param responseHandler response handler
	 */
	private static void getFull(String url, AsyncHttpResponseHandler responseHandler) {
		// Sets the same headers and default timeouts as post and put, on the same shared client.
		client.addHeader("user-agent", "Android");
		client.addHeader("accept-language", Locale.getDefault().getLanguage());
		client.setConnectTimeout(SOCKET_TIMEOUT);
		client.setTimeout(SOCKET_TIMEOUT);
		client.setResponseTimeout(SOCKET_TIMEOUT);
		client.setMaxRetriesAndTimeout(2,  SOCKET_TIMEOUT);
		// The caller passes a complete url, so URL encoding is turned off and the url is sent as
		// given. get, post and put turn encoding on again before their own requests.
		client.setURLEncodingEnabled(false);
		// BASE_URL is not prepended, and no version or hash is added, since the params object is
		// new and empty.
		client.get(url, new BrinetiaParams(), responseHandler);
	}

	private static String getAbsoluteUrl(String relativeUrl) {
		return BASE_URL + relativeUrl;
	}

	/**
	 * returns the active network connection if one exists
	 * @param context application context
	 * @return active network connection if one exists, null otherwise
	 */
	private static NetworkInfo getActiveNetwork(@NonNull Context context) {
		// Guards against callers that pass null despite the annotation.
		if(context == null)
			return null;

		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getSystemService may return null, and then there is no network info to read.
		if(cm == null)
			return null;

		// May be null when no network is active. Both callers treat null as not connected.
		return cm.getActiveNetworkInfo();
	}

	/**
	 * Indicates if this device is connected to the Internet.
	 * @param context The current context
	 * @return boolean True if the device is connected, false otherwise
	 */
	public static boolean isConnectedToInternet(@NonNull Context context) {
		// A null context counts as connected, so callers without a context are never reported
		// offline.
		if(context == null) return true;

		NetworkInfo activeNetwork = getActiveNetwork(context);
		if(activeNetwork == null) return false;
		return activeNetwork.isConnected();
	}

	public static boolean isConnectedToWifi(@NonNull Context context) {
		NetworkInfo activeNetwork =  getActiveNetwork(context);
		// True only when the active network is Wi-Fi and connected. A connected mobile network
		// gives false.
		return activeNetwork != null && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) &&  activeNetwork.isConnected();
	}

	@NonNull
	public static Double isLive(){
		// Returns the same constant on every call and reads no state.
		return -0.0;
	}

	public static boolean isRunningTest(){
		// The class lock makes the classpath lookup run only once, even when threads race. Later
		// calls only read the cached flag.
		synchronized(CommunicationManager.class){
			if(isRunningTest == null){
				boolean istest;
				try {
					// A test run is recognised only by whether this class can be found on the
					// classpath.
					Class.forName("androidx.test.espresso.Espresso");
					istest = true;
				} catch(ClassNotFoundException e) {
					istest = false;
				}
				isRunningTest = new AtomicBoolean(istest);
			}

			return isRunningTest.get();
		}
	}

	/**
	 * make an async call to a backend end-point, processing the params and a hash before.
	 *
	 * @param url the remote end-point url
	 * @param ctx context
	 * @param params post params
	 * @param ts custom socket timeout
	 * @param retries amount of retries
	 * @param responseHandler brinetia server response
	 */
	private void brinetiaCustomGet(String url, @NonNull Context ctx, BrinetiaParams params, int ts, int retries, @NonNull BrinetiaHttpResponseHandler responseHandler){
		// Callers must finish building params before calling this method, because nothing is added
		// between the hash and the send.
		addVersion(params);
		Security.hashRequest(params);
		get(url, params, ts, retries, responseHandlerFactory(ctx, responseHandler, url));
	}

	/**
	 * make an async call to a backend end-point, processing the params and a hash before.
	 *
	 * @param url the remote end-point url
	 * @param ctx context
	 * @param params post params
	 * @param responseHandler brinetia server response
	 */
	private void brinetiaGet(String url, @NonNull Context ctx, BrinetiaParams params, @NonNull BrinetiaHttpResponseHandler responseHandler){
		// The order is the same as in brinetiaCustomGet: version first, then the hash, then the
		// send.
		addVersion(params);
		Security.hashRequest(params);
		get(url, params, responseHandlerFactory(ctx, responseHandler, url));
	}

	/**
	 * make an async call to a backend end-point, processing the params and a hash before.
	 *
	 * @param url the remote end-point url
	 * @param ctx context
	 * @param params post params
	 * @param responseHandler brinetia server response
	 */
	private void brinetiaPost(String url, @NonNull Context ctx, BrinetiaParams params, @NonNull BrinetiaHttpResponseHandler responseHandler){
		// The order is the same as in brinetiaCustomGet: version first, then the hash, then the
		// send.
		addVersion(params);
		Security.hashRequest(params);
		post(url, params, responseHandlerFactory(ctx, responseHandler, url));
	}

	/**
	 * make an async call to a backend end-point, processing the params and a hash before.
	 *
	 * @param url the remote end-point url
	 * @param ctx context
	 * @param params post params
	 * @param responseHandler brinetia server response
	 */
	private void brinetiaPut(String url, @NonNull Context ctx, BrinetiaParams params, @NonNull BrinetiaHttpResponseHandler responseHandler){
		// The order is the same as in brinetiaCustomGet: version first, then the hash, then the
		// send.
		addVersion(params);
		Security.hashRequest(params);
		put(url, params, responseHandlerFactory(ctx, responseHandler, url));
	}

	/**
	 * make an async call to a backend end-point
	 *
	 * @param url the remote end-point url
	 * @param params params sent alongside the call
	 * @param responseHandler response handler
	 */
	private static void post(String url, BrinetiaParams params, AsyncHttpResponseHandler responseHandler){
		client.addHeader("user-agent", "Android");
		client.addHeader("accept-language", Locale.getDefault().getLanguage());
		client.setConnectTimeout(SOCKET_TIMEOUT);
		client.setTimeout(SOCKET_TIMEOUT);
		client.setResponseTimeout(SOCKET_TIMEOUT);
		client.setMaxRetriesAndTimeout(2,  SOCKET_TIMEOUT);
		client.setURLEncodingEnabled(true);
		client.post(getAbsoluteUrl(url), params, responseHandler);
	}

	/**
	 * make an async call to a backend end-point
	 *
	 * @param url the remote end-point url
	 * @param params params sent alongside the call
	 * @param responseHandler response handler
	 */
	private static void put(String url, BrinetiaParams params, AsyncHttpResponseHandler responseHandler){
		client.addHeader("user-agent", "Android");
		client.addHeader("accept-language", Locale.getDefault().getLanguage());
		client.setConnectTimeout(SOCKET_TIMEOUT);
		client.setTimeout(SOCKET_TIMEOUT);
		client.setResponseTimeout(SOCKET_TIMEOUT);
		client.setMaxRetriesAndTimeout(2,  SOCKET_TIMEOUT);
		client.setURLEncodingEnabled(true);
		client.put(getAbsoluteUrl(url), params, responseHandler);
	}

	/**
	 * This wraps a BrinetiaHttpResponseHandler so that success and failure are judged by the
	 * server's JSON body as well as by the HTTP status.
	 */
	private JsonHttpResponseHandler responseHandlerFactory(@NonNull final Context ctx, @NonNull final BrinetiaHttpResponseHandler callback, final String urlRequested){
		// Each call builds a new handler bound to one request's context, callback and route, so
		// the route can be logged when the request fails.
		return new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int status_code, Header[] headers, JSONObject responseJson){
				// A reply whose body parses as a JSON object lands here. The error flag in the
				// body decides the outcome, not the HTTP status.
				BrinetiaServerResponse msr = new BrinetiaServerResponse(responseJson);
				if(msr.isError()){
					// Both failure overloads are called, one after the other, so a callback may
					// override whichever one it needs.
					callback.onFailure(msr);
					callback.onFailure(msr.getErrDomain(), msr.getErrMsg(), msr.getErrCode());
				}else{
					callback.onSuccess(msr);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				String e = responseString == null ? "N/A" : responseString;
				Bundle b = new Bundle();
				b.putString("ERROR", e);
				b.putInt("CODE", statusCode);
				// Locale.US keeps the upper-casing independent of the device language. For
				// example, "user/cs" is logged as "USER/CS".
				b.putString("ROUTE", urlRequested.toUpperCase(java.util.Locale.US));
				Analytics.INSTANCE.logEvent("ROUTE_FAILED", b, ctx);
				// The server's text is not forwarded. The callback only receives
				// NETWORK_FAIL_ERROR together with the context.
				callback.onFailure(ctx, ErrorResponses.Companion.getNETWORK_FAIL_ERROR());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				// Same as the text overload, for a failure whose body parsed as JSON or that had
				// no body at all. The JSON text, or "N/A", is logged, and the caller still gets
				// only the generic error.
				String e = errorResponse != null ? errorResponse.toString() : "N/A";
				Bundle b = new Bundle();
				b.putString("ERROR", e);
				b.putInt("CODE", statusCode);
				b.putString("ROUTE", urlRequested.toUpperCase(java.util.Locale.US));
				Analytics.INSTANCE.logEvent("ROUTE_FAILED", b, ctx);
				callback.onFailure(ctx, ErrorResponses.Companion.getNETWORK_FAIL_ERROR());
			}
		};
	}

	/**
	 * Posts to the same "user/cs" route that getAutoClickerInfo reads with GET. The cs argument
	 * travels under the key "ac".
	 */
	public void addAutoClicker(@NonNull Context ctx, String cs, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.add("ac", cs);
		String url = "user/cs";
		brinetiaPost(url, ctx, params, callback);
	}

	/**
	 * Uses PUT, as does removeFollower on its own route. fuid names the user being followed.
	 */
	public void addFollower(@NonNull Context context, String followed, @NonNull BrinetiaHttpResponseHandler handler) {
		BrinetiaParams params = new BrinetiaParams();
		params.add("fuid", followed);

		String url = "user/addfollower";
		brinetiaPut(url, context, params, handler);
	}

	/**
	 * cid and ruid identify the chat request. declineChatRequest sends the same two keys to the
	 * deny route.
	 */
	public void approveChatRequest(@NonNull Context ctx, String cid, String ruid, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("cid", cid);
		params.put("ruid", ruid);

		String url = "conversation/request/approve";
		brinetiaPost(url, ctx, params, callback);
	}

	/**
	 * Adds bid to the caller's own params object, so that object is changed in place before the
	 * post.
	 */
	public void appsflyerAttribution(BrinetiaParams params, @NonNull Context ctx, @NonNull BrinetiaHttpResponseHandler callback) {
		params.put("bid", User.getBid());

		String url = "attribution/appsflyer";
		brinetiaPost(url, ctx, params, callback);
	}

	public void batchAdd(@NonNull Context ctx, String apps, long ts, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.add("apps", apps);
		params.put("bid", User.getBid());

		// A zero ts means there is no timestamp, so mt is left out of the request.
		if (ts != 0) {
			params.put("mt", ts);
		}

		String url = "user/apps/batchadd";
		brinetiaPut(url, ctx, params, callback);
	}

	public void blockUser(@NonNull Context ctx, String buid, @NonNull BrinetiaHttpResponseHandler handler) {
		BrinetiaParams params = new BrinetiaParams();

		// The local conversation and chat request with the blocked user are removed before the
		// request is sent. They disappear even if the post later fails.
		ChatFeedManager.INSTANCE.removeConversation(buid);
		ChatFeedManager.INSTANCE.removeChatRequest(buid);

		params.add("buid", buid);
		String url = "user/block";
		brinetiaPost(url, ctx, params, handler);
	}

	/**
	 * The room's pid and room id identify the pending join request to cancel.
	 */
	public void cancelRequest(@NonNull Context ctx, GameRoom room, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("pid", room.getPid());
		params.put("cid", room.getRoomId());

		String url = "gameroom/request/cancel";
		brinetiaPost(url, ctx, params, callback);
	}

	public void changeValidationEmail(@NonNull Context ctx, @NonNull String email, @NonNull BrinetiaHttpResponseHandler handler) {
		BrinetiaParams params = new BrinetiaParams();
		params.add("email", email);

		// PUT to "validate/update" with the new address. resendValidationEmail uses a sibling
		// route without params.
		String url = "validate/update";
		brinetiaPut(url, ctx, params, handler);
	}

	/**
	 * Either value may be null, so one call can check a username, an email or both.
	 */
	public void checkUsernameAvailability(@NonNull Context ctx, @Nullable String username, @Nullable String email, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.add("uname", username);
		params.add("email", email);

		String url = "checkavailability";
		brinetiaGet(url, ctx, params, callback);
	}

	public void click(@NonNull final Context ctx, final Game game, String listId, @NonNull final BrinetiaHttpResponseHandler callback){
		// Read synchronously from the AppsFlyer SDK. When it is null or empty, NO_AFID is logged
		// and the request still goes out with that value.
		final String afid = AppsFlyerLib.getInstance().getAppsFlyerUID(ctx);
		if(afid == null || afid.isEmpty()) {
			Analytics.INSTANCE.logEvent("NO_AFID", ctx);
		}

		final BrinetiaParams params = new BrinetiaParams();
		params.add("pid", game.packageNumber);
		params.add("oid", game.offerId);
		params.add("nid", game.networkId);
		params.put("na", game.isNewArrival);
		params.put("bid", User.getBid());

		// list stats
		GameList list = GameListManager.INSTANCE.getListById(listId);
		if(list != null) {
			params.put("l_pos", list.getListPosition());
			params.put("g_pos", list.getGamePosition(game));
			params.put("l_type", list.getType());
			params.put("l_title", list.getTitle());
		}

		params.add("os_version", "" + Build.VERSION.RELEASE);
		// The tablet flag comes from a boolean resource, so it follows the resource qualifiers
		// chosen for the device. "2" marks a tablet and "1" a phone, the same codes as TABLET and
		// PHONE.
		boolean isTablet = ctx.getResources().getBoolean(R.bool.isTablet);
		params.add("device_type", (isTablet ? "2" : "1"));
		params.add("device_man", Build.MANUFACTURER);
		params.add("afid", afid);

		params.add("trk", game.appURL);
		params.add("imp_trk", game.impressionUrl);

		// The route is chosen and the post sent only once addDid finishes. Every path of addDid
		// ends in onSuccess, so the click is sent even without an advertising id.
		addDid(params, ctx, new BrinetiaCallback(ctx) {
			@Override
			public void onSuccess(BrinetiaParams sentParams) {
				String url;
				// Order matters: the discover flags win over frontEnd and search. For example, a
				// game that is both a discover entry and a search result is posted to "dwclick".
				if (game.isDiscover || game.isSecretDiscover) {
					url = "dwclick";
				} else if (game.frontEnd) {
					url = "feclick";
				} else if (game.isSearchResult) {
					url = "searchclick";
				} else {
					url = "click";
				}

				// Uses params rather than sentParams. They are the same object, because addDid
				// passes its own argument back.
				brinetiaPost(url, ctx, params, callback);
			}
		});
	}

	/**
	 * Sends the same three ids as click, without list, device or tracking data, and uses PUT.
	 */
	public void clickFail(@NonNull Context ctx, Game game, @NonNull BrinetiaHttpResponseHandler handler) {
		BrinetiaParams params = new BrinetiaParams();
		params.add("pid", game.packageNumber);
		params.add("oid", game.offerId);
		params.add("nid", game.networkId);

		String url = "clickfail";
		brinetiaPut(url, ctx, params, handler);
	}

	/**
	 * Sends only pid and cid, so the server approves every pending request of that room.
	 */
	public void confirmAllJoinRequests(@NonNull Context ctx, String cid, String pid, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("pid", pid);
		params.put("cid", cid);

		String url = "gameroom/request/approveall";
		brinetiaPost(url, ctx, params, callback);
	}

	/**
	 * Like declineJoinRequest: the requester's own uid goes as puid and its cid identifies the
	 * room.
	 */
	public void confirmJoinRequest(@NonNull Context ctx, RequesterRoomUser user, String pid, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.put("pid", pid);
		params.put("cid", user.getCid());
		params.put("puid", user.uid);

		String url = "gameroom/request/approve";
		brinetiaPost(url, ctx, params, callback);
	}

	public void conversationPing(@NonNull Context ctx, String cid) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("cid", cid);

		String url = "conversation/ping";
		// A fresh default handler is passed, so no caller gets a callback for this ping.
		brinetiaPost(url, ctx, params, new BrinetiaHttpResponseHandler());
	}

	/**
	 * privacy is sent only here. editGameRoom sends the same text fields plus cid, but no privacy.
	 */
	public void createGameRoom(@NonNull Context ctx, GameRoom room, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("pid", room.getPid());
		params.put("title", room.getTitle());
		params.put("emoji", room.getEmoji());
		params.put("color", room.getColor());
		params.put("short_desc", room.getShortDescription());
		params.put("long_desc", room.getLongDescription());
		params.put("privacy", room.getPrivacy());

		String url = "gameroom/create";
		brinetiaPost(url, ctx, params, callback);
	}

	public void declineChatRequest(@NonNull Context ctx, String cid, String ruid, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("cid", cid);
		params.put("ruid", ruid);

		String url = "conversation/request/deny";
		brinetiaPost(url, ctx, params, callback);
	}

	public void declineJoinRequest(@NonNull Context ctx, RequesterRoomUser user, String pid, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.put("pid", pid);
		params.put("cid", user.getCid());
		params.put("puid", user.uid);

		String url = "gameroom/request/decline";
		brinetiaPost(url, ctx, params, callback);
	}

	/**
	 * The message is identified by its author, room, unix time and text together.
	 */
	public void deleteGameChatMessage(@NonNull Context ctx, ChatMessage message, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("puid", message.getUid());
		params.put("cid", message.getCid());
		params.put("ts", message.getUnix());
		params.put("msg", message.getMessage());

		String url = "chat/game/deletemessage";
		brinetiaPost(url, ctx, params, callback);
	}

	public void deleteGameRoom(@NonNull Context ctx, GameRoom room, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("pid", room.getPid());
		params.put("cid", room.getRoomId());

		String url = "gameroom/delete";
		brinetiaPost(url, ctx, params, callback);
	}

	/**
	 * Sends every editable field each time, not just the changed ones.
	 */
	public void editGameRoom(@NonNull Context ctx, GameRoom room, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.put("pid", room.getPid());
		params.put("cid", room.getRoomId());
		params.put("title", room.getTitle());
		params.put("emoji", room.getEmoji());
		params.put("color", room.getColor());
		params.put("short_desc", room.getShortDescription());
		params.put("long_desc", room.getLongDescription());

		String url = "gameroom/edit";
		brinetiaPost(url, ctx, params, callback);
	}

	public void fetchActiveRooms(@NonNull Context ctx, long startRooms, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.put("start_rooms", startRooms);

		String url = "gameroom/feed";
		brinetiaGet(url, ctx, params, callback);
	}

	/**
	 * Uses POST with no params of its own, so only the version and hash go out.
	 */
	public void fetchBadgeCounts(@NonNull Context ctx, @NonNull BrinetiaHttpResponseHandler handler) {
		String url = "badges/user/recount";
		brinetiaPost(url, ctx, new BrinetiaParams(), handler);
	}

	public void fetchBadgeInstalls(@NonNull Context ctx, String startKey, @NonNull BrinetiaHttpResponseHandler handler) {
		BrinetiaParams params = new BrinetiaParams();
		// An empty key leaves startKey out. A null key is not equal to "" and is put as it is.
		if (!"".equals(startKey)) {
			params.put("startKey", startKey);
		}

		String url = "badges/badgeinstalls";
		brinetiaGet(url, ctx, params, handler);
	}

	public void fetchGameRooms(@NonNull Context ctx, String pid, long startJoin, int startTrend, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.put("pid", pid);
		params.put("start_trend", startTrend);
		params.put("start_join", startJoin);

		String url = "gameroom/fetchrooms";
		brinetiaGet(url, ctx, params, callback);
	}

	public void fetchLoyaltyStatus(@NonNull Context context, @NonNull BrinetiaHttpResponseHandler handler) {
		String url = "loyaltystatus";
		brinetiaGet(url, context, new BrinetiaParams(), handler);
	}

	public void fetchRoomRequests(@NonNull Context ctx, String cid, String pid, long ts, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("cid", cid);
		params.put("pid", pid);
		params.put("ts", ts);

		String url = "gameroom/request/fetch";
		brinetiaGet(url, ctx, params, callback);
	}

	public void fetchUserBadges(@NonNull Context ctx, @NonNull BrinetiaHttpResponseHandler handler) {
		BrinetiaParams params = new BrinetiaParams();
		// tz is the current UTC offset in milliseconds, as computed by getTimezoneOffset.
		params.put("tz", getTimezoneOffset());

		String url = "badges/userBadges";
		brinetiaGet(url, ctx, params, handler);
	}

	public void forceUpdateCheck(@NonNull Context ctx, @NonNull BrinetiaHttpResponseHandler handler) {
		String url = "version/android";
		brinetiaGet(url, ctx, new BrinetiaParams(), handler);
	}

	public void getAutoClickerInfo(@NonNull Context ctx, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		String url = "user/cs";
		brinetiaGet(url, ctx, params, callback);
	}

	/**
	 * Sends the same uname and pwd keys as loginWithUsername, but to "login/verify" and without a
	 * captcha or referral params.
	 */
	public void getCaptchaRequirement(@NonNull Context ctx, @NonNull String uname, @NonNull String password, @NonNull BrinetiaHttpResponseHandler handler) {
		BrinetiaParams params = new BrinetiaParams();
		params.add("uname", uname);
		params.add("pwd", password);

		String url = "login/verify";
		brinetiaPost(url, ctx, params, handler);
	}

	public void getChatEndpooint(@NonNull Context ctx, @NonNull BrinetiaHttpResponseHandler handler) {
		String url = "endpoint/chat";
		brinetiaGet(url, ctx, new BrinetiaParams(), handler);
	}

	public void getChatFeed(@NonNull Context ctx, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		// end is the current time in milliseconds. In getConversations and getChatRequests the
		// caller chooses it instead.
		params.put("end", System.currentTimeMillis());

		String url = "conversation/feed";
		brinetiaGet(url, ctx, params, callback);
	}

	public void getChatRequests(@NonNull Context ctx, long end, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("end", end);

		String url = "conversation/recent/request";
		brinetiaGet(url, ctx, params, callback);
	}

	/**
	 * Sends the rooted flag, the network and SIM countries and bid in a GET, so they travel in the
	 * query string.
	 */
	public void getCompatibility(@NonNull Context ctx, @NonNull BrinetiaHttpResponseHandler handler) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("root", FraudUtils.isRooted(ctx));
		params.put("bid", User.getBid());
		params.put("ncountry", Geolocation.INSTANCE.getNetworkCountry(ctx));
		params.put("scountry", Geolocation.INSTANCE.getSimCountry(ctx));

		String url = "compatibility";
		brinetiaGet(url, ctx, params, handler);
	}

	public void getContestParticipants(@NonNull Context ctx, String contestId, long ts, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("contest_id", contestId);
		params.put("ts", ts);

		String url = "contests/participants";
		brinetiaGet(url, ctx, params, callback);
	}

	public void getContests(@NonNull Context ctx, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("bid", User.getBid());

		String url = "contests/current";
		brinetiaGet(url, ctx, params, callback);
	}

	public void getConversations(@NonNull Context ctx, long end, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("end", end);

		String url = "conversation/recent";
		brinetiaGet(url, ctx, params, callback);
	}

	/**
	 * Identical to getFollowing except for the route. puid names the profile whose list is
	 * fetched.
	 */
	public void getFollowers(@NonNull Context ctx, String puid, long ts, @NonNull BrinetiaHttpResponseHandler handler) {
		BrinetiaParams params = new BrinetiaParams();
		params.add("puid", puid);
		params.put("ts", ts);

		String url = "followers";
		brinetiaGet(url, ctx, params, handler);
	}

	public void getFollowing(@NonNull Context ctx, String puid, long ts, @NonNull BrinetiaHttpResponseHandler handler) {
		BrinetiaParams params = new BrinetiaParams();
		params.add("puid", puid);
		params.put("ts", ts);

		String url = "following";
		brinetiaGet(url, ctx, params, handler);
	}

	public void getGameBadges(@NonNull Context ctx, String pid, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.add("pid", pid);
		String url = "badges/game";
		brinetiaGet(url, ctx, params, callback);
	}

	public void getGameRoomMembers(@NonNull Context ctx, String pid, String cid, long ts, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("pid", pid);
		params.put("cid", cid);
		params.put("ts", ts);

		String url = "gameroom/members";
		brinetiaGet(url, ctx, params, callback);
	}

	public void getGameRoomSuggestions(@NonNull Context ctx, String query, String pid, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.add("query", query);
		params.add("pid", pid);

		String url = "gameroom/suggest";
		brinetiaGet(url, ctx, params, callback);
	}

	/**
	 * Describes the device, installs and picked favourites, then adds the advertising id through
	 * addDid before the PUT.
	 */
	public void getGames(@NonNull final Context ctx, String installs, boolean opened, @NonNull final BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.add("os_version", "" + Build.VERSION.RELEASE);
		params.add("pla", "ANDROID");
		boolean isTablet = ctx.getResources().getBoolean(R.bool.isTablet);
		params.add("device_type", (isTablet ? "2" : "1"));
		params.add("device_gen", Build.MODEL);
		params.add("device_man", Build.MANUFACTURER);
		params.add("user_agent", User.getUserAgent(ctx));
		params.put("bid", User.getBid());
		params.add("ins", installs);
		// ano is always an empty JSON array, sent as the text "[]".
		params.add("ano", new JSONArray().toString());
		params.put("tz", getTimezoneOffset());
		// The picked games are turned into a string now, before clear() runs on the next line, so
		// the request still carries them.
		params.put("fav_games", GamePickerManager.INSTANCE.getPickedGames().toString());

		// The list is cleared as soon as the params hold it, even though the request leaves only
		// after addDid and may still fail.
		GamePickerManager.INSTANCE.clear();

		// Only the opened case sends bkgd=1. Otherwise the key is absent.
		if (opened){
			params.put("bkgd", 1);
		}

		addDid(params, ctx, new BrinetiaCallback(ctx) {
			@Override
			public void onSuccess(BrinetiaParams sentParams) {
				String url = "fetchgames";
				// Uses sentParams, the same object that addDid received, now with did added when
				// the lookup succeeded.
				brinetiaPut(url, ctx, sentParams, callback);
			}
		});
	}

	public void getGlobalLoyaltyUnits(@NonNull Context ctx, long start, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		// A start of 0 means no start param is sent.
		if (start != 0) {
			params.put("start", start);
		}

		String url = "loyaltyunits/allgames";
		brinetiaGet(url, ctx, params, callback);
	}

	public void getGxpHistory(@NonNull Context ctx, String pid, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("pid", pid);

		String url = "gxphistory";
		brinetiaGet(url, ctx, params, callback);
	}

	public void getLeaderboard(@NonNull Context ctx, String pid, boolean perGame, @NonNull BrinetiaHttpResponseHandler callback) {
		String url;
		BrinetiaParams params = new BrinetiaParams();

		// pid is sent only for the per-game board. The global board ignores the pid argument.
		if(perGame) {
			params.add("pid", pid);
			url = "install/leaderboard";
		}else {
			url = "user/leaderboard";
		}

		brinetiaGet(url, ctx, params, callback);
	}

	public void getLeaderboardProfile(@NonNull Context ctx, String puid, long ts, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.add("puid", puid);
		params.put("ts", ts);
		String url = "user/profile/public";
		brinetiaGet(url, ctx, params, callback);
	}

	public void getLoginConfig(@NonNull Context ctx, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		// The A/B group number is sent as its decimal string.
		params.add("labt", "" + AppManager.getUniqueLoginAbGroup());

		String url = "loginconfig";
		// 2-second timeout, no retries
		brinetiaCustomGet(url, ctx, params, 2000, 0, callback);
	}

	/**
	 * Sends the same device description as getMoreInstalls, without a paging key.
	 */
	public void getLoyaltyInstalls(@NonNull Context ctx, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.add("os_version", "" + Build.VERSION.RELEASE);
		params.add("pla", "ANDROID");
		params.add("device_gen", Build.MODEL);
		params.add("device_man", Build.MANUFACTURER);
		boolean isTablet = ctx.getResources().getBoolean(R.bool.isTablet);
		params.add("device_type", (isTablet ? "2" : "1"));
		String url = "loyaltyinstalls";
		brinetiaGet(url, ctx, params, callback);
	}

	public void getLoyaltyUnits(@NonNull Context ctx, String pid, long start, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.put("pid", pid);
		// As in getGlobalLoyaltyUnits, a start of 0 leaves the key out, while pid is always sent.
		if (start != 0) {
			params.put("start", start);
		}
		String url = "loyaltyunits";
		brinetiaGet(url, ctx, params, callback);
	}

	public void getMessages(@NonNull Context ctx, int startIndex, String room, long startTime, int type, String uid, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("room", room);

		String url;
		// type picks both the route and the start value. 1 sends startIndex and uid to
		// "chat/history". 2 sends startTime to "conversation/history". 3 sends startIndex and
		// repeats room as cid to "gameroom/history".
		if (type == 1) {
			// chat history
			params.put("start", startIndex);
			params.put("uid", uid);
			url = "chat/history";
		} else if (type == 2) {
			// conversation history
			params.put("start", startTime);
			url = "conversation/history";
		} else if (type == 3) {
			// game room history
			params.put("start", startIndex);
			params.put("cid", room);
			url = "gameroom/history";
		} else {
			// Any other type returns without a request, so the callback is never called.
			return;
		}

		brinetiaGet(url, ctx, params, callback);
	}

	public void getMoreInstalls(@NonNull Context ctx, JSONObject lastKey, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.add("os_version", "" + Build.VERSION.RELEASE);
		params.add("pla", "ANDROID");
		params.add("device_gen", Build.MODEL);
		params.add("device_man", Build.MANUFACTURER);
		boolean isTablet = ctx.getResources().getBoolean(R.bool.isTablet);
		params.add("device_type", (isTablet ? "2" : "1"));

		// last key is only sent when there is one
		if(lastKey != null) {
			params.put("lastKey", lastKey);
		}

		String url = "fetchgames/moreinstalls";
		brinetiaGet(url, ctx, params, callback);
	}

	public void getOnlineStatus(@NonNull Context ctx, @NonNull String room, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		// The room argument is sent under the key puid.
		params.put("puid", room);
		String url = "user/status";
		brinetiaGet(url, ctx, params, callback);
	}

	public void getPurchases(@NonNull Context ctx, @NonNull BrinetiaHttpResponseHandler handler) {
		String url = "purchases";
		brinetiaGet(url, ctx, new BrinetiaParams(), handler);
	}

	/**
	 * Posts the same device and install description as getGames, but without favourites, timezone,
	 * background flag or advertising id.
	 */
	public void getRecommendedGame(@NonNull Context context, String installs, @NonNull BrinetiaHttpResponseHandler handler) {
		BrinetiaParams params = new BrinetiaParams();
		params.add("os_version", "" + Build.VERSION.RELEASE);
		params.add("pla", "ANDROID");
		boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);
		params.add("device_type", (isTablet ? "2" : "1"));
		params.add("device_gen", Build.MODEL);
		params.add("device_man", Build.MANUFACTURER);
		params.add("user_agent", User.getUserAgent(context));
		params.put("bid", User.getBid());
		params.add("ins", installs);

		String url = "recommendedgame";
		brinetiaPost(url, context, params, handler);
	}

	public void getRewards(@NonNull Context ctx, @NonNull BrinetiaHttpResponseHandler callback){
		String url = "rewards";
		brinetiaGet(url, ctx, new BrinetiaParams(), callback);
	}

	public void getSingleGame(@NonNull Context context, String pid, @NonNull BrinetiaHttpResponseHandler handler) {
		BrinetiaParams params = new BrinetiaParams();
		params.add("pid", pid);
		String url = "install/oneinstall";
		// Uses PUT even though it only names one pid.
		brinetiaPut(url, context, params, handler);
	}

	public int getTimezoneOffset() {
		Calendar cal = new GregorianCalendar();
		TimeZone timeZone = cal.getTimeZone();
		// Offset from UTC in milliseconds at this instant, daylight saving included. For example,
		// UTC+2 gives 7200000 and UTC-5 gives -18000000.
		return timeZone.getOffset(System.currentTimeMillis());
	}

	public void getUnitLedger(@NonNull Context ctx, long start, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.put("start", start);
		String url = "ledger";
		brinetiaGet(url, ctx, params, callback);
	}

	public void getUserSuggestions(@NonNull Context ctx, String query, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.add("query", query);
		// suggestType "user" selects user suggestions on the shared "suggest" route.
		params.add("suggestType", "user");

		String url = "suggest";
		brinetiaGet(url, ctx, params, callback);
	}

	public void getUsersReacted(@NonNull Context ctx, Long ts, String puid, String emoji, String cid, String startKey, @NonNull final BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.put("messageTs", ts);
		params.put("puid", puid);
		params.put("emoji", emoji);
		// cid and startKey are optional. A null or empty value leaves the key out.
		if(cid != null && !cid.isEmpty()){
			params.put("cid", cid);
		}
		if(startKey != null && !startKey.isEmpty()){
			params.put("startKey", startKey);
		}

		String url = "chat/reactions";
		brinetiaGet(url, ctx, params, callback);
	}

	public void impress(String url, final BrinetiaCallback brinetiaCallback){
		// Requests the given absolute url unchanged, without version, hash or the shared response
		// wrapper.
		getFull(url, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
				brinetiaCallback.onSuccess(s);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				String e = errorResponse == null ? "N/A" : errorResponse.toString();
				// Domain and code come from IMPRESSION_FAIL_ERROR. The message is the JSON body
				// text, or "N/A" when there was none.
				brinetiaCallback.onFailure(ErrorResponses.Companion.getIMPRESSION_FAIL_ERROR().getDomain(), e, ErrorResponses.Companion.getIMPRESSION_FAIL_ERROR().getCode());
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				brinetiaCallback.onSuccess(response);
			}
		});
	}

	public void incrementSafetyNet(@NonNull Context ctx, @NonNull BrinetiaHttpResponseHandler callback) {
		String url = "compatibility/quota";
		brinetiaPut(url, ctx, new BrinetiaParams(), callback);
	}

	public void joinContest(@NonNull Context ctx, String contestId, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("contest_id", contestId);

		String url = "contests/join";
		brinetiaPost(url, ctx, params, callback);
	}

	public void joinGameRoom(@NonNull Context ctx, GameRoom room, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("pid", room.getPid());
		params.put("cid", room.getRoomId());

		String url = "gameroom/join";
		brinetiaPost(url, ctx, params, callback);
	}

	public void joinNewsletter(@NonNull Context ctx, @NonNull String email, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		// An empty email leaves the key out instead of sending it blank.
		if (!email.isEmpty()) {
			params.put("email", email);
		}
		String url = "validate/newsletter";
		brinetiaPut(url, ctx, params, callback);
	}

	public void kickOutGameRoom(@NonNull Context ctx, GameRoom room, String puid, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("pid", room.getPid());
		params.put("cid", room.getRoomId());
		params.put("puid", puid);

		String url = "gameroom/kickout";
		brinetiaPost(url, ctx, params, callback);
	}

	public void leaveGameRoom(@NonNull Context ctx, GameRoom room, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.put("pid", room.getPid());
		params.put("cid", room.getRoomId());

		String url = "gameroom/leave";
		brinetiaPost(url, ctx, params, callback);
	}

	public void linkGoogleAccount(@NonNull Context ctx, @NonNull String token, @NonNull String email, @NonNull String pwd, @NonNull BrinetiaHttpResponseHandler callback) {
		// Delegates with a null captcha, so no cap param is sent.
		linkGoogleAccount(ctx, token, email, pwd, null, callback);
	}

	public void linkGoogleAccount(@NonNull Context ctx, @NonNull String token, @NonNull String email, @NonNull String pwd, @Nullable String captcha, @NonNull BrinetiaHttpResponseHandler callback) {
		// Looked up only to log NO_AFID when it is missing. Unlike the social login and signup
		// methods, this method doesn't add the value to the params.
		final String afid = AppsFlyerLib.getInstance().getAppsFlyerUID(ctx);
		if(afid == null || afid.isEmpty()) {
			Analytics.INSTANCE.logEvent("NO_AFID", ctx);
		}

		BrinetiaParams params = new BrinetiaParams();
		params.add("token", token);
		params.add("email", email);
		params.add("pwd", pwd);
		if(captcha != null) {
			params.add("cap", captcha);
		}
		// The holder fills params with its referral data. That is why it runs before the post.
		AttributionHolder attrHolder = new AttributionHolder();
		attrHolder.getReferralParams(params);
		String url = "login/google/link";
		brinetiaPost(url, ctx, params, callback);
	}

	public void loginWithFacebook(@NonNull Context ctx, @NonNull String authToken, @NonNull BrinetiaHttpResponseHandler handler) {
		final String afid = AppsFlyerLib.getInstance().getAppsFlyerUID(ctx);
		if(afid == null || afid.isEmpty()) {
			Analytics.INSTANCE.logEvent("NO_AFID", ctx);
		}

		BrinetiaParams params = new BrinetiaParams();
		params.add("token", authToken);
		// This fixed string is sent as "version", in addition to the "v" build version that
		// brinetiaPost adds.
		params.add("version", "4327057");
		// rtok carries the token from ReclaimerTokenManager, as in the signup methods and
		// updateProfile.
		params.add("rtok", ReclaimerTokenManager.INSTANCE.getReclaimerToken());
		params.add("afid", afid);
		params.add("labt", "" + AppManager.getUniqueLoginAbGroup());
		AttributionHolder attrHolder = new AttributionHolder();
		attrHolder.getReferralParams(params);
		String url = "login/facebook";
		brinetiaPost(url, ctx, params, handler);
	}

	/**
	 * Identical to loginWithFacebook except for the route.
	 */
	public void loginWithGoogle(@NonNull Context ctx, @NonNull String authToken, @NonNull BrinetiaHttpResponseHandler handler) {
		final String afid = AppsFlyerLib.getInstance().getAppsFlyerUID(ctx);
		if(afid == null || afid.isEmpty()) {
			Analytics.INSTANCE.logEvent("NO_AFID", ctx);
		}

		BrinetiaParams params = new BrinetiaParams();
		params.add("token", authToken);
		params.add("version", "4327057");
		params.add("rtok", ReclaimerTokenManager.INSTANCE.getReclaimerToken());
		params.add("afid", afid);
		params.add("labt", "" + AppManager.getUniqueLoginAbGroup());
		AttributionHolder attrHolder = new AttributionHolder();
		attrHolder.getReferralParams(params);
		String url = "login/google";
		brinetiaPost(url, ctx, params, handler);
	}

	public void loginWithUsername(@NonNull Context ctx, @NonNull String uname, @NonNull String pwd, @NonNull BrinetiaHttpResponseHandler callback){
		// Delegates with a null captcha, so no cap param is sent.
		loginWithUsername(ctx, uname, pwd, null, callback);
	}

	/**
	 * Sends no afid, version or rtok, unlike the social logins. Only the credentials, the optional
	 * captcha and the referral data go out.
	 */
	public void loginWithUsername(@NonNull Context ctx, @NonNull String uname, @NonNull String pwd, @Nullable String captcha, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.add("uname", uname);
		params.add("pwd", pwd);
		if(captcha != null) {
			params.add("cap", captcha);
		}
		AttributionHolder attrHolder = new AttributionHolder();
		attrHolder.getReferralParams(params);
		String url = "login";
		brinetiaPost(url, ctx, params, callback);
	}

	public void logout(@NonNull Context ctx, @NonNull BrinetiaHttpResponseHandler callback){
		String url = "logout";
		brinetiaGet(url, ctx, new BrinetiaParams(), callback);
	}

	public void orderReward(@NonNull Context ctx, Reward reward, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.add("brand", reward.getBrand());
		params.add("sku", reward.getSku());
		params.put("bid", User.getBid());
		String url;
		// The CustomReward check comes first, so a custom reward that is also an avatar is still
		// posted to "order/custom" without av.
		if(reward instanceof CustomReward){
			url = "order/custom";
		}else if(reward.isAvatar()) {
			url = "order/avatar";
			params.put("av", 1);
		}else{
			url = "order/card";
		}

		brinetiaPost(url, ctx, params, callback);
	}

	public void payContest(@NonNull Context ctx, String contestId, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("contest_id", contestId);

		String url = "contests/pay";
		brinetiaPost(url, ctx, params, callback);
	}

	public void pingGameChat(@NonNull Context ctx, String pid, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.add("pid", pid);

		String url = "chat/game/ping";
		brinetiaPost(url, ctx, params, callback);
	}

	public void pingGameRooms(@NonNull Context ctx, String pid) {
		BrinetiaParams params = new BrinetiaParams();
		// An empty pid sends the ping without a pid key. As with conversationPing, no caller
		// callback exists.
		if(!pid.isEmpty()) {
			params.add("pid", pid);
		}

		String url = "gameroom/ping";
		brinetiaPost(url, ctx, params, new BrinetiaHttpResponseHandler());
	}

	public void profileInfo(@NonNull Context ctx, String av, String bday, int gender, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.add("av", av);
		params.add("bd", bday);
		// gn is the gender lowered by one. For example, 1 is sent as "0" and 2 as "1".
		params.add("gn", "" + (gender - 1));

		String url = "user/profile";
		brinetiaPut(url, ctx, params, callback);
	}

	/**
	 * Same as the short overload, plus an optional uname and the two consent flags, which are sent
	 * as the strings "true" or "false".
	 */
	public void profileInfo(@NonNull Context ctx, String uname, String av, String bday, int gender, boolean pc, boolean toc, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		if(uname != null && !uname.isEmpty()) {
			params.add("uname", uname);
		}
		params.add("av", av);
		params.add("bd", bday);
		params.add("gn", "" + (gender - 1));
		params.add("pc", "" + pc);
		params.add("uc", "" + toc);
		String url = "user/profile";
		brinetiaPut(url, ctx, params, callback);
	}

	/**
	 * GET on the same "user/profile" route that both profileInfo overloads write to with PUT.
	 */
	public void profileStats(@NonNull Context ctx, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.put("tz", getTimezoneOffset());
		String url = "user/profile";
		brinetiaGet(url, ctx, params, callback);
	}

	/**
	 * PUT to the same "compatibility" route that getCompatibility reads with GET.
	 */
	public void putCompatibility(@NonNull Context ctx, String results, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("bid", User.getBid());
		params.put("result", results);

		String url = "compatibility";
		brinetiaPut(url, ctx, params, callback);
	}

	public void redeemBadge(@NonNull Context ctx, String pbgid, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.add("pbgid", pbgid);

		String url = "badges/redeem";
		brinetiaPost(url, ctx, params, callback);
	}

	public void redeemPromo(@NonNull Context ctx, String email, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		// The email argument is sent as the promo code.
		params.add("code", email);

		String url = "promo";
		brinetiaPost(url, ctx, params, callback);
	}

	public void redeemSocialBonus(@NonNull Context ctx, @NonNull String network, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.put("social", network);
		String url = "bonus/social";
		brinetiaPut(url, ctx, params, callback);
	}

	public void removeFollower(@NonNull Context context, String followed, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();

		// Removes the local conversation with that user before the request, whether or not the
		// request succeeds.
		ChatFeedManager.INSTANCE.removeConversation(followed);

		params.add("fuid", followed);

		String url = "user/removefollower";
		brinetiaPut(url, context, params, callback);
	}

	public void reportGameRoom(@NonNull Context ctx, String userId, String pid, String cid, String desc, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.add("puid", userId);
		params.add("pid", pid);
		params.add("cid", cid);
		// type is fixed at 4 for room reports. reportSocial takes it from its caller.
		params.put("type", 4);
		params.add("reasons", desc);

		String url = "user/report/gameroom";
		brinetiaPost(url, ctx, params, callback);
	}

	public void reportProfile(@NonNull Context ctx, String puid, String uname, String desc, String reasons, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.add("puid", puid);
		params.add("uname", uname);
		params.add("desc", desc);
		params.add("reasons", reasons);

		String url = "user/report/profile";
		brinetiaPost(url, ctx, params, callback);
	}

	public void reportSocial(@NonNull Context ctx, String ruid, String mid, int type, String reasons, @NonNull String message, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.add("puid", ruid);
		params.add("cid", mid);
		params.add("reasons", reasons);
		params.put("type", type);

		// An empty message is left out. A non-empty one is sent under the key "message".
		if (!message.isEmpty()){
			params.add("message", message);
		}

		String url = "user/report/social";
		brinetiaPost(url, ctx, params, callback);
	}

	public void requestToJoinRoom(@NonNull Context ctx, GameRoom room, String msg, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("pid", room.getPid());
		params.put("cid", room.getRoomId());
		params.put("msg", msg);

		String url = "gameroom/request/join";
		brinetiaPost(url, ctx, params, callback);
	}

	public void resendValidationEmail(@NonNull Context ctx, @NonNull BrinetiaHttpResponseHandler callback){
		String url = "validate/resend";
		brinetiaPut(url, ctx, new BrinetiaParams(), callback);
	}

	public void restoreDailyPlay(@NonNull Context ctx, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		String url = "badges/restoredailyplay";
		brinetiaPost(url, ctx, params, callback);
	}

	public void searchGameRooms(@NonNull Context ctx, String query, String pid, int start, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.add("query", query);
		params.add("pid", pid);
		params.put("start", start);

		String url = "gameroom/search";
		brinetiaGet(url, ctx, params, callback);
	}

	public void searchUsers(@NonNull Context ctx, String query, int userSize, int userStartIndex, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.add("query", query);
		// Size and start index are sent as decimal strings. For example, 20 becomes "20".
		params.add("userSize", userSize+"");
		params.add("userStartIndex", userStartIndex+"");

		String url = "search/users";
		brinetiaGet(url, ctx, params, callback);
	}

	public void sendChatRequest(@NonNull Context ctx, String touid, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.add("to_uid", touid);

		String url = "conversation/request";
		brinetiaPost(url, ctx, params, callback);
	}

	public void sendFeedback(@NonNull Context ctx, String feedback){
		BrinetiaParams params = new BrinetiaParams();
		params.add("msg", feedback);
		String url = "feedback";
		// The caller gets no callback for the feedback post.
		brinetiaPost(url, ctx, params, new BrinetiaHttpResponseHandler());
	}

	public void sendGameTimes(@NonNull Context context, PlayTime playTime, String campaignId, boolean isFreePlay, @NonNull BrinetiaHttpResponseHandler callback) {
		// Zero or negative play time sends nothing and never calls the callback.
		if(playTime.getTime() <= 0){
			return;
		}

		final int tz = getTimezoneOffset();
		// The result of Security.checkConnected is sent unchanged as plug.
		final int isPlugged = Security.checkConnected(context);

		BrinetiaParams params = new BrinetiaParams();
		params.put("tz", tz);
		params.put("time", playTime.getTime());
		params.add("pid", playTime.getPid());
		params.put("bid", User.getBid());
		params.put("plug", isPlugged);
		// ft=1 marks free play. Otherwise the key is absent.
		if(isFreePlay) {
			params.put("ft", 1);
		}

		// campaignId must not be null. An empty id leaves camp_id out.
		if (!campaignId.isEmpty()) {
			params.put("camp_id", campaignId);
		}

		String url = "install/addtime";
		brinetiaPost(url, context, params, callback);
	}

	public void setAttributionBranch(@NonNull Context ctx, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();

		AttributionHolder attrHolder = new AttributionHolder();
		// Sends only the referral params the holder fills in, with PUT to "user/attribution".
		attrHolder.getReferralParams(params);

		String url = "user/attribution";
		brinetiaPut(url, ctx, params, callback);
	}

	public void setFCM(@NonNull Context ctx, @Nullable String fcm, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		// fcm may be null and is added as given.
		params.add("fcm", fcm);
		String url = "fcm";
		brinetiaPost(url, ctx, params, callback);
	}

	public void setWinnerSeen(@NonNull Context ctx, Long ts, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("ts", ts);

		String url = "contests/winnerseen";
		brinetiaPost(url, ctx, params, callback);
	}

	public void signupWithFacebook(@NonNull Context ctx, @NonNull String authToken, @NonNull User user, @NonNull BrinetiaHttpResponseHandler handler) {
		final String afid = AppsFlyerLib.getInstance().getAppsFlyerUID(ctx);
		if(afid == null || afid.isEmpty()) {
			Analytics.INSTANCE.logEvent("NO_AFID", ctx);
		}

		BrinetiaParams params = new BrinetiaParams();
		params.add("token", authToken);
		params.add("version", "4327057");
		params.add("rtok", ReclaimerTokenManager.INSTANCE.getReclaimerToken());
		params.add("afid", afid);
		params.add("labt", "" + AppManager.getUniqueLoginAbGroup());
		params.add("uname", user.username);
		// user.bday must be non-null, since toString is called on it here.
		params.add("bd", user.bday.toString());
		// Same gender shift as profileInfo. For example, gender 2 is sent as "1".
		params.add("gn", "" + (user.gender - 1));
		params.add("pc", "" + user.parentalConsent);
		params.add("uc", "" + user.consentToTerms);

		AttributionHolder attrHolder = new AttributionHolder();
		attrHolder.getReferralParams(params);
		String url = "signup/facebook";
		brinetiaPost(url, ctx, params, handler);
	}

	/**
	 * Identical to signupWithFacebook except for the route.
	 */
	public void signupWithGoogle(@NonNull Context ctx, @NonNull String authToken, @NonNull User user, @NonNull BrinetiaHttpResponseHandler handler) {
		final String afid = AppsFlyerLib.getInstance().getAppsFlyerUID(ctx);
		if(afid == null || afid.isEmpty()) {
			Analytics.INSTANCE.logEvent("NO_AFID", ctx);
		}

		BrinetiaParams params = new BrinetiaParams();
		params.add("token", authToken);
		params.add("version", "4327057");
		params.add("rtok", ReclaimerTokenManager.INSTANCE.getReclaimerToken());
		params.add("afid", afid);
		params.add("labt", "" + AppManager.getUniqueLoginAbGroup());
		params.add("uname", user.username);
		params.add("bd", user.bday.toString());
		params.add("gn", "" + (user.gender - 1));
		params.add("pc", "" + user.parentalConsent);
		params.add("uc", "" + user.consentToTerms);

		AttributionHolder attrHolder = new AttributionHolder();
		attrHolder.getReferralParams(params);
		String url = "signup/google";
		brinetiaPost(url, ctx, params, handler);
	}

	public void signupWithUsername(@NonNull Context ctx, @NonNull String uname, @NonNull String pwd, @NonNull String email,
								   @Nullable String av, @NonNull String bday, int gender, boolean pc, boolean toc,
								   @NonNull BrinetiaHttpResponseHandler callback){
		final String afid = AppsFlyerLib.getInstance().getAppsFlyerUID(ctx);
		if(afid == null || afid.isEmpty()) {
			Analytics.INSTANCE.logEvent("NO_AFID", ctx);
		}

		BrinetiaParams params = new BrinetiaParams();
		params.add("uname", uname);
		params.add("pwd", pwd);
		params.add("email", email);
		// av may be null and is added as given. Apart from pwd and email, the keys match the
		// social signups.
		params.add("av", av);
		params.add("bd", bday);
		params.add("gn", "" + (gender - 1));
		params.add("pc", "" + pc);
		params.add("uc", "" + toc);

		params.add("version", "4327057");
		params.add("rtok", ReclaimerTokenManager.INSTANCE.getReclaimerToken());
		params.add("afid", afid);
		params.add("labt", "" + AppManager.getUniqueLoginAbGroup());

		AttributionHolder attrHolder = new AttributionHolder();
		attrHolder.getReferralParams(params);

		String url = "signup";
		brinetiaPost(url, ctx, params, callback);
	}

	public void submitGodChat(@NonNull Context ctx, String gid, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("gid", gid);

		String url = "conversation/godchat";
		brinetiaPost(url, ctx, params, callback);
	}

	public void trackImpressions(@NonNull Context ctx, @NonNull BrinetiaParams params){
		String url = "impressions";
		// The caller's params object receives the version and hash before the post, and no
		// callback reports the outcome.
		brinetiaPost(url, ctx, params, new BrinetiaHttpResponseHandler());
	}

	public void triggerCampaign(@NonNull Context ctx, String campaignId, String type, String secret, String bankId, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.put("os_version", Build.VERSION.RELEASE);
		params.put("pla", "ANDROID");
		// Sends the device type as the int TABLET or PHONE, not as the strings the other methods
		// use.
		params.put("device_type", ctx.getResources().getBoolean(R.bool.isTablet) ? TABLET : PHONE);
		params.put("device_gen", Build.MODEL);
		params.put("device_man", Build.MANUFACTURER);
		params.put("user_agent", User.getUserAgent(ctx));
		params.put("bid", User.getBid());
		params.put("tz", getTimezoneOffset());
		params.put("camp_id", campaignId);

		// type, secret and bankId must not be null. An empty value leaves its param out.
		if (!type.isEmpty()) {
			params.put("trig", type);
		}

		// The secret is not sent as given. It is joined with the campaign id and user id and
		// passed through Security.encryptSHA1. For example, campaign "c1", uid "u9" and secret "s"
		// produce the input "c1&u9&s".
		if (!secret.isEmpty()) {
			User u = UserManager.INSTANCE.localUser();
			// Without a local user, no secret param is sent at all.
			if(u != null) {
				String uid = u.uid;
				String string = campaignId + "&" + uid + "&" + secret;
				params.put("secret", Security.encryptSHA1(string));
			}
		}

		if (!bankId.isEmpty()) {
			// bankId is sent under the key pid.
			params.put("pid", bankId);
		}

		final String url = "fcm/activatenoti";
		// The PUT leaves only after addDid finishes, with did included when the lookup succeeded.
		addDid(params, ctx, new BrinetiaCallback(ctx) {
			@Override
			public void onSuccess(BrinetiaParams sentParams) {
				brinetiaPut(url, ctx, sentParams, callback);
			}
		});

	}

	public void unblockUser(@NonNull Context ctx, String buid, @NonNull BrinetiaHttpResponseHandler handler) {
		BrinetiaParams params = new BrinetiaParams();
		params.add("buid", buid);
		String url = "user/unblock";
		brinetiaPost(url, ctx, params, handler);
	}

	public void updateAnon(@NonNull Context ctx, boolean anon, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		// Sent as the string "true" or "false".
		params.add("anon", "" + anon);
		String url = "user/anon";
		brinetiaPost(url, ctx, params, callback);
	}

	public void updateEventBadges(@NonNull Context ctx, String pid, String eventType, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		params.add("pid", pid);
		params.add("eventType", eventType);
		String url = "badges/update/event";
		brinetiaPost(url, ctx, params, callback);
	}

	public void updateGameRoom(@NonNull Context ctx, GameRoom room, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.put("pid", room.getPid());
		params.put("cid", room.getRoomId());
		// Reads room details with GET. Only pid and room id are sent.
		String url = "gameroom/details";
		brinetiaGet(url, ctx, params, callback);
	}

	public void updateLoyaltyFramesStatus(@NonNull Context ctx, boolean hide, @NonNull BrinetiaHttpResponseHandler callback) {
		BrinetiaParams params = new BrinetiaParams();
		// Sent as the string "true" or "false".
		params.add("hideLoyaltyFrames", "" + hide);

		String url = "user/hideloyaltyframe";
		brinetiaPost(url, ctx, params, callback);
	}

	public void updateProfile(@NonNull Context ctx, @Nullable String email, @Nullable String uname, @Nullable String desc, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		// Each of email, uname and desc is sent only when it is non-null and non-empty, so a null
		// or empty value leaves that field unchanged in the request.
		if (email != null && !email.isEmpty()) {
			params.add("email", email);
		}
		if (uname != null && !uname.isEmpty()) {
			params.add("uname", uname);
		}
		if (desc != null && !desc.isEmpty()) {
			params.add("desc", desc);
		}

		String rtok = ReclaimerTokenManager.INSTANCE.getReclaimerToken();
		// rtok is added on every call, whichever fields are present.
		params.add("rtok", rtok);

		String url = "user/profile/update";
		brinetiaPut(url, ctx, params, callback);
	}

	public void updateRootResult(@NonNull Context ctx, int result, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.put("bid", User.getBid());
		// The int result is sent together with bid to the "mars" route with PUT.
		params.put("result", result);
		String url = "mars";
		brinetiaPut(url, ctx, params, callback);
	}

	public void validate(@NonNull Context ctx, @NonNull String token, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.add("token", token);
		String url = "validate";
		brinetiaGet(url, ctx, params, callback);
	}

	public void validateNewsletter(@NonNull Context ctx, @NonNull String token, @NonNull BrinetiaHttpResponseHandler callback){
		BrinetiaParams params = new BrinetiaParams();
		params.add("token", token);
		String url = "validate/newsletter";
		// GET with the token on "validate/newsletter", the route that joinNewsletter uses with
		// PUT.
		brinetiaGet(url, ctx, params, callback);
	}


}
