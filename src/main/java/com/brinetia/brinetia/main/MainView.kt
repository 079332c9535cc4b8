/*
 * Sets the lifecycle and scrolling contract for main-screen views: only onCreate must be
 * implemented, and the rest default to no-ops.
 */
package com.brinetia.brinetia.main

interface MainView {

  fun onCreate()
  fun onDestroy() {}
  fun onResume() {}
  fun onPause() {}
  fun setUseScrollState(useScrollState: Boolean) {}
  fun scrollToTop() {}

}
