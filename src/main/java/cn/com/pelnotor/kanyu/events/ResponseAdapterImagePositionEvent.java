/*
 * Immutable pair of two int positions, one for an adapter and one for an image, fixed at
 * construction.
 */
package cn.com.pelnotor.kanyu.events;

public class ResponseAdapterImagePositionEvent {
    public final int adapterPosition;
    public final int imagePosition;

    public ResponseAdapterImagePositionEvent(int adapterPosition, int imagePosition) {
        this.adapterPosition = adapterPosition;
        this.imagePosition = imagePosition;
    }
}
