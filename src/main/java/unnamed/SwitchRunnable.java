/*
 * A Runnable that calls one of ten static methods on com.jalvolia.sdk.bk, passing the target,
 * chosen by the which value fixed at construction.
 */
package unnamed;

public final class SwitchRunnable implements Runnable {
    public final int which;
    public final com.jalvolia.sdk.bk target;

    @Override
    public final void run() {
        // Values 0 through 8 select A, O, M, P, z, R, Q, L and B in that order. Any other value,
        // negatives included, runs N.
        switch (this.which) {
            case 0:
                com.jalvolia.sdk.bk.A(this.target);
                return;
            case 1:
                com.jalvolia.sdk.bk.O(this.target);
                return;
            case 2:
                com.jalvolia.sdk.bk.M(this.target);
                return;
            case 3:
                com.jalvolia.sdk.bk.P(this.target);
                return;
            case 4:
                com.jalvolia.sdk.bk.z(this.target);
                return;
            case 5:
                com.jalvolia.sdk.bk.R(this.target);
                return;
            case 6:
                com.jalvolia.sdk.bk.Q(this.target);
                return;
            case 7:
                com.jalvolia.sdk.bk.L(this.target);
                return;
            case 8:
                com.jalvolia.sdk.bk.B(this.target);
                return;
            default:
                com.jalvolia.sdk.bk.N(this.target);
                return;
        }
    }

    public SwitchRunnable(com.jalvolia.sdk.bk target, int which) {
        this.which = which;
        this.target = target;
    }
}
