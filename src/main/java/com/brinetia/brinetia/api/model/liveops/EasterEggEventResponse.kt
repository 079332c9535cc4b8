/*
 * Holds the server payload for a live event, as mapped by Gson, and turns it into domain objects
 * only when the fields each object needs are present. getIconOrNull builds the event's LiveIcon.
 * getEasterEggsOrNull expands the two game-id lists into EasterEgg objects that share the
 * event-wide fields. The dialog getters delegate to SimpleDialogResponse.getDialogOrNull, so a
 * dialog missing its required fields yields null rather than failing.
 */
package com.brinetia.brinetia.api.model.liveops

import com.google.gson.annotations.SerializedName
import com.brinetia.brinetia.model.models.liveops.Dialog
import com.brinetia.brinetia.model.models.liveops.EasterEgg
import com.brinetia.brinetia.model.models.liveops.EggAnimation
import com.brinetia.brinetia.model.models.liveops.EggPosition
import com.brinetia.brinetia.model.models.liveops.EggState
import com.brinetia.brinetia.model.models.liveops.LiveIcon
import com.brinetia.brinetia.model.models.liveops.LiveIconPosition
import com.brinetia.brinetia.model.models.liveops.LiveIconType
import com.brinetia.brinetia.model.models.user.Avatar

data class EasterEggEventResponse(
    @SerializedName("eventId")
    val eventId: String? = null,

    @SerializedName("boostType")
    val boostType: String? = null,

    @SerializedName("start")
    val start: Long? = null,

    @SerializedName("end")
    val end: Long? = null,

    @SerializedName("sortValue")
    val sortValue: Int? = null,

    @SerializedName("goal")
    val goal: Int? = null,

    @SerializedName("progress")
    val progress: Int? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("easterEggUrl")
    val easterEggUrl: String? = null,

    @SerializedName("easterEggCollectedUrl")
    val easterEggCollectedUrl: String? = null,

    @SerializedName("easterEggAnimation")
    val easterEggAnimation: EggAnimation? = null,

    @SerializedName("easterEggPosition")
    val easterEggPosition: EggPosition? = null,

    @SerializedName("incompleteGames")
    val incompleteGames: ArrayList<String> = arrayListOf(),

    @SerializedName("completeGames")
    val completeGames: ArrayList<String> = arrayListOf(),

    @SerializedName("avatar")
    val avatar: AvatarResponse? = null,

    @SerializedName("incompleteDialog")
    val incompleteDialog: SimpleDialogResponse? = null,

    @SerializedName("completeDialog")
    val completeDialog: SimpleDialogResponse? = null,

    // The explanation dialog a gem boost icon opens.
    @SerializedName("dialog")
    val dialog: SimpleDialogResponse? = null,

    // The icon's kind ("easterEgg", "gemBoost"); an easter egg hunt sends none.
    @SerializedName("type")
    val type: LiveIconType? = null,
) {
    fun getDialog(): Dialog? = dialog?.getDialogOrNull()

    /**
     * Only eventId is checked, so an event counts as existing even when its dates, image or egg
     * fields are missing.
     */
    fun easterEventExists() = eventId != null

    /**
     * Passes index 0 to AvatarResponse.getAvatarOrNull and returns null when no avatar was sent.
     */
    fun getAvatarOrNull(): Avatar? = avatar?.getAvatarOrNull(0)

    fun getCompleteDialogOrNull(): Dialog? = completeDialog?.getDialogOrNull()

    /**
     * All four of eventId, start, end and image must be non-null; if any is missing there is no
     * icon. A missing type falls back to EasterEgg, so an easter egg hunt payload, which sends no
     * type, still gets the right kind. The position is always Mixlist.
     */
    fun getIconOrNull() =
        if (eventId != null && start != null && end != null && image != null) {
            LiveIcon(
                iconId = eventId,
                type = type ?: LiveIconType.EasterEgg,
                position = LiveIconPosition.Mixlist,
                start = start,
                end = end,
                imageUrl = image,
            )
        } else {
            null
        }

    fun getIncompleteDialogOrNull(): Dialog? = incompleteDialog?.getDialogOrNull()

    /**
     * Returns null if any field shared by every egg is missing. Empty game lists give an empty
     * list, not null.
     */
    fun getEasterEggsOrNull(): List<EasterEgg>? {
        if (
            eventId == null ||
            easterEggPosition == null ||
            goal == null ||
            easterEggAnimation == null ||
            easterEggUrl == null ||
            easterEggCollectedUrl == null
        ) {
            return null
        }

        val easterEggs = mutableListOf<EasterEgg>()

        // Each game id becomes the id of one egg. For example, incompleteGames ["a","b"] and
        // completeGames ["c"] produce a and b as Uncollected, then c as Collected.
        val incompleteEggs =
            incompleteGames.map {
                buildEasterEgg(it, EggState.Uncollected)
            }

        val completeEggs =
            completeGames.map {
                buildEasterEgg(it, EggState.Collected)
            }

        // Uncollected eggs always come before collected ones, in the order the server sent them.
        easterEggs += incompleteEggs + completeEggs

        return easterEggs
    }

    /**
     * The non-null assertions depend on the null check at the start of getEasterEggsOrNull. If
     * this is called from anywhere without that check, a missing field throws a
     * NullPointerException.
     */
    private fun buildEasterEgg(
        gameId: String,
        state: EggState,
    ) = EasterEgg(
        easterEggId = gameId,
        eventId = eventId!!,
        state = state,
        position = easterEggPosition!!,
        goal = goal!!,
        animation = easterEggAnimation!!,
        imageUrl = easterEggUrl!!,
        collectedImageUrl = easterEggCollectedUrl!!,
    )
}
