/*
 * Runnable that makes one call on a be instance, chosen by an opcode fixed at construction. Each
 * run usually passes owner to a static method of be picked by the switch. A few opcodes instead
 * call an instance method on owner directly. Every case returns right after its single call, so
 * one run never makes more than one call.
 */
package unnamed;

public final class BeTaskRunnable implements Runnable {
    /**
     * Read only in run, where each value from 0 to 21 selects its own case.
     */
    public final int opcode;
    public final com.jalvolia.sdk.be owner;

    public BeTaskRunnable(com.jalvolia.sdk.be owner, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                com.jalvolia.sdk.be.m(this.owner);
                return;
            case 1:
                com.jalvolia.sdk.be.x(this.owner);
                return;
            case 2:
                com.jalvolia.sdk.be.o(this.owner);
                return;
            case 3:
                // Opcodes 3, 7 and 15 call methods on owner itself instead of passing owner to a
                // static method of be.
                this.owner.g();
                return;
            case 4:
                com.jalvolia.sdk.be.g(this.owner);
                return;
            case 5:
                com.jalvolia.sdk.be.k(this.owner);
                return;
            case 6:
                com.jalvolia.sdk.be.E(this.owner);
                return;
            case 7:
                this.owner.b();
                return;
            case 8:
                com.jalvolia.sdk.be.f(this.owner);
                return;
            case 9:
                com.jalvolia.sdk.be.i(this.owner);
                return;
            case 10:
                com.jalvolia.sdk.be.I(this.owner);
                return;
            case 11:
                com.jalvolia.sdk.be.z(this.owner);
                return;
            case 12:
                com.jalvolia.sdk.be.G(this.owner);
                return;
            case 13:
                com.jalvolia.sdk.be.A(this.owner);
                return;
            case 14:
                com.jalvolia.sdk.be.w(this.owner);
                return;
            case 15:
                this.owner.d();
                return;
            case 16:
                com.jalvolia.sdk.be.t(this.owner);
                return;
            case 17:
                com.jalvolia.sdk.be.h(this.owner);
                return;
            case 18:
                com.jalvolia.sdk.be.v(this.owner);
                return;
            case 19:
                com.jalvolia.sdk.be.p(this.owner);
                return;
            case 20:
                com.jalvolia.sdk.be.u(this.owner);
                return;
            case 21:
                com.jalvolia.sdk.be.h(this.owner);
                return;
            // Any opcode outside 0 to 21, such as 22 or -1, ends up here and calls be.j.
            default:
                com.jalvolia.sdk.be.j(this.owner);
                return;
        }
    }
}
