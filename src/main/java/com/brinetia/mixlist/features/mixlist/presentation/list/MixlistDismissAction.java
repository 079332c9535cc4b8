/*
 * Passes Boolean.TRUE to the held state's b each time it is invoked, takes no arguments and
 * returns Unit.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list;

@unnamed.d6b
final class MixlistDismissAction extends unnamed.Lambda<unnamed.Unit> implements unnamed.Function0<unnamed.Unit> {
    public final unnamed.fvb state;

    public MixlistDismissAction(unnamed.fvb state) {
        super(0);
        this.state = state;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        this.state.b(Boolean.TRUE);
        return unnamed.Unit.INSTANCE;
    }
}
