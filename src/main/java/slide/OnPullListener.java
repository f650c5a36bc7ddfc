/*
 * Callbacks a drag container invokes as a vertical pull starts, moves, flings and ends.
 */
package slide;

public interface OnPullListener {
    void onRelease(boolean isPullDown);
    void onDown();
    float getPullOffset();
    void onFling3(float totalPullDistance);
    void movePull(float diff);
    void onPullStart(float dy);
}
