/*
 * Works out where the app install was attributed from and sends that as request parameters.
 * getType checks Branch's first referring params for a non-empty "~id", and Kochava's attribution
 * string for a non-empty "tracker_id" only when Branch has none. The constructor calls getType and
 * then reads the chosen source again to fill the public fields. getReferralParams writes every
 * field under "br_"-prefixed keys, whichever source filled them.
 */
package com.brinetia.shared.user;

import com.kochava.base.Tracker;
import com.loopj.android.http.RequestParams;
import com.brinetia.shared.stringutils.JSONParser;

import io.branch.referral.Branch;

import org.json.JSONObject;

public class AttributionHolder {
  private static final String BRANCH_EXTRA = "br_extra";
  private static final int BRANCH = 1;
  private static final int KOCHAVA = 2;
  private static final int NONE = 0;
  public String iD;
  public String channel;
  public String campaign;
  public String referralLink;
  public String refType;
  public int refGroup;
  public String branchExtra;
  public int type;

  /**
   * Order matters: when both sources report an ID, Branch wins, so Kochava is only read when
   * Branch has no non-empty "~id".
   */
  public static int getType() {
    JSONObject branchObj = Branch.getInstance().getFirstReferringParams();
    if (branchObj != null) {
      String branchIDCheck = JSONParser.parseJSONString(branchObj, "~id");
      if (branchIDCheck != null && !branchIDCheck.equals("")) {
        return BRANCH;
      }
    }
    String attr = Tracker.getAttribution();
    JSONObject kochavaObj = JSONParser.parseJSONObjectFromString(attr);
    String kochavaIDCheck = JSONParser.parseJSONString(kochavaObj, "tracker_id");
    if (kochavaIDCheck != null && !kochavaIDCheck.equals("")) {
      return KOCHAVA;
    }
    return NONE;
  }

  public AttributionHolder() {
    // The Kochava and default branches set the Branch-only fields to empty strings and 0, so
    // getReferralParams always finds a value for every key.
    switch (getType()) {
      case BRANCH:
        this.type = BRANCH;
        JSONObject branchObj = Branch.getInstance().getFirstReferringParams();
        this.iD = JSONParser.parseJSONString(branchObj, "~id");
        this.channel = JSONParser.parseJSONString(branchObj, "~channel");
        this.campaign = JSONParser.parseJSONString(branchObj, "~campaign");
        this.referralLink = JSONParser.parseJSONString(branchObj, "~referring_link");
        this.refType = JSONParser.parseJSONString(branchObj, "reftype");
        this.refGroup = JSONParser.parseJSONInteger(branchObj, "refgroup");
        this.branchExtra = JSONParser.parseJSONString(branchObj, "br_extra");
        break;
      case KOCHAVA:
        this.type = KOCHAVA;
        String attr = Tracker.getAttribution();
        JSONObject kochavaObj = JSONParser.parseJSONObjectFromString(attr);
        this.iD = JSONParser.parseJSONString(kochavaObj, "tracker_id");
        this.channel = JSONParser.parseJSONString(kochavaObj, "network");
        this.campaign = JSONParser.parseJSONString(kochavaObj, "campaign");
        this.referralLink = "";
        this.refType = "";
        this.refGroup = 0;
        this.branchExtra = "";
        break;
      default:
        this.type = NONE;
        this.iD = "";
        this.channel = "";
        this.campaign = "";
        this.referralLink = "";
        this.refType = "";
        this.refGroup = 0;
        this.branchExtra = "";
    }
  }

  /**
   * Kochava attribution is also sent under the "br_" keys, with an empty link, type and extra and
   * a group of 0. refGroup is an int, so it goes through the put overload rather than add.
   */
  public void getReferralParams(RequestParams requestParams) {
    requestParams.add("br_id", iD);
    requestParams.add("br_ch", channel);
    requestParams.add("br_cm", campaign);
    requestParams.add("br_rl", referralLink);
    requestParams.add("br_rt", refType);
    requestParams.put("br_rg", refGroup);
    requestParams.put(BRANCH_EXTRA, branchExtra);
  }


}
