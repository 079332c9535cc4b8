/*
 * Forwards its stored long, content function and flags to GameListSectionKt.CountdownSection,
 * putting the caller's first argument in third place.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list;

@unnamed.d6b
final class MixlistEmptyState extends unnamed.Lambda<unnamed.Unit> implements unnamed.Function2<unnamed.xs2, java.lang.Integer, unnamed.Unit> {
    public final long id;
    public final unnamed.Function3 content;

    public final int flags;

    public MixlistEmptyState(long id, unnamed.Function3 content, int flags) {
        super(2);
        this.id = id;
        this.content = content;
        this.flags = flags;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object p1, Object p2) {
        int v1 = ((java.lang.Number) p2).intValue();
        // ORing 1 always sets bit 0 of the passed flags, so stored flags 6 arrive as 7. The
        // incoming integer p2 does not reach the call.
        GameListSectionKt.CountdownSection(this.id, this.content, ((unnamed.xs2) p1), this.flags | 1);
        return unnamed.Unit.INSTANCE;
    }
}
