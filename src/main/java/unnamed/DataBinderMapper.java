/*
 * Abstract base that maps a root view, or a view array, plus an int id to a ViewDataBinding, and
 * maps a string tag to a layout id. Subclasses must supply all three lookups and may override
 * getIncludes.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

@InternalApi
abstract public class DataBinderMapper {
    /**
     * Returns an empty list unless overridden.
     */
   public List getIncludes() {
        return Collections.emptyList();
    }

   abstract public  ViewDataBinding getDataBinderByLayoutIds(
            View[] rootView, int internalDataBinderMapperIds);

   abstract public  ViewDataBinding getDataBinderByLayoutId(
            View rootView, int layoutId);

   abstract public  int getLayoutId(String tag);
}
