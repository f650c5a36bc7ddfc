/*
 * Singleton BiFunction, shared through INSTANCE, that forwards its result and error to
 * MainBaiKeRecommedFragment2.handleCompletionSeventeen and returns the result, which the Void cast
 * only lets through as null.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import java.util.function.BiFunction;

public final class FragmentCompletionHandlerSeventeen implements BiFunction {
   public static final FragmentCompletionHandlerSeventeen INSTANCE = new FragmentCompletionHandlerSeventeen();

   private FragmentCompletionHandlerSeventeen() {}

   public final Object apply(Object result, Object error) {
      Void value = (Void)result;
      MainBaiKeRecommedFragment2.handleCompletionSeventeen(value, (Throwable)error);
      return value;
   }
}
