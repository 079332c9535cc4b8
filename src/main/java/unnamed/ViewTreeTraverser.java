package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ViewTreeTraverser implements ViewDataCollector
{
    public final int[] location = new int[2];
    
    public ViewTreeTraverser()
    {
    }
    
    @Override
    public final void collect(final View view, final JSONObject data, final Callback callback, final boolean zOrder)
    {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        final ViewGroup viewGroup = (ViewGroup)view;
        if (zOrder) {
            final HashMap<Float, ArrayList<View>> hashMap = new HashMap<Float, ArrayList<View>>();
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                final View child = viewGroup.getChildAt(i);
                ArrayList list;
                if ((list = hashMap.get(child.getZ())) == null) {
                    list = new ArrayList();
                    hashMap.put(child.getZ(), list);
                }
                list.add(child);
            }
            final ArrayList<Float> list2 = new ArrayList<Float>(hashMap.keySet());
            Collections.sort(list2);
            final Iterator<Float> iterator = list2.iterator();
            while (iterator.hasNext()) {
                for (final View view2 : hashMap.get(iterator.next())) {
                    callback.onCollected(view2, this, data);
                }
            }
        } else {
            for (int j = 0; j < viewGroup.getChildCount(); ++j) {
                callback.onCollected(viewGroup.getChildAt(j), this, data);
            }
        }
    }
    
    @Override
    public final JSONObject extractData(final View view) {
        final int width = view.getWidth();
        final int height = view.getHeight();
        view.getLocationOnScreen(this.location);
        return com.iab.omid.library.giphy.d.a.a(this.location[0], this.location[1], width, height);
    }
}
