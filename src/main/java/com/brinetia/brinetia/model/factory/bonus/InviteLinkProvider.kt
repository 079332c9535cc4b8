/*
 * Builds an AppsFlyer invite link for the local user and caches it in a companion field that every
 * instance shares. Once a non-empty link is cached, calls return it without using the SDK.
 * Otherwise generateInviteLink suspends until the continuation handed to OneLinkResponseListener
 * is resumed, and then stores that result.
 */
package com.brinetia.brinetia.model.factory.bonus

import android.content.Context
import com.appsflyer.share.ShareInviteHelper
import com.brinetia.brinetia.model.singleton.user.UserManager
import kotlin.coroutines.suspendCoroutine
import androidx.annotation.Keep
import unnamed.OneLinkResponseListener

@Keep
class InviteLinkProvider(private val context: Context) {

    suspend fun generateInviteLink() : String {
        //cache invite link to avoid regeneration
        if(cachedInviteLink.isNotEmpty())
            return cachedInviteLink

        //get user for link creation
        val user = UserManager.localUser ?: return cachedInviteLink

        //build link for sharing
        val link = suspendCoroutine<String> {
            ShareInviteHelper.generateInviteUrl(context).run {
                setReferrerUID(user.uid)
                setChannel(Constants.INVITE_APPSFLYER_CHANNEL)
                setCampaign(Constants.INVITE_APPSFLYER_CAMPAIGN)
                // The uid is sent both as the referrer UID and as ref_id; rid is sent as
                // ref_channel, and abGroup is sent as text.
                addParameter(Constants.INVITE_APPSFLYER_PARAM_REF_ID, user.uid)
                addParameter(Constants.INVITE_APPSFLYER_PARAM_REF_CHANNEL, user.rid)
                addParameter(Constants.INVITE_APPSFLYER_PARAM_REF_TYPE_KEY, Constants.INVITE_APPSFLYER_PARAM_REF_TYPE_VALUE)
                addParameter(Constants.INVITE_APPSFLYER_PARAM_REF_GROUP, user.abGroup.toString())
                setBrandDomain("brand.example")
                generateLink(context, OneLinkResponseListener(it))
            }
        }

        //cache generated link
        cachedInviteLink = link

        //return link
        return cachedInviteLink
    }

    class Constants {
        companion object {
            const val INVITE_APPSFLYER_PARAM_REF_ID = "ref_id"
            const val INVITE_APPSFLYER_PARAM_REF_CHANNEL = "ref_channel"
            const val INVITE_APPSFLYER_PARAM_REF_TYPE_KEY = "ref_type"
            const val INVITE_APPSFLYER_PARAM_REF_TYPE_VALUE = "invite"
            const val INVITE_APPSFLYER_PARAM_REF_GROUP = "ref_group"
            const val INVITE_APPSFLYER_CHANNEL = "Invite"
            const val INVITE_APPSFLYER_CAMPAIGN = "Referral"
        }
    }

    companion object {
        /**
         * It lives in the companion, so it outlives each provider and is shared whatever Context
         * built it.
         */
        var cachedInviteLink = ""
    }
}
