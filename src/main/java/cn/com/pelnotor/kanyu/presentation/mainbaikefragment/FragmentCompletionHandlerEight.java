/*
 * Stateless singleton BiFunction, shared through INSTANCE, that casts its arguments to Void and
 * Throwable, passes both to MainBaiKeRecommedFragment2.handleCompletionEight, and returns the
 * first argument unchanged.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import java.util.function.BiFunction;

public final class FragmentCompletionHandlerEight implements BiFunction {
   public static final FragmentCompletionHandlerEight INSTANCE = new FragmentCompletionHandlerEight();

   private FragmentCompletionHandlerEight() {}

   public final Object apply(Object result, Object error) {
      Void value = (Void)result;
      MainBaiKeRecommedFragment2.handleCompletionEight(value, (Throwable)error);
      return value;
   }
}
