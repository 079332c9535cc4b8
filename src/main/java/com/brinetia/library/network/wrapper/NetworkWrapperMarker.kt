/*
 * Declares one empty class with no members that only this file can see.
 */
package com.brinetia.library.network.wrapper

private class NetworkWrapperMarker
