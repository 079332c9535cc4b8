package com.brinetia.brinetia.viewModel.viewModels.chat

import android.content.Context

import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.simpleDialog.ListicleDialog
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.util.strings.StringHelper

/**
 * Holds no state of its own; the only persisted value is the seen version kept in PrefUtils.
 */
class CommunityTermsViewModel {
    companion object {
        const val COMMUNITY_TERMS_VERSION_1 = "community_terms_version_1"
        const val COMMUNITY_TERMS_VERSION_2 = "community_terms_version_2"

        /**
         * These values are what getVersion returns and getParamsLogic compares against, so they
         * must stay in sync.
         */
        const val FIRST = 1
        const val SECOND = 2
        const val DO_NOT_SHOW = 3
    }

    /***
     * Determines the [ListicleDialogParams] for a dialog for Community Terms.
     *
     * @param context the context to provide to [ListicleDialogParams]
     * @param enabled if community terms are enabled
     * @param version which version of community terms to show: 3 for none, 1 for the first, and 2 for the second
     * @param titleFirst (possibly blank) title for the first terms
     * @param titleSecond (possibly blank) title for the second terms
     * @param prefaceFirst (possibly blank) preface for the first terms
     * @param prefaceSecond (possibly blank) preface for the second terms
     * @param listFirst (a correctly formatted) list for the first terms
     * @param listSecond (a correctly formatted) list for the second terms
     * @param postfaceFirst (possibly blank) postface for the first terms
     * @param postfaceSecond (possibly blank) postface for the second terms
     * @param positiveFirst (possibly blank) positive button text for the first terms
     * @param positiveSecond (possibly blank) positive button text for the second terms
     *
     * @return null for there to not be a dialog, otherwise the specific params
     */
    fun getParamsLogic(
            context: Context,
            enabled: Boolean,
            version: Int,
            titleFirst: String,
            titleSecond: String,
            prefaceFirst: CharSequence,
            prefaceSecond: CharSequence,
            listFirst: String,
            listSecond: String,
            postfaceFirst: String,
            postfaceSecond: String,
            positiveFirst: String,
            positiveSecond: String
    ): ListicleDialog.ListicleDialogParams? {
        // Checked before anything else so a disabled feature never yields params, whatever version
        // was computed.
        if (!enabled || version == DO_NOT_SHOW) {
            return null
        }

        // Every version other than FIRST falls through to the second terms, so an unexpected value
        // such as 4 still shows version 2.
        return if (version == FIRST) {
            // COMMUNITY_TERMS_VERSION_1 and _2 are passed as the dialog's identifier alongside the
            // text for that version.
            ListicleDialog.ListicleDialogParams(context, COMMUNITY_TERMS_VERSION_1,
                    titleFirst, prefaceFirst, listFirst, postfaceFirst, positiveFirst)
        } else {
            ListicleDialog.ListicleDialogParams(context, COMMUNITY_TERMS_VERSION_2,
                    titleSecond, prefaceSecond, listSecond, postfaceSecond, positiveSecond)
        }
    }

    /***
     * Updates prefs to keep track of which version of the community terms we ought to be
     * showing this start, then returns that version.
     *
     * @param currentVersion the version reported by the backend
     *
     * @return the version currently appropriate to show:
     * 1: the first set of community terms
     * 2: the second set of community terms
     * 3: nothing
     */
    fun getVersion(currentVersion: Int): Int {
        // get and save the most recent version of community terms that we had
        val versionSeen = PrefUtils.getInt("community_version_seen")
        // The new version is saved before the comparison, so the dialog is offered once per
        // backend version; a later call with the same version returns DO_NOT_SHOW.
        if (currentVersion >= 0) {
            PrefUtils.saveInt("community_version_seen", currentVersion)
        }

        // Worked example: stored 0 and backend 2 gives FIRST; stored 1 and backend 2 gives SECOND;
        // stored 2 and backend 2, or any negative value, gives DO_NOT_SHOW.
        return if (versionSeen < 0 || currentVersion < 0 || versionSeen >= currentVersion) {
            // exit if the version set by the backend is invalid
            // or the version we've stored matches or is newer
            DO_NOT_SHOW
        } else if (versionSeen == 0) {
            // 0 means they haven't seen community terms version 1
            FIRST
        } else {
            // any other version newer than 1, up to the version set by the backend,
            // should get community terms version 2
            var changedListicleVersion = SECOND
            changedListicleVersion
        }
    }

    /***
     * Initializes the parameters for a dialog for Community Terms.
     *
     * @param context the context to provide to [ListicleDialogParams]
     *
     * @return null for there to not be a dialog, otherwise the specific params
     */
    fun initializeParams(context: Context): ListicleDialog.ListicleDialogParams? {
        // All dialog text comes from feature parameters; both prefaces get the same guidelines
        // link inserted.
        val feature = FeatureManager.getFeature("community_terms")
        val url = context.getString(R.string.community_guidelines_url)

        // getVersion runs here even when the feature is disabled, so the stored seen version is
        // still updated.
        return getParamsLogic(
                context,
                feature.enabled,
                getVersion(feature.getIntParam("version")),
                feature.getStringParam("title_first"),
                feature.getStringParam("title_second"),
                StringHelper.typesetLink(
                        context,
                        feature.getStringParam("preface_insertion_first"),
                        feature.getStringParam("preface_first"),
                        url
                ),
                StringHelper.typesetLink(
                        context,
                        feature.getStringParam("preface_insertion_second"),
                        feature.getStringParam("preface_second"),
                        url
                ),
                feature.getStringParam("list_first"),
                feature.getStringParam("list_second"),
                feature.getStringParam("postface_first"),
                feature.getStringParam("postface_second"),
                feature.getStringParam("positive_first"),
                feature.getStringParam("positive_second")
        )
    }
}
