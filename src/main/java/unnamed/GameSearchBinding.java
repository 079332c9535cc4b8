/*
 * Data binding for a game search screen: the constructor hands the inflated views to the parent
 * binding, and executeBindings pushes GameSearchViewModel values into them. Each change source has
 * its own bit in dirtyFlags: 0x1 for a new view model, 0x2 to 0x400 for single properties, and
 * 0x800 for the initial bind. f sets a bit when a property notifies. executeBindings takes and
 * clears the bits under the lock, then reads and writes only the values whose mask meets a pending
 * bit, so one property change updates only its view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinetia.common.component.text.editText.BrinetiaEditText;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler;
import com.brinetia.brinetia.viewModel.viewModels.game.GameSearchViewModel;
import kotlin.jvm.internal.Intrinsics;

public class GameSearchBinding extends GameItemBinding
{
    /**
     * Maps six layout view ids to slots 11 to 16 of the constructor's 17-slot view array.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bits of pending changes; executeBindings consumes them and f, bindViewModel and the
     * constructor add to them inside synchronized (this).
     */
    public long dirtyFlags = -1L;
    
    public GameSearchBinding(final View view) {
        final SparseIntArray viewsWithIds = VIEWS_WITH_IDS;
        // Slot 0 is the root layout, and the parent constructor takes slots 1 to 11 and 13 in a
        // fixed order, so swapping indices would bind the wrong views.
        final Object[] array = new Object[17];
        ViewDataBinding.d(view, array, viewsWithIds, true);
        // Views bound only by id, not referenced by the binding fields
        final ImageView emptyImage = (ImageView)array[16];
        final Guideline guideEnd = (Guideline)array[15];
        final Guideline guideStart = (Guideline)array[14];
        final ImageView searchImage = (ImageView)array[12];
        super(view, (ImageView)array[11], (ImageView)array[5], (ConstraintLayout)array[4], (BrinetiaTextView)array[6], (ImageView)array[3], (ConstraintLayout)array[7], (BrinetiaTextView)array[8], (ConstraintLayout)array[1], (BrinetiaEditText)array[2], (LoaderView)array[10], (SmoothPaginatedRecycler)array[9], (View)array[13]);
        this.backgroundImage.setTag((Object)null);
        this.headerLayout.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.closeButton.setTag((Object)null);
        this.contentLayout.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.footerLayout.setTag((Object)null);
        ((TouchCaptureConstraintLayout)array[0]).setTag((Object)null);
        this.searchInput.setTag((Object)null);
        this.loader.setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be found again
        // from that view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x800 is part of every update mask in executeBindings, so the first pass after
            // construction writes all ten bound values.
            this.dirtyFlags = 2048L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags under the lock means a change that arrives while views
            // are being updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final GameSearchViewModel viewModel = super.viewModel;
        String categoryText;
        int searchVisibility;
        String categoryImage;
        String emptyText;
        boolean loading;
        int clearButtonVisibility;
        RecyclerView.Adapter adapter;
        int contentVisibility;
        String searchText;
        int categoryVisibility;
        // 0xFFF covers every bit. With none set, all values keep their defaults and none of the
        // update checks below pass, so no view is touched.
        if ((0xFFFL & dirtyFlags) != 0x0L) {
            // Each value is read only when its mask meets a pending bit and a view model is
            // present; otherwise it stays null, 0 or false. For example, after f sets 0x4 (field
            // 19), only mask 0x805 matches, so only searchText is read and only the search input
            // is updated.
            categoryText = (dirtyFlags & 0x841L) != 0x0L && viewModel != null
                    ? (String)viewModel.categoryText.getValue(GameSearchViewModel.properties[9]) : null;
            searchVisibility = (dirtyFlags & 0x803L) != 0x0L && viewModel != null
                    ? ((Number)viewModel.searchVisibility.getValue(GameSearchViewModel.properties[4])).intValue() : 0;
            if ((dirtyFlags & 0x821L) != 0x0L && viewModel != null) {
                categoryImage = (String)viewModel.categoryImage.getValue(GameSearchViewModel.properties[8]);
            }
            else {
                categoryImage = null;
            }
            emptyText = (dirtyFlags & 0x901L) != 0x0L && viewModel != null
                    ? (String)viewModel.emptyText.getValue(GameSearchViewModel.properties[1]) : null;
            loading = (dirtyFlags & 0xC01L) != 0x0L && viewModel != null ? viewModel.getLoader2() : false;
            clearButtonVisibility = (dirtyFlags & 0x809L) != 0x0L && viewModel != null
                    ? ((Number)viewModel.clearButtonVisibility.getValue(GameSearchViewModel.properties[6])).intValue() : 0;
            categoryVisibility = (dirtyFlags & 0x811L) != 0x0L && viewModel != null
                    ? ((Number)viewModel.categoryVisibility.getValue(GameSearchViewModel.properties[7])).intValue() : 0;
            adapter = (dirtyFlags & 0xA01L) != 0x0L && viewModel != null ? viewModel.getAdapter2() : null;
            searchText = (dirtyFlags & 0x805L) != 0x0L && viewModel != null
                    ? (String)viewModel.searchText.getValue(GameSearchViewModel.properties[10]) : null;
            contentVisibility = (dirtyFlags & 0x881L) != 0x0L && viewModel != null
                    ? ((Number)viewModel.contentVisibility.getValue(GameSearchViewModel.properties[0])).intValue() : 0;
        }
        else {
            contentVisibility = 0;
            categoryVisibility = 0;
            clearButtonVisibility = 0;
            searchVisibility = 0;
            loading = false;
            categoryText = null;
            emptyText = null;
            searchText = null;
            categoryImage = null;
            adapter = null;
        }
        // Each block writes one view when the mask used for its value matches: 0x821 background
        // image, 0x811 header visibility, 0x841 title, 0x809 close button, 0x881 content, 0x901
        // subtitle, 0x803 footer, 0x805 search input, 0xC01 loader and 0xA01 adapter.
        if ((dirtyFlags & 0x821L) != 0x0L) {
            final ImageView backgroundImage = this.backgroundImage;
            Intrinsics.checkNotNull(backgroundImage, "imageView");
            Intrinsics.checkNotNull(categoryImage, "imageUrl");
            ImageLoader.loadImage(backgroundImage, categoryImage, null);
        }
        if ((0x811L & dirtyFlags) != 0x0L) {
            this.headerLayout.setVisibility(categoryVisibility);
        }
        if ((0x841L & dirtyFlags) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, categoryText);
        }
        if ((0x809L & dirtyFlags) != 0x0L) {
            this.closeButton.setVisibility(clearButtonVisibility);
        }
        if ((0x881L & dirtyFlags) != 0x0L) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x901L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, emptyText);
        }
        if ((0x803L & dirtyFlags) != 0x0L) {
            this.footerLayout.setVisibility(searchVisibility);
        }
        if ((dirtyFlags & 0x805L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, searchText);
        }
        if ((dirtyFlags & 0xC01L) != 0x0L) {
            final LoaderView loader = this.loader;
            Intrinsics.checkNotNull(loader, "loaderView");
            // When loading is true the loader is shown through scheduleShow; otherwise it is
            // hidden at once.
            if (loading) {
                loader.scheduleShow();
            }
            else {
                loader.hide();
            }
        }
        if ((dirtyFlags & 0xA01L) != 0x0L) {
            this.recyclerView.setAdapter(adapter);
        }
    }
    
    /**
     * Bindings count as pending while any bit is set, including the initial 0x800 before the first
     * pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    /**
     * localFieldId 0 is the view model; any other id returns false. Field ids 0, 20, 19, 6, 5, 3,
     * 4, 8, 9, 1 and 10 set bits 0x1, 0x2 and so on up to 0x400, in that order, and return true.
     * Any other field id returns false and marks nothing.
     */
    @Override
    public final boolean f(final int localFieldId, final int fieldId, final Object object) {
        boolean handled = false;
        if (localFieldId != 0) {
            return false;
        }
        final GameSearchViewModel viewModel = (GameSearchViewModel)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        }
        else if (fieldId == 20) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
        }
        else if (fieldId == 19) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
        }
        else if (fieldId == 6) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
        }
        else if (fieldId == 5) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        }
        else if (fieldId == 3) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        }
        else if (fieldId == 4) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
        }
        else if (fieldId == 8) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
        }
        else if (fieldId == 9) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
        }
        else if (fieldId == 1) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
        }
        else {
            if (fieldId != 10) {
                return handled;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
        }
        return true;
    }
    
    /**
     * Setting 0x1, which every value mask contains, makes the next executeBindings read all ten
     * values again from the new model.
     */
    @Override
    public final void bindViewModel(final GameSearchViewModel viewModel) {
        this.l(viewModel);
        super.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(18);
        this.requestRebind();
    }
    
    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.backButton, 11);
        GameSearchBinding.VIEWS_WITH_IDS.put(R.id.searchImage, 12);
        GameSearchBinding.VIEWS_WITH_IDS.put(R.id.topLine, 13);
        GameSearchBinding.VIEWS_WITH_IDS.put(R.id.guideStart, 14);
        GameSearchBinding.VIEWS_WITH_IDS.put(R.id.guideEnd, 15);
        GameSearchBinding.VIEWS_WITH_IDS.put(R.id.emptyImage, 16);
    }
}
