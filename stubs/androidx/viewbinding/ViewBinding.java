// Stands in for the AndroidX view binding runtime (androidx.viewbinding), which the registry does not serve.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding class generated for a layout: it holds the layout's views and gives back its root. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
