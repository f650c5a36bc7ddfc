/*
 * Shows one book's detail screen: it hosts a BookDetailFragment that fetches and lists the book
 * and its chapters, and wraps it with a bar of view, vote and comment counts plus a chapter search
 * box. The fragment hands the loaded Book back through OnBookResponse into setBook and pushes
 * counts through updateVoteInfo. Until that callback runs, book is null, and the share menu,
 * commenting and voting do nothing. Each resume after the first reloads page 0, which fetches the
 * book again and refreshes its counts.
 */
package cn.com.pelnotor.kanyu.presentation.books;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.databinding.ActivityBookDetailLayoutBinding;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.publish.PublishActivityV2;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.link.LinkUtils;
import cn.com.pelnotor.kanyu.widget.dialog.BottomMenu;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.fenmenix.umsocialize.SaveShareUtil;
import com.fenmenix.umsocialize.ShareInfo;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Book;
import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;
import zenvavik.service.Services;

public class BookDetailActivity extends TitledActivityV2 {

    private static final String EXTRA_BOOK_TITLE = "book_title";
    private static final String EXTRA_BOOK_ID = "book_id";
    private ActivityBookDetailLayoutBinding binding;
    private Book book;
    /**
     * True only until the first onResume, which follows onCreate directly; only later resumes,
     * such as coming back from the comment screen, call loadData(0).
     */
    private boolean skipNextResume = true;
    private BookDetailFragment detailFragment;

    /**
     * Returns null while no book is loaded; otherwise returns the two entries that
     * onMenuItemSelected handles, in display order.
     */
    private List<BottomMenu.BOTTOM_MENU_ITEM> createMenuItems() {
        if (book == null)
            return null;
        List<BottomMenu.BOTTOM_MENU_ITEM> menuItems = new ArrayList<>();
        menuItems.add(BottomMenu.BOTTOM_MENU_ITEM.LINKS);
        menuItems.add(BottomMenu.BOTTOM_MENU_ITEM.REPOST);
        return menuItems;
    }

    private void bindListeners() {
        binding.baikeCommentCountContainer.setOnClickListener(this::onCommentClick);
        // Debounced so that quick repeated taps don't send several vote requests, since isVoted
        // only turns true once the first response arrives.
        ClickUtils.applySingleDebouncing(binding.baikeVoteCountContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vote();
            }
        });
        binding.searchButton.setOnClickListener(this::onSearchClick);
    }

    private void onCommentClick(View v) {
        if (book != null) {
            BookCommentActivity.start(BookDetailActivity.this, book.getId());
        }
    }

    /**
     * A blank or whitespace-only box passes null, which clears the keyword, so the fragment
     * reloads every chapter from page 0.
     */
    private void onSearchClick(View v) {
        String search = binding.searchContent.getText().toString().trim();
        if (!TextUtils.isEmpty(search)) {
            detailFragment.search(search);
        } else {
            detailFragment.search(null);
        }
    }

    private void setBook(Book book) {
        this.book = book;
    }

    /**
     * Both items copy the link first. REPOST copies before launching the publisher, so the
     * clipboard and MainApplication already hold the link when that screen opens.
     */
    private void onMenuItemSelected(BottomMenu.BOTTOM_MENU_ITEM item) {
        if (item == BottomMenu.BOTTOM_MENU_ITEM.LINKS) {
            ToastUtils.show("已复制");
            copyLink();
        } else if (item == BottomMenu.BOTTOM_MENU_ITEM.REPOST) {
            copyLink();
            PublishActivityV2.launchDiaryFromLink(this);
        }
    }

    public static void start(Context context, Long bookId) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        context.startActivity(intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is not an Activity,
     * such as an application or service context.
     */
    public static void startNewTask(Context context, Long bookId) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns early while the book is unloaded, so copyLink, reached only from this menu, always
     * sees a non-null book. The SaveShareUtil fields are static, so the screen that opened a share
     * menu most recently decides their values.
     */
    private void showShareMenu() {
        if (this.book == null)
            return;
        SaveShareUtil.shareType = 14;
        SaveShareUtil.shareId = book.getId();
        BottomMenu bottomMenu = DialogUtils.createBottomMenu(this, createMenuItems());
        bottomMenu.setShareInfo(new ShareInfo(book));
        bottomMenu.setOnSettingItemClickListener(this::onMenuItemSelected);
        bottomMenu.show();
    }

    /**
     * Removes newlines and then trims the name to 11 characters. For example, a 15-character name
     * becomes its first 11 characters plus "...", while a name of 11 or fewer characters is kept
     * whole. The link text goes to the clipboard, and the Link object is stored on
     * MainApplication.
     */
    private void copyLink() {
        String name = book.getName();
        name = name.replace("\n", "");
        name = name.length() > 11 ? name.substring(0, 11) + "..." : name;
        Link link = new Link(book.getId(),
                14,
                "系列丛书" + "||" + book.getAuthor() + "||" + name
        );
        link.setTargetAuthor(book.getAuthor());
        String imageUrl = book.getCoverUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            link.setTargetPicture(imageUrl);
        }
        ClipboardUtils.copyText(LinkUtils.toLinkText(link));
        MainApplication.getInstance().setLink(link);
    }

    /**
     * Needs the stored login flag, a loaded book and a vote not yet cast; otherwise it shows the
     * login dialog or returns. The like animation plays at once, but the voted flag and the count
     * change only on success.
     */
    void vote() {
        if (!UserUtils.isStoredFlagEnabled()) {
            DialogUtils.showLoginNecessaryDialog(this);
            return;
        }
        if (book == null || book.getVote() == null || book.getVote().isVoted())
            return;
        binding.likeButton.like();
        Services.wikiService.bookVoteUp(book.getId()).enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(Response<String> response) {
                book.getVote().setVoted(true);
                // Adds one locally instead of refetching. For example, 41 points shows as 42, and
                // isVoted now makes any later tap return early.
                book.getVote().setTotalPoints(book.getVote().getTotalPoints() + 1);
                binding.baikeVoteCount.setText(NumFormatUtils.formatLong(book.getVote().getTotalPoints()));
                binding.baikeVoteCount.setSelected(true);
                binding.likeButton.setVote(true);
                User user = new User();
                user.setId(AccountCenter.getInstance().getUserId());
                user.setNickname(UserUtils.getNickname());
                user.setAvatar(UserUtils.getCurrentUser() == null ? "" : UserUtils.getCurrentUser().getAvatar());
                // The server's extra text is shown as a global toast only when it is present and
                // non-empty.
                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    BaseActivity.showGlobalToast(response.getExtra()
                            .getText());
                }
            }

            @Override
            public void onErrorResponse(InvocationError err) {
                NetWorkErrorUtils.handleError(err);
            }
        });
    }


    /**
     * Uses replace into R.id.book_content, so calling this again swaps out the fragment instead of
     * stacking a second one.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.book_content, fragment);
        transaction.commit();
    }

    /**
     * Resets the like button and sets the view count before the null check. A null vote therefore
     * still updates the views and clears the like state, but leaves the vote and comment counts as
     * they were.
     */
    public void updateVoteInfo(Vote vote, int viewCount) {
        binding.likeButton.setVote(false);
        binding.baikeSeeCount.setText(NumFormatUtils.formatInt(viewCount));
        if (vote == null)
            return;
        binding.likeButton.setVote(vote.isVoted());
        binding.baikeVoteCount.setSelected(vote.isVoted());
        binding.baikeVoteCount.setText(NumFormatUtils.formatLong(vote.getTotalPoints()));
        binding.baikeCommentCount.setText(NumFormatUtils.formatLong(vote.getTotalCommentsNum()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Falls back to 0 when the extra is missing.
        long bookId = intent.getLongExtra(EXTRA_BOOK_ID, 0L);
        setTitleText("丛书详情");
        binding = ActivityBookDetailLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        detailFragment = BookDetailFragment.newInstance(bookId);
        // Registered before the fragment is shown, so the result of the first load already reaches
        // setBook.
        detailFragment.setOnBookResponse(this::setBook);
        showFragment(detailFragment);
        showRightImage(R.drawable.title_detail_menu_light_black, R.drawable.title_detail_menu_light_black);
        bindListeners();
    }

    @Override
    public void onRightClick() {
        showShareMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        if (detailFragment != null) {
            detailFragment.loadData(0);
        }
    }

    /**
     * BookDetailFragment calls this with every book-details response; this activity implements it
     * with setBook.
     */
    public interface OnBookResponse {
        void onBookLoaded(Book book);
    }

}
