/*
 * Stateless singleton BiFunction that casts both arguments and passes them to
 * MainBaiKeRecommedFragment2.handleCompletionSeven; a non-Throwable error argument fails with
 * ClassCastException before that call.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import java.util.function.BiFunction;

public final class FragmentCompletionHandlerSeven implements BiFunction {
   public static final FragmentCompletionHandlerSeven INSTANCE = new FragmentCompletionHandlerSeven();

   private FragmentCompletionHandlerSeven() {}

   public final Object apply(Object result, Object error) {
      Void value = (Void)result;
      MainBaiKeRecommedFragment2.handleCompletionSeven(value, (Throwable)error);
      return value;
   }
}
