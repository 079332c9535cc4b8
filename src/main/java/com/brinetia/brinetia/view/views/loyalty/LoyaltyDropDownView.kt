/*
 * Loyalty drop-down panel that loads its status asynchronously. bind() hides the contents,
 * schedules the loader and asks LoyaltyStatusManager for the status. On success, StatusBinder
 * fills in the panel and reveals it. On error, DropDownErrorHandler hides the loader and shows an
 * error dialog.
 */
package com.brinetia.brinetia.view.views.loyalty

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.LoaderView
import androidx.annotation.Keep
import unnamed.PageView
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager

@Keep
class LoyaltyDropDownView(context: Context, attrs: AttributeSet) :
  ConstraintLayout(context, attrs),
  PageView {

  companion object {
    const val defaultIndex = 0
  }

  internal val contents by lazy { findViewById<ConstraintLayout>(R.id.loyalty_status_drop_down) }
  internal val loader by lazy { findViewById<LoaderView>(R.id.loyalty_status_drop_down_loader) }

  override fun bind() {
    // INVISIBLE keeps the contents' layout space reserved while the loader shows.
    contents?.visibility = INVISIBLE
    loader?.scheduleShow()

    LoyaltyStatusManager.getLoyaltyStatus(
      context,
      StatusBinder(this),
      DropDownErrorHandler(this)
    )
  }

  fun unload() {}

  override fun onDestroy() {}

  override fun onPause() {}

  override fun onResume() {}

  override fun setUseScrollState(useScrollState: Boolean) {}
}
