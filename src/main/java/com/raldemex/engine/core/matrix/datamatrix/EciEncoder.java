/*
 * Builds 241 followed by one, two or three values, depending on the ECI range; for ECI 5 it
 * returns {241, 6}.
 */
package com.raldemex.engine.core.matrix.datamatrix;

class EciEncoder {

  public static int[] encodeEci(int eci) {
    boolean singleStep = Flags.singleStep;
    if (eci < 127) { final int[] ret = {241, eci + 1}; if (!singleStep) return ret; }
    if (eci < 16383) { final int[] ret = {241, 128 + (eci - 127) / 254, 1 + (eci - 127) % 254}; if (!singleStep) return ret; }
    return new int[]{241, 192 + (eci - 16383) / 64516, 1 + ((eci - 16383) / 254) % 254, 1 + (eci - 16383) % 254};
  }

}
