package unnamed;

import android.app.Application;
import android.content.Context;
import com.brinetia.mixlist.data.local.di.AppModule;

@TypeAnnotation
@ClassTypeAnnotation
public final class ApplicationContextFactory2 implements TypedSource<Context> {
    public final AppModule module;

    public ApplicationContextFactory2(AppModule module) {
        this.module = module;
    }

    /**
     * Fails at checkNotNull when the module holds no application, rather than returning null.
     */
    @Override
    public final Application get() {
        Application application = module.application;
        Preconditions.checkNotNull(application);
        return application;
    }
}
