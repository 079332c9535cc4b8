/*
 * Binds the fragment_game_rooms layout to its three required children: a loader, a paginated
 * recycler and a swipe refresh layout. inflate passes the root to bind, which finds each child by
 * id in that order. bind throws naming the first absent one, and otherwise builds the holder
 * around the ConstraintLayout root.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler;

public final class FragmentGameRoomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderView roomLoader;

  @NonNull
  public final PaginatedRecycler roomRecycler;

  @NonNull
  public final SwipeRefreshLayout roomRefresh;

  private FragmentGameRoomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderView roomLoader, @NonNull PaginatedRecycler roomRecycler,
      @NonNull SwipeRefreshLayout roomRefresh) {
    this.rootView = rootView;
    this.roomLoader = roomLoader;
    this.roomRecycler = roomRecycler;
    this.roomRefresh = roomRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. With attachToParent true it must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_game_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameRoomsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.room_loader;
      LoaderView roomLoader = ViewBindings.findChildViewById(rootView, id);
      if (roomLoader == null) {
        break missingId;
      }

      id = R.id.room_recycler;
      PaginatedRecycler roomRecycler = ViewBindings.findChildViewById(rootView, id);
      if (roomRecycler == null) {
        break missingId;
      }

      id = R.id.room_refresh;
      // Unlike the swipe root of the leaderboard binding, the refresh layout is looked up as a
      // child, so it sits below the ConstraintLayout root.
      SwipeRefreshLayout roomRefresh = ViewBindings.findChildViewById(rootView, id);
      if (roomRefresh == null) {
        break missingId;
      }

      // Casts the root last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all three lookups pass.
      return new FragmentGameRoomsBinding((ConstraintLayout) rootView, roomLoader, roomRecycler,
          roomRefresh);
    }
    // Only reached by a break, so id is the missing view's id, turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
