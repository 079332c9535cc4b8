/*
 * Main-screen lifecycle and scroll hooks; every member except onCreate defaults to doing nothing.
 */
package com.brinetia.brinetia.viewModel.interfaces.main

interface MainView {

    fun onCreate()

    fun onResume() {}

    fun onPause() {}

    fun onDestroy() {}

    fun setUseScrollState(state: Boolean) {}

    fun scrollToTop() {}

}
