/*
 * Static helpers that give fixed answers for a TerminalOp: a runs the op's sequential evaluation
 * on the helper and spliterator, b returns 0 and c returns the REFERENCE shape, whatever op is
 * passed.
 */
package java9.util.stream;

import java9.util.Spliterator;

public abstract class g0 {
    public static Object a(TerminalOp terminalOp, PipelineHelper pipelineHelper, Spliterator spliterator) {
        return terminalOp.evaluateSequential(pipelineHelper, spliterator);
    }

    public static int b(TerminalOp terminalOp) {
        return 0;
    }

    public static StreamShape c(TerminalOp terminalOp) {
        return StreamShape.REFERENCE;
    }
}
