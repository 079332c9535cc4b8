/*
 * Player listener that copies a few callbacks into shared state holders and leaves every other
 * callback empty. U writes its flag to playingState. X null-checks its argument and sets
 * errorState to true. k0 passes its flag to mediaController.U and loadingState, and also sets
 * readyState to true when the flag is true. S acts on the player itself for one state value. This
 * class only ever sets readyState and errorState to true and never back to false, so each stays
 * true once set here.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventListener implements com.google.android.exoplayer2.t0.g {

    public final StateHolder playingState;

    public final PlayingStateListener mediaController;

    public final StateHolder loadingState;

    public final StateHolder readyState;

    public final StateHolder errorState;

    /**
     * Player that S seeks and pauses; it is held directly rather than through a state holder.
     */
    public final com.google.android.exoplayer2.l player;

    public PlayerEventListener(
        StateHolder playingState,
        PlayingStateListener mediaController,
        StateHolder loadingState,
        StateHolder readyState,
        StateHolder errorState,
        com.google.android.exoplayer2.l player
    ) {
        this.playingState = playingState;
        this.mediaController = mediaController;
        this.loadingState = loadingState;
        this.readyState = readyState;
        this.errorState = errorState;
        this.player = player;
    }

    /**
     * This and the other empty overrides ignore their events; only S, U, X and k0 change any
     * state.
     */
    @Override
    public final void B(boolean z) {
    }

    @Override
    public final void C(boolean z) {
    }

    @Override
    public final void S(int state) {
        // Only state value 4 is acted on, calling player.o(0L) before pause(); every other value
        // is ignored.
        if (state == 4) {
            player.o(0L);
            player.pause();
        }
    }

    @Override
    public final void U(boolean isPlaying) {
        // Each call overwrites playingState, so it always holds the latest flag.
        playingState.setValue(isPlaying);
    }

    @Override
    public final void X(com.google.android.exoplayer2.k error) {
        // A null error throws before errorState is touched.
        Intrinsics.checkNotNullParameter(error, "error");
        errorState.setValue(true);
    }

    @Override
    public final void Y(int reason) {
    }

    @Override
    public final void a0(com.google.android.exoplayer2.t0.f keyEvents) {
    }

    @Override
    public final void b(boolean b) {
    }

    @Override
    public final void b0() {
    }

    @Override
    public final void c0(com.google.android.exoplayer2.e1 width) {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void d0(com.google.android.exoplayer2.d1 tracks, int reason) {
    }

    @Override
    public final void e0(com.google.android.exoplayer2.k cause) {
    }

    @Override
    public final void f0(com.google.android.exoplayer2.j cues) {
    }

    @Override
    public final void g(PlayerMetadata metadata) {
    }

    @Override
    public final void i(com.google.android.exoplayer2.s0 parameters) {
    }

    @Override
    public final void j(CueBundle cueGroup) {
    }

    @Override
    public final void k0(boolean z) {
        // mediaController hears the flag before the state holders are updated.
        mediaController.U(z);
        loadingState.setValue(z);
        // Set only on true, so a later false leaves readyState true.
        if (z) {
            readyState.setValue(true);
        }
    }

    @Override
    public final void L(int errorCode) {
    }

    @Override
    public final void m0(com.google.android.exoplayer2.t0.c cVar) {
    }

    @Override
    public final void n(com.google.android.exoplayer2.metadata.a metadata) {
    }

    @Override
    public final void n0(int errorCode) {
    }

    @Override
    public final void w(List messages) {
    }

    @Override
    public final void y(int reason, boolean n) {
    }

    @Override
    public final void N(com.google.android.exoplayer2.g0 groups) {
    }

    @Override
    public final void O(int reason, boolean n) {
    }

    @Override
    public final void P(int groupIndex, boolean count) {
    }

    @Override
    public final void Q(int trackGroups, int trackIndex) {
    }

    @Override
    public final void G(float positionMs) {
    }

    @Override
    public final void J(com.google.android.exoplayer2.f0 timeline, int availableCommands) {
    }

    @Override
    public final void T(int track, com.google.android.exoplayer2.t0.k index, com.google.android.exoplayer2.t0.k type) {
    }

    @Override
    public final void Z(com.google.android.exoplayer2.trackselection.j selection) {
    }
}
