/*
 * Declares block, unblock and a forced block dialog taking a confirm flag.
 */
package com.brinetia.brinetia.profile;

public interface Blockable {
    void block();
    void unblock();
    void forceBlockDialog(boolean confirm);
}
