/*
 * RecyclerView adapter over InviteInfo rows that mixes loading headers, friend buttons, a contest
 * winner card and user rows. addMissingUsers appends users whose uid is not yet shown, and
 * syncUsers copies follow flags from FriendCache; both notify only the positions they touch.
 * getItemViewType maps each item to a type, onCreateViewHolder turns that type into a holder, and
 * onBindViewHolder fills it. The winner card reads the contest field and stays unfilled while that
 * field is null.
 */
package unnamed

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.viewHolder.contest.ContestViewHolder
import com.brinetia.brinetia.recycler.viewHolder.user.UserViewHolder
import java.util.AbstractList

class ContestUserList(
    @JvmField val layoutMode: Int,
    @JvmField val spanCount: Int
) : BaseListAdapter<InviteInfo>(spanCount) {
    /**
     * Read only when binding a ContestViewHolder; while it is null, that holder is left unbound.
     */
    @JvmField
    var contest: Contest? = null
    /**
     * Returns how many users were appended; 0 means nothing changed and no notification is sent.
     */
    fun addMissingUsers(updated: AbstractList<InviteInfo>): Int {
        // Captured before appending so the inserted range starts at the old end: with 5 items and
        // 2 new users, positions 5 and 6 are reported.
        var addPos = items.size
        // first, filter out all the duplicates
        val missing = mutableListOf<InviteInfo>()
        // Checks each incoming user against existing items by uid only, so two entries in updated
        // that share a new uid are both appended; each lookup scans every item.
        for (user in updated) {
            val currentUser =
                items.firstOrNull { u: InviteInfo ->
                    u.uid == user.uid
                }
            if (currentUser == null) {
                // this is a user we don't have
                missing.add(user)
            }
        }
        if (missing.isNotEmpty()) {
            if (missing.size > 1) {
                // Only the new users are sorted; existing rows keep their order and positions.
                missing.sortWith(UserComparator())
            }
            items.addAll(missing)
            notifyItemRangeInserted(addPos, missing.size)
        }
        return missing.size
    }

    fun syncUsers() {
        // Works on a copy of the cache, so the loop reads a fixed list.
        val updatedUsers = FriendCache.users.toList()
        var pos = 0
        // pos goes up for every item, matched or not, so it always equals the adapter position.
        for (currentUser in items) {
            val updatedMatch = updatedUsers.firstOrNull { user: InviteInfo -> currentUser.uid == user.uid }
            if (updatedMatch != null) {
                // Only the follow flags are copied, and only rows whose flags differ are redrawn;
                // users absent from the cache are left unchanged.
                if (updatedMatch.isLocalFollowsUser != currentUser.isLocalFollowsUser ||
                    updatedMatch.isUserFollowsLocal != currentUser.isUserFollowsLocal
                ) {
                    // we've found someone who's changed
                    currentUser.isLocalFollowsUser = updatedMatch.isLocalFollowsUser
                    currentUser.isUserFollowsLocal = updatedMatch.isUserFollowsLocal
                    notifyItemChanged(pos)
                }
            }
            pos++
        }
    }

    /**
     * Smallest followStamp, with non-positive stamps counted as now: for stamps 0, 500, 300 and
     * now 1000 the keys are 1000, 500, 300, giving 300. An empty list, or one where every stamp is
     * non-positive, yields now.
     */
    val earliestTimestamp: Long
        get() {
            val now = System.currentTimeMillis()
            val earliest =
                items.minByOrNull { u: InviteInfo ->
                    if (u.followStamp <= 0) now else u.followStamp
                }
            return if (earliest != null && earliest.followStamp > 0) earliest.followStamp else now
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item: InviteInfo = items.get(position)
        // isHeader is checked first, so a HeaderInfo whose isHeader is true still gets type 0.
        if (item.isHeader()) {
            return 0
        } else if (item is InviteInfo.HeaderInfo) {
            // Lets a header choose its own type; onCreateViewHolder handles 2 and 3.
            return item.getViewType()
        } else {
            return 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: InviteInfo = items.get(position)
        if (holder is LoadingViewHolder) {
            holder.startRotation()
        } else if (holder is UserViewHolder) {
            holder.bind(item)
        } else if (holder is ContestViewHolder) {
            val contest = this.contest
            if (contest != null) {
                // Units prizes, and prizes without an image, show the bundled chest instead of
                // loading an image.
                if (contest.isUnitsPrize() || contest.getPrizeImage().isEmpty()) {
                    holder.prizeImage.setImageResource(R.drawable.units_chest)
                } else {
                    // Cleared first so a reused holder does not show its previous prize image
                    // before the new one loads.
                    holder.prizeImage.setImageDrawable(null)
                    ImageLoader.load(
                        holder.prizeImage,
                        contest.getPrizeImage(),
                        null
                    )
                }
                holder.bindContest(contest)
                // An empty winner uid means no winner yet, so placeholder text and a blank avatar
                // are shown.
                if (!contest.getWinnerUid().isEmpty()) {
                    holder.winnerName.text = contest.getWinnerName()
                    holder.grandWinner.text = holder.context.getString(R.string.contest_grand_winner_subtitle)
                    holder.avatarImage.setImageDrawable(null)
                    ImageLoader.load(
                        holder.avatarImage,
                        contest.getWinnerAvatar(),
                        null
                    )
                } else {
                    holder.winnerName.text = holder.context.getString(R.string.contest_question_marks_title)
                    holder.grandWinner.text = holder.context.getString(R.string.contest_winner_tba_subtitle)
                    holder.avatarImage.setImageResource(R.drawable.contest_blank_avatar)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return createLoadingHolder(parent)
        }
        if (viewType == 3) {
            val inflater = LayoutInflater.from(parent.getContext())
            val view =
                inflater.inflate(R.layout.item_contest_winner, parent, false)
            return ContestViewHolder(view)
        }
        if (viewType == 2) {
            val inflater = LayoutInflater.from(parent.getContext())
            val view =
                inflater.inflate(R.layout.item_friends_button, parent, false)
            return FriendViewHolder(view)
        }
        // Every other type, including 1, becomes a user row; users whose privacy is only-me get
        // the no-follow layout, and a missing local user gets the standard one.
        val inflater = LayoutInflater.from(parent.getContext())
        val localUser = UserManager.getLocalUser()
        if (localUser != null &&
            localUser.isPrivacyOnlyMe()
        ) {
            val view =
                inflater.inflate(R.layout.user_list_item_no_follow, parent, false)
            return UserViewHolder(view, layoutMode, spanCount)
        }
        val view =
            inflater.inflate(R.layout.user_list_item, parent, false)
        return UserViewHolder(view, layoutMode, spanCount)
    }

    companion object
}
