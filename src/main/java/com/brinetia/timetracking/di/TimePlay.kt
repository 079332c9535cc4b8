/*
 * Wraps another TimeConfig and meets the same interface by passing every call straight to it. Each
 * override hands its arguments on unchanged and returns whatever the wrapped instance returns, so
 * behaviour, null handling and exceptions all come from the constructor argument. TimePlay keeps
 * no state beyond that reference. Its suspend members suspend and resume in the caller's coroutine
 * just as the delegate does. The Defaults companion and the InstallCheck object belong to the
 * interface, not to instances, so they are not forwarded.
 */
package com.brinetia.timetracking.di

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.brinetia.common.model.models.game.Game
import com.brinetia.timetracking.scheduler.service.NotificationService
import com.brinetia.timetracking.scheduler.service.TimeService
import java.util.ArrayList
import com.brinetia.timetracking.notification.interfaces.InGameNotification
import com.brinetia.timetracking.model.models.time.PlayTime
import kotlin.Pair
import com.brinetia.common.model.models.badge.BadgeBundle
import com.brinetia.timetracking.model.models.time.StatsBundle

/**
 * The wrapped configuration is fixed at construction and private. Wrapping another TimePlay adds
 * one forwarding hop per layer: TimePlay(TimePlay(x)).getVersion() reaches x.getVersion() after
 * two calls.
 */
class TimePlay(private val configuration: TimeConfig) : TimeConfig {
    /**
     * The overrides follow no particular order; Kotlin matches each one to the interface by
     * signature, so reordering them changes nothing.
     */
    override fun getRetryLimit(): Int {
        return configuration.getRetryLimit()
    }

    override fun getIntervalMillis(): Long {
        return configuration.getIntervalMillis()
    }

    override fun getBatchSize(): Int {
        return configuration.getBatchSize()
    }

    /**
     * createSession and startSession have identical signatures, so pointing either at the other's
     * delegate method would still compile and would change behaviour without warning.
     */
    override fun createSession(context: Context, taskInfo: StatsBundle?, delay: Long): Pair<*, *> {
        return configuration.createSession(context, taskInfo, delay)
    }

    override fun getChannelId(context: Context): String {
        return configuration.getChannelId(context)
    }

    override fun startSession(context: Context, taskInfo: StatsBundle?, delay: Long): Pair<*, *> {
        return configuration.startSession(context, taskInfo, delay)
    }

    override fun getTag(): String {
        return configuration.getTag()
    }

    /**
     * A null view is passed on as is; the non-null LottieAnimationView comes from the delegate's
     * declared return type.
     */
    override fun createAnimation(view: View?): LottieAnimationView {
        return configuration.createAnimation(view)
    }

    override fun createRequest(context: Context, item: InGameNotification?): Pair<*, *> {
        return configuration.createRequest(context, item)
    }

    override fun isEnabled(): Boolean {
        return configuration.isEnabled()
    }

    override fun getLabel(context: Context): String {
        return configuration.getLabel(context)
    }

    override fun getStartTime(): Long {
        return configuration.getStartTime()
    }

    override fun clearState(context: Context) {
        configuration.clearState(context)
    }

    override fun isPaused(): Boolean {
        return configuration.isPaused()
    }

    override fun getPriority(): Int {
        return configuration.getPriority()
    }

    /**
     * Calling the suspend delegate from this suspend override keeps any suspension inside the
     * caller's coroutine.
     */
    override suspend fun loadState(
        context: Context,
        key: String
    ): Any? {
        return configuration.loadState(context, key)
    }

    /**
     * The parameter is called timestamp here and now in TimeConfig, so named-argument calls must
     * use the name of the type they are made through.
     */
    override fun isExpired(timestamp: Long): Boolean {
        return configuration.isExpired(timestamp)
    }

    override fun getCount(): Int {
        return configuration.getCount()
    }

    override fun getSnapshot(): Any? {
        return configuration.getSnapshot()
    }

    /**
     * Returning a Unit-valued call is the same as just making the call; the other Unit-returning
     * forwards below use the same form.
     */
    override fun bindService(service: TimeService?) {
        return configuration.bindService(service)
    }

    override fun createJob(context: Context, taskInfo: StatsBundle?, delay: Long): Pair<*, *> {
        return configuration.createJob(context, taskInfo, delay)
    }

    override fun getVersion(): Int {
        return configuration.getVersion()
    }

    override fun createTask(
        context: Context,
        taskInfo: StatsBundle?,
        delay: Long,
        options: BadgeBundle?
    ): Pair<*, *> {
        return configuration.createTask(context, taskInfo, delay, options)
    }

    override fun createNamedTask(
        context: Context,
        taskInfo: StatsBundle?,
        delay: Long,
        name: String?
    ): Pair<*, *> {
        return configuration.createNamedTask(context, taskInfo, delay, name)
    }

    override fun resetState(context: Context) {
        return configuration.resetState(context)
    }

    /**
     * This override calls its last parameter name, while TimeConfig calls it pid; the value is
     * passed on positionally and is not changed.
     */
    override fun createTrackedTask(
        context: Context,
        taskInfo: StatsBundle?,
        delay: Long,
        name: String?
    ): Pair<*, *> {
        return configuration.createTrackedTask(context, taskInfo, delay, name)
    }

    override fun getDuration(): Long {
        return configuration.getDuration()
    }

    override fun unbindService(service: TimeService?) {
        return configuration.unbindService(service)
    }

    override fun onGameStarted(context: Context, game: Game) {
        return configuration.onGameStarted(context, game)
    }

    override fun getMaxRetries(): Int {
        return configuration.getMaxRetries()
    }

    /**
     * The flag is called isActive here and isLaunching in TimeConfig. It does not clash with the
     * isActive() method, because that name is only ever used as a call.
     */
    override fun onGameChanged(context: Context, game: Game?, isActive: Boolean) {
        return configuration.onGameChanged(context, game, isActive)
    }

    override fun createWorker(context: Context, taskInfo: StatsBundle?, delay: Long): Pair<*, *> {
        return configuration.createWorker(context, taskInfo, delay)
    }

    override fun getName(): String {
        return configuration.getName()
    }

    override fun getMinDuration(): Int {
        return configuration.getMinDuration()
    }

    override fun getFlags(): Int {
        return configuration.getFlags()
    }

    override fun getServiceName(): String {
        return configuration.getServiceName()
    }

    override fun getMode(): Int {
        return configuration.getMode()
    }

    override fun getAppName(context: Context): String {
        return configuration.getAppName(context)
    }

    override fun createView(context: Context): View {
        return configuration.createView(context)
    }

    override fun createScheduledTask(context: Context, taskInfo: StatsBundle?, delay: Long): Pair<*, *> {
        return configuration.createScheduledTask(context, taskInfo, delay)
    }

    override fun getLimit(): Int {
        return configuration.getLimit()
    }

    override fun createNamedJob(
        context: Context,
        taskInfo: StatsBundle?,
        delay: Long,
        name: String?
    ): Pair<*, *> {
        return configuration.createNamedJob(context, taskInfo, delay, name)
    }

    override fun isActive(): Boolean {
        return configuration.isActive()
    }

    override fun onGameStopped(context: Context, game: Game) {
        return configuration.onGameStopped(context, game)
    }

    /**
     * The star-projected list is handed over unchanged, so any element filtering or casting
     * happens in the delegate.
     */
    override fun findGame(pid: String, timeServiceGames: ArrayList<*>): Game {
        return configuration.findGame(pid, timeServiceGames)
    }

    override fun hasActiveGame(context: Context, pid: String, timeServiceGames: ArrayList<*>): Boolean {
        return configuration.hasActiveGame(context, pid, timeServiceGames)
    }

    override fun getThreshold(): Int {
        return configuration.getThreshold()
    }

    override fun onTouch(service: TimeService?, event: MotionEvent, o: Any?) {
        return configuration.onTouch(service, event, o)
    }

    override fun createReminder(context: Context, taskInfo: StatsBundle?, delay: Long): Pair<*, *> {
        return configuration.createReminder(context, taskInfo, delay)
    }

    override fun getOffset(): Int {
        return configuration.getOffset()
    }

    override fun onGamePaused(context: Context, game: Game?, isPaused: Boolean) {
        return configuration.onGamePaused(context, game, isPaused)
    }

    /**
     * The Long value and key go to the delegate unchanged; the Any? result is returned as the
     * delegate produced it.
     */
    override suspend fun saveState(
        context: Context,
        key: String,
        value: Long
    ): Any? {
        return configuration.saveState(context, key, value)
    }

    override fun getSampleRate(): Int {
        return configuration.getSampleRate()
    }

    override suspend fun fetchState(
        context: Context,
        key: String
    ): Any? {
        return configuration.fetchState(context, key)
    }

    override fun onDestroy() {
        return configuration.onDestroy()
    }

    override fun getDescription(context: Context): String {
        return configuration.getDescription(context)
    }

    override fun attachListener(service: TimeService?, taskInfo: StatsBundle?): StatsBundle {
        return configuration.attachListener(service, taskInfo)
    }

    override fun shouldTrack(context: TimeService, currentApp: String): Boolean {
        return configuration.shouldTrack(context, currentApp)
    }

    override fun getPeriod(): Int {
        return configuration.getPeriod()
    }

    override fun getDelay(): Long {
        return configuration.getDelay()
    }

    /**
     * Forwards the non-null PlayTime and Game together with the update flag; suspension and any
     * exception come from the delegate.
     */
    override suspend fun handleInstall(
        context: Context,
        installer: PlayTime,
        game: Game,
        isUpdate: Boolean
    ): Any? {
        return configuration.handleInstall(context, installer, game, isUpdate)
    }

    override fun getRate(): Int {
        return configuration.getRate()
    }

    /**
     * Takes a NotificationService, not a TimeService, and forwards it together with the nullable
     * BadgeBundle, the foreground flag and the game pid.
     */
    override fun notifyGame(
        context: NotificationService,
        notification: BadgeBundle?,
        isForeground: Boolean,
        gamePid: String
    ) {
        return configuration.notifyGame(context, notification, isForeground, gamePid)
    }


    override fun playAnimation(view: LottieAnimationView?, isVisible: Boolean) {
        return configuration.playAnimation(view, isVisible)
    }

    /**
     * A null service is passed through, so the delegate decides what a null TimeService means for
     * the result.
     */
    override fun isServiceRunning(service: TimeService?): Boolean {
        return configuration.isServiceRunning(service)
    }

    override fun createIntent(): Intent {
        return configuration.createIntent()
    }
}
