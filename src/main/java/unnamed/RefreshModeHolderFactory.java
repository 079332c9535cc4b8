/*
 * Binding factory that null-checks its module through getClass and returns a new RefreshModeHolder
 * on each get call.
 */
package unnamed;

public final class RefreshModeHolderFactory implements BindingFactory<HubEventListener<HubEvent>> {

    public final RefreshModeModule module;

    public RefreshModeHolderFactory(RefreshModeModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        this.module.getClass();
        return new RefreshModeHolder();
    }
}
