/*
 * Declares a single method, forceCancel, that implementing views must provide.
 */
package com.brinetia.brinetia.views;

public interface Shrinkable {
    void forceCancel();
}
