/*
 * Accepts values 0-255 and the two marker ranges 1704194-1704199 and 1704210-1704215 as
 * byte-encodable.
 */
package com.a.a.a.e.k;

class ControlCodes {

    public static boolean isEncodableByte(int data) {
        if (data >= 1704194 && data <= 1704199) {
            return true;
        }
        if (data >= 1704210 && data <= 1704215) {
            return true;
        }
        return (data >= 0 && data <= 255);
    }
}
