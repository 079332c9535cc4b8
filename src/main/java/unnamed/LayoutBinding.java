/*
 * Base class of a data binding for a game search screen: the constructor receives each view of the
 * layout once and keeps it in a final field, and subclasses implement bindViewModel to attach a
 * GameSearchViewModel. The views cover a search bar with back and clear images, title and
 * empty-state texts, a loading area with a loader, a paginated results list and a search-games
 * view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinetia.common.component.text.editText.BrinetiaEditText;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler;
import com.brinetia.brinetia.view.views.game.SearchGamesView;
import com.brinetia.brinetia.viewModel.viewModels.game.GameSearchViewModel;

public abstract class LayoutBinding extends ViewDataBinding {
    public final ImageView imageBack;
    public final ImageView imageClear;
    public final ConstraintLayout searchContainer;
    public final BrinetiaTextView titleText;
    public final ImageView imageIcon;
    public final ConstraintLayout contentContainer;
    public final BrinetiaTextView emptyText;
    public final ConstraintLayout loadingContainer;
    public final BrinetiaEditText searchInput;
    public final SearchGamesView searchGamesView;
    public final LoaderView loaderView;
    public final SmoothPaginatedRecycler recyclerView;
    public final View divider;

    /**
     * Starts null; nothing in this class assigns it.
     */
    public GameSearchViewModel mViewModel;

    public LayoutBinding(View view, ImageView imageBack, ImageView imageClear, ConstraintLayout searchContainer, BrinetiaTextView titleText, ImageView imageIcon, ConstraintLayout contentContainer, BrinetiaTextView emptyText, ConstraintLayout loadingContainer, BrinetiaEditText searchInput, SearchGamesView searchGamesView, LoaderView loaderView, SmoothPaginatedRecycler recyclerView, View divider) {
        // Passes no binding component, the layout root as the view, and zero observed local fields
        // to ViewDataBinding.
        super(null, view, 0);
        this.imageBack = imageBack;
        this.imageClear = imageClear;
        this.searchContainer = searchContainer;
        this.titleText = titleText;
        this.imageIcon = imageIcon;
        this.contentContainer = contentContainer;
        this.emptyText = emptyText;
        this.loadingContainer = loadingContainer;
        this.searchInput = searchInput;
        this.searchGamesView = searchGamesView;
        this.loaderView = loaderView;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    /**
     * Abstract, so each concrete binding decides how the model reaches these views.
     */
    public abstract void bindViewModel(GameSearchViewModel viewModel);
}
