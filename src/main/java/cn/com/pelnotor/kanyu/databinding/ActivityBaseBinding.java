package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;

/**
 * <p>Describes the XML layout {@code activity_base.xml}. This class
 * implements {@link androidx.viewbinding.ViewBinding} to provide a compile time type-safe way to
 * access the content of the XML layout file.</p>
 *
 * @see ActivityBaseBinding#inflate(android.view.LayoutInflater)
 * @see ActivityBaseBinding#inflate(android.view.LayoutInflater,android.view.ViewGroup,boolean)
 * @see ActivityBaseBinding#bind(android.view.View)
 */
public final class ActivityBaseBinding implements ViewBinding {
    /**
     * Same object as contentFrame; see bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    private ActivityBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind receives the FrameLayout root instead of the parent.
        View root = inflater.inflate(R.layout.activity_base, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull View rootView) {
        // There are no id lookups, so this explicit check is the only null guard. Without it, a
        // null rootView would pass the casts below and reach the constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the content frame.
        FrameLayout contentFrame = (FrameLayout) rootView;

        // A non-FrameLayout root throws ClassCastException. No missing-view error is possible
        // here.
        return new ActivityBaseBinding((FrameLayout) rootView, contentFrame);
    }
}
