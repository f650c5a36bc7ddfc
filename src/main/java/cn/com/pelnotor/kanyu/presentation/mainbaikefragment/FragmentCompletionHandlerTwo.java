/*
 * Stateless singleton BiFunction that casts its arguments to Void and Throwable, calls
 * MainBaiKeRecommedFragment2.handleCompletionTwo, and returns the result.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import java.util.function.BiFunction;

public final class FragmentCompletionHandlerTwo implements BiFunction {
   public static final FragmentCompletionHandlerTwo INSTANCE = new FragmentCompletionHandlerTwo();

   private FragmentCompletionHandlerTwo() {}

   public final Object apply(Object result, Object error) {
      Void value = (Void)result;
      MainBaiKeRecommedFragment2.handleCompletionTwo(value, (Throwable)error);
      return value;
   }
}
