/*
 * Binds the leaderboard fragment's views, found under a root view, into the fragment's fields, and
 * routes taps on them to the fragment's click handlers; unbind later undoes all of it. The
 * constructor handles the three podium slots in the order 2, 1, 3. In each slot the image, name,
 * correct and total views call that slot's onLeaderBoardNClick, while the primacy, level and medal
 * views are bound with no listener. It then binds the self row, the list and the load-state view,
 * and sends taps on the self layout to onSelfClick. Each clickable view is also kept in a private
 * field so unbind can detach its listener, and unbind may run only once.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import common.ui.widget.LoadStateView;

public class LeaderBoardFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. unbind sets it to null, and that null marks the
     * bindings as cleared.
     */
    private LeaderBoardFragment target;

    /**
     * Holds the same view as target.leaderBoardImage2 so unbind can still reach it after the
     * fragment's field has been nulled. The other view* fields below serve the same purpose for
     * their views.
     */
    private View viewImage2;

    private View viewName2;

    private View viewCorrect2;

    private View viewTotal2;

    /**
     * Clickable views of podium slot 1, kept for unbind.
     */
    private View viewImage1;

    private View viewName1;

    private View viewCorrect1;

    private View viewTotal1;

    /**
     * Clickable views of podium slot 3, kept for unbind.
     */
    private View viewImage3;

    private View viewName3;

    private View viewCorrect3;

    private View viewTotal3;

    /**
     * The self row's clickable container, kept so its onSelfClick listener can be removed.
     */
    private View viewSelfLayout;

    /**
     * Must run on the main thread. source is the root of the inflated layout. ButterKnife's Utils
     * throws if a required ID is missing or has the wrong view type, and the description string is
     * used in that error message.
     */
    @UiThread
    public LeaderBoardFragment_ViewBinding(final LeaderBoardFragment target, View source) {
        this.target = target;

        // One local is reused for each clickable view. It is looked up, cast into the fragment
        // field, stored for unbind, and then given its listener.
        View view;
        // The description names both the field and the handler, so an error for a missing view
        // shows what depends on it.
        view = Utils.findRequiredView(source, R.id.leader_board_image2, "field 'leaderBoardImage2' and method 'onLeaderBoard2Click'");
        target.leaderBoardImage2 = Utils.castView(view, R.id.leader_board_image2, "field 'leaderBoardImage2'", ImageView.class);
        viewImage2 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does
        // not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is passed along, so the fragment can tell which of slot 2's four
                // views was hit; all four share this handler.
                target.onLeaderBoard2Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.leader_board_name2, "field 'leaderBoardName2' and method 'onLeaderBoard2Click'");
        target.leaderBoardName2 = Utils.castView(view, R.id.leader_board_name2, "field 'leaderBoardName2'", TextView.class);
        viewName2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeaderBoard2Click(v);
            }
        });
        // Bound straight to its typed field with no listener, so it needs no private field and
        // unbind only nulls it.
        target.leaderBoardPrimacy2 = Utils.findRequiredViewAsType(source, R.id.leader_board_primacy2, "field 'leaderBoardPrimacy2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.leader_board_correct2, "field 'leaderBoardCorrect2' and method 'onLeaderBoard2Click'");
        target.leaderBoardCorrect2 = Utils.castView(view, R.id.leader_board_correct2, "field 'leaderBoardCorrect2'", TextView.class);
        viewCorrect2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeaderBoard2Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.leader_board_total2, "field 'leaderBoardTotal2' and method 'onLeaderBoard2Click'");
        target.leaderBoardTotal2 = Utils.castView(view, R.id.leader_board_total2, "field 'leaderBoardTotal2'", TextView.class);
        viewTotal2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeaderBoard2Click(v);
            }
        });
        // The level and medal views of slot 2 are display-only, with no listener.
        target.leaderBoardLevel2 = Utils.findRequiredViewAsType(source, R.id.leader_board_level2, "field 'leaderBoardLevel2'", TextView.class);
        target.leaderBoardMedal2 = Utils.findRequiredViewAsType(source, R.id.leader_board_medal2, "field 'leaderBoardMedal2'", AppCompatImageView.class);
        // Slot 1 repeats the same pattern as slot 2, but its views call onLeaderBoard1Click.
        view = Utils.findRequiredView(source, R.id.leader_board_image1, "field 'leaderBoardImage1' and method 'onLeaderBoard1Click'");
        target.leaderBoardImage1 = Utils.castView(view, R.id.leader_board_image1, "field 'leaderBoardImage1'", ImageView.class);
        viewImage1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeaderBoard1Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.leader_board_name1, "field 'leaderBoardName1' and method 'onLeaderBoard1Click'");
        target.leaderBoardName1 = Utils.castView(view, R.id.leader_board_name1, "field 'leaderBoardName1'", TextView.class);
        viewName1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeaderBoard1Click(v);
            }
        });
        target.leaderBoardPrimacy1 = Utils.findRequiredViewAsType(source, R.id.leader_board_primacy1, "field 'leaderBoardPrimacy1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.leader_board_correct1, "field 'leaderBoardCorrect1' and method 'onLeaderBoard1Click'");
        target.leaderBoardCorrect1 = Utils.castView(view, R.id.leader_board_correct1, "field 'leaderBoardCorrect1'", TextView.class);
        viewCorrect1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeaderBoard1Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.leader_board_total1, "field 'leaderBoardTotal1' and method 'onLeaderBoard1Click'");
        target.leaderBoardTotal1 = Utils.castView(view, R.id.leader_board_total1, "field 'leaderBoardTotal1'", TextView.class);
        viewTotal1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeaderBoard1Click(v);
            }
        });
        target.leaderBoardLevel1 = Utils.findRequiredViewAsType(source, R.id.leader_board_level1, "field 'leaderBoardLevel1'", TextView.class);
        target.leaderBoardMedal1 = Utils.findRequiredViewAsType(source, R.id.leader_board_medal1, "field 'leaderBoardMedal1'", AppCompatImageView.class);
        // Slot 3 follows the same pattern and calls onLeaderBoard3Click.
        view = Utils.findRequiredView(source, R.id.leader_board_image3, "field 'leaderBoardImage3' and method 'onLeaderBoard3Click'");
        target.leaderBoardImage3 = Utils.castView(view, R.id.leader_board_image3, "field 'leaderBoardImage3'", ImageView.class);
        viewImage3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeaderBoard3Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.leader_board_name3, "field 'leaderBoardName3' and method 'onLeaderBoard3Click'");
        target.leaderBoardName3 = Utils.castView(view, R.id.leader_board_name3, "field 'leaderBoardName3'", TextView.class);
        viewName3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeaderBoard3Click(v);
            }
        });
        target.leaderBoardPrimacy3 = Utils.findRequiredViewAsType(source, R.id.leader_board_primacy3, "field 'leaderBoardPrimacy3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.leader_board_correct3, "field 'leaderBoardCorrect3' and method 'onLeaderBoard3Click'");
        target.leaderBoardCorrect3 = Utils.castView(view, R.id.leader_board_correct3, "field 'leaderBoardCorrect3'", TextView.class);
        viewCorrect3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeaderBoard3Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.leader_board_total3, "field 'leaderBoardTotal3' and method 'onLeaderBoard3Click'");
        target.leaderBoardTotal3 = Utils.castView(view, R.id.leader_board_total3, "field 'leaderBoardTotal3'", TextView.class);
        viewTotal3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeaderBoard3Click(v);
            }
        });
        target.leaderBoardLevel3 = Utils.findRequiredViewAsType(source, R.id.leader_board_level3, "field 'leaderBoardLevel3'", TextView.class);
        target.leaderBoardMedal3 = Utils.findRequiredViewAsType(source, R.id.leader_board_medal3, "field 'leaderBoardMedal3'", AppCompatImageView.class);
        // The self row's display views are bound without listeners.
        target.leaderBoardSelfNum = Utils.findRequiredViewAsType(source, R.id.leader_board_self_num, "field 'leaderBoardSelfNum'", TextView.class);
        target.leaderBoardSelfAvatar = Utils.findRequiredViewAsType(source, R.id.leader_board_self_avatar, "field 'leaderBoardSelfAvatar'", CircleImageView.class);
        target.leaderBoardSelfName = Utils.findRequiredViewAsType(source, R.id.leader_board_self_name, "field 'leaderBoardSelfName'", TextView.class);
        // The IDs leader_board_level and leader_board_medal, which lack the self prefix, fill the
        // self-row fields leaderBoardSelfLevel and leaderBoardSelfMedal.
        target.leaderBoardSelfLevel = Utils.findRequiredViewAsType(source, R.id.leader_board_level, "field 'leaderBoardSelfLevel'", TextView.class);
        target.leaderBoardSelfMedal = Utils.findRequiredViewAsType(source, R.id.leader_board_medal, "field 'leaderBoardSelfMedal'", AppCompatImageView.class);
        target.leaderBoardSelfNonum = Utils.findRequiredViewAsType(source, R.id.leader_board_self_nonum, "field 'leaderBoardSelfNonum'", TextView.class);
        target.leaderBoardSelfPrimacy = Utils.findRequiredViewAsType(source, R.id.leader_board_self_primacy, "field 'leaderBoardSelfPrimacy'", TextView.class);
        // The untyped lookup is used here, so this field gets the view as found, with no type
        // check.
        target.leaderBoardSelfPrimacyLayout = Utils.findRequiredView(source, R.id.leader_board_self_primacy_layout, "field 'leaderBoardSelfPrimacyLayout'");
        target.leaderBoardSelfCorrect = Utils.findRequiredViewAsType(source, R.id.leader_board_self_correct, "field 'leaderBoardSelfCorrect'", TextView.class);
        target.leaderBoardSelfCorrectLayout = Utils.findRequiredView(source, R.id.leader_board_self_correct_layout, "field 'leaderBoardSelfCorrectLayout'");
        target.leaderBoardSelfTotal = Utils.findRequiredViewAsType(source, R.id.leader_board_self_total, "field 'leaderBoardSelfTotal'", TextView.class);
        target.leaderBoardSelfTotalLayout = Utils.findRequiredView(source, R.id.leader_board_self_total_layout, "field 'leaderBoardSelfTotalLayout'");
        // The list and the load-state view are display targets only.
        target.leaderBoardRecyclerview = Utils.findRequiredViewAsType(source, R.id.leader_board_recyclerview, "field 'leaderBoardRecyclerview'", RecyclerView.class);
        target.leaderBoardLoadstateview = Utils.findRequiredViewAsType(source, R.id.leader_board_loadstateview, "field 'leaderBoardLoadstateview'", LoadStateView.class);
        // The whole self row is one clickable LinearLayout.
        view = Utils.findRequiredView(source, R.id.leader_board_self_layout, "field 'leaderBoardSelfLayout' and method 'onSelfClick'");
        target.leaderBoardSelfLayout = Utils.castView(view, R.id.leader_board_self_layout, "field 'leaderBoardSelfLayout'", LinearLayout.class);
        viewSelfLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the podium handlers, onSelfClick takes no view argument.
                target.onSelfClick();
            }
        });
        // The divider line is bound last and has no listener.
        target.viewSelfLine = Utils.findRequiredView(source, R.id.view_self_line, "field 'viewSelfLine'");
    }

    /**
     * Subclasses that override this must call super so these references are released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken because the field is nulled immediately afterwards.
        LeaderBoardFragment target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the fragment from holding on to a view hierarchy that
        // has been torn down.
        target.leaderBoardImage2 = null;
        target.leaderBoardName2 = null;
        target.leaderBoardPrimacy2 = null;
        target.leaderBoardCorrect2 = null;
        target.leaderBoardTotal2 = null;
        target.leaderBoardLevel2 = null;
        target.leaderBoardMedal2 = null;
        target.leaderBoardImage1 = null;
        target.leaderBoardName1 = null;
        target.leaderBoardPrimacy1 = null;
        target.leaderBoardCorrect1 = null;
        target.leaderBoardTotal1 = null;
        target.leaderBoardLevel1 = null;
        target.leaderBoardMedal1 = null;
        target.leaderBoardImage3 = null;
        target.leaderBoardName3 = null;
        target.leaderBoardPrimacy3 = null;
        target.leaderBoardCorrect3 = null;
        target.leaderBoardTotal3 = null;
        target.leaderBoardLevel3 = null;
        target.leaderBoardMedal3 = null;
        target.leaderBoardSelfNum = null;
        target.leaderBoardSelfAvatar = null;
        target.leaderBoardSelfName = null;
        target.leaderBoardSelfLevel = null;
        target.leaderBoardSelfMedal = null;
        target.leaderBoardSelfNonum = null;
        target.leaderBoardSelfPrimacy = null;
        target.leaderBoardSelfPrimacyLayout = null;
        target.leaderBoardSelfCorrect = null;
        target.leaderBoardSelfCorrectLayout = null;
        target.leaderBoardSelfTotal = null;
        target.leaderBoardSelfTotalLayout = null;
        target.leaderBoardRecyclerview = null;
        target.leaderBoardLoadstateview = null;
        target.leaderBoardSelfLayout = null;
        target.viewSelfLine = null;

        // Listeners are removed through the kept view fields, because the fragment's own fields
        // are already null. Clearing a listener also drops its anonymous class's reference to the
        // fragment.
        viewImage2.setOnClickListener(null);
        viewImage2 = null;
        viewName2.setOnClickListener(null);
        viewName2 = null;
        viewCorrect2.setOnClickListener(null);
        viewCorrect2 = null;
        viewTotal2.setOnClickListener(null);
        viewTotal2 = null;
        viewImage1.setOnClickListener(null);
        viewImage1 = null;
        viewName1.setOnClickListener(null);
        viewName1 = null;
        viewCorrect1.setOnClickListener(null);
        viewCorrect1 = null;
        viewTotal1.setOnClickListener(null);
        viewTotal1 = null;
        viewImage3.setOnClickListener(null);
        viewImage3 = null;
        viewName3.setOnClickListener(null);
        viewName3 = null;
        viewCorrect3.setOnClickListener(null);
        viewCorrect3 = null;
        viewTotal3.setOnClickListener(null);
        viewTotal3 = null;
        // The self layout's listener is removed last.
        viewSelfLayout.setOnClickListener(null);
        viewSelfLayout = null;
    }
}
