/*
 * Stateless BiFunction, reused through INSTANCE, that hands its result cast to Void and its error
 * cast to Throwable to MainBaiKeRecommedFragment2.handleCompletionFifteen, then returns the
 * result.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import java.util.function.BiFunction;

public final class FragmentCompletionHandlerFifteen implements BiFunction {
   public static final FragmentCompletionHandlerFifteen INSTANCE = new FragmentCompletionHandlerFifteen();

   private FragmentCompletionHandlerFifteen() {}

   public final Object apply(Object result, Object error) {
      Void value = (Void)result;
      MainBaiKeRecommedFragment2.handleCompletionFifteen(value, (Throwable)error);
      return value;
   }
}
