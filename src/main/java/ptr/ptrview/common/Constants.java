/*
 * Holds animation timing and scale constants; each _ALT field repeats its plain counterpart's
 * value.
 */
package ptr.ptrview.common;

public class Constants {
  public static final int DURATION_FAST = 350;
  public static final int DURATION_SLOW = 600;
  public static final float SCALE_FACTOR = 2.0f;
  public static final int DURATION_FAST_ALT = 350;
  public static final int DURATION_SLOW_ALT = 600;
  public static final float SCALE_FACTOR_ALT = 2.0f;
}
