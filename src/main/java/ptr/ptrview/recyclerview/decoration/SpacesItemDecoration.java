package ptr.ptrview.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts half of space around every item, so neighbouring items are space apart.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!DecorationHelper.isDecorated(view)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
