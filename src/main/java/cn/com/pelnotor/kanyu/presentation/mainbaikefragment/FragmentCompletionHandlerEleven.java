/*
 * Singleton BiFunction that forwards a Void result and a Throwable error to
 * MainBaiKeRecommedFragment2.handleCompletionEleven; since Void has no instances, only a null
 * result passes the cast.
 */
package cn.com.pelnotor.kanyu.presentation.mainbaikefragment;

import java.util.function.BiFunction;

public final class FragmentCompletionHandlerEleven implements BiFunction {
   public static final FragmentCompletionHandlerEleven INSTANCE = new FragmentCompletionHandlerEleven();

   private FragmentCompletionHandlerEleven() {}

   public final Object apply(Object result, Object error) {
      Void value = (Void)result;
      MainBaiKeRecommedFragment2.handleCompletionEleven(value, (Throwable)error);
      return value;
   }
}
