package unnamed;

public final class ThrowingSupplier extends ArityFunction<Object> implements NullaryFunction<Object> {
   @Override
   public final Object invoke() {
      // Every call throws NullPointerException.
      throw null;
   }

   protected ThrowingSupplier() {
      super(0);
   }
}
