/*
 * Ties PlaybackCallbacks to a fast-scroll view provider. onResume calls the provider's a() and
 * starts a_6. onPause cancels a_6 and, if view a is invisible, shows it, calls a() and starts b_4.
 */
package unnamed;

public class FastScrollAnimator implements PlaybackCallbacks {
    public final com.futuremind.recyclerviewfastscroll.viewprovider.c viewProvider;

    public FastScrollAnimator(com.futuremind.recyclerviewfastscroll.viewprovider.c viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public final void onPause() {
        com.futuremind.recyclerviewfastscroll.viewprovider.c provider = this.viewProvider;
        // Stop any running hide animation and show the view again if it is invisible.
        provider.a_6.cancel();
        // 4 and 0 are View.INVISIBLE and View.VISIBLE, so a GONE view stays hidden here.
        if (provider.a.getVisibility() == 4) {
            provider.a.setVisibility(0);
            provider.a();
            provider.b_4.start();
        }
    }

    @Override
    public final void onResume() {
        com.futuremind.recyclerviewfastscroll.viewprovider.c provider = this.viewProvider;
        provider.a();
        provider.a_6.start();
    }

    /**
     * Start and stop leave the provider untouched.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
