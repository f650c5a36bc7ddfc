/*
 * Stateless singleton BiFunction that passes a Void result and a Throwable error to
 * MainBaiKeRecommedFragment2.handleCompletionTen and returns the result it received.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import java.util.function.BiFunction;

public final class FragmentCompletionHandlerTen implements BiFunction {
   public static final FragmentCompletionHandlerTen INSTANCE = new FragmentCompletionHandlerTen();

   private FragmentCompletionHandlerTen() {}

   public final Object apply(Object result, Object error) {
      Void value = (Void)result;
      MainBaiKeRecommedFragment2.handleCompletionTen(value, (Throwable)error);
      return value;
   }
}
