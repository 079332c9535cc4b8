/*
 * Classifies integer states as pending (2, 3, 7) and flags disallowed moves between states.
 */
package unnamed;

public final class TransitionRules {

    public static boolean isPendingState(int state) {
        return state == 2 || state == 7 || state == 3;
    }

    /**
     * States 5 and 4 may only stay, 6 may stay or go to 5, and from states not listed allow any
     * move.
     */
    public static boolean isInvalidTransition(int from, int to) {
        if (from == 5) return to != 5;

        if (from == 6) return to != 6 && to != 5;

        if (from == 4) return to != 4;

        if (from == 3 && (to == 2 || to == 7 || to == 1 || to == 8)) {
            return true;
        }

        if (from == 2) {
            return to == 1 || to == 8;
        }

        return false;
    }
}
