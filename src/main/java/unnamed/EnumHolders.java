/*
 * Groups six empty static nested classes, VariantA through VariantF, none with fields or methods.
 */
package unnamed;

public final class EnumHolders {
 public static final class VariantA {
 }
 public static final class VariantB {
 }
 public static final class VariantC {
 }
 public static final class VariantD {
 }
 public static final class VariantE {
 }
 public static final class VariantF {
 }
}
