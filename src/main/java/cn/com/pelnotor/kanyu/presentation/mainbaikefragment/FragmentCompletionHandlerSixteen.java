/*
 * Singleton BiFunction that hands its result, cast to Void, and its error, cast to Throwable, to
 * MainBaiKeRecommedFragment2.handleCompletionSixteen, then returns the result unchanged.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import java.util.function.BiFunction;

public final class FragmentCompletionHandlerSixteen implements BiFunction {
   public static final FragmentCompletionHandlerSixteen INSTANCE = new FragmentCompletionHandlerSixteen();

   private FragmentCompletionHandlerSixteen() {}

   public final Object apply(Object result, Object error) {
      Void value = (Void)result;
      MainBaiKeRecommedFragment2.handleCompletionSixteen(value, (Throwable)error);
      return value;
   }
}
