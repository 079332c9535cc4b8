/*
 * Declares an empty interface with no methods, used only as a shared type.
 */
package com.brinetia.brinetia.sectionlist;

public interface Item {
}
