/*
 * Receives Firebase pushes, copies their data payload into a Bundle and routes each message to
 * exactly one handler. Facebook card and plain Facebook pushes are recognised first. All other
 * pushes are dropped unless they carry a non-empty title and body and a local user exists. Those
 * that pass go in turn to the campaign, game chat, private chat, badge, profile or generic backend
 * handler. Visible notifications are built by NotificationSender, which logs them and posts them
 * under a fixed id per kind. The static followingUIDS list is shared by every instance and
 * suppresses repeated follower pushes.
 */
package com.brinetia.shared.services;

import android.app.Notification;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.facebook.notifications.NotificationsManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brinetia.shared.AppManager;
import com.brinetia.shared.R;
import com.brinetia.shared.analytics.Analytics;
import com.brinetia.shared.badges.BadgeBundle;
import com.brinetia.shared.badges.BadgeManager;
import com.brinetia.shared.chatfeed.Conversation;
import com.brinetia.shared.notifications.CampaignReceiver;
import com.brinetia.shared.notifications.FirebaseTopicManager;
import com.brinetia.shared.receivers.GameChatNotificationManager;
import com.brinetia.shared.receivers.PrivateChatNotificationManager;
import com.brinetia.shared.stringutils.JSONParser;
import com.brinetia.shared.timeplay.TimeHelper;
import com.brinetia.shared.user.BadgeNotificationManager;
import com.brinetia.shared.user.User;
import com.brinetia.shared.user.UserManager;
import com.brinetia.shared.utils.FeatureManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MessagingService extends FirebaseMessagingService {
	/**
	 * These are notification ids and also PendingIntent request codes. Every push of one kind
	 * reuses its id, so a newer backend, Facebook or profile notification replaces the older one
	 * of that kind.
	 */
	private static final int BACKEND_CHANNEL_ID = 124;
	private static final int FACEBOOK_CHANNEL_ID = 123;
	private static final int PROFILE_CHANNEL_ID = 125;

	public static final String FACEBOOK_INTENT_ID = "push";

	/**
	 * Holds the uids that have already produced a follower notification in this process. Being
	 * static, it outlives a service instance but not the process, and nothing in this class
	 * removes entries.
	 */
	private static List<String> followingUIDS = new LinkedList<>();

	/**
	 * Deletes the Firebase instance id on a background thread, because that call blocks on network
	 * I/O. An IOException is only recorded as an analytics event.
	 */
	public static class FirebaseDeleteTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... voids) {
			try {
				FirebaseInstanceId.getInstance().deleteInstanceId();
			} catch (IOException e) {
				Analytics.logEvent("FIREBASE_DELETE_ERROR");
			}

			return null;
		}
	}

	/**
	 * Sends a generic backend push on the shared Brinetia channel; every backend push reuses
	 * BACKEND_CHANNEL_ID, so a newer one replaces the one already shown.
	 */
	private void backendNotification(String title, String body, boolean dontRemove) {
		Bundle pushBundle = NotificationSender.getPushBundle(NotificationSender.TYPE_BACKEND);
		pushBundle.putString("TITLE", title);

		// Create the intent
		Intent notificationIntent = new Intent(this, AppManager.mainActivityClass);

		NotificationSender pusher = new NotificationSender();
		pusher.sendBrinetiaNotification(
				this,
				title,
				body,
				getString(R.string.brinetia_channel),
				BACKEND_CHANNEL_ID,
				notificationIntent,
				pushBundle,
				dontRemove
		);
	}

	/**
	 * This badge-complete variant puts the pid and a FROM_BADGE_NOTIFICATION marker on the launch
	 * intent. sendBrinetiaNotification later replaces the flags with NEW_TASK | CLEAR_TASK, so
	 * NEW_TASK stays set either way.
	 */
	private void backendNotification(String title, String body, boolean dontRemove, String pid) {
		Bundle pushBundle = NotificationSender.getPushBundle(NotificationSender.TYPE_BACKEND);
		pushBundle.putString("TITLE", title);

		// Create the intent
		Intent notificationIntent = new Intent(this, AppManager.mainActivityClass);
		notificationIntent.putExtra("pid", pid);
		notificationIntent.putExtra("FROM_BADGE_NOTIFICATION", "true");
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		NotificationSender pusher = new NotificationSender();
		pusher.sendBrinetiaNotification(
				this,
				title,
				body,
				getString(R.string.brinetia_channel),
				BACKEND_CHANNEL_ID,
				notificationIntent,
				pushBundle,
				dontRemove
		);
	}

	/**
	 * Drops pushes that have no pid or arrive while the badge feature is off. Otherwise it logs
	 * the event and then chooses between a system notification and an in-app drop-down.
	 */
	private void badgeCompleteNotification(Bundle bundle, final String title, final String body) {
		String pid = bundle.getString("pid");
		if (pid == null) {
			return;
		}

		if (!FeatureManager.INSTANCE.checkEnabled("badge")) {
			return;
		}

		Bundle extras = new Bundle();
		extras.putString("PID", bundle.getString("pid"));
		Analytics.logEvent("BADGE_COMPLETE_NOTIFICATION", extras);

		// When the foreground app is neither Brinetia nor the badge's game, a plain system
		// notification is shown; otherwise an in-app drop-down is shown instead.
		if (!TimeHelper.getCurrentApp(getApplicationContext()).equals("com.brinetia.brinetia") &&
				!TimeHelper.getCurrentApp(getApplicationContext()).equals(pid)) {
			backendNotification(title, body, false, pid);
		} else {
			BadgeManager.INSTANCE.addDirtyBit(pid);

			// Integer.parseInt needs "units" to be a decimal integer string. A missing or
			// non-numeric value throws NumberFormatException, which leaves onMessageReceived
			// before the drop-down is queued.
			final BadgeBundle badge = new BadgeBundle(
					bundle.getString("uid"),
					bundle.getString("pid"),
					bundle.getString("name"),
					bundle.getString("pbgid"),
					bundle.getString("imgUrl"),
					Integer.parseInt(bundle.getString("units")),
					bundle.getString("completedUrl")
			);

			BadgeNotificationManager.getInstance().addBadgeCompleteNotification(badge);

			// onMessageReceived runs off the main thread, so the drop-down is started through the
			// main looper. badge is final so that the Runnable can capture it.
			Handler mainThreadHandler = new Handler(Looper.getMainLooper());
			mainThreadHandler.post(new Runnable() {
				@Override
				public void run() {
					createDropDownNotification(8, badge);
				}
			});
		}
	}

	/**
	 * Checks the feature flag and then the pid, logs the unlock and marks the game dirty. It
	 * queues the badge, with its icon URL and no units, in BadgeNotificationManager and shows no
	 * system notification.
	 */
	private void badgeUnlockNotification(Bundle bundle) {
		if (!FeatureManager.INSTANCE.checkEnabled("badge")) {
			return;
		}

		String pid = bundle.getString("pid");

		if (pid == null) {
			return;
		}

		Bundle extras = new Bundle();
		extras.putString("PID", pid);
		Analytics.logEvent("BADGE_UNLOCK_NOTIFICATION", extras);

		BadgeManager.INSTANCE.addDirtyBit(pid);

		BadgeNotificationManager notificationManager = BadgeNotificationManager.getInstance();
		BadgeBundle badgeBundle = new BadgeBundle(
				bundle.getString("uid"),
				pid,
				bundle.getString("name"),
				bundle.getString("iconURL")
		);
		notificationManager.addBadgeUnlockNotification(badgeBundle);
	}

	/**
	 * Update pushes only mark the game's badges dirty; nothing is shown or logged.
	 */
	private void badgeUpdateNotification(Bundle bundle) {
		if (!FeatureManager.INSTANCE.checkEnabled("badge")) {
			return;
		}

		String pid = bundle.getString("pid");
		if (pid == null) {
			return;
		}

		BadgeManager.INSTANCE.addDirtyBit(pid);
	}

	/**
	 * Hands the badge to NotificationService through an intent. The intent carries a one-element
	 * "noti" code list and the BadgeBundle under BADGE_INFO.
	 */
	private void createDropDownNotification(int notificationCode, BadgeBundle badgeBundle) {
		String pid = badgeBundle.pid;

		Intent notificationIntent = new Intent(this, NotificationService.class);
		ArrayList<Integer> notificationCodes = new ArrayList<>();
		notificationCodes.add(notificationCode);

		notificationIntent.putIntegerArrayListExtra("noti", notificationCodes);
		notificationIntent.putExtra("BADGE_INFO", badgeBundle);

		Bundle extras = new Bundle();
		extras.putString("PID", pid);
		Analytics.logEvent("BADGE_SEND_NOTIFICATION", extras, this);

		// startService can throw IllegalStateException when the app may not start services from
		// the background. The failure is printed and logged with its message instead of escaping
		// the handler.
		try {
			startService(notificationIntent);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			extras = new Bundle();
			extras.putString("PID", pid);
			extras.putString("ERROR", e.getMessage());
			Analytics.logEvent("BADGE_NOTIFICATION_ERR", extras, this);
		}
	}

	/**
	 * Lets the Facebook notifications SDK render the card push, while the extender only restyles
	 * the system notification. The raw bundle rides on the intent under FACEBOOK_INTENT_ID, so
	 * getNotificationAnalytics can log the open.
	 */
	private void facebookCardNotification(Bundle bundle) {
		NotificationsManager.presentNotification(this, bundle,
				new Intent(this, AppManager.mainActivityClass)
						.setAction(Intent.ACTION_VIEW)
						.putExtra(FACEBOOK_INTENT_ID, bundle),
				new NotificationsManager.NotificationExtender() {
					@Override
					public Notification.Builder extendNotification(
							@NonNull Notification.Builder notificationBuilder) {

						notificationBuilder
								.setSmallIcon(R.drawable.brinetia_png)
								.setDefaults(Notification.DEFAULT_VIBRATE)
								.setPriority(Notification.PRIORITY_HIGH);

						// setColor needs API 21. Samsung devices get the accent colour and all
						// others the background colour.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
							int colorId;

							// If it's a samsung device, use the accent color
							if (android.os.Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
								colorId = R.color.colorAccent;
							} else {
								colorId = R.color.colorBackground;
							}

							notificationBuilder.setColor(
									ContextCompat.getColor(MessagingService.this, colorId)
							);
						}

						return notificationBuilder;
					}
				});
	}

	/**
	 * Plain Facebook pushes bypass sendBrinetiaNotification. Their bundle therefore travels under
	 * FACEBOOK_INTENT_ID instead of MY_INTENT_ID, and PUSH_RECEIVED_EVENT is logged here by hand.
	 */
	private void facebookNotification(Bundle dataBundle) {
		// Create the intent
		Intent notificationIntent = new Intent(this, AppManager.mainActivityClass)
				.setAction(Intent.ACTION_VIEW)
				.putExtra(FACEBOOK_INTENT_ID, dataBundle);

		String title = dataBundle.getString("title");
		String body = dataBundle.getString("body");

		// Build the push bundle, log the event, and send the notification
		Bundle pushBundle = NotificationSender.getPushBundle(NotificationSender.TYPE_FACEBOOK);
		pushBundle.putString("TITLE", title);
		pushBundle.putString("BODY", body);
		NotificationSender.logPush(this, pushBundle);

		NotificationSender pusher = new NotificationSender();
		pusher.sendNotification(
				this,
				title,
				body,
				getString(R.string.facebook_channel),
				FACEBOOK_CHANNEL_ID,
				notificationIntent
		);
	}

	private void gameChatNotification(Bundle bundle, User user, String title, String body) {
		String uid = bundle.getString("uid");
		// A message whose uid equals the local user's own uid is skipped; a message with no uid is
		// not.
		if (uid != null && uid.equals(user.uid)) {
			return;
		}

		GameChatNotificationManager.INSTANCE.onMessageReceived(
				this,
				bundle.getString("pid"),
				title,
				body
		);
	}

	private boolean isBadgeCompleteNotification(Bundle bundle) {
		return bundle != null && "badgeComplete".equals(bundle.getString("nType"));
	}

	private boolean isBadgeUnlockNotification(Bundle bundle) {
		return bundle != null && "badgeUnlock".equals(bundle.getString("nType"));
	}

	private boolean isBadgeUpdateNotification(Bundle bundle) {
		return bundle != null && "badgeUpdate".equals(bundle.getString("nType"));
	}

	/**
	 * A push counts as Facebook when it has title and body but no non-empty "brinetia" key; the
	 * bundle must not be null.
	 */
	private boolean isFacebookNotification(Bundle bundle) {
		String brinetia = bundle.getString("brinetia");
		boolean isBrinetiaNotification = brinetia != null && !brinetia.isEmpty();

		return bundle.getString("title") != null &&
				bundle.getString("body") != null &&
				!isBrinetiaNotification;
	}

	private boolean isProfileNotification(Bundle bundle) {
		return bundle != null && bundle.getString("uid") != null &&
				FeatureManager.INSTANCE.getBooleanFromIntParam("private_chat", "push");
	}

	private void privateChatNotification(Bundle bundle, User user, String title, String body) {
		String conversationString = bundle.getString("conversation");
		JSONObject conversationJSON = JSONParser.parseJSONObjectFromString(conversationString);
		// The string null check runs first, so a missing payload returns before isNull is reached.
		// A conversation with no "cid" is also dropped.
		if (conversationString == null || conversationJSON.isNull("cid")) {
			return;
		}

		Conversation conversation = new Conversation(conversationJSON);
		if (conversation.getPUid().equals(user.uid)) {
			return; // ignore self messages
		}

		PrivateChatNotificationManager.INSTANCE.onMessageReceived(
				this,
				conversation,
				title,
				body
		);
	}

	private void profileNotification(String uid, String title, String body) {
		// Each follower uid notifies at most once per process. For example, two follow pushes for
		// the same uid show one notification.
		if (followingUIDS.contains(uid)) {
			return;
		}

		followingUIDS.add(uid);

		Bundle pushBundle = NotificationSender.getPushBundle(NotificationSender.TYPE_NEW_FOLLOWER);
		pushBundle.putString("TITLE", title);

		// Create the intent
		Intent notificationIntent = new Intent(this, AppManager.mainActivityClass)
				.putExtra("uid", uid);

		NotificationSender pusher = new NotificationSender();
		pusher.sendBrinetiaNotification(
				this,
				title,
				body,
				getString(R.string.profile_channel),
				PROFILE_CHANNEL_ID,
				notificationIntent,
				pushBundle
		);
	}

	/**
	 * Routing order matters because the first matching branch wins. For example, a campaign push
	 * sent on a game chat topic is treated as a campaign.
	 */
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		Bundle bundle = new Bundle();

		// Save the data payload in the bundle
		Map data = remoteMessage.getData();
		// Each data value is copied as a string, and every handler below reads the payload only
		// from this bundle.
		for (Object object : data.entrySet()) {
			Map.Entry entry = (Map.Entry) object;
			bundle.putString((String) entry.getKey(), (String) entry.getValue());
		}

		// Facebook pushes are handled before the title, body and user checks, so they are shown
		// even when localUser() is null.
		if (NotificationsManager.canPresentCard(bundle)) {
			facebookCardNotification(bundle);
		} else if (isFacebookNotification(bundle)) {
			facebookNotification(bundle);
		} else {
			final String from = remoteMessage.getFrom();
			final String title = bundle.getString("title");
			final String body = bundle.getString("body");

			final User user = UserManager.INSTANCE.localUser();
			// Non-Facebook pushes need a non-empty title, a non-empty body and a local user;
			// otherwise they are dropped without any log.
			if (body == null || title == null || body.isEmpty() || title.isEmpty() || user == null) {
				return;
			}

			if (CampaignReceiver.INSTANCE.isCampaign(bundle)) {
				CampaignReceiver.INSTANCE.campaignNotification(this, bundle, user, title, body);
			} else if (FirebaseTopicManager.INSTANCE.isGameChatNotification(from)) {
				gameChatNotification(bundle, user, title, body);
			} else if (FirebaseTopicManager.INSTANCE.isPrivateChatNotification(from, bundle)) {
				privateChatNotification(bundle, user, title, body);
			} else if (isBadgeCompleteNotification(bundle)) {
				badgeCompleteNotification(bundle, title, body);
			} else if (isBadgeUnlockNotification(bundle)) {
				badgeUnlockNotification(bundle);
			} else if (isBadgeUpdateNotification(bundle)) {
				badgeUpdateNotification(bundle);
			} else if (isProfileNotification(bundle)) {
				profileNotification(bundle.getString("uid"), title, body);
			} else {
				// In the fallback, a "dontremove" value of "1" turns auto-cancel off, so the
				// notification stays after a tap. Any other value, or no value, lets it clear.
				backendNotification(title, body, "1".equals(bundle.getString("dontremove")));
			}
		}
	}
}
