package ptr.ptrview.recyclerview.decoration;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ptr.ptrview.recyclerview.HFAdapter;
import ptr.ptrview.recyclerview.RecyclerViewConstants;

/**
 * What the decorations share: header and footer rows carry the invalid-decoration tag and get no
 * decoration.
 */
final class DecorationHelper {

    private DecorationHelper() {
    }

    static boolean isDecorated(View view) {
        return !RecyclerViewConstants.INVALID_DECORATION_TAG.equals(view.getTag());
    }

    /**
     * Adapter position of the first data row: 1 behind an HFAdapter with a header, else 0.
     */
    static int firstItemPosition(RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof HFAdapter && ((HFAdapter) adapter).getHeaderView() != null) {
            return 1;
        }
        return 0;
    }
}
