/*
 * Singleton BiFunction that casts its two arguments, calls
 * MainBaiKeRecommedFragment2.handleCompletionFive with them, and returns the result; a
 * non-Throwable second argument fails with ClassCastException.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import java.util.function.BiFunction;

public final class FragmentCompletionHandlerFive implements BiFunction {
   public static final FragmentCompletionHandlerFive INSTANCE = new FragmentCompletionHandlerFive();

   private FragmentCompletionHandlerFive() {}

   public final Object apply(Object result, Object error) {
      Void value = (Void)result;
      MainBaiKeRecommedFragment2.handleCompletionFive(value, (Throwable)error);
      return value;
   }
}
