/*
 * Groups resource-id holder classes by resource kind. Every nested class is empty except
 * StyleableAttrs, which holds eight static int arrays of attribute ids. None of the types has
 * behaviour; they only serve as namespaces for constants.
 */
package com.brinetia.brinetia;

public final class ResourceIds {

    public static final class Anim {}

    public static final class Animator {}

    public static final class Attr {}

    public static final class Bool {}

    public static final class Color {}

    public static final class Dimen {}

    public static final class Drawable {}

    public static final class Font {}

    public static final class Id {}

    public static final class Integers {}

    public static final class Interpolator {}

    public static final class Layout {}

    public static final class Menu {}

    public static final class Mipmap {}

    public static final class Plurals {}

    public static final class Raw {}

    public static final class Strings {}

    public static final class Style {}

    // Attribute id arrays of styleable views.
    public static final class StyleableAttrs {
        /**
         * Within every array the ids run in ascending order, so keep that order when adding an
         * entry. Arrays such as thirdAttrs, fourthAttrs and seventhAttrs each hold a single id,
         * and fifthAttrs and sixthAttrs each hold seven.
         */
        public static final int[] firstAttrs = {2130968710, 2130968713, 2130969402, 2130969982, 2130970401};
        public static final int[] secondAttrs = {2130969035, 2130969048, 2130969191, 2130969192, 2130970115, 2130970116};
        public static final int[] thirdAttrs = {2130969786};
        public static final int[] fourthAttrs = {2130969742};
        public static final int[] fifthAttrs = {2130969655, 2130969854, 2130969855, 2130969856, 2130970220, 2130970264,
                2130970284};
        public static final int[] sixthAttrs = {2130968776, 2130968780, 2130968785, 2130968786, 2130968787, 2130968788,
                2130968791};
        public static final int[] seventhAttrs = {2130969997};
        public static final int[] eighthAttrs = {2130969101, 2130970105};
    }

    public static final class Xml {}
}
