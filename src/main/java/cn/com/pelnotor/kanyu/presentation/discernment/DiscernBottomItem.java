/*
 * A Fragment that shows one recognition result as a round thumbnail with its confidence text. The
 * FlowerInfo arrives through newInstance or the one-argument constructor and is held only in a
 * field. onCreateView binds views with ButterKnife and fills them only when that field is set, and
 * onDestroyView releases the bindings. Image taps go to the discernBottomInterFace given by
 * setListener.
 */
package cn.com.pelnotor.kanyu.presentation.discernment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import java.util.List;
import java.util.Locale;

import zenvavik.bean.FlowerInfo;
import zenvavik.bean.PictureInfo;

public class DiscernBottomItem extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.discern_bottom_image)
    CircleImageView discernBottomImage;
    @BindView(R.id.discern_bottom_value)
    TextView discernBottomValue;

    private FlowerInfo flowerInfo;
    /**
     * Called on image taps without a null check, so setListener must run before the image can be
     * tapped.
     */
    private discernBottomInterFace listener;

    /**
     * Leaves flowerInfo null, so onCreateView inflates and binds views but fills nothing.
     */
    public DiscernBottomItem() {
    }

    private void bindContent() {
        List<PictureInfo> samplePicUrls = flowerInfo.getSamplePicUrls();
        if (samplePicUrls != null && !samplePicUrls.isEmpty()) {
            // Clearing first cancels any earlier request on the view before the new load. Without
            // pictures, the image is left untouched.
            NbzGlide.with2(this)
                .clear(discernBottomImage);
            NbzGlide.with2(this)
                .load(samplePicUrls.get(0).getPicSmall())
                .into(discernBottomImage);
        }
        discernBottomValue.setText(String.format(Locale.CHINA, getString(R.string.credibility_text),
            flowerInfo.getScore(), "%"));
        discernBottomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImageClick();
            }
        });
    }

    @SuppressLint("ValidFragment")
    public DiscernBottomItem(FlowerInfo flowerInfo) {
        this.flowerInfo = flowerInfo;
    }

    public static DiscernBottomItem newInstance(FlowerInfo flowerInfo) {
        return new DiscernBottomItem(flowerInfo);
    }

    public void setListener(discernBottomInterFace listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull
                                 LayoutInflater inflater, @Nullable
                                 ViewGroup container, @Nullable
                                 Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.discern_bottom_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (flowerInfo != null) {
            bindContent();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. onCreateView must have run first, since unbinder is only set
        // there.
        unbinder.unbind();
    }

    public interface discernBottomInterFace {

        void onImageClick();

    }
}
