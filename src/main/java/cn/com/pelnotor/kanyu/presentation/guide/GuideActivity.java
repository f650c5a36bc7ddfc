/*
 * Shows a fixed set of guide pictures in a ViewPager with a page indicator. GuideAdapter builds
 * each page from GUIDE_IMAGES and puts a start control on the last page only, choosing the text
 * button or the picture button by the language flag in DataCenter. Either control calls enterApp,
 * which clears the first-start flag, then opens the main screen or the login screen depending on
 * the login state, and finishes the guide.
 */
package cn.com.pelnotor.kanyu.presentation.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.databinding.ActivityGuideBinding;
import cn.com.pelnotor.kanyu.databinding.ActivityGuideItemBinding;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.login.MobileLoginActivity;

import com.umeng.analytics.MobclickAgent;

/**
 * The guide shown on a first start and after an update: pages of pictures, the last with a start
 * button that leads on to the main screen, or to login when no one is signed in.
 */
public class GuideActivity extends BaseActivity {
    // 引导页图片
    private static final int[] GUIDE_IMAGES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    /**
     * Set in onCreate; each adapter page is inflated through its own item binding, not through
     * this one.
     */
    private ActivityGuideBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setPageName("引导页", false);
        binding.viewPager.setAdapter(new GuideAdapter());
        // The indicator reads the page count, so the adapter goes first.
        binding.indicator.setViewPager(binding.viewPager);
    }

    /**
     * The guide is not shown again until the version changes.
     */
    private void enterApp() {
        DataCenter.getInstance().setFirstStart(false);
        if (DataCenter.getInstance().isLogin()) {
            MainActivity.start2(this);
        } else {
            Intent it = new Intent(this, MobileLoginActivity.class);
            // The login screen is opened in its login mode through the loginType extra.
            it.putExtra("loginType", MobileLoginActivity.TYPE.LOGIN);
            startActivity(it);
            MobclickAgent.onEvent(this, "side_item_login");
        }
        // Finishing takes the guide off the back stack, so Back on the next screen does not return
        // to it.
        finish();
    }

    private class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return GUIDE_IMAGES.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its own root view, so an identity check is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflating with attach set to true adds the page to the container here; the same root
            // is returned as the key and removed in destroyItem.
            ActivityGuideItemBinding item = ActivityGuideItemBinding.inflate(getLayoutInflater(), container, true);
            item.ivGuide.setImageResource(GUIDE_IMAGES[position]);
            // Only the last page has the start button; in English it is the picture button.
            boolean last = position == GUIDE_IMAGES.length - 1;
            boolean english = DataCenter.getInstance().isLanguageUs();
            item.btnStart.setVisibility(last && !english ? View.VISIBLE : View.GONE);
            item.ivEnStart.setVisibility(last && english ? View.VISIBLE : View.GONE);
            // One listener serves both controls; on every page but the last both are gone, so it
            // can only fire from the last page.
            View.OnClickListener startListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterApp();
                }
            };
            item.btnStart.setOnClickListener(startListener);
            item.ivEnStart.setOnClickListener(startListener);
            return item.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
