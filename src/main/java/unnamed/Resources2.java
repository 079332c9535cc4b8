/*
 * Holds constant int tables in the nested Styleable class, plus twelve empty nested classes,
 * EmptyHolderA through EmptyHolderL. Nothing is computed, because every member is either a
 * constant array or an empty type. Within each array the values run in ascending order. Where an
 * array has values below 17 million, they come before its values above 2.1 billion. Several values
 * recur across arrays, so a change to one table does not carry over to the others.
 */
package unnamed;

public final class Resources2
{
    /**
     * The arrays are public and static, so any class can read them by name. Their entries are
     * positional, so inserting or removing a value shifts the index of every later entry.
     */
    public static final class Styleable
    {
        /**
         * Has 29 entries, the count given by the name's suffix. Its first two values, 2130968672
         * and 2130968682, also open ATTRS_7F040060_6.
         */
        public static final int[] ATTRS_7F040060_29 = {2130968672, 2130968682, 2130968683, 2130969075, 2130969076,
                2130969077, 2130969078, 2130969079, 2130969080, 2130969126, 2130969179, 2130969180, 2130969232,
                2130969382, 2130969391, 2130969400, 2130969401, 2130969406, 2130969517, 2130969547, 2130969674,
                2130969843, 2130969923, 2130969944, 2130969945, 2130970163, 2130970167, 2130970312, 2130970325};
        /**
         * One of three one-entry arrays, along with ATTRS_0101013F and ATTRS_7F04003A.
         */
        public static final int[] ATTRS_010100B3 = {16842931};
        public static final int[] ATTRS_0101013F = {16843071};
        /**
         * Has six entries. It shares 2130969382, 2130970167 and 2130970325 with the 29-entry array
         * above.
         */
        public static final int[] ATTRS_7F040060_6 = {2130968672, 2130968682, 2130968962, 2130969382, 2130970167,
                2130970325};
        /**
         * Has eight entries: one small value followed by seven large ones.
         */
        public static final int[] ATTRS_010100F2 = {16842994, 2130968779, 2130968781, 2130969661, 2130969662,
                2130969838, 2130970094, 2130970110};
        /**
         * This array, ATTRS_01010142, ATTRS_01010108 and ATTRS_01010107 each hold one small value
         * followed by three large ones.
         */
        public static final int[] ATTRS_01010119 = {16843033, 2130970135, 2130970310, 2130970311};
        public static final int[] ATTRS_01010142 = {16843074, 2130970305, 2130970306, 2130970307};
        /**
         * Has seven entries, all small. The _7 and _22 suffixes tell it apart from the next array,
         * which shares its first value, 16842804.
         */
        public static final int[] ATTRS_01010034_7 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
                16843667};
        /**
         * Has 22 entries: 16842804 followed by 21 large values.
         */
        public static final int[] ATTRS_01010034_22 = {16842804, 2130968660, 2130968661, 2130968662, 2130968663,
                2130968664, 2130969200, 2130969201, 2130969207, 2130969210, 2130969212, 2130969213, 2130969214,
                2130969215, 2130969236, 2130969301, 2130969332, 2130969341, 2130969575, 2130969654, 2130970221,
                2130970277};
        /**
         * The longest table in the class. Its second value, 16842926, also opens ATTRS_010100AE.
         */
        public static final int[] ATTRS_01010057 = {16842839, 16842926, 2130968580, 2130968581, 2130968582,
                2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590,
                2130968591, 2130968592, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
                2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
                2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968616, 2130968626, 2130968627,
                2130968628, 2130968629, 2130968659, 2130968742, 2130968771, 2130968772, 2130968773, 2130968774,
                2130968775, 2130968783, 2130968784, 2130968880, 2130968893, 2130968975, 2130968984, 2130968989,
                2130968992, 2130968993, 2130968994, 2130968999, 2130969020, 2130969022, 2130969045, 2130969093,
                2130969162, 2130969171, 2130969174, 2130969182, 2130969188, 2130969219, 2130969220, 2130969228,
                2130969229, 2130969231, 2130969400, 2130969511, 2130969657, 2130969658, 2130969659, 2130969660,
                2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670,
                2130969671, 2130969884, 2130969885, 2130969886, 2130969922, 2130969924, 2130969962, 2130969964,
                2130969965, 2130969966, 2130970039, 2130970048, 2130970050, 2130970051, 2130970127, 2130970128,
                2130970181, 2130970244, 2130970246, 2130970247, 2130970248, 2130970250, 2130970251, 2130970252,
                2130970253, 2130970265, 2130970266, 2130970336, 2130970337, 2130970339, 2130970340, 2130970405,
                2130970421, 2130970422, 2130970423, 2130970424, 2130970425, 2130970426, 2130970427, 2130970428,
                2130970429, 2130970430};
        public static final int[] ATTRS_7F04003A = {2130968634};
        public static final int[] ATTRS_01010108 = {16843016, 2130968874, 2130968875, 2130968876};
        public static final int[] ATTRS_01010107 = {16843015, 2130968777, 2130968789, 2130968790};
        /**
         * Has nine entries, five small and then four large. It shares its first value, 16842927,
         * with the 30-entry ATTRS_010100AF_30.
         */
        public static final int[] ATTRS_010100AF_9 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969180,
                2130969186, 2130969776, 2130970087};
        public static final int[] ATTRS_010102AC = {16843436, 16843437};
        /**
         * Has six entries, all small. Five of them also appear in ATTRS_01010002; 16843232 is the
         * exception.
         */
        public static final int[] ATTRS_0101000E = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * Has 23 entries: thirteen small values followed by ten large ones.
         */
        public static final int[] ATTRS_01010002 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
                16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613,
                2130968615, 2130968636, 2130969074, 2130969413, 2130969414, 2130969857, 2130970085, 2130970342};
        /**
         * Has nine entries: seven small values, then two large ones.
         */
        public static final int[] ATTRS_010100AE = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
                16843057, 2130969938, 2130970156};
        public static final int[] ATTRS_01010176 = {16843126, 16843465, 2130969872};
        public static final int[] ATTRS_7F040514 = {2130969876, 2130969882};
        /**
         * Has 17 entries: four small values followed by thirteen large ones.
         */
        public static final int[] ATTRS_010100DA = {16842970, 16843039, 16843296, 16843364, 2130968955, 2130969063,
                2130969150, 2130969353, 2130969506, 2130969577, 2130969959, 2130969960, 2130970036, 2130970037,
                2130970161, 2130970171, 2130970411};
        /**
         * Ends with 2130969923, which also appears in ATTRS_7F040060_29 and ATTRS_010100AF_30.
         */
        public static final int[] ATTRS_010100B2 = {16842930, 16843126, 16843131, 16843362, 2130969923};
        /**
         * Has fourteen entries: three small values followed by eleven large ones.
         */
        public static final int[] ATTRS_01010124 = {16843044, 16843045, 16843074, 2130970093, 2130970129, 2130970177,
                2130970178, 2130970182, 2130970299, 2130970300, 2130970301, 2130970349, 2130970356, 2130970357};
        /**
         * Has sixteen entries. Its four large values, 2130969332, 2130969341, 2130970221 and
         * 2130970277, all appear in ATTRS_01010034_22 too.
         */
        public static final int[] ATTRS_01010095 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
                16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969332, 2130969341, 2130970221,
                2130970277};
        /**
         * Has 30 entries, matching its suffix. The six consecutive values from 2130969075 to
         * 2130969080 also appear in ATTRS_7F040060_29.
         */
        public static final int[] ATTRS_010100AF_30 = {16842927, 16843072, 2130968778, 2130968963, 2130968964,
                2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969674, 2130969675,
                2130969738, 2130969777, 2130969840, 2130969841, 2130969923, 2130970163, 2130970165, 2130970166,
                2130970312, 2130970316, 2130970317, 2130970318, 2130970319, 2130970320, 2130970321, 2130970323,
                2130970324};
        public static final int[] ATTRS_01010000 = {16842752, 16842970, 2130969878, 2130969881, 2130970291};
        public static final int[] ATTRS_010100D4 = {16842964, 2130968684, 2130968685};
        /**
         * Has three entries, all small. 16842960 also appears in ATTRS_0101000E and
         * ATTRS_01010002.
         */
        public static final int[] ATTRS_010100D0 = {16842960, 16842994, 16842995};
    }

    /**
     * One of twelve nested classes, EmptyHolderA through EmptyHolderL, none of which declares any
     * members.
     */
    public static final class EmptyHolderA
    {
    }

    public static final class EmptyHolderB
    {
    }

    public static final class EmptyHolderC
    {
    }

    public static final class EmptyHolderD
    {
    }

    public static final class EmptyHolderE
    {
    }

    public static final class EmptyHolderF
    {
    }

    public static final class EmptyHolderG
    {
    }

    public static final class EmptyHolderH
    {
    }

    public static final class EmptyHolderI
    {
    }

    public static final class EmptyHolderJ
    {
    }

    public static final class EmptyHolderK
    {
    }

    public static final class EmptyHolderL
    {
    }

}
