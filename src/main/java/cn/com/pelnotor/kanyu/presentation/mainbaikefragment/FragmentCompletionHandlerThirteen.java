/*
 * Singleton BiFunction, reused through INSTANCE, that forwards its result and error to
 * MainBaiKeRecommedFragment2.handleCompletionThirteen; Void has no instances, so only null passes
 * as the result.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import java.util.function.BiFunction;

public final class FragmentCompletionHandlerThirteen implements BiFunction {
   public static final FragmentCompletionHandlerThirteen INSTANCE = new FragmentCompletionHandlerThirteen();

   private FragmentCompletionHandlerThirteen() {}

   public final Object apply(Object result, Object error) {
      Void value = (Void)result;
      MainBaiKeRecommedFragment2.handleCompletionThirteen(value, (Throwable)error);
      return value;
   }
}
