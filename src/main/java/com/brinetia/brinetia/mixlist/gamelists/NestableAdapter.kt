/*
 * Carries the outer-list row position that an inner list's adapter belongs to.
 */
package com.brinetia.brinetia.mixlist.gamelists

interface NestableAdapter {
    var nestedPosition: Int?
}
