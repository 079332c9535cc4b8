/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.a.a.a.e.k;

class Spare3 {}
