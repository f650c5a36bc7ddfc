/*
 * Lays out one circular avatar per user in a row. setUsers clears the earlier children, then for
 * each user adds a CircleImageView with a fixed id, placed to the right of the previous avatar
 * through RelativeLayout rules. Each avatar shows the placeholder drawable until NbzGlide loads
 * the user's avatar into it. A click on any avatar calls the listener's onItemClick without saying
 * which user was tapped.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.utils.NbzGlide;

import java.util.List;

import zenvavik.bean.UserDetailInfo;

public class IdentificationListLayout extends SingleLineRelativeLayout {
    private IdentificationOnclickListener listener;
    /**
     * Width and height of each avatar in pixels, passed straight to the layout params.
     */
    private int itemSize = 72;
    private float itemRatio = 0.3f;
    private final static int DEFAULT_SIZE = 72;
    private final static float DEFAULT_RATIO = 0.3f;
    private Context context;

    public IdentificationListLayout(Context context) {
        this(context, null);
    }

    public IdentificationListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdentificationListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setUsers(List<UserDetailInfo> data) {
        removeAllViews();
        // A null or empty list leaves the layout with no children.
        if (data != null && data.size() > 0) {
            int margin = context.getResources().getDimensionPixelSize(R.dimen.identify_option_margin);
            int previousId = -1;
            for (int i = 0; i < data.size(); i++) {
                CircleImageView imageView = new CircleImageView(context);
                // Ids start at 100 so each RIGHT_OF rule can point to the previous avatar. For
                // example, three users get ids 100, 101 and 102, with 101 right of 100 and 102
                // right of 101; the first avatar has no rule.
                int id = i + 100;
                imageView.setId(id);
                imageView.setBorderColor(context.getResources().getColor(R.color.identification_detail_avatar_border));
                imageView.setBorderWidth(5);
                imageView.setImageResource(R.drawable.avatar);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemSize, itemSize);
                params.setMargins(getResources().getDimensionPixelSize(R.dimen.identify_option_head_margin), 0, 0, 0);
                if (previousId != -1) {
                    params.addRule(RIGHT_OF, previousId);
                }
                previousId = id;
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick();
                        }
                    }
                });

                addView(imageView, params);
                NbzGlide.with(context).load(data.get(i).getAvatar()).into(imageView);
            }
        }
    }

    public void setIdentificationOnclickListener(IdentificationOnclickListener listener) {
        this.listener = listener;
    }

    public interface IdentificationOnclickListener {
        void onItemClick();
    }
}
