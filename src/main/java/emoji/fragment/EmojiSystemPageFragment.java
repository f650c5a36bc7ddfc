/*
 * Builds one page of the emoji keyboard: a grid of icon buttons made from drawable resource ids,
 * plus a backspace key. newInstance puts the ids into the arguments bundle. onActivityCreated
 * reads them back and calls setupIcons, which creates one ImageView per id and places it in the
 * AverageGridLayout from the inflated root. A tap maps the icon's resource id to a code point and
 * hands the resulting string to the OnHostCallBack, while backspace hands it null.
 */
package emoji.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import emoji.EmojiUtil;
import emoji.R;
import emoji.widget.AverageGridLayout;

public class EmojiSystemPageFragment extends Fragment {
    private final static String CLASS_NAME = EmojiSystemPageFragment.class.getName();
    private final static String BUNDLE_ICONS_KEY = CLASS_NAME + ".BUNDLE_ICONS";
    private View rootView = null;
    private AverageGridLayout gridLayout;
    private int[] icons;
    private OnHostCallBack hostCallBack;

    private ImageView createIconView(int iconRes, int iconPosition) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(iconRes);
        // The resource id is kept as the tag so the shared click logic can read which icon was
        // tapped.
        imageView.setTag(iconRes);
        // Cell positions assume seven columns: index 9 goes to row 1, column 2, and slot 27, used
        // for backspace, goes to row 3, column 6.
        addIconToGrid(imageView, iconPosition / 7, iconPosition % 7);
        return imageView;
    }

    private void setupIcons() {
        // Without an icon array the page stays empty, with no backspace key either.
        if (icons == null) return;
        for (int i = 0; i < icons.length; i++) {
            final ImageView icon = createIconView(icons[i], i);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int iconRes = (int) v.getTag();
                    int emojiCode = EmojiUtil.getEmojiCode(getContext(), iconRes);
                    // A code of 0 is treated as no emoji, so the tap sends nothing.
                    if (emojiCode == 0) return;
                    if (hostCallBack != null)
                        hostCallBack.onEmojiPicked(EmojiUtil.codePointToString(emojiCode));
                }
            });
        }
        createIconView(R.drawable.backspace, 27).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hostCallBack != null) hostCallBack.onEmojiPicked(null);
            }
        });
    }

    private void addIconToGrid(ImageView view, int row, int column) {
        // Both dimensions are read in pixels and truncated to int; each icon gets a square
        // emoji_size box inside its cell.
        int emojisize = (int) getResources().getDimension(R.dimen.emoji_size);
        int emojipadding = (int) getResources().getDimension(R.dimen.emoji_padding);

        AverageGridLayout.LayoutParams params = new AverageGridLayout.LayoutParams(emojisize, emojisize);
        params.column = column;
        params.row = row;
        params.gravity = AverageGridLayout.ChildGravity.CENTER;

        view.setPadding(emojipadding, emojipadding, emojipadding, emojipadding);
        view.setClickable(true);
        view.setBackgroundResource(R.drawable.emoji_press_back_selector);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        gridLayout.addView(view, params);
    }

    public static EmojiSystemPageFragment newInstance(int[] icons) {
        EmojiSystemPageFragment fragment = new EmojiSystemPageFragment();
        Bundle bundle = new Bundle();
        // Stored in the arguments so the page can be rebuilt with the same icons after the system
        // recreates it.
        bundle.putIntArray(BUNDLE_ICONS_KEY, icons);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected void setHostCallBack(OnHostCallBack hostCallBack) {
        this.hostCallBack = hostCallBack;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // rootView was set in onCreateView, which the lifecycle runs before this method.
        gridLayout = (AverageGridLayout) rootView.findViewById(R.id.emoji_page_gridLayout);
        Bundle bundle = getArguments();
        if (bundle != null) {
            icons = bundle.getIntArray(BUNDLE_ICONS_KEY);
            setupIcons();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView = inflater.inflate(R.layout.fragment_emoji_page, container, false);
    }

}
