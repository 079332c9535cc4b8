/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification, a cache
 * invalidation or an analytics event. onMessageReceived copies the data payload into a Bundle and
 * sends Facebook SDK pushes down the Facebook paths first. For the app's own pushes that have a
 * title, a body and a local user, it walks an ordered chain of check and handler pairs, and the
 * first match wins. Handlers build a MainActivity Intent and post through NotificationSender on a
 * channel id. Some also mark shared managers dirty or refresh the foreground activity on the main
 * thread. Pushes that carry a noti_id are recorded in preferences, and pageNotification checks
 * that record.
 */
package com.brinetia.brinetia.services;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.facebook.notifications.NotificationsManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brinetia.brinetia.AppManager;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.badges.BadgeBundle;
import com.brinetia.brinetia.badges.BadgeManager;
import com.brinetia.brinetia.badges.GameBadgesManager;
import com.brinetia.brinetia.chatfeed.Conversation;
import com.brinetia.brinetia.extensions.ContextKt;
import com.brinetia.brinetia.game.Game;
import com.brinetia.brinetia.game.GameManager;
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom;
import com.brinetia.brinetia.gamedetails.gamerooms.gameroomchat.GameRoomNotificationManager;
import com.brinetia.brinetia.gamedetails.loyaltyunits.LoyaltyUnitsManager;
import com.brinetia.brinetia.io.PrefUtils;
import com.brinetia.brinetia.notification.singleton.loyalty.LoyaltyNotificationManager;
import com.brinetia.brinetia.loyaltystatus.LoyaltyStatus;
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager;
import com.brinetia.brinetia.view.activity.user.MainActivity;
import com.brinetia.brinetia.notifications.CampaignReceiver;
import com.brinetia.brinetia.notifications.FirebaseTopicManager;
import com.brinetia.brinetia.profile.Profile;
import com.brinetia.brinetia.notification.singleton.reward.OrderRetentionNotificationManager;
import com.brinetia.brinetia.receivers.PrivateChatNotificationManager;
import com.brinetia.brinetia.stringutils.JSONParser;
import com.brinetia.brinetia.stringutils.StringHelper;
import com.brinetia.brinetia.timeplay.TimeHelper;
import com.brinetia.brinetia.user.BadgeNotificationManager;
import com.brinetia.brinetia.user.User;
import com.brinetia.brinetia.user.UserManager;
import com.brinetia.brinetia.utils.FeatureManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MessagingService extends FirebaseMessagingService {

    /**
     * Prefix for the preference keys that record seen pushes. Example: noti_id "abc" is stored
     * under "NOTI_BIT_abc".
     */
    private static final String NOTIFICATION_BIT = "NOTI_BIT_";
    /**
     * Fixed notification ids passed to NotificationSender for the Facebook, backend and profile
     * paths. The loyalty paths use a string's hashCode instead.
     */
    private static final int FACEBOOK_CHANNEL_ID = 123;
    private static final int BACKEND_CHANNEL_ID = 124;
    private static final int PROFILE_CHANNEL_ID = 125;

    /**
     * Intent extra key under which the whole Facebook payload Bundle is attached.
     */
    public static final String FACEBOOK_INTENT_ID = "push";

    /**
     * Called when message is received.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The data map is copied into a Bundle because the Facebook SDK check and every handler
        // here take a Bundle.
        Bundle message = new Bundle();
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            message.putString(entry.getKey(), entry.getValue());
        }

        String from = remoteMessage.getFrom();

        // The card check comes first, so a push the SDK can show as a card never reaches the plain
        // Facebook path.
        if (NotificationsManager.canPresentCard(message)) {
            facebookCardNotification(message);
        } else if (isFacebookNotification(message)) {
            facebookNotification(message);
        } else {
            String title = message.getString("title");
            String body = message.getString("body");
            // Older payloads may carry their text under noti_message instead of body.
            if (body == null) {
                body = message.getString("noti_message");
            }
            User user = UserManager.INSTANCE.localUser();

            // A push missing its title, its body or a local user is dropped entirely and is not
            // marked as seen.
            if (body != null && title != null && user != null) {
                // Order matters here. isProfileNotification only checks for a uid, so any push
                // with a uid that earlier checks did not claim is handled as a follower push. For
                // example, a contestWinner, orderApproved or loyaltyEarned push that carries a uid
                // never reaches its own handler. The backend branch is the last fallback and is
                // gated only by version.
                if (isPageNotification(message)) {
                    pageNotification(message, title, body);
                } else if (CampaignReceiver.INSTANCE.isCampaign(message)) {
                    CampaignReceiver.INSTANCE.campaignNotification(this, message, user, title, body);
                } else if (isMentionNotification(message)) {
                    GameRoomNotificationManager.INSTANCE.mentionNotification(this, message, user, title, body, BACKEND_CHANNEL_ID);
                } else if (FirebaseTopicManager.INSTANCE.isGameChatNotification(from)) {
                    gameChatNotification(message, user, title, body);
                } else if (FirebaseTopicManager.INSTANCE.isPrivateChatNotification(from, message)) {
                    privateChatNotification(message, user, title, body);
                } else if (FirebaseTopicManager.INSTANCE.isGameRoomNotification(from, message)) {
                    gameRoomNotification(from, message, user, title, body);
                } else if (isBadgeCompleteNotification(message)) {
                    badgeCompleteNotification(message, title, body);
                } else if (isBadgeUnlockNotification(message)) {
                    badgeUnlockNotification(message);
                } else if (isBadgeUpdateNotification(message)) {
                    badgeUpdateNotification(message);
                } else if (isIAPNotification(message)) {
                    IAPNotification(message);
                } else if (isLoyaltyStatusLevelUpNotification(message)) {
                    loyaltyStatusLevelUpNotification(message, title, body);
                } else if (isProfileNotification(message)) {
                    profileNotification(message.getString("uid"), title, body);
                } else if (isContestWinnerNotification(message)) {
                    contestWinnerNotification(message, title, body);
                } else if (isOrderApprovedNotification(message)) {
                    orderApprovedNotification(title, body);
                } else if (isLoyaltyUnitsNotification(message)) {
                    loyaltyUnitsNotification(message, title, body);
                } else if (isBackendNotification(message)) {
                    // A dontremove value of "1" makes the backend notification sticky; any other
                    // value or none leaves it dismissable.
                    backendNotification(title, body, "1".equals(message.getString("dontremove")));
                }

                // This runs whether or not any branch matched, so every push that carries a
                // noti_id is recorded.
                setSeen(message);
            }
        }
    }

    /**
     * A push with a title and body counts as Facebook's only when the non-empty "brinetia" marker
     * is absent.
     */
    private boolean isFacebookNotification(Bundle message) {
        String mistKey = message.getString("brinetia");
        boolean isMistNotification = mistKey != null && !mistKey.isEmpty();

        return message.getString("title") != null
                && message.getString("body") != null
                && !isMistNotification;
    }

    private boolean isBackendNotification(Bundle message) {
        boolean isBackend = true;
        try {
            // Versions are compared part by part. A "v" of 0 or an unparsable value allows the
            // notification; only a version above the app's suppresses it.
            String[] appVersion = "4.62".split("\\.");
            // A missing v defaults to "0", which counts as all zeros and so allows the push, as
            // does "0.0".
            String[] endVersion = message.getString("v", "0").split("\\.");
            int cmp = 0;
            boolean endIsZero = true;
            for (int i = 0; i < Math.max(appVersion.length, endVersion.length); i++) {
                int app = i < appVersion.length ? Integer.parseInt(appVersion[i].trim()) : 0;
                int end = i < endVersion.length ? Integer.parseInt(endVersion[i].trim()) : 0;
                if (end != 0) endIsZero = false;
                // Only the first part that differs decides, and parts compare as integers.
                // Example: "4.62" against v="4.7" has equal 4s, then 62 against 7 gives cmp > 0,
                // so the push is allowed. v="5.0" gives cmp < 0 and is suppressed. v="4.62.1" pads
                // the app version with 0, compares 0 against 1 and is suppressed.
                if (cmp == 0) cmp = Integer.compare(app, end);
            }
            if (!endIsZero && cmp < 0) {
                isBackend = false;
            }
        } catch (NumberFormatException e) {
            // Any non-numeric part, such as "4.x", lets the push through.
            isBackend = true;
        }
        return isBackend;
    }

    /**
     * Posts a generic backend notification that opens MainActivity. The push bundle is tagged
     * "backend" and carries the title, and stick is passed on unchanged.
     */
    private void backendNotification(String title, String body, boolean stick) {
        Intent intent = new Intent(this, MainActivity.class);

        Bundle bundle = NotificationSender.getPushBundle("backend");
        bundle.putString("TITLE", title);

        new NotificationSender().sendBrinetiaNotification(this, title, body, getString(R.string.brinetia_channel), BACKEND_CHANNEL_ID, intent, bundle, stick);
    }

    /**
     * Variant used when a badge completes while another app is in front. It adds the badge pid and
     * from_unlock_notif "badge" extras so MainActivity can route the tap. NEW_TASK is added to the
     * launch intent.
     */
    private void backendNotification(String title, String body, boolean stick, String pid) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("pid",pid);
        intent.putExtra("from_unlock_notif","badge");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = NotificationSender.getPushBundle("backend");
        bundle.putString("TITLE", title);

        new NotificationSender().sendBrinetiaNotification(this, title, body, getString(R.string.brinetia_channel), BACKEND_CHANNEL_ID, intent, bundle, stick);
    }

    /**
     * Plain Facebook push: it logs the push bundle, then posts on the Facebook channel with the
     * full payload attached so MainActivity can hand it back to the SDK.
     */
    private void facebookNotification(Bundle message) {
        Intent intent = new Intent(this, MainActivity.class)
                .setAction(Intent.ACTION_VIEW)
                .putExtra(FACEBOOK_INTENT_ID, message);

        String title = message.getString("title");
        String body = message.getString("body");

        Bundle bundle = NotificationSender.getPushBundle("facebook");
        bundle.putString("TITLE", title);
        bundle.putString("BODY", body);
        NotificationSender.logPush(this, bundle);

        new NotificationSender().sendNotification(this, title, body, getString(R.string.facebook_channel), FACEBOOK_CHANNEL_ID, intent);
    }

    /**
     * The Facebook SDK builds the card notification. The extender only adjusts icon, vibration,
     * priority and accent color before it is shown.
     */
    private void facebookCardNotification(Bundle message) {
        Intent intent = new Intent(this, MainActivity.class).setAction(Intent.ACTION_VIEW)
                .putExtra(FACEBOOK_INTENT_ID, message);

        NotificationsManager.presentNotification(this, message, intent, new NotificationsManager.NotificationExtender() {
            @Override
            public Notification.Builder extendNotification(@NonNull Notification.Builder notificationBuilder) {
                notificationBuilder.setSmallIcon(R.drawable.icon_brinetia)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setPriority(Notification.PRIORITY_HIGH);

                // Notification.Builder.setColor needs API 21 (Lollipop) or later. The color
                // attribute chosen depends on the Build.MANUFACTURER string matched here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    int color = Build.MANUFACTURER.equalsIgnoreCase("samsung") ? R.attr.colorAccent : R.attr.colorBackground;
                    notificationBuilder.setColor(ContextKt.getAttrColor(MessagingService.this, color));
                }

                return notificationBuilder;
            }
        });
    }

    private boolean isPageNotification(Bundle message) {
        // The push needs a numeric page of 0 or more, and its feature flag must be enabled or
        // absent. Example: page "2" qualifies, while "" or "abc" resolves to -1 and is rejected.
        return getPage(message) >= 0 && checkFeature(message);
    }

    private void pageNotification(Bundle message, String title, String body) {
        // If the same noti_id has already been recorded, no notification is posted.
        if (!hasBeenShown(message)) {
            Intent intent = new Intent(this, MainActivity.class)
                    .putExtra("page_extra", getPage(message));

            // The tapped notification opens MainActivity on the page index parsed from the
            // payload.
            new NotificationSender().sendBrinetiaNotification(this, title, body, getString(R.string.brinetia_channel), BACKEND_CHANNEL_ID, intent, null);
        }
    }

    private int getPage(Bundle message) {
        // Every invalid case returns -1, which isPageNotification treats as "not a page push".
        if(message == null) return -1;

        String pageVal = message.getString("page");
        if(pageVal == null || pageVal.isEmpty()) return -1;

        try {
            return Integer.parseInt(pageVal);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private boolean checkFeature(Bundle message) {
        if(message == null) return true;

        String feature = message.getString("feature_id");

        // A missing or empty feature_id counts as enabled, so only pushes that name a feature are
        // gated.
        if(feature == null || feature.isEmpty()) return true;

        return FeatureManager.INSTANCE.checkEnabled(feature);
    }

    private void setSeen(Bundle message) {
        if(message == null) return;
        String key = message.getString("noti_id");
        // Pushes without a noti_id are never recorded, so they cannot be deduplicated.
        if(key == null || key.isEmpty()) return;

        PrefUtils.saveToPrefs(getNotificationKey(key), "1");
    }

    private boolean hasBeenShown(Bundle message) {
        if (message == null) return false;

        String key = message.getString("noti_id");
        // Without a noti_id a push is never treated as already shown.
        if (key == null || key.isEmpty()) return false;

        return PrefUtils.getInt(getNotificationKey(key)) > 0;
    }

    private String getNotificationKey(String key) {
        return NOTIFICATION_BIT + key;
    }

    private void gameChatNotification(Bundle message, User user, String title, String body) {

    }

    private void gameRoomNotification(String from, Bundle message, User user, String title, String body) {
        // The room is resolved from the payload before the sender check, and both branches below
        // use it.
        GameRoom room = GameRoomNotificationManager.INSTANCE.getGameRoom(message);
        String uid = message.getString("uid");
        // Skips pushes with no sender uid and pushes sent by the local user, so people are not
        // notified of their own messages.
        if (uid != null && !uid.equals(user.uid)) {
            // A rem value of "1" means the room was removed, so its state is cleared instead of a
            // message notification being posted.
            if ("1".equals(message.getString("rem"))) {
                GameRoomNotificationManager.INSTANCE.onRemoveRoom(this, room);
            } else {
                // The last flag tells the manager whether the topic is a room chat topic rather
                // than another room event.
                GameRoomNotificationManager.INSTANCE.onMessageReceived(this, room, title, body, uid, user.username, FirebaseTopicManager.INSTANCE.isGameRoomChatNotification(from));
            }
        }
    }

    private void privateChatNotification(Bundle message, User user, String title, String body) {
        String conversationString = message.getString("conversation");
        JSONObject conversationObj = JSONParser.parseJSONObjectFromString(conversationString);
        // Only a payload with a conversation string whose parsed object has a non-null cid is
        // handled.
        if (conversationString != null && !conversationObj.isNull("cid")) {
            Conversation conversation = new Conversation(conversationObj);
            // Messages whose PUid matches the local user are ignored, so no notification is posted
            // for them.
            if (conversation.getPUid().equals(user.uid)) return;

            PrivateChatNotificationManager.INSTANCE.onMessageReceived(this, conversation, title, body);
        }
    }

    private boolean isBadgeUpdateNotification(Bundle message) {
        return message != null && "badgeUpdate".equals(message.getString("nType"));
    }

    /**
     * Badge updates post nothing. They only mark the badge dirty, and only when the badge feature
     * is enabled.
     */
    private void badgeUpdateNotification(Bundle message) {
        if (FeatureManager.INSTANCE.checkEnabled("badge")) {
            String bid = message.getString("pid");
            if (bid != null) {
                BadgeManager.INSTANCE.addDirtyBit(bid);
            }
        }
    }

    private boolean isBadgeUnlockNotification(Bundle message) {
        return message != null && "badgeUnlock".equals(message.getString("nType"));
    }

    /**
     * Badge unlocks post no system notification. The code logs the event, marks the badge dirty,
     * clears the cached installs, flags the matching game as converted and queues a BadgeBundle
     * for in-app display.
     */
    private void badgeUnlockNotification(Bundle message) {
        if (FeatureManager.INSTANCE.checkEnabled("badge")) {
            String bid = message.getString("pid");

            if (bid != null) {

                // Analytics
                Bundle bundle = new Bundle();
                bundle.putString("PID", bid);
                Analytics.INSTANCE.logEvent("BADGE_UNLOCK_NOTIFICATION", bundle);

                BadgeManager.INSTANCE.addDirtyBit(bid);
                GameBadgesManager.INSTANCE.clearInstalls();

                // The badge id doubles as the game lookup key; if no game matches, the converted
                // flag is simply skipped.
                Game game = GameManager.getInstance().getGame(bid);
                if (game != null) {
                    game.converted = true;
                }

                BadgeBundle badge = new BadgeBundle(message.getString("uid"), bid, message.getString("name"), message.getString("iconURL"));
                BadgeNotificationManager.getInstance().addBadgeUnlockNotification(badge);
            }
        }
    }

    private boolean isBadgeCompleteNotification(Bundle message) {
        return message != null && "badgeComplete".equals(message.getString("nType"));
    }

    /**
     * A push without a pid is ignored before the feature flag is checked.
     */
    private void badgeCompleteNotification(final Bundle message, String title, String body) {
        String bid = message.getString("pid");

        if (bid == null) return;

        if (FeatureManager.INSTANCE.checkEnabled("badge")) {

            // Analytics
            Bundle bundle = new Bundle();
            bundle.putString("PID", message.getString("pid"));
            Analytics.INSTANCE.logEvent("BADGE_COMPLETE_NOTIFICATION", bundle);

            // When the user is in a different app, other than Brinetia or the badge's own game, a
            // plain tappable notification is posted and the in-app flow below is skipped.
            if (!TimeHelper.getCurrentApp(getApplicationContext()).equals("com.brinetia.brinetia") &&
                    !TimeHelper.getCurrentApp(getApplicationContext()).equals(bid)) {
                backendNotification(title, body, false, bid);
                return;
            }


            // From here on the user is in this app or in the badge's game, so completion is shown
            // in-app instead of as a plain notification.
            BadgeManager.INSTANCE.addDirtyBit(bid);
            GameBadgesManager.INSTANCE.clearInstalls();

            // The units value is parsed as an int, so it must hold a whole number.
            final BadgeBundle badgeBundle =
                    new BadgeBundle(
                            message.getString("uid"),
                            message.getString("pid"),
                            message.getString("name"),
                            message.getString("pbgid"),
                            message.getString("imgUrl"),
                            Integer.parseInt(message.getString("units")),
                            message.getString("completedUrl")
                    );

            BadgeNotificationManager.getInstance().addBadgeCompleteNotification(badgeBundle);
            // onMessageReceived runs on a background thread, so the notification service is
            // started from the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    createBadgeDropDownNotification(badgeBundle);
                }
            });
        }
    }

    /**
     * Starts NotificationService with the badge under BADGE_INFO and a one-element "noti" list,
     * and logs the send.
     */
    private void createBadgeDropDownNotification(BadgeBundle badgeBundle) {
        String pid = badgeBundle.pid;

        Intent intent = new Intent(this, NotificationService.class);

        ArrayList<Integer> drawableIds = new ArrayList<>();
        drawableIds.add(7);
        intent.putIntegerArrayListExtra("noti", drawableIds);
        intent.putExtra("BADGE_INFO", badgeBundle);

        // Analytics
        Bundle bundle = new Bundle();
        bundle.putString("PID", pid);
        Analytics.INSTANCE.logEvent("BADGE_SEND_NOTIFICATION", bundle, this);

        try {
            // On newer Android versions startService throws IllegalStateException while the app is
            // in the background. Here that failure is caught and logged with the badge pid and
            // error text.
            startService(intent);
        } catch (IllegalStateException e) {
            e.printStackTrace();

            // Analytics
            bundle = new Bundle();
            bundle.putString("PID", pid);
            bundle.putString("ERROR", e.getMessage());
            Analytics.INSTANCE.logEvent("BADGE_NOTIFICATION_ERR", bundle, this);
        }
    }

    private boolean isIAPNotification(Bundle message) {
        return message != null && "IAPNotification".equals(message.getString("nType"));
    }

    private void IAPNotification(Bundle message) {
        try {
            String eventTag = message.getString("eventTag");
            // Forwards the whole push payload as a USER_SPEND event tagged with eventTag.
            Analytics.INSTANCE.logEvent("USER_SPEND", message, this,true, eventTag);
        } catch (NumberFormatException e) {
        }
    }

    private boolean isLoyaltyStatusLevelUpNotification(Bundle message) {
        return message != null && "loyaltyStatusLevelUp".equals(message.getString("nType"));
    }

    private void loyaltyStatusLevelUpNotification(Bundle message, String title, String body) {
        String uid = message.getString("uid");
        String level = message.getString("level");
        // Needs the loyalty_status feature and both uid and level. Otherwise nothing is recorded
        // or shown.
        if (FeatureManager.INSTANCE.checkEnabled("loyalty_status") && uid != null && level != null) {
            LoyaltyNotificationManager.INSTANCE.addLoyaltyStatusLevelUpActivity(this, uid, level);

            Bundle bundle = NotificationSender.getPushBundle("loyalty_level_up");
            // The analytics bundle keeps the raw level from the push before it is turned into
            // display text.
            bundle.putString("NEW_LEVEL", level);

            level = LoyaltyStatus.Companion.parseStatusLevel(this, level);
            // The readable level name is inserted into the title text before posting.
            title = StringHelper.insertString(title, level);

            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("from_loyalty_notif", "loyalty_level_up_notif");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // String.hashCode is specified by the language, so this channel id stays the same
            // across runs and devices.
            new NotificationSender().sendBrinetiaNotification(this, title, body, getString(R.string.brinetia_channel), "LOYALTY_LEVEL_UP_CHANNEL_ID".hashCode(), intent, bundle);
        }
    }

    private boolean isProfileNotification(Bundle message) {
        return message != null && message.getString("uid") != null;
    }

    /**
     * Static, so it is shared by every instance of this service for the life of the process. It
     * keeps one entry per follower uid already notified.
     */
    private static List<String> followingUIDS = new LinkedList<>();

    private void profileNotification(String uid, String title, String body) {
        // A repeated uid is ignored completely, including the on-screen refresh.
        if (followingUIDS.contains(uid)) return;

        followingUIDS.add(uid);

        Bundle bundle = NotificationSender.getPushBundle("new_follower");
        bundle.putString("TITLE", title);

        Intent intent = new Intent(this, MainActivity.class).putExtra("uid", uid);
        Activity context = AppManager.getContext();
        // If the foreground activity is a profile screen or MainActivity, it is updated on the
        // main thread: the profile view gains a follower, or the user is refreshed.
        if (context instanceof Profile || context instanceof MainActivity) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (context instanceof Profile) {
                        ((Profile) context).profileView.addFollower();
                    } else {
                        ((MainActivity) context).refreshUser();
                    }
                }
            });
        }

        // Follower pushes use their own profile channel and id.
        new NotificationSender().sendBrinetiaNotification(this, title, body, getString(R.string.profile_channel), PROFILE_CHANNEL_ID, intent, bundle);
    }

    private boolean isContestWinnerNotification(Bundle message) {
        return message != null && "contestWinner".equals(message.getString("nType"));
    }

    private void contestWinnerNotification(Bundle message, String title, String body) {
        // Posts only when contest_push is enabled. The tap opens MainActivity with the contestId
        // under loyalty_earned and participants_arg set.
        if (FeatureManager.INSTANCE.checkEnabled("contest_push")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("loyalty_earned", message.getString("contestId"));
            intent.putExtra("participants_arg", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            new NotificationSender().sendBrinetiaNotification(this, title, body, getString(R.string.brinetia_channel), BACKEND_CHANNEL_ID, intent, null);
        }
    }

    private boolean isOrderApprovedNotification(Bundle message) {
        return message != null && "orderApproved".equals(message.getString("nType"));
    }

    private void orderApprovedNotification(String title, String body) {
        // The tap opens MainActivity at page 4 and asks it to open my_rewards.
        Intent intent = new Intent(this, MainActivity.class)
                .putExtra("page_extra", 4)
                .putExtra("open_activity_from_more_menu", "my_rewards");

        new NotificationSender().sendBrinetiaNotification(this, title, body, getString(R.string.brinetia_channel), BACKEND_CHANNEL_ID, intent, null);

        // A retention reminder is scheduled only when order_retention_notif is enabled, after the
        // approval notification is posted.
        if (FeatureManager.INSTANCE.checkEnabled("order_retention_notif")) {
            OrderRetentionNotificationManager.INSTANCE.scheduleNotification(this);
        }
    }
    private boolean isLoyaltyUnitsNotification(Bundle message) {
        return message != null && "loyaltyEarned".equals(message.getString("nType"));
    }

    private void loyaltyUnitsNotification(Bundle message, String title, String body) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("pid", message.getString("pid"));
        intent.putExtra("from_unlock_notif","loyalty_earned");

        // Marks loyalty status dirty and clears cached first transactions so the next read
        // reflects the new units.
        LoyaltyStatusManager.INSTANCE.setLoyaltyStatusToDirty();

        LoyaltyUnitsManager.INSTANCE.clearFirstTransactions();
        Context context = AppManager.getContext();

        // If MainActivity is in front, its user data is refreshed on the main thread.
        if (context instanceof MainActivity) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity)context).refreshUser();
                }
            });
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Uses its own hashCode-derived id, so it does not share an id with loyalty level-up
        // notifications.
        new NotificationSender().sendBrinetiaNotification(this, title, body, getString(R.string.brinetia_channel), "LOYALTY_UNITS_CHANNEL_ID".hashCode(), intent, null);
    }

    private boolean isMentionNotification(Bundle message) {
        return message != null && "mention".equals(message.getString("nType"));
    }

    /**
     * Deletes the Firebase instance id off the main thread, because deleteInstanceId blocks. An
     * IOException is only logged as an analytics event.
     */
    public static class FirebaseDeleteTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                FirebaseInstanceId.getInstance().deleteInstanceId();
            } catch (IOException e) {
                Analytics.INSTANCE.logEvent("FIREBASE_DELETE_ERROR");
            }
            return null;
        }
    }
}
