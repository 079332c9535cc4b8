package com.brinetia.brinetia.io;

/**
 * This is just a callback with no context
 */
public class ContextlessCallback {

    /**
     * Subclasses override only the overloads they use. The rest do nothing.
     */
    public void onSuccess(String str) {
        //stub
    }

    public void onSuccess(Integer integer) {
        //stub
    }

    public void onFailure() {
        //stub
    }

}
