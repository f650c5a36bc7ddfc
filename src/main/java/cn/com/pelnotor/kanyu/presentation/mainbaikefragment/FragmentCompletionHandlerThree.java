/*
 * Stateless BiFunction that casts both arguments, calls
 * MainBaiKeRecommedFragment2.handleCompletionThree, and returns the result; a second argument that
 * is not a Throwable causes ClassCastException.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import java.util.function.BiFunction;

public final class FragmentCompletionHandlerThree implements BiFunction {
   public static final FragmentCompletionHandlerThree INSTANCE = new FragmentCompletionHandlerThree();

   private FragmentCompletionHandlerThree() {}

   public final Object apply(Object result, Object error) {
      Void value = (Void)result;
      MainBaiKeRecommedFragment2.handleCompletionThree(value, (Throwable)error);
      return value;
   }
}
