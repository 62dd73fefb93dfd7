/*
 * Returns body and response converters, chosen by the kind fixed at construction. Kind 0 maps a
 * few specific types to shared converter instances. Any other kind defers body conversion to the
 * base class and wraps Optional responses around a converter resolved for the contained type. A
 * null result means this factory declines the type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

public final class AdapterFactory2 extends AdapterFactoryBase {
   public final int kind;

   @Override
   public Transformer getBodyConverter(Type type) {
      // For kind 0, a type whose raw class is assignable to ResultType gets SingletonHub.FIRST;
      // every other type gets null.
      switch (this.kind) {
         case 0:
            return ResultType.class.isAssignableFrom(TypeUtils.getRawType(type)) ? SingletonHub.FIRST : null;
         default:
            return super.getBodyConverter(type);
      }
   }

   @Override
   public final Transformer getResponseConverter(Type type, Annotation[] annotations, ViewModelLazy provider) {
      Transformer converter;
      SettingChoiceCallbacks adapter;
      switch (this.kind) {
         case 0:
            // The checks compare Type objects by identity, so only these exact classes match and a
            // parameterized type never does.
            if (type == HttpResponseBody.class) {
               // A MarkerAnnotation among the annotations selects ShareAdapter.ONE instead of
               // TypeAdapterHub.KIND_ONE.
               converter = TypeUtils.hasAnnotation(annotations, MarkerAnnotation.class) ? ShareAdapter.ONE : TypeAdapterHub.KIND_ONE;
            } else if (type == Void.class) {
               converter = VoidTypes.VALUE;
            } else if (TypeUtils.enabled && type == UnitValue.class) {
               converter = ImageCodecHelper.TYPE_ONE;
            } else {
               converter = null;
            }

            return converter;
         default:
            if (TypeUtils.getRawType(type) != Optional.class) {
               adapter = null;
            } else {
               // Takes the upper bound of the first type argument, so Optional<? extends Foo>
               // gives Foo.
               Type sub = TypeUtils.getParameterUpperBound(0, (ParameterizedType)type);
               // The provider resolves the converter for the element type, and
               // SettingChoiceCallbacks of kind 2 wraps it.
               Transformer conv = provider.resolveConverter(sub, annotations);
               return new SettingChoiceCallbacks(2, conv);
            }
      }

      return adapter;
   }

   public AdapterFactory2(int kind) {
      super();
      this.kind = kind;
   }
}
