/*
 * Supplies the application Context by asking the ApplicationModule fixed at construction on each
 * get() call, so every call goes back to the module and passes its result through Dagger's
 * Preconditions check before returning it.
 */
package unnamed;

import android.content.Context;
import com.brinetia.brinetia.di.module.ApplicationModule;
import dagger.internal.Preconditions;

@TypeAnnotation
@ClassTypeAnnotation
public final class ApplicationContextFactory2 implements TypedSource<Context> {
    public final ApplicationModule module;

    public ApplicationContextFactory2(ApplicationModule module) {
        this.module = module;
    }

    /**
     * Fails at checkNotNullFromProvides when the module gives no context, rather than returning null.
     */
    @Override
    public final Context get() {
        Context context = module.provideApplicationContext();
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }
}
