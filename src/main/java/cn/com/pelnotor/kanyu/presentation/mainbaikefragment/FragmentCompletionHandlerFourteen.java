/*
 * Singleton BiFunction that forwards its result and error to
 * MainBaiKeRecommedFragment2.handleCompletionFourteen; Void has no instances, so only a null
 * result gets past the cast.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import java.util.function.BiFunction;

public final class FragmentCompletionHandlerFourteen implements BiFunction {
   public static final FragmentCompletionHandlerFourteen INSTANCE = new FragmentCompletionHandlerFourteen();

   private FragmentCompletionHandlerFourteen() {}

   public final Object apply(Object result, Object error) {
      Void value = (Void)result;
      MainBaiKeRecommedFragment2.handleCompletionFourteen(value, (Throwable)error);
      return value;
   }
}
