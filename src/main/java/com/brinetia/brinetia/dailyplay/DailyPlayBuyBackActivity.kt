/*
 * Shows a full-screen dialog that offers to restore a broken daily play streak for a price in
 * units. onCreate reads the previous streak, the cost and a serialized DailyPlayBadge from the
 * launching intent, inflates the layout, then fills in the description text, the animated
 * countdown ring with its week calendar, and the two buttons, in that order. The buy button sends
 * a restore request; on success it copies the returned credits into the cached local user, stores
 * the rebuilt badge and its streak in preferences, and closes the dialog. A failed request logs an
 * analytics event and shows an error dialog, and the close text only logs and finishes.
 */
package com.brinetia.brinetia.dailyplay

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.views.dailyPlay.DailyPlayProgress
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.dialogs.FullscreenDialogActivity
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.stringutils.TimeStrings
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.userbadges.DailyPlayBadge
import com.brinetia.brinetia.model.singleton.badge.UserBadgeManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.pressableviews.PressableButton

class DailyPlayBuyBackActivity : FullscreenDialogActivity() {

    /**
     * Both arguments are used only for the button label and the analytics bundles; the restore
     * request itself is sent without them.
     */
    private fun setUpButtons(previousStreak: Int, buyBackCost: Int) {
        val buyBack = findViewById<PressableButton>(R.id.daily_play_buyback_positive).apply {
            val text = getString(R.string.daily_play_buyback_positive)
            // The cost replaces the placeholder in the label, and the units icon is then inlined
            // at 13.06 by 15, converted through ScreenUtils.getPixels, before the result becomes
            // the button's main text.
            val text2 = StringHelper.insertString(
                text, "$buyBackCost"
            )
            val text3 = StringHelper.insertDrawable(
                text2, createDrawable(
                    this@DailyPlayBuyBackActivity,
                    R.drawable.icon_units_button
                ), ScreenUtils.getPixels(
                    this@DailyPlayBuyBackActivity,
                    BUTTON_UNIT_WIDTH
                ), ScreenUtils.getPixels(
                    this@DailyPlayBuyBackActivity,
                    BUTTON_UNIT_HEIGHT
                )
            )
            setMainCharSequence(text3)
        }

        buyBack.setOnClickListener(
            OneTimeClickListener(
                {
                    // Only the activity and the response handler are passed, so the server decides
                    // which streak to restore and what to charge.
                    CommunicationManager.getInstance()
                        .restoreDailyPlay(
                            this@DailyPlayBuyBackActivity,
                            object : BrinetiaHttpResponseHandler() {
                                override fun onFailure(
                                    errorDomain: String,
                                    errorMessage: String,
                                    errCode: Int
                                ) {
                                    // The base handler's failure handling runs before this
                                    // activity adds its own logging and dialog.
                                    super.onFailure(
                                        errorDomain,
                                        errorMessage, errCode
                                    )

                                    // Failure, success and dismiss events all carry the same
                                    // PREV_STREAK and BUYBACK_COST values, so the three outcomes
                                    // can be compared for one offer.
                                    Analytics.logEvent(
                                        "DAILY_PLAY_BUYBACK_FAIL",
                                        Bundle().apply {
                                            putInt(
                                                "PREV_STREAK",
                                                previousStreak
                                            )
                                            putInt("BUYBACK_COST", buyBackCost)
                                        })

                                    // The activity is not finished on failure, so the buy-back
                                    // dialog stays open beneath the error dialog.
                                    BrinetiaErrorDialog.createBrinetiaErrorDialog(
                                        this@DailyPlayBuyBackActivity,
                                        errorDomain,
                                        errorMessage, errCode
                                    )
                                }

                                override fun onSuccess(response: BrinetiaServerResponse?) {
                                    super.onSuccess(response)

                                    Analytics.logEvent(
                                        "DAILY_PLAY_BUYBACK_SUCCESS",
                                        Bundle().apply {
                                            putInt(
                                                "PREV_STREAK",
                                                previousStreak
                                            )
                                            putInt("BUYBACK_COST", buyBackCost)
                                        })

                                    // All three objects are read from response?.data, so a null
                                    // response passes null data to each parse call; the badge key
                                    // is the same constant used for the intent extra.
                                    val jsonBadge = JSONParser.parseJSONObject(
                                        response?.data,
                                        DAILY_PLAY_BADGE
                                    )
                                    val jsonUser = JSONParser.parseJSONObject(response?.data, "updatedUser")
                                    val jsonParams = JSONParser.parseJSONObject(response?.data, "dailyPlayParams")

                                    // The updated user from the response drives the on-screen
                                    // units display straight away, before the cache is touched.
                                    val user = User(jsonUser)
                                    ScreenUtils.updateUnitsView(this@DailyPlayBuyBackActivity, user)

                                    // Only credits are copied onto the cached user instead of
                                    // replacing it, so every other cached field keeps its value;
                                    // when no local user is cached, nothing is saved.
                                    val cache = UserManager.localUser()

                                    if (cache != null) {
                                        cache.credits = user.credits
                                        UserManager.saveLocalUser(cache)
                                    }

                                    (UserBadgeManager.constructUserBadge(
                                        jsonBadge, jsonParams
                                    ) as? DailyPlayBadge)?.let {
                                        // The badge is built from both the badge and params
                                        // objects; if the result is not a DailyPlayBadge, the safe
                                        // cast yields null and both the badge update and the
                                        // preference write are skipped.
                                        UserBadgeManager.updateDailyPlayBadge(it)

                                        // The streak is stored as a string under a key derived
                                        // from the returned user, so a currentStreak of 5 is saved
                                        // as "5".
                                        PrefUtils.saveToPrefs(
                                            UserBadgeManager.dailyPlayKey(user),
                                            "${it.currentStreak}"
                                        )
                                    }

                                    // The dialog closes only after the units view, cached credits
                                    // and badge state have all been updated.
                                    finish()
                                }
                            })
                }
            )
        )

        // Dismissing sends no request; it logs the offer values and closes.
        val close = findViewById<TextView>(R.id.daily_play_buyback_negative_text)
        close.setOnClickListener {
            Analytics.logEvent(
                "DAILY_PLAY_BUYBACK_DISMISS",
                Bundle().apply {
                    putInt("PREV_STREAK", previousStreak)
                    putInt("BUYBACK_COST", buyBackCost)
                })

            finish()
        }
    }

    /**
     * The second parameter is the buy-back cost, inserted into the repair text together with a
     * units icon.
     */
    private fun setUpDescription(
        previousStreak: Int,
        buyBack: Int
    ) {
        val misplay =
            findViewById<TextView>(R.id.daily_play_buyback_broke)
        val repair = findViewById<TextView>(R.id.daily_play_buyback_fix)

        val target = StringHelper.insertString(
            getString(R.string.daily_play_buyback_broken), "$previousStreak"
        )
        misplay.text = target

        val backCopy = StringHelper.insertString(
            getString(R.string.daily_play_buyback_fix),
            "$buyBack"
        )
        // The description icon uses its own size, 14 by 15.4 through ScreenUtils.getPixels,
        // separate from the button icon's size.
        val buybackSpan = StringHelper.insertDrawable(
            backCopy, createDrawable(
                
                R.drawable.icon_units
            ), ScreenUtils.getPixels(
                this@DailyPlayBuyBackActivity,
                DESCRIPTION_UNIT_WIDTH
            ), ScreenUtils.getPixels(
                this@DailyPlayBuyBackActivity,
                DESCRIPTION_UNIT_HEIGHT
            )
        )

        repair.text = buybackSpan
    }

    /**
     * The large ring counts the badge's goal time down from full to empty, and the calendar row
     * marks the week around the lost streak day.
     */
    private fun setUpProgressBars(
        dp: DailyPlayBadge,
        previousStreak: Int
    ) {
        findViewById<ImageView>(R.id.daily_play_buyback_progress).apply progressView@{
            // The radius of 80 and stroke of 18 go through ScreenUtils.getPixels, and both ring
            // colors come from theme attributes.
            val progress = DailyPlayProgressRing(
                this@DailyPlayBuyBackActivity,
                R.attr.dailyPlayMainProgress,
                ScreenUtils.getPixels(
                    this@DailyPlayBuyBackActivity,
                    RADIUS
                ).toFloat(),
                ScreenUtils.getPixels(
                    this@DailyPlayBuyBackActivity,
                    STROKE_WIDTH
                ).toFloat(),
                R.attr.dailyPlayInactive
            ).apply {
                // TIME_TAKEN (1500) is handed to the ring's deceleration setup before the update
                // listener and delayed start are attached.
                decelerateProgress(TIME_TAKEN)

                removeBackground(true)
                setStartAngle(START_ANGLE, TOTAL_ANGLE)
                drawFire(
                    SCALING,
                    true
                )
                // Counts the remaining time down as the ring empties
                progressFill.addUpdateListener { updatedAnimation ->
                    val percentage = updatedAnimation.animatedValue as Float
                    // Each animation frame sets the ring's fill from the animated value and
                    // invalidates it on the ImageView so it is redrawn; the label is the goal time
                    // scaled by that value, so a goalTimePlayed of 600 at 0.5 passes 300 to
                    // timeInMinutesSeconds.
                    this@progressView.invalidateDrawable(setIncrementalPercentage(percentage))
                    drawText(
                        TimeStrings.timeInMinutesSeconds(
                            (dp.goalTimePlayed * percentage).toLong()
                        ),
                        getAttrColor(
                            this@DailyPlayBuyBackActivity,
                            R.attr.dailyPlayActiveNumbers
                        ),
                        ScreenUtils.getPixels(
                            this@DailyPlayBuyBackActivity,
                            44
                        ).toFloat(),
                        255,
                        this@DailyPlayBuyBackActivity
                    )
                }
            }

            // The fill animation starts DELAY (1000) milliseconds later, so the full ring set up
            // below is visible for a moment before it empties.
            Handler().postDelayed(
                {
                    progress.progressFill.start()
                }, DELAY
            )

            // These calls run right away, before the delayed start, so the first frame shows a
            // full ring labelled with the whole goal time.
            progress.run {
                setStartingPercentage(1f)
                setFinalPercentage(0f)
                setIncrementalPercentage(1f)

                drawText(
                    TimeStrings.timeInMinutesSeconds(
                        dp.goalTimePlayed.toLong()
                    ),
                    getAttrColor(
                        this@DailyPlayBuyBackActivity,
                        R.attr.dailyPlayActiveNumbers
                    ),
                    ScreenUtils.getPixels(
                        this@DailyPlayBuyBackActivity,
                        44
                    ).toFloat(),
                    255,
                    this@DailyPlayBuyBackActivity
                )
            }

            // The configured ring becomes the ImageView's drawable, which is the view invalidated
            // on every frame.
            setImageDrawable(progress)
        }.also {
            findViewById<DailyPlayProgress>(R.id.daily_play_buyback_calendar).apply {
                // First day of the week that contains the lost streak
                val total =
                    (previousStreak / 7) * 7
                // Each child is one day, with zero-based position total + i; for a previousStreak
                // of 10, total is 7, so seven children cover positions 7 through 13.
                for (i in 0 until childCount) {
                    val child = getChildAt(i)

                    val position = total + i
                    val reward = dp.getReward(position)

                    // Days after the lost one get a small reward ring, the lost day itself gets
                    // the missed icon, and earlier days keep their layout; with previousStreak 10,
                    // positions 7 to 9 are unchanged, 10 is missed and 11 to 13 get rings.
                    if (previousStreak < position) {
                        val status =
                            child.findViewById<ImageView>(R.id.daily_play_status)

                        // The status image is enlarged to 40 by 45 and padded 4 on the left and
                        // top, all through ScreenUtils.getPixels, to make room for the ring.
                        status.layoutParams = status.layoutParams.apply {
                            height = ScreenUtils.getPixels(
                                this@DailyPlayBuyBackActivity,
                                40
                            )
                            width = ScreenUtils.getPixels(
                                this@DailyPlayBuyBackActivity,
                                45
                            )
                        }

                        status.setPadding(
                            ScreenUtils.getPixels(
                                this@DailyPlayBuyBackActivity,
                                4
                            ), ScreenUtils.getPixels(
                                this@DailyPlayBuyBackActivity,
                                4
                            ), 0, 0
                        )

                        // The small ring uses its own size and stroke constants and gets a
                        // background color from the dropdown theme attribute.
                        val ring = DailyPlayProgressRing(
                            this@DailyPlayBuyBackActivity,
                            R.attr.dailyPlayMainProgress,
                            ScreenUtils.getPixels(
                                this@DailyPlayBuyBackActivity,
                                PROGRESS_MINI_LENGTH
                            ).toFloat(),
                            ScreenUtils.getPixels(
                                this@DailyPlayBuyBackActivity,
                                PROGRESS_MINI_WIDTH
                            ).toFloat(),
                            R.attr.dailyPlayInactive
                        ).apply {
                            setBackgroundColor(
                                getAttrColor(
                                    this@DailyPlayBuyBackActivity,
                                    R.attr.colorDropdown
                                )
                            )
                            // Both angles are zero for the small ring, unlike the big ring's 45
                            // and 346.
                            setStartAngle(0f, 0f)

                            // The day's reward is drawn inside the ring; the last flag is true
                            // only when the badge's economyType is exactly "daily".
                            drawUnits(
                                getAttrColor(
                                    this@DailyPlayBuyBackActivity,
                                    R.attr.dailyPlayActiveNumbers
                                ),
                                ScreenUtils.getPixels(
                                    this@DailyPlayBuyBackActivity,
                                    8
                                ).toFloat(),
                                reward,
                                false,
                                dp.economyType == "daily"
                            )

                            // The label is shown one-based, so position 11 displays "12"; it is
                            // highlighted only for the badge's currentStreak day while the badge
                            // is not complete, and otherwise uses the inactive color.
                            drawText(
                                "${position + 1}",
                                getAttrColor(
                                    this@DailyPlayBuyBackActivity,
                                    if (dp.currentStreak == position && !dp.isComplete())
                                        R.attr.dailyPlayHighlightNumbers
                                    else
                                        R.attr.dailyPlayInactive
                                ),
                                ScreenUtils.getPixels(
                                    this@DailyPlayBuyBackActivity,
                                    12
                                ).toFloat(),
                                255,
                                this@DailyPlayBuyBackActivity
                            )
                        }

                        status.setImageDrawable(ring)
                        // The final percentage is set to zero after the ring is attached to the
                        // status image.
                        ring.setFinalPercentage(0f)
                    } else if (previousStreak == position) {
                        child.findViewById<ImageView>(R.id.daily_play_status)
                            .setImageDrawable(
                                createDrawable(
                                    this@DailyPlayBuyBackActivity,
                                    R.drawable.icon_daily_play_streak_missed
                                )
                            )
                    }

                    // The strikethrough is pinned to the guideline at the start on the first day
                    // and at the end on the last day, with width 0 so the ConstraintLayout
                    // constraints set its length; middle days keep their layout, a missing
                    // strikethrough is skipped, and with a single child only the start branch
                    // runs.
                    if (i == 0) {
                        child.findViewById<View>(R.id.daily_play_strikethrough)
                            ?.let {
                                it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                                    startToStart = child.findViewById<Guideline>(R.id.calendar_guide).id
                                    width = 0
                                }
                            }
                    } else if (i == childCount - 1) {
                        child.findViewById<View>(R.id.daily_play_strikethrough)
                            ?.let {
                                it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                                    endToEnd = child.findViewById<Guideline>(R.id.calendar_guide).id
                                    width = 0
                                }
                            }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Full-screen mode and the dialog background attribute are applied before the content view
        // is set.
        ScreenUtils.fullScreen(this, R.attr.colorBackgroundDialogActivity)

        // Missing streak or cost extras default to 0, which then appears in the texts and in every
        // analytics event.
        val previousStreak = intent.getIntExtra("previous_streak", 0)
        val buyBackCost = intent.getIntExtra("buyback_cost", 0)

        // The launching intent must carry the badge under DAILY_PLAY_BADGE; a missing extra makes
        // this non-null cast throw.
        val dp = intent.getSerializableExtra(DAILY_PLAY_BADGE) as DailyPlayBadge

        // The layout must be inflated before the setup calls below, since each of them looks up
        // its views by id.
        setContentView(R.layout.dialog_daily_play_buyback)

        setUpDescription(previousStreak, buyBackCost)
        setUpProgressBars(dp, previousStreak)
        setUpButtons(previousStreak, buyBackCost)
    }

    companion object {
        /**
         * This key names both the intent extra holding the badge and the badge object in the
         * restore response.
         */
        const val DAILY_PLAY_BADGE = "dailyPlayBadge"

        /**
         * DELAY is in milliseconds as passed to postDelayed; TIME_TAKEN goes to the ring's
         * deceleration call.
         */
        const val TIME_TAKEN = 1500
        const val DELAY = 1000L

        /**
         * These sizes, and the icon sizes below, are all passed through ScreenUtils.getPixels
         * before use.
         */
        const val RADIUS = 80
        const val STROKE_WIDTH = 18
        const val START_ANGLE = 45f
        const val TOTAL_ANGLE = 346f
        const val SCALING = 1.5

        const val PROGRESS_MINI_LENGTH = 15
        const val PROGRESS_MINI_WIDTH = 5

        const val BUTTON_UNIT_WIDTH = 13.06f
        const val BUTTON_UNIT_HEIGHT = 15f

        const val DESCRIPTION_UNIT_HEIGHT = 15.4f
        const val DESCRIPTION_UNIT_WIDTH = 14
    }
}

// The helpers above are called with the context as first argument
private fun createDrawable(context: android.content.Context, id: Int) = context.createDrawable(id)
/**
 * Both helpers forward to the Context extension functions imported from the extensions package,
 * taking the context as an explicit argument.
 */
private fun getAttrColor(context: android.content.Context, id: Int) = context.getAttrColor(id)
