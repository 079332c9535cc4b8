package com.brinetia.common.api.repository.user

import android.content.Context

import com.brinetia.common.model.models.game.LevelUpBundle
import com.brinetia.common.model.models.user.HexUser
import com.brinetia.common.util.storage.PrefUtils

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

/**
 * User data repository
 *
 * Manages user data
 *
 * @property context Context
 */
class UserDataRepository(private val context: Context) {

  companion object {
    private const val PASSWORD_KEY = "password_key"
    private const val DID_KEY = "did_key"
    private const val FEEDBACK_DIALOG_TRIGGER_KEY = "feedback_dialog_trigger_key"
    private const val SHOW_LOAD_KEY = "show_load_key"
    private const val PLAYER_LEVEL_SEEN_KEY = "player_level_seen_key"
    internal const val HEX_CACHE = "hex_cache"
    private const val GAME_LEVEL_UP_GAME_KEY = "game_level_up_game_key"
    private const val GAME_LEVEL_UP_LEVEL_KEY = "game_level_up_level_key"
    private const val GAME_LEVEL_UP_UNITS_KEY = "game_level_up_units_key"
    private const val GAME_LEVEL_UP_PXP_KEY = "game_level_up_pxp_key"
  }

  /**
   * Clear
   *
   * Remove all user data
   */
  fun clear() {
    PrefUtils.removeFromPrefs(context, PASSWORD_KEY)
    PrefUtils.removeFromPrefs(context, DID_KEY)
    PrefUtils.removeFromPrefs(context, FEEDBACK_DIALOG_TRIGGER_KEY)
    PrefUtils.removeFromPrefs(context, SHOW_LOAD_KEY)
    PrefUtils.removeFromPrefs(context, PLAYER_LEVEL_SEEN_KEY)
    PrefUtils.removeFromPrefs(context, HEX_CACHE)
    PrefUtils.removeFromPrefs(context, GAME_LEVEL_UP_GAME_KEY)
    PrefUtils.removeFromPrefs(context, GAME_LEVEL_UP_LEVEL_KEY)
    PrefUtils.removeFromPrefs(context, GAME_LEVEL_UP_UNITS_KEY)
    PrefUtils.removeFromPrefs(context, GAME_LEVEL_UP_PXP_KEY)
  }

  fun clearGameLevelPending() {
    PrefUtils.removeFromPrefs(context, GAME_LEVEL_UP_GAME_KEY)
    PrefUtils.removeFromPrefs(context, GAME_LEVEL_UP_LEVEL_KEY)
    PrefUtils.removeFromPrefs(context, GAME_LEVEL_UP_UNITS_KEY)
    PrefUtils.removeFromPrefs(context, GAME_LEVEL_UP_PXP_KEY)
  }

  suspend fun clearHexUser() {
    PrefUtils.removeFromPrefsAsync(context, HEX_CACHE)
  }

  /**
   * Get did
   *
   * Get the Device ID (DID)
   *
   * @return the Device ID
   */
  suspend fun getDid(): String {
    return PrefUtils.getStringAsync(context, DID_KEY, "")
  }

  var didSync: String
    get() = PrefUtils.getString(context, DID_KEY, "")

    set(did) {
      PrefUtils.saveString(context, DID_KEY, did)
    }

  /**
   * Get feedback trigger
   *
   * Get the feedback trigger
   *
   * @return the feedback trigger
   */
  fun getFeedbackTrigger(): String {
    return PrefUtils.getString(context, FEEDBACK_DIALOG_TRIGGER_KEY, "")
  }

  /**
   * Is feedback trigger set
   *
   * Check if the feedback trigger has been set
   *
   * @return `true` if the feedback trigger has been set,
   * and `false` otherwise
   */
  fun isFeedbackTriggerSet(): Boolean {
    return getFeedbackTrigger().isNotBlank()
  }

  /**
   * Set feedback trigger
   *
   * Set the feedback trigger
   *
   * @param trigger the new feedback trigger
   */
  fun setFeedbackTrigger(trigger: String) {
    //An existing feedback trigger is only replaced by a blank one
    if (trigger.isBlank() || !isFeedbackTriggerSet()) {
      PrefUtils.saveString(context, FEEDBACK_DIALOG_TRIGGER_KEY, trigger)
    }
  }


  fun getHexUser(): Flow<HexUser> {
    return PrefUtils.getObjectFlow(context, HEX_CACHE, HexUser::class.java)
  }

  /**
   * Get password
   *
   * Get the user's password
   *
   * @return the user's password
   */
  fun getPassword(): String {
    return PrefUtils.getString(context, PASSWORD_KEY, "")
  }

  /**
   * Set password
   *
   * Set the user's password
   *
   * @param plaintext the new password
   */
  fun setPassword(plaintext: String) {
    PrefUtils.saveString(context, PASSWORD_KEY, plaintext)
  }

  /**
   * Get pending game level up
   *
   * @param economyVersion the economy version for the bundle
   * @return the pending game level up
   */
  fun getPendingGameLevelUp(economyVersion: Int): LevelUpBundle {
    val level = PrefUtils.getInt(context, GAME_LEVEL_UP_LEVEL_KEY)
    val units = PrefUtils.getInt(context, GAME_LEVEL_UP_UNITS_KEY)
    val pxp = PrefUtils.getInt(context, GAME_LEVEL_UP_PXP_KEY)
    val game = PrefUtils.getString(context, GAME_LEVEL_UP_GAME_KEY)

    return LevelUpBundle(economyVersion, level, units, pxp, game)
  }

  /**
   * Get player level seen
   *
   * Get the player level seen
   *
   * @return the player's level
   */
  fun getPlayerLevelSeen(): Int {
    return PrefUtils.getInt(context, PLAYER_LEVEL_SEEN_KEY)
  }

  /**
   * Get show load
   *
   * If the loading needs to be shown
   *
   * @return `true` if it should be shown, and `false` otherwise
   */
  fun getShowLoad(): Boolean {
    return PrefUtils.getBoolean(context, SHOW_LOAD_KEY)
  }

  /**
   * Set show load
   *
   * Set if the loading needs to be shown
   *
   * @param show `true` if it should be shown, and `false` otherwise
   */
  fun setShowLoad(show: Boolean) {
    PrefUtils.saveBoolean(context, SHOW_LOAD_KEY, show)
  }

  suspend fun saveHexUser(map: HashMap<String, String>) {
    val hexUser = HexUser(map)

    if (hexUser.exists()) {
      PrefUtils.saveObjectAsync(context, HEX_CACHE, hexUser)
    }
  }

  /**
   * Set did
   *
   * Set the device ID
   *
   * @param did the new device ID
   */
  suspend fun setDid(did: String) {
    PrefUtils.saveStringAsync(context, DID_KEY, did)
  }

  /**
   * Set pending game level up
   *
   * Set the pending game level up
   *
   * @param game the game
   * @param level the game level
   * @param units the units earned
   * @param pxp the pxp earned
   */
  suspend fun setPendingGameLevelUp(game: String, level: Int, units: Int, pxp: Int) {
    PrefUtils.saveStringAsync(context, GAME_LEVEL_UP_GAME_KEY, game)
    PrefUtils.saveIntAsync(context, GAME_LEVEL_UP_LEVEL_KEY, level)
    PrefUtils.saveIntAsync(context, GAME_LEVEL_UP_UNITS_KEY, units)
    PrefUtils.saveIntAsync(context, GAME_LEVEL_UP_PXP_KEY, pxp)
  }

  /**
   * Set player level seen
   *
   * @param level the player level to save
   */
  suspend fun setPlayerLevelSeen(level: Int) {
    PrefUtils.saveIntAsync(context, PLAYER_LEVEL_SEEN_KEY, level)
  }

  fun isGameLevelPending(): Boolean {
    return PrefUtils.getString(context, GAME_LEVEL_UP_GAME_KEY).isNotEmpty()
  }

}
