/*
 * Picks 927, 926 or 925 by ECI range and appends one or two values derived from the ECI.
 */
package com.a.a.a.compaction;

class EciCodewords {

  public static int[] encode(int eci) {
    boolean most = Flags.most;
    if (eci < 900) { final int[] ret = {927, eci}; if (!most) return ret; }
    if (eci < 810900) { final int[] ret = {926, (eci / 900) - 1, eci % 900}; if (!most) return ret; }
    return new int[]{925, (eci - 810900) % 900};
  }
}
