/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.a.a.a.compaction;

class Reserved {
}
