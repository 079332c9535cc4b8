/*
 * Groups fifteen empty nested classes with StyleableIds, whose public static int arrays are the
 * only data here. Nothing in this class computes or reads them, so their contents and element
 * order are their whole meaning. Every array is in strictly ascending order with no repeated
 * value, and several values recur across arrays.
 */
package unnamed;

public final class ResourceIds2 {
	
	/**
	 * ResourceType0 through ResourceType13, and ResourceType14 after StyleableIds, declare no
	 * members and serve only as named types.
	 */
	public final static class ResourceType0 {}
	public final static class ResourceType1 {}
	public final static class ResourceType2 {}
	public final static class ResourceType3 {}
	public final static class ResourceType4 {}
	public final static class ResourceType5 {}
	public final static class ResourceType6 {}
	public final static class ResourceType7 {}
	public final static class ResourceType8 {}
	public final static class ResourceType9 {}
	public final static class ResourceType10 {}
	public final static class ResourceType11 {}
	public final static class ResourceType12 {}
	public final static class ResourceType13 {}
	
	/**
	 * Each array is final only as a reference, so any code can still write its elements at run
	 * time. Inserting, removing or reordering a value shifts the index of every later element in
	 * that array, so keep the ascending order when adding one.
	 */
	public final static class StyleableIds {
		
		/**
		 * Shares 16842964 with attrs14, and 2130969232 with attrs14 and attrs28.
		 */
		public static final int[] attrs0 = { 16842964, 16843919, 16844096, 2130969232, 2130969262, 2130969650, 2130969651, 2130970151 };
		/**
		 * Three consecutive values, 2130969646 through 2130969648.
		 */
		public static final int[] attrs1 = { 2130969646, 2130969647, 2130969648 };
		public static final int[] attrs2 = { 2130968673, 2130968702, 2130968704, 2130968706, 2130968708, 2130968709, 2130969403, 2130969404, 2130969739, 2130969853, 2130970402, 2130970403 };
		public static final int[] attrs3 = { 16843039, 16843040, 16843840, 2130968684, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968729, 2130968730, 2130968731, 2130969351, 2130969877, 2130969879, 2130969880, 2130969883, 2130970057, 2130970060 };
		public static final int[] attrs4 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968887, 2130968888, 2130968891, 2130968892, 2130968894, 2130968895, 2130968896, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968909, 2130968910, 2130968911, 2130968913, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130969249, 2130969390, 2130969407, 2130969412, 2130969992, 2130970057, 2130970060, 2130970089, 2130970267, 2130970285 };
		public static final int[] attrs5 = { 2130968886, 2130968905, 2130968906, 2130968907, 2130970052, 2130970111, 2130970113 };
		public static final int[] attrs6 = { 2130968951, 2130968954 };
		public static final int[] attrs7 = { 2130968952, 2130969727, 2130970053 };
		public static final int[] attrs8 = { 2130969584, 2130969585 };
		public static final int[] attrs9 = { 2130968721, 2130968722 };
		/**
		 * Repeats only the first value of attrs9 but is a separate array, so writing to one leaves
		 * the other unchanged.
		 */
		public static final int[] attrs10 = { 2130968721 };
		public static final int[] attrs11 = { 2130969558, 2130969655 };
		public static final int[] attrs12 = { 16843017, 16843264, 2130969344 };
		public static final int[] attrs13 = { 16843296 };
		public static final int[] attrs14 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968684, 2130968685, 2130969101, 2130969232, 2130969406, 2130969408, 2130969409, 2130969410, 2130969413, 2130969414, 2130969992, 2130970057, 2130970060, 2130970154, 2130970155 };
		public static final int[] attrs15 = { 2130968885, 2130970052, 2130970113 };
		public static final int[] attrs16 = { 16843277, 2130969141, 2130969142, 2130969143, 2130969144, 2130969849, 2130969963, 2130970431, 2130970432, 2130970433 };
		/**
		 * Starts with the same four consecutive values, 16843191 through 16843194, that attrs14
		 * holds.
		 */
		public static final int[] attrs17 = { 16843191, 16843192, 16843193, 16843194, 2130969539, 2130969551, 2130969552, 2130969559, 2130969560, 2130969564 };
		/**
		 * attrs18 and attrs19 hold identical contents in two distinct arrays, so == tells them
		 * apart while Arrays.equals does not.
		 */
		public static final int[] attrs18 = { 2130968789, 2130970393 };
		public static final int[] attrs19 = { 2130968789, 2130970393 };
		/**
		 * Both values also appear in attrs3, attrs4, attrs14 and attrs32.
		 */
		public static final int[] attrs20 = { 2130970057, 2130970060 };
		public static final int[] attrs21 = { 16843958, 16844159, 2130969654 };
		/**
		 * Differs from attrs21 only in its first element; both end with 16844159 and 2130969654.
		 */
		public static final int[] attrs22 = { 16842804, 16844159, 2130969654 };
		public static final int[] attrs23 = { 2130968953, 2130969569 };
		public static final int[] attrs24 = { 2130969842, 2130970164, 2130970313 };
		public static final int[] attrs25 = { 2130969727 };
		public static final int[] attrs26 = { 2130968728 };
		public static final int[] attrs27 = { 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106 };
		public static final int[] attrs28 = { 16843039, 2130968614, 2130968644, 2130968681, 2130968684, 2130968685, 2130969232, 2130969737 };
		/**
		 * Mostly one consecutive run from 2130970185 to 2130970206, followed by four more values
		 * with gaps between them.
		 */
		public static final int[] attrs29 = { 2130970185, 2130970186, 2130970187, 2130970188, 2130970189, 2130970190, 2130970191, 2130970192, 2130970193, 2130970194, 2130970195, 2130970196, 2130970197, 2130970198, 2130970199, 2130970200, 2130970201, 2130970202, 2130970203, 2130970204, 2130970205, 2130970206, 2130970208, 2130970210, 2130970211, 2130970212 };
		public static final int[] attrs30 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969332, 2130969341, 2130970221, 2130970277 };
		public static final int[] attrs31 = { 2130970272 };
		/**
		 * The longest array at 65 values, so an insertion here shifts many later indices.
		 */
		public static final int[] attrs32 = { 16842766, 16842906, 16843039, 16843071, 16843088, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969263, 2130969385, 2130969386, 2130969387, 2130969388, 2130969395, 2130969396, 2130969397, 2130969398, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969908, 2130969909, 2130969910, 2130969935, 2130969936, 2130969937, 2130970057, 2130970060, 2130970139, 2130970140, 2130970141, 2130970142, 2130970143, 2130970168, 2130970169, 2130970170 };
		public static final int[] attrs33 = { 16842804, 2130969247, 2130969248 };
		
	}
	/**
	 * Declared after StyleableIds, but empty like the other ResourceType classes.
	 */
	public final static class ResourceType14 {}
}
