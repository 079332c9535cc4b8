/*
 * Sets an activity's layout, then builds a data binding for whatever root views that layout
 * produced, using one mapper shared by all calls.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.brinetia.brinetia.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

public class ActivityBinder {
    public static DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    public static ViewDataBinding bindActivity(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        // android.R.id.content is the frame that setContentView inflates into, so its children are
        // the root views of layoutId.
        ViewGroup contentViewGroup = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        int childrenCount = contentViewGroup.getChildCount();
        View[] views = new View[childrenCount];
        for (int i = 0; i < views.length; i++) {
            views[i] = contentViewGroup.getChildAt(i);
        }
        ViewDataBinding binding;
        // Exactly one root uses the single-view overload. Zero or several roots use the array
        // overload. Both pass a null binding component.
        if(views.length == 1) binding = mapper.getDataBinder(null, views[0], layoutId);
        else binding = mapper.getDataBinder(null, views, layoutId);
        return binding;
    }
}
