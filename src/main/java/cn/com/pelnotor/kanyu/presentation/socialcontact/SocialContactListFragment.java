/*
 * Shows a paged list of the current user's follows or fans, depending on a type read from the
 * arguments or from saved state. loadData picks the service call by type, asks for 20 entries a
 * page and passes the page result to the base class through handleLoadResultReset. Errors go to
 * onLoadError. The list also subscribes to SocialContactBean: it copies the new follow flag onto
 * the matching rows and redraws.
 */
package cn.com.pelnotor.kanyu.presentation.socialcontact;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.events.SocialContactBean;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.notificationcenter.NotificationListFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import zenvavik.bean.FollowsOrFensiBean;
import zenvavik.bean.Page;
import zenvavik.service.Services;
import zenvavik.utils.RequestConstants.SOCIAL_CONTACT;

import retrofit.Call;

public class SocialContactListFragment extends BasePageableFragment<FollowsOrFensiBean> {

    /**
     * Bundle keys share this prefix. The type key is used both in the arguments and in saved
     * state.
     */
    private static final String KEY_PREFIX = NotificationListFragment.class.getName();
    private static final String KEY_TYPE = KEY_PREFIX + ".TYPE";
    private static final String KEY_CALL_NAME = KEY_PREFIX + ".CALL_NAME";

    /**
     * Marks a saved bundle as one this fragment wrote, so onCreate knows the type can be read from
     * it.
     */
    private static final String KEY_SAVE_STATE = KEY_PREFIX + ".SAVE_STATE";

    public static SocialContactListFragment newAttentionInstance() {

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, SOCIAL_CONTACT.ATTENTION);

        return newInstance(bundle);
    }

    public static SocialContactListFragment newFansInstance() {

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, SOCIAL_CONTACT.FANS);

        return newInstance(bundle);
    }

    /**
     * Null arguments leave the fragment without arguments, so contactType stays null and loadData
     * sends no request.
     */
    public static SocialContactListFragment newInstance(Bundle args) {
        SocialContactListFragment fragment = new SocialContactListFragment();
        if (null != args) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    private SOCIAL_CONTACT contactType;

    @Override
    protected RecyclerView.Adapter createAdapter(final Context context,
                                                 final List<FollowsOrFensiBean> items) {
        // Sets the list background to white before handing back the adapter.
        setListBackgroundColor(Color.WHITE);

        // The adapter shares the base class's item list, which reFreshData edits in place.
        return new SocialContactAdapter(items, contactType, context);
    }

    public SOCIAL_CONTACT getContactType() {
        return contactType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        // A state bundle written by onSaveInstanceState wins over the arguments when the fragment
        // is recreated.
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_SAVE_STATE, false)) {
            contactType = (SOCIAL_CONTACT) savedInstanceState.getSerializable(KEY_TYPE);
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                contactType = (SOCIAL_CONTACT) arguments.getSerializable(KEY_TYPE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the marker and the type together so the restore branch in onCreate reads both.
        outState.putBoolean(KEY_SAVE_STATE, true);
        outState.putSerializable(KEY_TYPE, contactType);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void reFreshData(SocialContactBean bean) {

        // Each row whose user id matches takes the new follow flag, and then one notify redraws
        // them all. For example, an event for user 42 with following true sets that row's flag.
        // The adapter then shows "已关注", or "互相关注" if user 42 also follows back.
        for(int i = 0; i < getItems().size(); i++) {
            if(getItems().get(i).getUserInfo().getId() == bean.getUserId()) {
                getItems().get(i).setRelationFollow(bean.getFollowing());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void loadData(final int page) {
        // Without a type there is no call to make, so nothing loads.
        if (contactType == null)
            return;

        Call<Response<Page<FollowsOrFensiBean>>> call = null;
        if (contactType.equals(SOCIAL_CONTACT.ATTENTION)) {
            // Both calls ask for the given page with a page size of 20.
            call = Services.userService.getMyFollowsList(page, 20);
        } else if (contactType.equals(SOCIAL_CONTACT.FANS)) {
            call = Services.userService.getMyFenSiList(page, 20);
        }

        if (call != null) {
            call.enqueue(new ListenerCallback<Response<Page<FollowsOrFensiBean>>>() {

                @Override
                public void onResponse(Response<Page<FollowsOrFensiBean>> response) {
                    Page<FollowsOrFensiBean> payload = response.getPayload();
                    int currentPage = payload.getCurrentPage();
                    // The page number and total pages come from the response, and the base class
                    // uses them with the list for this page.
                    handleLoadResultReset(currentPage, payload.getTotalPages(), payload.getList());
                }

                @Override
                public void onErrorResponse(InvocationError invocationError) {
                    SocialContactListFragment.this.onLoadError(invocationError);
                }
            });
            // Registers the pending call with the base class under KEY_CALL_NAME.
            trackCall(KEY_CALL_NAME, call);
        }
    }
}
