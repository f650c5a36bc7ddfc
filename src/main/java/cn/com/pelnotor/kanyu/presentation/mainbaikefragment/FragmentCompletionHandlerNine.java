/*
 * Stateless BiFunction reached through INSTANCE that casts its result to Void and its error to
 * Throwable, calls MainBaiKeRecommedFragment2.handleCompletionNine, and returns the result.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import java.util.function.BiFunction;

public final class FragmentCompletionHandlerNine implements BiFunction {
   public static final FragmentCompletionHandlerNine INSTANCE = new FragmentCompletionHandlerNine();

   private FragmentCompletionHandlerNine() {}

   public final Object apply(Object result, Object error) {
      Void value = (Void)result;
      MainBaiKeRecommedFragment2.handleCompletionNine(value, (Throwable)error);
      return value;
   }
}
