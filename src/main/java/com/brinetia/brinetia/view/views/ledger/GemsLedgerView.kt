/*
 * Page view that shows the local user's gems ledger. bind() looks up the child views, builds an
 * explanation text whose tap opens either a gems explanation dialog (zero gems) or a
 * GemsShopClickListener, and fills a RecyclerView with loyalty transactions. Cached transactions
 * from LoyaltyUnitsManager are shown at once. Otherwise a loader is shown and fetchGlobalLoyalty
 * reports back through the transactionsCallback and errorCallback fields. onDestroy nulls those
 * fields, so a result that arrives later is dropped. bind must run after the layout's children
 * exist, since it finds them with findViewById.
 */
package com.brinetia.brinetia.view.views.ledger

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.ledger.UnitGemLedgerActivity
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.dialog.DialogManager
import com.brinetia.brinetia.util.strings.EmojiCompatWrapper
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyUnitsManager
import unnamed.GemsShopClickListener
import com.brinetia.brinetia.recycler.adapter.ledger.GemsLedgerAmountItem
import com.brinetia.brinetia.recycler.adapter.ledger.GemsLedgerAdapter
import com.brinetia.brinetia.model.models.user.User
import androidx.annotation.Keep
import unnamed.LambdaClickListener
import com.brinetia.brinetia.loyaltystatus.LoyaltyHistoryStatusItem
import unnamed.PageView

/**
 * Implements PageView; apart from bind and onDestroy, the lifecycle hooks do nothing here.
 */
@Keep
class GemsLedgerView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    PageView {

    /**
     * Created once in init and kept across binds; bind clears it before adding rows, so rebinding
     * does not duplicate entries.
     */
    private val adapter: GemsLedgerAdapter
    /**
     * The child views stay null until bind() finds them, and every access is null-safe, so a
     * callback that fires before bind does nothing.
     */
    private var ledgerList: RecyclerView? = null
    private var loader: LoaderView? = null
    private var emptyText: TextView? = null
    private var explanationText: TextView? = null

    // Click and fetch callbacks, cleared in onDestroy()
    var onShopClick: (() -> Unit)? = null
    /**
     * Set only on the fetch path in bind(); it receives the gem transactions plus loyalty status
     * items, which this view ignores.
     */
    var transactionsCallback: ((List<GemsLedgerAmountItem>, List<LoyaltyHistoryStatusItem>) -> Unit)? = null
    var errorCallback: ((String, String, Int) -> Unit)? = null

    init {
        adapter = GemsLedgerAdapter(context, true)
    }

    private fun setUpText(localUser: User) {
        // Zero gems selects the no-gems text and a dialog link. Any other count uses the plural
        // resource with the count as both quantity and format argument, e.g. 3 gems picks the
        // plural form for 3 and inserts 3.
        val showExplanationDialog = localUser.gems == 0
        val base = if (showExplanationDialog) {
            context.getString(R.string.gems_ledger_explanation_no_gems)
        } else {
            context.resources.getQuantityString(R.plurals.gems_ledger_explanation, localUser.gems, localUser.gems)
        }
        val highlight = context.getString(if (showExplanationDialog) R.string.gems_ledger_how_to_earn else R.string.ledger_shop)
        // Styles the highlight phrase inside base with the theme's colorAccent attribute.
        val spanned = SpannableTextUtils.applySpans(context, base, listOf(highlight), null, R.attr.colorAccent, false)
        // This listener is replaced by one of the two branches below, so the gem count decides the
        // final tap behaviour.
        explanationText?.setOnClickListener(GemsShopClickListener(this, 0))
        explanationText?.text = spanned
        // LinkMovementMethod makes the clickable spans in the text react to taps.
        explanationText?.movementMethod = LinkMovementMethod.getInstance()
        if (showExplanationDialog) {
            explanationText?.setOnClickListener(LambdaClickListener {
                Analytics.logEvent("GEMS_LEDGER_DIALOG_OPEN", Bundle(), context)
                DialogManager.createGemsExplanationDialog(context).show()
            })
        } else {
            explanationText?.setOnClickListener(GemsShopClickListener(this, 1))
        }
    }

    override fun bind() {
        // Without a local user, nothing is bound and every child view stays null.
        val user = UserManager.getLocalUser() ?: return
        explanationText = findViewById<TextView>(R.id.gems_ledger_text)
        setUpText(user)
        findViewById<View>(R.id.gems_ledger_button).setOnClickListener(LambdaClickListener {
            val intent = Intent(context, UnitGemLedgerActivity::class.java)
            intent.putExtra("gems_page", true)
            context.startActivity(intent)
            // Only an Activity context can override the transition; any other context opens the
            // screen without the slide-up animation.
            val activity = context as? Activity
            activity?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        })
        ledgerList = findViewById<RecyclerView>(R.id.gems_ledger_scroll_view)
        val lm = LinearLayoutManager(context)
        ledgerList?.adapter = adapter
        ledgerList?.layoutManager = lm
        loader = findViewById<LoaderView>(R.id.loader)
        emptyText = findViewById<TextView>(R.id.empty_text)
        // An empty cache counts as not yet loaded, so it always triggers a fetch instead of
        // showing the empty state.
        val cached = LoyaltyUnitsManager.firstTransactions
        if (cached.isEmpty()) {
            loader?.scheduleShow()
            adapter.clearItems()

            // On success it logs the count, appends the rows and hides the loader; an empty result
            // swaps the list for the emoji empty message.
            transactionsCallback = { transactions, _ ->
                val analyticsBundle = Bundle()
                analyticsBundle.putInt("NUM_LOYALTY_GEMS", transactions.size)
                Analytics.logEvent("GEMS_LEDGER_DROP_DOWN_SUCCESS", analyticsBundle, context)
                adapter.addItems(transactions)
                loader?.hide()
                if (transactions.isEmpty()) {
                    emptyText?.visibility = View.VISIBLE
                    ledgerList?.visibility = View.INVISIBLE
                    emptyText?.text = EmojiCompatWrapper.addEmojiSafe(context.getString(R.string.empty_gems_ledger_message_emoji))
                }
            }
            errorCallback = { errDomain, errMessage, errCode ->
                ErrorDialog.factory.create(context, errDomain, errMessage, errCode, true)
                loader?.hide()
            }
            // The lambdas read the fields when they are called, not when they are created, so once
            // onDestroy nulls the fields, a late result or error is ignored.
            LoyaltyUnitsManager.fetchGlobalLoyalty(
                context,
                0L,
                { transactions, extras -> transactionsCallback?.invoke(transactions, extras) },
                { errDomain, errMessage, errCode -> errorCallback?.invoke(errDomain, errMessage, errCode) }
            )
        } else {
            adapter.clearItems()
            adapter.addItems(cached)
            if (cached.isEmpty()) {
                emptyText?.visibility = View.VISIBLE
                ledgerList?.visibility = View.INVISIBLE
                emptyText?.text = EmojiCompatWrapper.addEmojiSafe(context.getString(R.string.empty_gems_ledger_message_emoji))
            }
        }
    }

    override fun onStart() {
    }

    /**
     * Drops the fetch and shop callbacks so pending fetches and clicks no longer reach this view's
     * UI.
     */
    override fun onDestroy() {
        transactionsCallback = null
        errorCallback = null
        onShopClick = null
    }

    override fun setUseScrollState(useScrollState: Boolean) {
    }


    override fun onPause() {
    }

    override fun onResume() {
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
