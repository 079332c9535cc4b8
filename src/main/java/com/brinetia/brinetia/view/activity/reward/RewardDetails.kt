/*
 * Displays one reward's details with an order button and keeps that button's state in step with
 * the user's balance. onCreate needs both a local user and a Reward in the intent; it hands the
 * reward's RewardDetailsViewRenderer the views to fill (price and balance, image, headers, body,
 * terms, show more, profit section) and routes order presses through OneTimeClickListener to
 * ClaimClickHandler. onResume either re-validates the order through the renderer when the shared
 * needsRefresh flag is set, or recomputes from the user's credits and gems whether the reward can
 * be ordered. The PhoneVerificationViewModel is registered with the app's notification registry
 * and has its resend state refreshed on each creation.
 */
package com.brinetia.brinetia.view.activity.reward

import com.brinetia.brinetia.app.AppManager

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneVerificationViewModel
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.viewModel.viewModels.reward.RewardDetailsViewRenderer
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import unnamed.ViewListener

class RewardDetails : BaseActivity(), ViewListener {

    lateinit var reward: Reward
    private var rendered = false
    lateinit var viewRenderer: RewardDetailsViewRenderer
    /** Set once the verify email dialog was sent; the next order press only shows that dialog. */
    @JvmField var flag: Boolean = false
    /**
     * Resolved on first access, which must come after setContentView; the JvmName makes the
     * generated getter orderButtonView for Java callers.
     */
    @get:JvmName("orderButtonView") val orderButton by lazy { findViewById<PressableButton>(R.id.reward_details_order_button) }

    companion object {
        /**
         * Companion state shared by every instance; onResume reads it and resets it to false, so
         * each time it is set, only one re-validation runs.
         */
        @JvmField
        var needsRefresh = false
    }

    private val viewModel by viewModels<PhoneVerificationViewModel>()

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward_details)
        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)
        // Skipped entirely when notificationRegistry is null.
        App.notificationRegistry?.injectFraudViewModel(viewModel)
        with(viewModel) {
            refreshResendState(this@RewardDetails, null)
        }
        flag = false

        // Without a local user, AppManager picks another screen; the early return leaves reward
        // and viewRenderer uninitialized, which is why onResume checks them before use.
        val user = UserManager.getLocalUser() ?: run {
            AppManager.goToAppropriateScreen(this)
            finish()
            return
        }

        // Set Reward obj from intent
        reward = intent.getSerializableExtra("com.brinetia.brinetia.REWARD_DETAILS") as? Reward ?: run {
            finish()
            return
        }

        // Every later fill step goes through this renderer, which the reward itself supplies.
        viewRenderer = reward.getDetailsViewRenderer(reward)

        val priceHolder = findViewById<ViewGroup>(R.id.layout_price)
        val balanceHolder = findViewById<ConstraintLayout>(R.id.reward_top_units)

        val requiredCount = reward.listPrice

        viewRenderer.showPrice(
            context = this,
            localUser = user,
            price = requiredCount,
            priceHolder = priceHolder,
            balanceHolder = balanceHolder
        )

        val termsView = findViewById<View>(R.id.terms_and_conditions_button)

        viewRenderer.setImage(this, reward)
        viewRenderer.setHeaders(this, reward)

        val descriptionView = findViewById<TextView>(R.id.rewards_description)
        viewRenderer.setBody(this, reward, user, descriptionView)

        val subDescriptionView = findViewById<TextView>(R.id.rewards_sub_description)
        viewRenderer.setSubDescription(reward, subDescriptionView)

        viewRenderer.setUpTermsAndConditions(this, reward, termsView)

        // Same view as descriptionView, since both look up rewards_description.
        val decName = findViewById<TextView>(R.id.rewards_description)
        val showMore = findViewById<TextView>(R.id.show_more_button)

        viewRenderer.initShowMore(this, decName, showMore)

        findViewById<RelativeLayout>(R.id.rewards_text)
            .setOnClickListener {
                // Expand the description and hide the "show more" button
                decName.maxLines = Int.MAX_VALUE
                showMore.visibility = View.GONE
            }

        val button = getOrderButton()

        button.setSpinnerSize(35)

        // The claim handler is wrapped in OneTimeClickListener rather than set directly on the
        // button.
        button.setOnClickListener(
            OneTimeClickListener(
                ClaimClickHandler(
                    button,
                    this
                )
            )
        )

        button.setMainString(viewRenderer.getButtonString(this))

        // Closes without the slide-to-bottom animation that back press uses.
        findViewById<View>(R.id.x_button).setOnClickListener { finish() }

        viewRenderer.setUpProfitSection(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPause() {
        getOrderButton().stopRequested = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Returns early when onCreate stopped before reward or viewRenderer was assigned.
        if (!::reward.isInitialized || !::viewRenderer.isInitialized) {
            return
        }
        if (needsRefresh) {
            needsRefresh = false
            getOrderButton().startLoading()
            getOrderButton().stopLoading()

            // emailSent is passed as a bound property reference, so the renderer works on the live
            // flag rather than a copy of its current value.
            viewRenderer.validateOrder(
                activity = this,
                reward = reward,
                orderButton = getOrderButton(),
                onBackPressed = BackPressedHandler(this),
                emailSent = this::flag
            )
        } else {
            val user = UserManager.getLocalUser()
            val meetsRequirement = reward.listPrice
            // A missing user counts as zero credits and zero gems; the reward's usesGems setting
            // is passed along as usingGems.
            val hasEnough = reward.isPurchasable(
                listedPrice = meetsRequirement,
                units = user?.credits ?: 0,
                gems = user?.gems ?: 0,
                usingGems = reward.usesGems,
            )
            // A profit reward already bought stays orderable even when the balance check fails,
            // e.g. zero credits with isProfitRewardPurchased true still gives canOrder true.
            val canOrder = hasEnough || reward.isProfitRewardPurchased

            getOrderButton().setButtonEnabled(
                enabled = canOrder
            )

            // The enabled state and the finished state both follow canOrder.
            getOrderButton().postState(
                doneLoading = canOrder
            )
        }
        // Runs after either branch, so the purchased check happens on every resume past the guard.
        viewRenderer.changeIfPurchased(this)
    }

    /**
     * ViewListener callbacks are accepted and ignored here.
     */
    override fun onStepChanged(step: Int) {}

    override fun onStatusChanged(status: Int) {}

    /**
     * Java-style accessor over the lazy orderButton property, used by onCreate, onPause and
     * onResume.
     */
    fun getOrderButton(): PressableButton {
        return orderButton
    }

}
