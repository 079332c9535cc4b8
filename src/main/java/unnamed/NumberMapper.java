/*
 * Kotlin one-argument function type taking an Integer and declaring an Object result, built on
 * LambdaBase with constructor argument 0.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NumberMapper extends LambdaBase<Object> implements Function1<Integer, Object> {
   protected NumberMapper() {
      super(0);
   }

   @Override
   public final Object invoke(Integer value) {
      ((Number)value).intValue();
      throw null;
   }
}
