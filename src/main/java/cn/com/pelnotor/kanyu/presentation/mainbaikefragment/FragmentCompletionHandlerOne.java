/*
 * Singleton BiFunction that hands a Void result and a Throwable error to
 * MainBaiKeRecommedFragment2.handleCompletionOne and returns the result it was given.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import java.util.function.BiFunction;

public final class FragmentCompletionHandlerOne implements BiFunction {
   public static final FragmentCompletionHandlerOne INSTANCE = new FragmentCompletionHandlerOne();

   private FragmentCompletionHandlerOne() {}

   public final Object apply(Object result, Object error) {
      Void value = (Void)result;
      MainBaiKeRecommedFragment2.handleCompletionOne(value, (Throwable)error);
      return value;
   }
}
