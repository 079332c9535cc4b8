/*
 * Entry activity that decides where to go at launch and redirects exactly once. It cancels an
 * alarm and starts a Branch session first. Then it handles a validation or newsletter link, or
 * fetches the login config when no user is logged in outside tests, or else redirects at once. Any
 * network request races a 3-second delayed redirect, and whichever calls `redirect` first wins,
 * because the `redirected` flag plus clearing the handler turn later calls into no-ops.
 */
package com.brinetia.brinetia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.io.CommunicationManager;
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler;
import com.brinetia.brinetia.io.BrinetiaServerResponse;
import com.brinetia.brinetia.io.PrefUtils;
import com.brinetia.brinetia.receivers.AlarmReceiver;
import com.brinetia.brinetia.stringutils.JSONParser;
import com.brinetia.brinetia.user.UserManager;
import com.brinetia.brinetia.utils.FeatureManager;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

public class LaunchActivity extends BrinetiaActivity {

    /**
     * In milliseconds: the longest wait on a network reply before redirecting anyway.
     */
    private static final long VALIDATION_TIMEOUT = 3000;
    public static final String EMAIL_VALIDATION_RESULT = "email_validation_result";
    private static final String EMAIL_VALIDATION_TOKEN_KEY = "token=";
    private static final String EMAIL_VALIDATION_URL = "validate";
    public static final String NEWSLETTER_CONFIRMATION_RESULT = "newsletter_confirmation_result";
    private static final String NEWSLETTER_CONFIRMATION_URL = "newsletter";

    private final Handler handler = new Handler();
    /**
     * Guards against a second redirect from a late callback after the timeout already fired, or
     * the reverse.
     */
    private boolean redirected = false;

    private void addDelayedRedirect(@NonNull final Intent intent) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                redirect(intent);
            }
        }, VALIDATION_TIMEOUT);
    }

    private void branchInit() {
        // The intent's data URI is passed so Branch can read the opening link; errors are only
        // logged and never delay the redirect.
        Branch.getInstance().initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error != null) {
                    Log.i("BrinetiaBranch", error.getMessage());
                }
            }
        }, getIntent().getData(), this);
    }

    @Override
    protected boolean isDeepLinkHandler() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new AlarmReceiver().cancelAlarm(this, 5);

        branchInit();

        final Intent intent = getIntent();
        // When a link is handled, the redirect comes from that request's success callback or from
        // its timeout, so nothing more happens here.
        if (parseIntentForDeepLink(getIntent())) {

        } else if (!CommunicationManager.isRunningTest() && UserManager.INSTANCE.localUser() == null) {
            addDelayedRedirect(intent);

            CommunicationManager.getInstance().getLoginConfig(this, new BrinetiaHttpResponseHandler() {
                @Override
                public void onFailure(String url, String message, int statusCode) {
                    super.onFailure(url, message, statusCode);
                    Analytics.INSTANCE.logEvent("LOGIN_CONFIG_TIMEOUT");

                    // Redirects at once on failure instead of waiting for the timeout.
                    redirect(intent);
                }

                @SuppressWarnings("deprecation")
                @Override
                public void onSuccess(BrinetiaServerResponse response) {
                    super.onSuccess(response);
                    // Features are saved before redirecting so the next screen and default-theme
                    // lookups see the fresh flags.
                    FeatureManager.INSTANCE.saveFrontendFeatures(response.getData());

                    redirect(intent);
                }
            });
        } else {
            redirect(intent);
        }
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        // Only stores the new intent; the launch logic is not rerun, so a link delivered to a
        // running instance is not parsed here.
        setIntent(intent);
    }

    /**
     * Handles VIEW links whose query starts exactly with "token=". The token is everything after
     * that prefix up to any later '&', e.g. "token=abc&x=1" gives "abc". The
     * last path segment picks validate or newsletter. Returns true only when one of those requests
     * was started.
     */
    public boolean parseIntentForDeepLink(@NonNull final Intent intent) {

        String action = intent.getAction();
        Uri data = intent.getData();

        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            String lastPathSegment = data.getLastPathSegment();
            String query = data.getQuery();
            if (query != null && query.startsWith(EMAIL_VALIDATION_TOKEN_KEY)) {

                String token = query.substring(EMAIL_VALIDATION_TOKEN_KEY.length()).split("&", 2)[0];
                if (EMAIL_VALIDATION_URL.equals(lastPathSegment)) {
                    Analytics.INSTANCE.logEvent("VALIDATE_LINK_REDIRECT");
                    addDelayedRedirect(intent);

                    // Only success is handled; on failure the delayed redirect fires after 3 s and
                    // no result is saved.
                    CommunicationManager.getInstance().validate(this, token, new BrinetiaHttpResponseHandler() {
                        @Override
                        public void onSuccess(BrinetiaServerResponse response) {
                            Analytics.INSTANCE.logEvent("VALIDATE_LINK_SUCCESS");
                            // The server's "redirect" value is stored before redirecting so it
                            // exists when the next screen starts.
                            PrefUtils.saveToPrefs(EMAIL_VALIDATION_RESULT, JSONParser.parseJSONString(response.getData(), "redirect"));
                            redirect(intent);
                        }
                    });

                    return true;
                } else if (NEWSLETTER_CONFIRMATION_URL.equals(lastPathSegment)) {
                    Analytics.INSTANCE.logEvent("NEWSLETTER_CONFIRM_REDIRECT");
                    addDelayedRedirect(intent);

                    CommunicationManager.getInstance().validateNewsletter(this, token, new BrinetiaHttpResponseHandler() {
                        @Override
                        public void onSuccess(BrinetiaServerResponse response) {
                            Analytics.INSTANCE.logEvent("NEWSLETTER_CONFIRM_SUCCESS");
                            PrefUtils.saveToPrefs(NEWSLETTER_CONFIRMATION_RESULT, JSONParser.parseJSONString(response.getData(), "redirect"));
                            redirect(intent);
                        }
                    });

                    return true;
                }
            }
        }

        return false;
    }

    private void redirect(@NonNull final Intent intent) {
        if (!redirected) {
            redirected = true;
            // Removing all callbacks cancels the pending delayed redirect so that it cannot fire
            // after `finish`.
            handler.removeCallbacksAndMessages(null);

            AppManager.goToAppropriateScreen(this, intent.getExtras());
            finish();
        }
    }
}
