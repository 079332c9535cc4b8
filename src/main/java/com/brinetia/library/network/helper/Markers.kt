/*
 * Groups two empty nested classes inside a holder class that only this file can see.
 */
package com.brinetia.library.network.helper

private class Markers {
    class EmptyMarkerA
    class EmptyMarkerB
}
