/*
 * Declares a stateless class with only an empty constructor.
 */
package com.syderix.codec;

class EmptyMarker {

    EmptyMarker() {
    }
}
