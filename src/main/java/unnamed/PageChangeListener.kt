package unnamed

import androidx.viewpager.widget.ViewPager

/** Hands each page selected in [pager] to [onPageSelected]. */
class PageChangeListener(
    private val pager: ViewPager,
    private val onPageSelected: (Int) -> Unit
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        onPageSelected.invoke(position)
    }
}
