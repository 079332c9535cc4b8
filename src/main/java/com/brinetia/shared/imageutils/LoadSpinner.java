/*
 * Maps a loader colour name and a size to a loader drawable resource id through nested switches.
 * The outer switch picks the colour family, the inner one the exact size constant. A size that
 * matches no constant falls back to that colour's 35 version, and an unknown colour to the black
 * 24 one. Callers are expected to pass the constants below rather than arbitrary values.
 */
package com.brinetia.shared.imageutils;

import com.brinetia.shared.R;

public class LoadSpinner {

    /**
     * Sizes are matched exactly against these values, so 36 is not rounded to 35 but falls to the
     * default.
     */
    public static final int XXL = 50;
    public static final int XL = 43;
    public static final int L = 40;
    public static final int M = 35;
    public static final int S = 30;
    public static final int XS = 24;
    public static final int XXS = 15;

    /**
     * Colour keys are compared with String.equals, so matching is case-sensitive: "Black" is
     * unknown.
     */
    public static final String BLACK = "black";
    public static final String WHITE = "white";
    public static final String GREEN = "green";
    public static final String PURPLE = "purple";

    /**
     * A switch on a null String throws NullPointerException, so color must not be null.
     */
    public static int getId(String color, int dp) {
        switch (color) {
            case BLACK:
                switch (dp) {
                    case XXL:
                        return R.drawable.loader_black_50dp;
                    case XL:
                        return R.drawable.loader_black_43dp;
                    case L:
                        return R.drawable.loader_black_40dp;
                    case M:
                        return R.drawable.loader_black_35dp;
                    case S:
                        return R.drawable.loader_black_30dp;
                    case XS:
                        return R.drawable.loader_black_24dp;
                    case XXS:
                        return R.drawable.loader_black_15dp;
                    // An unmatched size for a known colour returns the 35 drawable of that colour.
                    default:
                        return R.drawable.loader_black_35dp;
                }
            case WHITE:
                switch (dp) {
                    case XXL:
                        return R.drawable.loader_white_50dp;
                    case XL:
                        return R.drawable.loader_white_43dp;
                    case L:
                        return R.drawable.loader_white_40dp;
                    case M:
                        return R.drawable.loader_white_35dp;
                    case S:
                        return R.drawable.loader_white_30dp;
                    case XS:
                        return R.drawable.loader_white_24dp;
                    case XXS:
                        return R.drawable.loader_white_15dp;
                    default:
                        return R.drawable.loader_white_35dp;
                }
            case GREEN:
                switch (dp) {
                    case XXL:
                        return R.drawable.loader_green_50dp;
                    case XL:
                        return R.drawable.loader_green_43dp;
                    case L:
                        return R.drawable.loader_green_40dp;
                    case M:
                        return R.drawable.loader_green_35dp;
                    case S:
                        return R.drawable.loader_green_30dp;
                    case XS:
                        return R.drawable.loader_green_24dp;
                    case XXS:
                        return R.drawable.loader_green_15dp;
                    default:
                        return R.drawable.loader_green_35dp;
                }
            case PURPLE:
                switch (dp) {
                    case XXL:
                        // The PURPLE XXL case returns the 50dp drawable, like the other colors.
                        return R.drawable.loader_purple_50dp;
                    case XL:
                        return R.drawable.loader_purple_43dp;
                    case L:
                        return R.drawable.loader_purple_40dp;
                    case M:
                        return R.drawable.loader_purple_35dp;
                    case S:
                        return R.drawable.loader_purple_30dp;
                    case XS:
                        return R.drawable.loader_purple_24dp;
                    case XXS:
                        return R.drawable.loader_purple_15dp;
                    default:
                        return R.drawable.loader_purple_35dp;
                }
            // An unknown colour ignores dp and returns the black 24 drawable, unlike the 35
            // fallback for an unknown size.
            default:
                return R.drawable.loader_black_24dp;
        }
    }
}
