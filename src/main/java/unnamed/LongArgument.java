/*
 * Reads a long constant from a constant-pool entry at a fixed index, returning it as text, as the
 * primitive long class, or boxed as a Long.
 */
package unnamed;

import java.lang.reflect.Method;

import javassist.bytecode.ConstPool;

/**
 * An argument evaluating to a {@code long} value.
 */
public class LongArgument extends BaseProxyFactory {
  /**
   * Constant-pool index of the long entry; public, so it can be repointed after construction.
   */
  public int index;

  public LongArgument(int i, ConstPool cp) {
    super(cp);
    this.index = i;
  }

  @Override
  public final String toString() {
    return Long.toString(this.classFile.getLongInfo(this.index));
  }

  @Override
  public final Class loadClass(ClassLoader loader) {
    return Long.TYPE;
  }

  @Override
  public final Object createHandler(ClassLoader loader, javassist.c classFile, Method method) {
    return this.classFile.getLongInfo(this.index);
  }
}
