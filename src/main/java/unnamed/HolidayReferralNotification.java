/*
 * Builds a referral-boost notification that appears only on the dates listed in an offer map. The
 * constructor records today's date as a yyyy-MM-dd string and maps each offer date to a pair of
 * title and body string resources. shouldShow needs an entry for that date plus conditions on the
 * user and the boost, while getTitle and getMessage look up the same entry, fill in the boost
 * amount and return an empty string when there is none. The key, notification id and extras are
 * the same for every instance.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.brinetia.common.model.models.bonus.ReferralBoost;
import com.brinetia.common.model.models.user.BaseUser;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.util.strings.SpannableTextUtils;
import com.brinetia.brinetia.view.activity.user.MainActivity;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import androidx.annotation.Keep;

@Keep
public final class HolidayReferralNotification extends NotificationBase {
    public final String key;
    public final Bundle extras;
    public final String date;
    public final Map<String, ValuePair<Integer, Integer>> offers;
    public final AppUser user;
    public final ReferralBoost referralBoost;
    public final int notificationId;

    public HolidayReferralNotification(AppUser user, ReferralBoost referralBoost) {
        this.user = user;
        this.referralBoost = referralBoost;
        Calendar calendar = Calendar.getInstance();
        this.key = "holiday_referral_boost";
        this.notificationId = 1243;
        // Built from the same key string that getKey returns.
        this.extras = NotificationIdFactory.createBundle("holiday_referral_boost");
        // Locale.US fixes the digits and layout so the formatted string can match the map keys
        // whatever the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Captured once at construction; an instance kept past midnight keeps looking up the
        // earlier day.
        this.date = simpleDateFormat.format(calendar.getTime());
        // Title and body string resources per offer date
        this.offers = kotlin.collections.MapsKt.mapOf(new ValuePair<>("2021-11-24", new ValuePair<>(R.string.holiday_offer_boss_notification_title, R.string.holiday_offer_boss_notification_body)), new ValuePair<>("2021-11-27", new ValuePair<>(R.string.holiday_offer_red_light_notification_title, R.string.holiday_offer_red_light_notification_body)), new ValuePair<>("2021-12-04", new ValuePair<>(R.string.holiday_offer_shopping_notification_title, R.string.holiday_offer_shopping_notification_body)), new ValuePair<>("2021-12-11", new ValuePair<>(R.string.holiday_offer_loss_notification_title, R.string.holiday_offer_loss_notification_body)), new ValuePair<>("2021-12-18", new ValuePair<>(R.string.holiday_offer_please_notification_title, R.string.holiday_offer_please_notification_body)), new ValuePair<>("2021-12-25", new ValuePair<>(R.string.holiday_offer_gift_notification_title, R.string.holiday_offer_gift_notification_body)), new ValuePair<>("2021-12-29", new ValuePair<>(R.string.holiday_offer_3days_notification_title, R.string.holiday_offer_3days_notification_body)), new ValuePair<>("2021-12-31", new ValuePair<>(R.string.holiday_offer_wild_year_notification_title, R.string.holiday_offer_wild_year_notification_body)));
    }

    @Override
    public final boolean shouldShow(Context context) {
        ValuePair<Integer, Integer> pair = this.offers.get(this.date);
        boolean hasOffer = pair != null;
        BaseUser baseUser = this.user;
        // Level 5 or higher passes and 4 fails; 9 referrals redeemed passes and 10 fails; the
        // boost must also be active with an amount of at least 1.
        boolean isHighLevel = baseUser.highestLevel > 4;
        boolean hasFewReferrals = baseUser.getReferralsRedeemed() < 10;
        ReferralBoost referralBoost = this.referralBoost;
        return hasOffer && isHighLevel && hasFewReferrals && referralBoost.isActive() && referralBoost.getAmount() > 0;
    }

    @Override
    public final String getMessage(Context context) {
        ValuePair<Integer, Integer> pair = this.offers.get(this.date);
        if (pair != null) {
            // pair.second is the body resource; its text is passed to replaceDefaultPlaceholder
            // together with the boost amount as a string.
            return SpannableTextUtils.replaceDefaultPlaceholder(context.getString(pair.second.intValue()), String.valueOf(this.referralBoost.getAmount()));
        }
        // Returned when today has no offer entry, the same case in which shouldShow is false.
        return "";
    }

    @Override
    public final String getChannelId(Context context) {
        String string = context.getString(R.string.brinetia_channel);
        return string;
    }

    @Override
    public final Intent getIntent(Context context) {
        return new Intent(context, (Class<?>)MainActivity.class).putExtra("activityNotificationExtra", "InviteSpecialActivity");
    }

    @Override
    public final String getTitle(Context context) {
        // Same lookup as getMessage, but pair.first selects the title resource.
        ValuePair<Integer, Integer> pair = this.offers.get(this.date);
        if (pair != null) {
            return SpannableTextUtils.replaceDefaultPlaceholder(context.getString(pair.first.intValue()), String.valueOf(this.referralBoost.getAmount()));
        }
        return "";
    }

    @Override
    public final Bundle getExtras() {
        return this.extras;
    }

    @Override
    public final int getNotificationId() {
        return this.notificationId;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    public static final class Companion {
    }
}
