/*
 * Stateless singleton BiFunction, shared through INSTANCE, that passes a Void result and a
 * Throwable error to MainBaiKeRecommedFragment2.handleCompletionFour and then returns that result
 * unchanged.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import java.util.function.BiFunction;

public final class FragmentCompletionHandlerFour implements BiFunction {
   public static final FragmentCompletionHandlerFour INSTANCE = new FragmentCompletionHandlerFour();

   private FragmentCompletionHandlerFour() {}

   public final Object apply(Object result, Object error) {
      Void value = (Void)result;
      MainBaiKeRecommedFragment2.handleCompletionFour(value, (Throwable)error);
      return value;
   }
}
