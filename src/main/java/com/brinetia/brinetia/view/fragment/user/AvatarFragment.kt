/*
 * Shows a horizontal, snapping avatar picker, fades in the name and description of the avatar
 * nearest the screen centre, and submits the chosen avatar. onViewCreated resolves the user from
 * UserManager, or else from a hosting CreateProfileActivity. It then sizes the layout and
 * registers a scroll listener that drives updateAvatarInfo, and finally calls updateAvatars.
 * updateAvatars either builds the adapter from AvatarManager's list or first fetches profile stats
 * to fill that list. submitAvatar takes the centred avatar and either advances the profile flow or
 * posts profile info and stores the returned user, with the continue button's waiting state
 * blocking repeat submits and late replies.
 */
package com.brinetia.brinetia.view.fragment.user

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.extension.fromHtml
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.user.UserApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.model.models.user.Avatar
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.AvatarManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.adapter.user.AvatarAdapter
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.signUp.CreateProfileActivity
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import kotlin.math.abs

class AvatarFragment : Fragment() {

    companion object {
        /**
         * Lives in the companion object, so one value is shared by every instance of the fragment.
         */
        private var currView = 0
        // used to set current view of avatars
        fun setCurrView(cView: Int) {
            // Zero or negative input stores 0; for example -2 gives 0 and 3 gives 3.
            currView = if (cView > 0) {
                cView
            } else 0
        }
    }

    /**
     * Set in onViewCreated; reading it before then throws, and onDestroyView reads it only when a
     * listener was registered.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * Stays null until getAvatarSelection runs; findAvatarPosition and getCenteredAvatar fall back
     * to 0 and null while it is null.
     */
    private var adapter: AvatarAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager
    private var continueButton: PressableButton? = null

    private lateinit var mLoader: LoaderView

    /**
     * Private field that shadows Fragment's own activity property; it is filled from
     * requireActivity in onViewCreated.
     */
    private var activity: Activity? = null

    /**
     * Used for isLocked checks; replaced in submitAvatar and again with the server's user after a
     * successful save.
     */
    private var user: User? = null

    private var avatars: List<Avatar> = emptyList()

    /**
     * Kept so onDestroyView can remove the exact listener instance added in onViewCreated.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_avatar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity = requireActivity()
        var currUser = UserManager.localUser()
        // When neither UserManager nor CreateProfileActivity has a user, the method navigates away
        // and returns before any view setup, leaving the lateinit fields unset. A host of another
        // type continues with a null user.
        if (currUser == null) {
            // fall back to the user held by the profile creation flow
            if (activity is CreateProfileActivity) {
                val c = activity as CreateProfileActivity
                currUser = c.localUser
                if (currUser == null) {
                    AppManager.goToAppropriateScreen(view.context)
                    return
                }
            }
        }
        user = currUser

        // set the 'x' to be invisible
        // we just don't want to hide it cuz it still has to take up space for the text to center
        view.findViewById<View>(R.id.avatar_x).visibility = View.INVISIBLE
        // guest status X avatar
        if (this.arguments?.getBoolean("guest", false) == true) {
            Analytics.logEvent("GUEST_AVATAR")
        }

        // init the avatar screen
        recyclerView = view.findViewById<RecyclerView>(R.id.avatar_scroll)

        // set layout manager
        layoutManager = LinearLayoutManager(activity,  LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager

        // snap at most one avatar away from the current view
        val snapHelper = object : LinearSnapHelper() {
            override fun findTargetSnapPosition(
                layoutManager: RecyclerView.LayoutManager,
                velocityX: Int,
                velocityY: Int
            ): Int {
                // signum gives -1, 0 or 1, so a fling of any speed moves at most one item, and
                // zero velocity keeps the centred item.
                val runningVelocity = Math.signum(velocityX.toFloat()).toInt()
                val itemCount = layoutManager.itemCount
                // -1 tells the snap helper there is no target, so no snap happens.
                if (itemCount == 0) return -1

                // findSnapView returns the child closest to the centre, which is the base for the
                // one-step move.
                val centerView = findSnapView(layoutManager) ?: return -1
                val position = layoutManager.getPosition(centerView)
                if (position == -1) return -1
                // The target is one item from the centred child in the fling direction. For
                // example, position 3 with a leftward fling gives 2, clamped to the range 0 to
                // itemCount - 1.
                var targetPosition = position + runningVelocity
                if (targetPosition < 0) targetPosition = 0
                else if (targetPosition >= itemCount) targetPosition = itemCount - 1
                return targetPosition
            }
        }
        snapHelper.attachToRecyclerView(recyclerView)

        // left gradient
        val gradientLeft: ImageView = view.findViewById(R.id.avatar_gradient_left)
        val gradientRight: ImageView = view.findViewById(R.id.avatar_gradient_right)
        // Each gradient is half the screen width minus getPixels(100); for example, 1080 px wide
        // and 300 px gives 540 - 300 = 240 px.
        val width: Int = ScreenUtils.getScreenWidthPixels(activity) / 2 - ScreenUtils.getPixels(activity, 100)
        // The params are assigned back to each view so the new width is applied on the next
        // layout.
        var imageParams = gradientLeft.layoutParams
        imageParams.width = width
        gradientLeft.layoutParams = imageParams
        imageParams = gradientRight.layoutParams
        imageParams.width = width
        gradientRight.layoutParams = imageParams

        // text
        val text: TextView = view.findViewById(R.id.avatar_text)
        text.text = getString(R.string.avatar_pick)
        val layoutParams = text.layoutParams as RelativeLayout.LayoutParams
        // Screens taller than getPixels(500) use a quarter of the height, e.g. 2000 px gives a 500
        // px top margin; shorter screens use getPixels(60).
        layoutParams.topMargin = if (ScreenUtils.getScreenHeightPixels(activity) > ScreenUtils.getPixels(activity, 500)) {
            ScreenUtils.getScreenHeightPixels(activity)/4 // a quarter of the screen
        } else ScreenUtils.getPixels(activity, 60) // or 60 dp
        text.layoutParams = layoutParams

        // continue button
        continueButton = view.findViewById(R.id.continue_button)
        continueButton?.setOnClickListener { v -> onContinueClick(v) }
        continueButton?.setMainString(getString(R.string.continue_button))

        // loader
        mLoader = view.findViewById(R.id.loader)

        // distance within which the avatar info fades in
        val min = ScreenUtils.getPixels(context, 80).toFloat()

        // lock stuff
        // locked or not text
        val avatarName = view.findViewById<TextView>(R.id.avatar_name)
        val avatarDesc = view.findViewById<TextView>(R.id.avatar_desc)
        // Both texts stay blank until the first scroll callback fills them from the centred
        // avatar.
        avatarName.text = ""
        avatarDesc.text = ""
        // Fires on scroll changes in this view tree, so each scroll re-evaluates the continue
        // button, the texts and their fade.
        val listener = ViewTreeObserver.OnScrollChangedListener {
            updateAvatarInfo(avatarName, avatarDesc, min)
        }
        scrollChangedListener = listener
        recyclerView.viewTreeObserver.addOnScrollChangedListener(listener)

        // Runs last because getAvatarSelection needs recyclerView and mLoader set above.
        updateAvatars(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Clears any loading state left on the button, e.g. when the screen is shown again after a
        // submit.
        continueButton?.removeLoad(true)
    }

    override fun onDestroyView() {
        // The null check covers the early return in onViewCreated, where no listener was
        // registered.
        scrollChangedListener?.let { recyclerView.viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollChangedListener = null
        super.onDestroyView()
    }

    fun updateAvatars(context: Context) {
        // update selection
        avatars = AvatarManager.getAvatarsForDisplay()
        // More than two avatars are used as they are; two or fewer make the fragment fetch profile
        // stats, which reloads the list before showing it.
        if (avatars.size > 2) {
            // get avatar selection
            getAvatarSelection(avatars)
        } else {
            // get profile info
            loadProfileStats(context)
        }
    }

    // get the avatar first pos
    private fun findAvatarPosition(url: String?): Int {
        // indexOfFirst gives -1 when no url matches, which is raised to 0; a null adapter also
        // gives 0.
        return adapter?.avatars?.indexOfFirst { it.getUrl() == url }?.coerceAtLeast(0) ?: 0
    }

    // scroll to center of currently selected user avatar
    private fun scrollToCenter() {
        // The offset is (position - 1) * 198 dp, where 198 = 48*3+54 is taken as one avatar's
        // width. For example, position 4 scrolls 594 dp to the right. The position is looked up
        // with the user's current avatar url.
        recyclerView.scrollBy(ScreenUtils.getPixels(context, (findAvatarPosition(url = user?.avatarUrl)-1)*(48*3+54)), 0)
        // show recycler view
        recyclerView.visibility = View.VISIBLE

    }

    /**
     * Returns the smallest distance in pixels between a completely visible avatar's assumed centre
     * (left edge plus 99 dp) and the screen centre.
     */
    private fun minCenterDistance(layoutManager: LinearLayoutManager): Int {
        // check every view
        val start: Int = layoutManager.findFirstCompletelyVisibleItemPosition()
        val end : Int = layoutManager.findLastCompletelyVisibleItemPosition()

        // Sentinel returned when no child is measured; it exceeds any fade distance, so the texts
        // become fully transparent.
        var minDiff = 1000000
        var test: Int
        for (i in start..end) {
            val child = layoutManager.findViewByPosition(i) ?: continue

            val loc = IntArray(2)
            child.getLocationOnScreen(loc)
            val x = loc[0]

            // For example, a 1080 px screen with 99 dp = 297 px and a child whose left edge is at
            // 243 gives 243 - 540 + 297 = 0, which means perfectly centred.
            test = x - ScreenUtils.getScreenWidthPixels(context)/2 + ScreenUtils.getPixels(context, (48*3+54)/2)
            test = abs(test)
            if (test < minDiff) minDiff = test
        }
        return minDiff
    }

    /**
     * Uses the same distance measure as minCenterDistance but returns the adapter position of the
     * closest child, defaulting to the first completely visible position.
     */
    private fun findCenteredPosition(layoutManager: LinearLayoutManager): Int {
        // check every view
        val start: Int = layoutManager.findFirstCompletelyVisibleItemPosition()
        val end: Int = layoutManager.findLastCompletelyVisibleItemPosition()

        var pos = start
        var minDiff = 1000000
        var test: Int
        for (i in start..end) {
            val child = layoutManager.findViewByPosition(i) ?: continue

            val loc = IntArray(2)
            child.getLocationOnScreen(loc)
            val x = loc[0]

            test = x - ScreenUtils.getScreenWidthPixels(context) / 2 + ScreenUtils.getPixels(context, (48*3+54) / 2)
            test = abs(test)
            if (test < minDiff) {
                minDiff = test
                pos = i
            }
        }
        return pos
    }

    private fun getCenteredAvatar(): Avatar? {
        // getOrNull returns null for positions outside the list, such as -1 when no item is
        // completely visible.
        return adapter?.avatars?.getOrNull(findCenteredPosition(layoutManager))
    }

    // common methods for loading and parsing the avatar selection

    fun getAvatarSelection(avatars: List<Avatar>) {
        // The adapter gets its own ArrayList copy of the avatars passed in.
        adapter = AvatarAdapter(ArrayList(avatars))
        recyclerView.adapter = adapter

        mLoader.hide()

        // make a handler to jump to there
        Handler(Looper.getMainLooper()).postDelayed({
            // The scroll to the user's avatar runs 100 ms later on the main thread, after the
            // adapter has been set; scrollToCenter also makes the list visible.
            scrollToCenter()
        }, 100)
    }

    /**
     * The continue button is enabled only for an unlocked centred avatar. Text alpha is (min -
     * distance) / min; for example, min 240 and distance 60 give 0.75, while a distance of 240 or
     * more gives 0.
     */
    private fun updateAvatarInfo(nameText: TextView, descriptionText: TextView, min: Float) {
        val avatar = getCenteredAvatar() ?: return
        if (avatar.isLocked(user)) {
            // The button is changed only when its state differs, so repeated scroll events don't
            // reapply the same values.
            if (continueButton != null && continueButton!!.isEnabled) {
                continueButton!!.isEnabled = false
                continueButton?.alpha = 0.5f
            }
        } else {
            if (continueButton != null && !continueButton!!.isEnabled) {
                continueButton!!.isEnabled = true
                continueButton?.alpha = 1.0f
            }
        }
        nameText.text = avatar.name
        descriptionText.text = avatar.run {
            if (isLocked(user))
                // Locked avatars show the unlock string with unlockAt inserted instead of their
                // description.
                StringHelper.insertString(getString(R.string.avatar_unlocks_at),unlockAt.toString())
            else desc.fromHtml()
        }

        val distance = minCenterDistance(layoutManager).toFloat()
        val alpha: Float
        if (distance >= min) alpha = 0f
        else alpha = (min - distance) / min
        nameText.alpha = alpha
        descriptionText.alpha = alpha
    }

    // should only run if we didn't load our avatar stats yet

    private fun loadProfileStats(c: Context) {
        // The list stays invisible while the stats request is in flight.
        mLoader.scheduleShow()
        recyclerView.visibility = View.INVISIBLE
        UserApi(c).profileStats(object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                mLoader.hide()
                recyclerView.visibility = View.VISIBLE
                // Without a user object in the reply the method returns, so no avatars are parsed
                // and no adapter is set.
                val userJson =
                    JSONParser.parseJSONObject(response.data, "user")
                        ?: return
                val avatarManager = AvatarManager
                // Parsing fills AvatarManager, which getAvatarsForDisplay then reads.
                avatarManager.parseAvatars(response.data)
                val avatars = avatarManager.getAvatarsForDisplay()
                getAvatarSelection(avatars)
                this@AvatarFragment.avatars = avatars
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                mLoader.hide()
                // Only the loader is hidden here; the list stays as it was and no adapter is set.
                BrinetiaErrorDialog.createBrinetiaErrorDialog(c, errorDomain, errorMessage, errCode)
            }
        })
    }

    private fun onContinueClick(v: View) {
        submitAvatar(requireContext())
    }

    private fun submitAvatar(c: Context) {
        // A request already in flight makes further taps do nothing.
        if (continueButton?.isWaiting == true) {
            return
        }
        val avatar = getCenteredAvatar()
        // The user is read again from UserManager at submit time, falling back to the field set in
        // onViewCreated. No request is made without a user.
        val user = UserManager.localUser() ?: this.user

        if (user != null && avatar != null) {
            this.user = user

            // Locked avatars and avatars with an empty url are ignored without feedback.
            if (avatar.isLocked(user)) return
            val avatarUrl = avatar.getUrl()
            if (avatarUrl.isEmpty()) return

            // The user object is changed before the request, so the new url stays on it even if
            // the save fails.
            user.avatarUrl = avatarUrl

            // analytics
            val bundle = Bundle()
            bundle.putString("AVATAR_URL", user.avatarUrl)
            Analytics.logEvent("AVATAR_PICK", bundle)

            // profile not complete yet, just move on to the next step
            if (!user.isProfileComplete(c)) {
                if (c is CreateProfileActivity) {
                    c.goForwardOneStep()
                }
                return
            }

            // run loader and dispatch to call
            continueButton?.addLoad()
            UserApi(c).profileInfo(
                user.username,
                user.avatarUrl,
                user.bday,
                user.gender,
                user.parentalConsent,
                user.consentToTerms,
                object : BrinetiaHttpResponseHandler() {
                    override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                        // A reply that arrives after the waiting state was cleared, e.g. by
                        // onResume, is ignored.
                        if (continueButton?.isWaiting != true) {
                            return
                        }
                        continueButton?.removeLoad(true)
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(c, errorDomain, errorMessage, errCode)
                    }

                    override fun onSuccess(response: BrinetiaServerResponse) {
                        if (continueButton?.isWaiting != true) {
                            return
                        }
                        continueButton?.removeLoad(false)
                        Analytics.logEvent("AVATAR_SUCCESS")

                        // Without a user object in the reply, the button has already left its
                        // loading state but nothing is stored.
                        val userObject = JSONParser.parseJSONObject(
                            response.data,
                            "user"
                        ) ?: return

                        val newUser = User(userObject)
                        // The server's user replaces the local one in UserManager and in this
                        // fragment.
                        UserManager.setLocalUser(newUser)
                        this@AvatarFragment.user = newUser

                        // The host's copy is refreshed before moving on, so the next step sees the
                        // saved avatar.
                        if (c is CreateProfileActivity) {
                            c.updateLocalUser()
                            c.goForwardOneStep()
                        }
                    }
                })
        }
    }
}
