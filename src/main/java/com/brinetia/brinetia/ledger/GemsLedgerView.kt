/*
 * Shows the user's gem balance as tappable text above a list of gem ledger entries, inside a
 * screen driven through the MainView lifecycle. onCreate must run first: it finds the child views,
 * builds the balance text and then fills the list. The list comes from the cached first page in
 * LoyaltyUnitsManager when one exists, and from a network fetch otherwise. Fetch results reach the
 * view through the nullable callback fields, and onDestroy clears those fields to cut the link.
 */
package com.brinetia.brinetia.ledger

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji2.text.EmojiCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.dialogs.SimpleDialog
import com.brinetia.brinetia.gamedetails.loyaltyunits.LoyaltyUnitsManager
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.loyaltystatus.LoyaltyHistoryStatusItem
import com.brinetia.brinetia.main.MainView
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.LoaderView

class GemsLedgerView : ConstraintLayout, MainView {

    private var onSuccess: ((List<GemsLedgerAmountItem>, List<LoyaltyHistoryStatusItem>)->Unit)? = null
    private var onFailure: ((String, String, Int)->Unit)? = null
    /**
     * Built at field initialisation from the context already passed to the super constructor, so
     * it exists before onCreate attaches it to the recycler.
     */
    private val ledgerAdapter = GemsLedgerAdapter(context, true)
    private var loaderView: LoaderView? = null
    var onShopClick: (() -> Unit)? = null

    private var recyclerView: RecyclerView? = null
    private var background: TextView? = null
    private var textView: TextView? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onCreate() {
        // With no local user this returns before any view lookup, so the recycler, loader and
        // background stay null and no ledger loads; the ?. calls elsewhere tolerate that.
        val localUser = UserManager.localUser() ?: return
        textView = findViewById(R.id.gems_ledger_text)
        setUpText(localUser)
        // Opens UnitGemLedgerActivity with the gems_page extra set; the slide-up transition is
        // applied only when the context is an Activity.
        findViewById<View>(R.id.gems_ledger_button).setOnClickListener(OneTimeClickListener {
            context.startActivity(Intent(context, UnitGemLedgerActivity::class.java).apply {
                putExtra("gems_page", true)
            })
            (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        })
        // These lookups must come before the branch below, because showLedger and loadLedger both
        // use the recycler, loader and background.
        recyclerView = findViewById(R.id.gems_ledger_scroll_view)
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = ledgerAdapter
        recyclerView?.layoutManager = linearLayoutManager
        loaderView = findViewById(R.id.loader)
        background = findViewById(R.id.empty_text)

        // An empty list is read as nothing cached and triggers a fetch, so a cached but truly
        // empty ledger is fetched again.
        val transactionHistory = LoyaltyUnitsManager.firstTransactions
        if (transactionHistory.isEmpty()) loadLedger() else showLedger(transactionHistory)
    }

    override fun onDestroy() {
        super.onDestroy()
        onSuccess = null
        onFailure = null
        // Clearing onShopClick makes later taps on the balance text do nothing.
        onShopClick = null
    }

    private fun loadLedger() {
        loaderView?.show()
        // Cleared before fetching so that new results are not appended to rows shown earlier.
        ledgerAdapter.clearItems()
        // The status list is ignored here; for example, 3 transactions log NUM_LOYALTY_GEMS = 3
        // and add 3 rows, while 0 shows the empty state.
        onSuccess = { transactions, _ ->
            val bundle = Bundle().apply { putInt("NUM_LOYALTY_GEMS", transactions.size) }
            Analytics.logEvent("GEMS_LEDGER_DROP_DOWN_SUCCESS", bundle)
            ledgerAdapter.addItems(transactions)
            loaderView?.cancel()
            if (transactions.isEmpty()) {
                background?.visibility = View.VISIBLE
                recyclerView?.visibility = View.INVISIBLE
                // The emoji message is set only on API 24 and above; below that the background
                // shows whatever text the layout gives it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    background?.text = context.getString(R.string.empty_gems_ledger_message_emoji)
                }
            }
        }
        // On failure the loader stops and the list stays empty, without the empty-state text.
        onFailure = { errDomain, errMessage, errorCode ->
            BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errDomain, errMessage, errorCode)
            loaderView?.cancel()
        }
        // The 0 start value asks for the first page. The lambdas read the fields when the response
        // arrives, so once onDestroy clears them the response no longer reaches this view.
        LoyaltyUnitsManager.fetchGlobalLoyalty(context, 0,
            { transactions, statuses -> onSuccess?.invoke(transactions, statuses) },
            { errDomain, errMessage, errorCode -> onFailure?.invoke(errDomain, errMessage, errorCode) })
    }

    private fun setUpText(localUser: User) {
        // With 0 gems the no-gems string is used; otherwise the plural for the count is chosen,
        // e.g. 5 gems picks the form for 5 and formats in 5.
        val explanationString = if (localUser.gems == 0) context.getString(R.string.gems_ledger_explanation_no_gems) else context.resources.getQuantityString(R.plurals.gems_ledger_explanation, localUser.gems, localUser.gems)
        // The chosen action phrase is the part coloured with the accent colour in the explanation.
        val actionStringId = if (localUser.gems == 0) R.string.gems_ledger_how_to_earn else R.string.ledger_shop
        val explanationText = StringHelper.insertColoredStrings(
            context,
            explanationString,
            listOf(context.getString(actionStringId)),
            null,
            R.attr.colorAccent,
            false,
            '1'
        )
        textView?.setOnClickListener {
            Analytics.logEvent("GEMS_DROP_DOWN_SHOP")
            onShopClick?.invoke()
        }
        textView?.text = explanationText
        textView?.movementMethod = LinkMovementMethod.getInstance()

        // These listeners replace the one set above: with zero gems a tap opens the explanation
        // dialog, otherwise it logs and calls onShopClick.
        if (localUser.gems == 0) {
            val dialogText = context.getString(R.string.gems_explanation_dialog)
            val selectGames = context.getString(R.string.gems_explanation_dialog_select_games)
            val loyaltyStatus = context.getString(R.string.gems_explanation_dialog_loyalty_status)
            // Both phrases are coloured inside the dialog text in the same way as the action
            // phrase in the balance text.
            val dialogText1 = StringHelper.insertColoredStrings(context, dialogText, listOf(selectGames, loyaltyStatus), null, R.attr.colorAccent, false, '1')
            textView?.setOnClickListener(OneTimeClickListener {
                Analytics.logEvent("GEMS_LEDGER_DIALOG_OPEN", Bundle())
                SimpleDialog(
                    context,
                    "GEMS_EXPLAIN",
                    context.getString(R.string.gems_ledger_title),
                    dialogText1,
                    context.getString(R.string.got_it_confirm)
                ).show()
            })
        } else {
            textView?.setOnClickListener {
                Analytics.logEvent("GEMS_DROP_DOWN_SHOP")
                onShopClick?.invoke()
            }
        }
    }

    /**
     * Passes straight through to the MainView implementation.
     */
    override fun setUseScrollState(useScrollState: Boolean) {
        super.setUseScrollState(useScrollState)
    }

    override fun scrollToTop() {
        super.scrollToTop()
    }

    /**
     * The list is replaced rather than appended to; the emoji message is passed through
     * EmojiCompat, with no API-level check.
     */
    private fun showLedger(transactionHistory: List<GemsLedgerAmountItem>) {
        ledgerAdapter.clearItems()
        ledgerAdapter.addItems(transactionHistory)
        if (transactionHistory.isEmpty()) {
            background?.visibility = View.VISIBLE
            recyclerView?.visibility = View.INVISIBLE
            background?.text = EmojiCompat.get().process(context.getString(R.string.empty_gems_ledger_message_emoji))
        }
    }

    /**
     * Lifecycle hooks pass straight through; no state is saved or restored here.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
