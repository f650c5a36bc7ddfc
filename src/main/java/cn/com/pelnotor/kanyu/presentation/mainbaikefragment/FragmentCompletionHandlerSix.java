/*
 * Stateless BiFunction that casts its arguments to Void and Throwable, calls
 * MainBaiKeRecommedFragment2.handleCompletionSix with them, and returns the first argument.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import java.util.function.BiFunction;

public final class FragmentCompletionHandlerSix implements BiFunction {
   public static final FragmentCompletionHandlerSix INSTANCE = new FragmentCompletionHandlerSix();

   private FragmentCompletionHandlerSix() {}

   public final Object apply(Object result, Object error) {
      Void value = (Void)result;
      MainBaiKeRecommedFragment2.handleCompletionSix(value, (Throwable)error);
      return value;
   }
}
