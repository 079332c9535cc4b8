/*
 * Decides how a reward collection screen presents itself from its reward list. The first reward
 * sets two flags: one when it is a ProfitReward, one when it uses gems. These flags drive the
 * explanation button's text, visibility and click action. Both flags start false and change only
 * through setIsProfitRewardList, setUsesGems or setProfitRewardList, so those must run before the
 * getters are read.
 */
package com.brinetia.brinetia.viewModel.viewModels.reward

import android.content.Context
import android.os.Bundle
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.model.factory.dialog.SimpleDialogFactory
import com.brinetia.brinetia.model.models.reward.ProfitReward
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.util.dialog.DialogManager

class RewardCollectionViewModel(val rewards: List<Reward>) {

    private var profitRewardList: Boolean = false

    private var usesGems: Boolean = false

    fun getDialogButtonText(context: Context): String {
        return if(usesGems){
            context.getString(R.string.reward_gems_explanation)
        }
        else{
            context.getString(R.string.profit_reward_list_dialog_button)
        }
    }

    fun getDialogButtonVisibility(): Int {
        return if(usesGems || profitRewardList){
            View.VISIBLE
        }
        else{
            View.GONE
        }
    }

    /**
     * When both flags are set, the gems dialog wins. Each OneTimeClickListener logs an analytics
     * event before showing its dialog.
     */
    fun getDialogClickListener(context: Context): View.OnClickListener {
        return if(usesGems){
            OneTimeClickListener {
                Analytics.logEvent("REWARD_VIEW_GEM_EXPLAIN_DIALOG_OPEN", Bundle())
                DialogManager.createGemsExplanationDialog(context).show()
            }
        }
        else {
            OneTimeClickListener {
                Analytics.logEvent("REWARD_VIEW_PROFIT_EXPLAIN_DIALOG_OPEN", Bundle())
                SimpleDialogFactory().showProfitRewardListDialog(context)
            }
        }
    }

    /**
     * One reward gets the full fraction 1. Two or more, or an empty list, get 0.8.
     */
    fun getProfitRewardCardSize(list: List<Reward>): Float {
        return if(list.size == 1){
            1f
        }
        else{
            0.8f
        }
    }

    /**
     * A profit list takes its title from the profit_rewards feature's list_title value, falling
     * back to the default string. Otherwise the title is the first reward's brand, which may be
     * null. Reading rewards[0] requires a non-empty list.
     */
    fun getTitle(context: Context): String? {
        return if(rewards[0] is ProfitReward){
            val listTitleText = context.getString(R.string.profit_reward_list_title_default)
            FeatureManager.getFeature("profit_rewards").getStringOrDefault("list_title", listTitleText)
        }
        else{
            rewards.firstOrNull()?.brand
        }
    }

    fun isProfitRewardList(): Boolean {
        return profitRewardList
    }

    /**
     * Only ever raises the flag to true; setProfitRewardList is the way to clear it.
     */
    fun setIsProfitRewardList(){
        if(rewards[0] is ProfitReward){
            profitRewardList = true
        }
    }

    fun setProfitRewardList(value: Boolean){
        profitRewardList = value
    }

    /**
     * Like setIsProfitRewardList, this only turns the flag on, and it too reads rewards[0].
     */
    fun setUsesGems(){
        if(rewards[0].usesGems){
            usesGems = true
        }
    }
}
