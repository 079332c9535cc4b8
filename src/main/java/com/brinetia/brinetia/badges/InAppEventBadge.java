/*
 * Builds a purchase-revenue badge from badge JSON. Progress and goal come from the local-currency
 * fields when both are non-empty; otherwise they come from the "spend" entries of the inherited
 * progress status and goal, and that fallback is logged. The float amounts feed the integer
 * progress and goal, a completion ratio, an analytics bundle tagged with revenue, and a
 * description rewrite that swaps the first "$" amount for the goal formatted as currency.
 */
package com.brinetia.brinetia.badges;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.stringutils.JSONParser;

import java.text.NumberFormat;
import java.util.Arrays;

import org.json.JSONObject;

public class InAppEventBadge extends Badge {
    private float revenue;
    private float goalRevenue;
    public String unitOfMeasurement;

    private static final String[] VIPBadges = new String[]{"b004", "s004", "g004", "p004"};

    public InAppEventBadge(JSONObject jsonBadge) {
        super(jsonBadge);

        // prefer the local currency values, falling back to the "spend" progress values
        String localStatus = JSONParser.parseJSONString(jsonBadge, "localStatus");
        String localGoal = JSONParser.parseJSONString(jsonBadge, "localGoal");

        // If either local value is empty, both amounts come from the spend values, so progress and
        // goal never mix sources.
        if(localStatus.equals("") || localGoal.equals("")) {
            // This runs before revenue is assigned, so the REV entry in this logged bundle is
            // still 0.
            Bundle bundle = getAnalyticsBundle();
            Analytics.INSTANCE.logEvent("IAE_BADGE_CURRENCY_CONVERSION_FAIL", bundle);

            // local currency values are missing, so use the "spend" values
            revenue = Float.parseFloat(JSONParser.parseJSONString(progressStatus, "spend"));
            goalRevenue = Float.parseFloat(JSONParser.parseJSONString(progressGoal, "spend"));
        } else {
            // local currency values are present
            revenue = Float.parseFloat(JSONParser.parseJSONString(jsonBadge, "localStatus"));
            goalRevenue = Float.parseFloat(JSONParser.parseJSONString(jsonBadge, "localGoal"));
        }

        unitOfMeasurement = JSONParser.parseJSONString(jsonBadge, "currencyCode");
    }

    @NonNull
    @Override
    public Bundle getAnalyticsBundle() {
        Bundle bundle = super.getAnalyticsBundle();
        bundle.putFloat("REV", revenue);
        return bundle;
    }

    @Override
    public int getProgress() {
        // Truncates toward zero, so 12.75 reports 12; getProgressFloat keeps the exact amount.
        return (int) revenue;
    }

    @Override
    public int getGoal() {
        return (int) goalRevenue;
    }

    public float getProgressFloat() {
        return revenue;
    }

    public float getGoalFloat() {
        return goalRevenue;
    }

    @Override
    public float getPercentageComplete() {
        // Float division: 30 of 120 gives 0.25; a zero goal gives Infinity, or NaN if revenue is
        // also 0.
        return revenue/goalRevenue;
    }

    public Boolean isVIPBadge() {
        return Arrays.asList(VIPBadges).contains(bgid);
    }

    public String localizeCurrencyDescription(Boolean isDetailed) {
        String currentDesc = isDetailed ? fullDescription : shortDescription;
        String dollarValue = "";
        String predicate = "";
        String[] segmentedDesc = currentDesc.split("\\s");

        for(String value : segmentedDesc) {
            if(value.length() == 0) {
                continue;
            }

            // Only the first token starting with '$' is used, and the whole token, trailing
            // punctuation included, becomes the text to replace.
            if(value.charAt(0) == '$') {
                predicate = value;
                dollarValue = value.substring(1);
                break;
            }
        }

        // A lone "$" token also leaves dollarValue empty, so that description is returned
        // unchanged.
        if(dollarValue.equals("")) {
            // if the dollar value is empty, we couldn't find anything here
            // so let's not attempt to do any conversions
            return currentDesc;
        }

        NumberFormat formatter = NumberFormat.getCurrencyInstance();
        // The goal is shown here, not the number that followed '$', formatted for the default
        // locale: goal 20 in a US locale gives "$20.00".
        String convertedValue = formatter.format(getGoalFloat());
        // replace substitutes every occurrence of the token, including ones inside longer words.
        return currentDesc.replace(predicate, "" + convertedValue);
    }
}
