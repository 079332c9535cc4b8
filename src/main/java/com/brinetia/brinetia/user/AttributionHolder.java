/*
 * Captures the first-referral parameters reported by the Branch SDK when the holder is built, and
 * later writes them into request parameters. getType reports 1 only when the referral data has a
 * non-empty "~id", and 0 otherwise. The constructor calls getType and then reads the Branch
 * referral a second time to fill its fields, or blanks every field when there is no id.
 * getReferralParams copies the stored fields into a BrinetiaParams under short keys, so it
 * reflects the state at construction, not the current Branch state.
 */
package com.brinetia.brinetia.user;

import com.brinetia.brinetia.io.BrinetiaParams;
import com.brinetia.brinetia.stringutils.JSONParser;

import io.branch.referral.Branch;

import org.json.JSONObject;

public class AttributionHolder {
    // used to pass install attribution on requests

    public int type;
    public String iD;
    public String channel;
    public String campaign;
    public String referralLink;
    public String refType;
    public int refGroup;
    public String branchExtra;

    private static final String BRANCH_EXTRA = "br_extra";

    // possible types of referral
    private static final int BRANCH = 1;

    /**
     * Queries Branch on every call, so the result can change between calls as the SDK's referral
     * data changes.
     */
    public static int getType() {
        JSONObject referral = Branch.getInstance().getFirstReferringParams();

        if (referral != null) {
            String id = JSONParser.parseJSONString(referral, "~id");
            if (id != null && !id.equals("")) {
                return BRANCH;
            }
        }

        return 0;
    }

    public AttributionHolder() {
        // Without a Branch id, strings are set to empty strings rather than left null, and the
        // numeric fields become 0.
        if(getType() != BRANCH) {
            type = 0;

            iD = "";
            channel = "";
            campaign = "";
            referralLink = "";
            refType = "";
            refGroup = 0;
            branchExtra = "";
        } else {
            type = BRANCH;

            // Fetched again rather than reused from getType; getType has just seen this object as
            // non-null with an id.
            JSONObject referral = Branch.getInstance().getFirstReferringParams();

            iD = JSONParser.parseJSONString(referral, "~id");
            channel = JSONParser.parseJSONString(referral, "~channel");
            campaign = JSONParser.parseJSONString(referral, "~campaign");
            referralLink = JSONParser.parseJSONString(referral, "~referring_link");
            refType = JSONParser.parseJSONString(referral, "reftype");
            refGroup = JSONParser.parseJSONInteger(referral, "refgroup");
            branchExtra = JSONParser.parseJSONString(referral, BRANCH_EXTRA);
        }
    }

    /**
     * Writes every field, including the blank values of a holder with no referral, so the same
     * keys are present either way.
     */
    public void getReferralParams(BrinetiaParams params) {
        params.add("br_id", iD);
        params.add("br_ch", channel);
        params.add("br_cm", campaign);
        params.add("br_rl", referralLink);
        params.add("br_rt", refType);
        params.put("br_rg", refGroup);
        params.put(BRANCH_EXTRA, branchExtra);
    }

}
