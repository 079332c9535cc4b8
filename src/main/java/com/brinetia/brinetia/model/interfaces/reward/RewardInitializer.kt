/*
 * Declares the raw reward fields that RegularRewardImpl reads through its RewardInitializerImpl to
 * back each of its own overrides.
 */
package com.brinetia.brinetia.model.interfaces.reward

interface RewardInitializer {
    val addSuffix: Boolean
    val brand: String
    val button: String
    val color: String
    val imgUrl: String
    val kind: String
    val lightColor: String
    val listPrice: Int
    val privateDesc: String
    val privateTitle: String
    val sku: String
    val subdesc: String
    val subtitle: String
    val terms: String
    val units: Int
    val usesGems: Boolean
    val isAvatar: Boolean
}
