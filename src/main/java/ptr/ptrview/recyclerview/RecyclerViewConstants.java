/*
 * Holds one public string constant, a tag value named for an invalid decoration.
 */
package ptr.ptrview.recyclerview;

public class RecyclerViewConstants {
  public static final String INVALID_DECORATION_TAG = "RecyclerViewConstants.TAG_INVALID_DECORATION";
}
