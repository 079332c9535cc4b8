/*
 * Creates Typefaces through Typeface's non-public createFromFamiliesWithDefault method. The lookup
 * method finds that method by the class of a one-element family array and makes it accessible. The
 * create method then wraps one family in such an array and invokes it statically.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import androidx.annotation.RestrictTo;

/**
 * Typeface Helper that manipulates hidden methods using reflection.
 *
 */
@RestrictTo
public class ReflectiveTypefaceCompat extends androidx.core.graphics.TypefaceCompatApi26Impl {

    @Override
    public final Typeface createFromFamiliesWithDefault(Object pEntry) {
        try {
            // mFontFamily and mCreateFromFamiliesWithDefault come from the TypefaceCompatApi26Impl
            // superclass; the array element type must match the one used for the lookup.
            final Object familyArray = Array.newInstance(mFontFamily, 1);
            Array.set(familyArray, 0, pEntry);
            // Invoked with a null receiver because the target is static, with "sans-serif" as the
            // fallback name and -1 for both int arguments.
            return (Typeface)
                    mCreateFromFamiliesWithDefault.invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException pE) {
            // Reflection failures are rethrown unchecked, wrapping the original exception as the
            // cause.
            throw new RuntimeException(pE);
        } catch (InvocationTargetException pE) {
            throw new RuntimeException(pE);
        }
    }

    @Override
    public final Method obtainCreateFromFamiliesWithDefaultMethod(Class familyArrayClass) throws NoSuchMethodException {
        // The array is built only to obtain its class for the parameter list of getDeclaredMethod.
        java.lang.Object invokeArg =
                Array.newInstance(familyArrayClass, 1);
        Method method =
                Typeface.class.getDeclaredMethod(
                        "createFromFamiliesWithDefault",
                        invokeArg.getClass(),
                        String.class,
                        int.class, int.class);
        // Required because the method is not public; without it, invoke throws
        // IllegalAccessException.
        method.setAccessible(true);
        return method;
    }
}
