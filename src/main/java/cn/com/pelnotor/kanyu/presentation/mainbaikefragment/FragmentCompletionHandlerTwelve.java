/*
 * Singleton BiFunction that hands a Void result and a Throwable error to
 * MainBaiKeRecommedFragment2.handleCompletionTwelve, then returns the first argument unchanged to
 * its caller.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import java.util.function.BiFunction;

public final class FragmentCompletionHandlerTwelve implements BiFunction {
   public static final FragmentCompletionHandlerTwelve INSTANCE = new FragmentCompletionHandlerTwelve();

   private FragmentCompletionHandlerTwelve() {}

   public final Object apply(Object result, Object error) {
      Void value = (Void)result;
      MainBaiKeRecommedFragment2.handleCompletionTwelve(value, (Throwable)error);
      return value;
   }
}
