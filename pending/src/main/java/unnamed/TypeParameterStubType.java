/*
 * Represents a type parameter's type and computes that type on first use. The constructor stores
 * the descriptor and wraps a TypeFactory in LazyInitializer.lazy in PUBLICATION mode. The factory
 * calls TypeUtilsKt3.typeFor on the stored descriptor, and getType and getTypeValue both read that
 * lazy holder. The other overrides give fixed answers: true, OUT_VARIANCE, and the same instance
 * for any refiner.
 */
package unnamed;

public final class TypeParameterStubType extends TypeParameterBase{
   private final ValueHolder3 typeDelegate;
   private final TypeParameterDescriptor typeParameter;

   public TypeParameterStubType(TypeParameterDescriptor typeParameter) {
      super();
      Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
      this.typeParameter = typeParameter;
      final class TypeFactory extends Lambda<BaseOptions> implements ValueSupplier<BaseOptions> {
         public TypeFactory() {
            super(0);
         }

         @Override
         public final BaseOptions getValue() {
            return TypeUtilsKt3.typeFor(getTypeParameter(TypeParameterStubType.this));
         }

      }

      this.typeDelegate = LazyInitializer.lazy(LazyThreadSafetyMode.PUBLICATION, new TypeFactory());
   }

   /**
    * Static accessor that lets TypeFactory reach the private descriptor field.
    */
   public static final TypeParameterDescriptor getTypeParameter(TypeParameterStubType $this) {
      return $this.typeParameter;
   }

   @Override
   public TypedField withOption(FilterOptions kotlinTypeRefiner) {
      Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
      // The refiner is checked for null and then ignored.
      return this;
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   @Override
   public Variance getDescriptor() {
      return Variance.OUT_VARIANCE;
   }

   public final BaseOptions getTypeValue() {
      return (BaseOptions)this.typeDelegate.getValue();
   }

   @Override
   public BaseOptions getType() {
      return this.getTypeValue();
   }
}
