/*
 * Bottom sheet that lists the comments for one video and lets the user open comment input.
 * Creation reads the video from the arguments and registers with EventBus. onViewCreated wires the
 * close button, the count label and a child comment-list fragment. onStart sizes the sheet and
 * expands it. A VideoLoadDataEvent, posted after a comment is sent, makes the list reload from
 * page 0. The count label first shows the video's stored total and is replaced with the server's
 * total each time a comment page loads.
 */
package cn.com.pelnotor.kanyu.presentation.video;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.VideoLoadDataEvent;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.DialogInputFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import zenvavik.bean.Comment;
import zenvavik.bean.MineVideoBottomBean;
import zenvavik.bean.Page;

public class VideoCommentDialog extends BottomSheetDialogFragment {
    private VideoCommentListFragment2 commentListFragment;
    private BottomSheetBehavior<FrameLayout> behavior;
    private FrameLayout commentContainer;
    private TextView commentCountView;
    private static final int DEFAULT_HEIGHT = 447;
    public static final String EXTRA_VIDEO = "extra_video";
    /**
     * topOffset is never changed from 0 here, so computeSheetHeight currently yields the full
     * display height.
     */
    private int peekHeight = 0;
    private int topOffset = 0;


    private EditText inputEdit;
    protected DialogInputFragment inputFragment;

    private View bottomView;
    private View footerView;

    public int getTopOffset() {
        return topOffset;
    }

    /**
     * Runs from onViewCreated, before onStart has set behavior, but behavior is only read when the
     * close button is tapped.
     */
    public void initViews(View view) {
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        commentContainer = view.findViewById(R.id.video_comment_container);
        commentCountView = view.findViewById(R.id.comment_count);
        inputLayout = view.findViewById(R.id.rl_input);
        commentCountView.setText(String.format(getContext().getString(R.string.video_comment_count_temp),
                video.getVoteInfo().getTotalCommentsNum()));

        commentListFragment = new VideoCommentListFragment2();
        Bundle bundle = new Bundle();
        // VideoCommentListFragment.EXTRA_VIDEO has the same "extra_video" value, so the child
        // finds the video under this key.
        bundle.putSerializable(VideoCommentDialog.EXTRA_VIDEO, video);
        commentListFragment.setArguments(bundle);

        //评论信息加载成功监听
        commentListFragment.setLoadPageSuccessListener(new VideoCommentListFragment.LoadPageSuccessListener() {
            @Override
            public void onPageLoaded(Page<Comment> page) {
                if (commentCountView != null)
                    commentCountView.setText(String.format(getContext().getString(R.string.video_comment_count_temp),
                            page.getTotalItems()));
            }
        });

        // Uses the child fragment manager so the list lives and dies with this sheet.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.video_comment_container, commentListFragment)
                .commit();

        inputLayout.setOnClickListener(this::onInputClick);

    }

    /**
     * Only a host that is a BottomInputActivity can open the input. Elsewhere the tap does
     * nothing.
     */
    private void onInputClick(View view) {
        if(getActivity() instanceof BottomInputActivity){
            ((BottomInputActivity)getActivity()).showCommentInputFor(video.getId());
        }
    }

    private LinearLayout inputLayout;
    private MineVideoBottomBean video;

    /**
     * Delivered on the main thread, so the list reload may touch views. Page 0 restarts the list
     * from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loadData(VideoLoadDataEvent event) {
        commentListFragment.loadData(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the sheet receives reload events for
        // its whole fragment lifetime, even while its view is gone.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            video = (MineVideoBottomBean) getArguments().getSerializable(EXTRA_VIDEO);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context the default dialog is used. Otherwise a BottomSheetDialog with the
        // transparent style is used, which onStart then casts to and relies on.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new BottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return View.inflate(getContext(), R.layout.dialog_video_comment, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the display height minus topOffset, e.g. 2340 - 0 = 2340. It falls back to 1920 when
     * there is no context or no WindowManager.
     */
    private int computeSheetHeight() {
        int screenHeight = 1920;
        if (getContext() != null) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            if (wm != null) {
                wm.getDefaultDisplay().getSize(point);
                screenHeight = point.y;

                return screenHeight - getTopOffset();
            }
        }
        return screenHeight;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The keyboard stays hidden when the sheet appears. Input is opened separately through
        // onInputClick.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // design_bottom_sheet is the Material container that wraps the content. Its height is set
        // before the sheet is expanded, so it opens at the full computed height.
        FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // 设置弹窗高度
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParams.height = computeSheetHeight();

            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }
}
