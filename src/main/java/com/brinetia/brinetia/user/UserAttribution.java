package com.brinetia.brinetia.user;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.analytics.Analytics;
import com.brinetia.brinetia.dialogs.PredefinedDialogs;
import com.brinetia.brinetia.io.CommunicationManager;
import com.brinetia.brinetia.io.BrinetiaCallback;
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler;
import com.brinetia.brinetia.io.BrinetiaServerResponse;
import com.brinetia.brinetia.stringutils.JSONParser;
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay;
import com.brinetia.brinetia.utils.ScreenUtils;

import io.branch.referral.Branch;
import io.branch.referral.BranchReferralUrlBuilder;

import org.json.JSONObject;

//This is where we connect to branch so we can get attribution information
public class UserAttribution {

    public static final String INVITE = "invite";

    //Copies every non-empty attribution value of secondary onto primary
    static User mergeAttribution(User primary, User secondary){

        // A null secondary leaves primary untouched; primary itself is never null-checked.
        if(secondary == null){
            return primary;
        }

        // Empty strings count as "no value", so a blank secondary field never overwrites a filled
        // primary one.
        if(secondary.branchID != null && !secondary.branchID.equals("")){
            primary.branchID = secondary.branchID;
        }
        if(secondary.branchCampaign != null && !secondary.branchCampaign.equals("")){
            primary.branchCampaign = secondary.branchCampaign;
        }
        if(secondary.branchChannel != null && !secondary.branchChannel.equals("")){
            primary.branchChannel = secondary.branchChannel;
        }
        if(secondary.branchLink != null && !secondary.branchLink.equals("")){
            primary.branchLink = secondary.branchLink;
        }
        if(secondary.refType != null && !secondary.refType.equals("")){
            primary.refType = secondary.refType;
        }
        // For refGroup, zero plays the role the empty string plays for the text fields and is
        // never copied over.
        if(secondary.refGroup != 0){
            primary.refGroup = secondary.refGroup;
        }
        if(secondary.branchExtra != null && !secondary.branchExtra.equals("")){
            primary.branchExtra = secondary.branchExtra;
        }

        // Primary is changed in place and also returned, so callers can chain or ignore the
        // result.
        return primary;
    }

    public static void getReferralURL(Context context, String referralType, Branch.BranchLinkCreateListener listener){
        User user = UserManager.INSTANCE.localUser();
        // Without a local user there is no rid to build the link from, so the listener is never
        // called.
        if(user == null || context == null){
            return;
        }

        //Let's give referrals a BranchLink, this way, any tracking branch handles, we get.
        BranchReferralUrlBuilder urlBuilder = new BranchReferralUrlBuilder(context, user.rid);

        //Add referral type and group.
        urlBuilder.addParameters("reftype", referralType);
        // The user's abGroup is sent under the "refgroup" key.
        urlBuilder.addParameters("refgroup", user.abGroup);

        //Generate Referral URL, which will then be sent back
        urlBuilder.generateReferralUrl(listener);
    }

    //When we are logging in with a user, I basically want to be able to quickly send "branch:<ID>", branchCampaign, etc.
    //against regular items of user, whether it be vended or facebook logged in.
    public static void sendAttribution(final Activity activity, User user){
        // The analytics user id is set before the attribution request so events from that request
        // carry it.
        Analytics.INSTANCE.setUserID(user.uid, activity);

        setAttribution(activity, new BrinetiaCallback(activity, true) {
            @Override
            public void onSuccess(String msg) {

                // An empty or missing msg means the server gave no bonus text, so no dialog is
                // shown.
                if (msg != null && !msg.equals("")) {
                    MaterialDialog.SingleButtonCallback callback = new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The units view is refreshed from the saved local user, which the
                            // attribution response has already replaced.
                            ScreenUtils.updateUnitsView(activity, UserManager.INSTANCE.localUser());

                            //If we are in the tutorial, we need to update this for the user to see.
                            TutorialOverlay.INSTANCE.setUpInviteDialog(null, null);
                            dialog.dismiss();
                        }
                    };

                    // While the tutorial state is at most 1, the bonus goes through the tutorial
                    // overlay instead of a standalone dialog.
                    if (TutorialOverlay.INSTANCE.loadTutorialState() <= 1) {
                        TutorialOverlay.INSTANCE.setUpInviteDialog(msg, callback);
                    } else {
                        PredefinedDialogs.INSTANCE.getSuccessDialog(activity)
                                .setTitle(activity.getString(R.string.invite_bonus))
                                .setDescription(msg)
                                .setPositiveText(activity.getString(R.string.sweet_confirm))
                                .onPositive(callback).show();
                    }
                }
            }
        });
    }

    private static void setAttribution(final Context context, final BrinetiaCallback callback){
        User user = UserManager.INSTANCE.localUser();
        if(user == null || context == null){
            return;
        }

        // if firstrefbranch remains the same, there is no need to resend it.

        //First off, check if we are already here, we shouldn't resend
        final AttributionHolder attribution = new AttributionHolder();
        // A type of 0 means the holder found no attribution, so nothing is sent.
        if(attribution.type == 0){
            //Ok, well first of all, we have no attribution to send... so we shouldn't try.
            return;
        }else{
            // The stored user fields may be null while the holder's are compared as strings, so
            // nulls are treated as "" to match an unchanged attribution; branchID is compared
            // directly.
            if(attribution.iD.equals(user.branchID)
                    && attribution.channel.equals(user.branchChannel == null ? "" : user.branchChannel)
                    && attribution.campaign.equals(user.branchCampaign == null ? "" : user.branchCampaign)
                    && attribution.referralLink.equals(user.branchLink == null ? "" : user.branchLink)
                    && attribution.refType.equals(user.refType == null ? "" : user.refType)
                    && attribution.refGroup == user.refGroup
                    && attribution.branchExtra.equals(user.branchExtra == null ? "" : user.branchExtra)){

                //In this case, we would have already reaped the benefits of this attribution, and it won't be different.
                return;
            }
        }

        CommunicationManager.getInstance().setAttributionBranch(context, new BrinetiaHttpResponseHandler() {
            @Override
            public void onSuccess(BrinetiaServerResponse response) {

                //Set user attribution, and then report to user whether they received their reward or they are a classic user
                JSONObject data = JSONParser.parseJSONObject(response.getData(),"user");
                // If the response has no "user" object, the current local user is updated instead
                // of a server copy.
                User thisUser = data== null ? UserManager.INSTANCE.localUser() : new User(data);
                if(thisUser == null) return;

                // The values sent are written onto the user before saving, so the next call finds
                // them equal and skips the request.
                thisUser.branchID = attribution.iD;
                thisUser.branchChannel = attribution.channel;
                thisUser.branchCampaign = attribution.campaign;
                thisUser.branchLink = attribution.referralLink;
                thisUser.refType = attribution.refType;
                thisUser.refGroup = attribution.refGroup;
                thisUser.branchExtra = attribution.branchExtra;
                UserManager.INSTANCE.saveLocalUser(thisUser);
                Analytics.INSTANCE.setUserProperties(context, thisUser);

                String msg = JSONParser.parseJSONString(response.getData(),"msg");
                // msg may be null here; the caller treats null and empty alike.
                callback.onSuccess(msg);
            }
        });
    }
}
