/*
 * Closes LoyaltyStatusLevelUpActivity on any error callback and ignores the domain, message and
 * code.
 */
package com.brinetia.brinetia.view.activity.loyalty


class LevelUpDismissCallback(private val activity: LoyaltyStatusLevelUpActivity) :
    Function3<String, String, Int, Unit> {

    override operator fun invoke(domain: String, message: String, code: Int) = activity.finish()

}
