/*
 * Shows a scenic spot's name over a two-page pager, with pictures on page 0 and messages on page
 * 1, inside a scrollable layout with a pull-to-refresh header. The page fragments register and
 * unregister themselves through the add/remove and attach/detach methods. That lets the activity
 * pass a refresh to the fragments of the visible page and push a newly posted message to the
 * messages pages. The fragments call finishRefresh or onPicturesLoadFinished back to stop the
 * header. The tab clicks and onPageSelected keep the tab highlight and the message input in step
 * with the pager.
 */
package cn.com.pelnotor.kanyu.presentation.scenic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.pelnotor.kanyu.databinding.ActivityScenicDetailBinding;
import cn.com.pelnotor.kanyu.presentation.BaseFragmentActivity;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.RefreshRotateImageView;
import cn.com.pelnotor.kanyu.widget.scrollablelayout.ScrollableHelper;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Comment;
import zenvavik.service.Services;

/**
 * One scenic spot: its pictures (page 0) and its messages (page 1) under a pull-to-refresh
 * header. The spot's id is the "id" extra the two pages read.
 */
public class ScenicDetailActivity extends BaseFragmentActivity
        implements ViewPager.OnPageChangeListener, RefreshRotateImageView.OnRefreshListener {

    private ActivityScenicDetailBinding binding;
    /**
     * Read from the "id" extra, and 0 when that extra is missing.
     */
    private long scenicId;
    /**
     * Filled and emptied by the fragments themselves. Until a page registers, a refresh or a new
     * message reaches no fragment of that kind.
     */
    private final List<ScenicPicturesFragment> picturesFragments = new ArrayList<>();
    private final List<ScenicMessagesFragment> messagesFragments = new ArrayList<>();

    public static void start(Context context, long id, String name) {
        Intent intent = new Intent(context, ScenicDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScenicDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        scenicId = getIntent().getLongExtra("id", 0);
        String name = getIntent().getStringExtra("name");
        // The same name goes to the header and to both toolbars.
        binding.scenicDetailName.setText(name);
        binding.scenicToolbar.setTitle(name);
        binding.scenicToolbarWhite.setTitle(name);
        binding.scenicToolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.scenicToolbarWhite.setNavigationOnClickListener(v -> onBackPressed());

        binding.viewpager.setAdapter(new ScenicPagerAdapter(getSupportFragmentManager()));
        binding.viewpager.addOnPageChangeListener(this);
        // Tab positions match the order in which getItem builds the pages.
        binding.scenicTabPicturesLayout.setOnClickListener(v -> binding.viewpager.setCurrentItem(0));
        binding.scenicTabMessagesLayout.setOnClickListener(v -> binding.viewpager.setCurrentItem(1));
        binding.scenicMessagesSubmit.setOnClickListener(v -> submitMessage());

        // The scrollable layout drives the rotating refresh view, and this activity handles its
        // onRefresh.
        binding.scenicDetailScrollableLayout.setRefreshView(binding.refreshView);
        binding.refreshView.setOnRefreshListener(this);
        // Run by hand so that the first page's tab is selected and the message input is hidden
        // from the start.
        onPageSelected(0);
    }

    /**
     * Sends the typed message; once the server accepts it, it is put at the top of the messages
     * page and the input is emptied.
     */
    private void submitMessage() {
        // The text is trimmed, so input made only of spaces sends nothing.
        final String text = binding.scenicMessagesInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The comment is built locally with the current user and the device time. The copy added
        // to the list shows these local values, not anything the server returns.
        final Comment comment = new Comment();
        comment.setContents(text);
        comment.setCreationTime(System.currentTimeMillis());
        comment.setUser(UserUtils.getCurrentUser());
        // Disabled so repeated taps can't post twice while a request runs; both callbacks enable
        // it again.
        binding.scenicMessagesSubmit.setEnabled(false);
        Services.scenicService.postComment(scenicId, comment).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                binding.scenicMessagesSubmit.setEnabled(true);
                // The input is emptied only on success, so after an error the text stays for
                // another try.
                binding.scenicMessagesInput.setText("");
                SystemTools.hideSoftInput(ScenicDetailActivity.this);
                for (ScenicMessagesFragment fragment : messagesFragments) {
                    fragment.addComment(comment);
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                binding.scenicMessagesSubmit.setEnabled(true);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Only the fragments of the visible page reload; the other page keeps its data.
        if (binding.viewpager.getCurrentItem() == 0) {
            for (ScenicPicturesFragment fragment : picturesFragments) {
                fragment.onRefresh();
            }
        } else {
            for (ScenicMessagesFragment fragment : messagesFragments) {
                fragment.onRefresh();
            }
        }
    }

    /**
     * Called by the pictures page once its first page (or an error) arrives.
     */
    public void onPicturesLoadFinished() {
        finishRefresh();
    }

    /**
     * Called by the messages page once its first page (or an error) arrives.
     */
    public void finishRefresh() {
        // A call that arrives before the binding exists does nothing.
        if (binding != null) {
            binding.refreshView.stopRefresh();
        }
    }

    public void addPicturesFragment(ScenicPicturesFragment fragment) {
        picturesFragments.add(fragment);
    }

    public void removePicturesFragment(ScenicPicturesFragment fragment) {
        picturesFragments.remove(fragment);
    }

    public void attachMessagesFragment(ScenicMessagesFragment fragment) {
        messagesFragments.add(fragment);
    }

    public void detachMessagesFragment(ScenicMessagesFragment fragment) {
        messagesFragments.remove(fragment);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * The message input is shown only on the messages page.
     */
    @Override
    public void onPageSelected(int position) {
        binding.scenicTabPictures.setSelected(position == 0);
        binding.scenicTabMessages.setSelected(position == 1);
        binding.scenicMessageBottom.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private class ScenicPagerAdapter extends FragmentPagerAdapter {

        ScenicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 0 is the pictures page and every other position is the messages page;
            // getCount limits the pager to two.
            return position == 0 ? new ScenicPicturesFragment() : new ScenicMessagesFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast requires both page fragments to implement ScrollableContainer.
            super.setPrimaryItem(container, position, object);
            // Nested scrolling follows the visible page.
            binding.scenicDetailScrollableLayout.getHelper()
                    .setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) object);
        }
    }
}
