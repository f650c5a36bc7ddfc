/*
 * Shows a paged list of a team's members on top of BasePageableFragment. The base class asks for
 * pages through loadData, and loadMembers turns each request into a team service call for 20
 * members per page. The result goes back through handleLoadResultReset on success or onLoadError
 * on failure. The fragment also listens on the default EventBus for the TeamMemberEvent that
 * MemberAdapter posts after a follow change, and reloads page 0 when it arrives. It is registered
 * from onCreate until onDestroy.
 */
package cn.com.pelnotor.kanyu.presentation.team.member;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.events.TeamMemberEvent;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.TeamUser;
import zenvavik.service.Services;

public class MemberFragment extends BasePageableFragment<TeamUser> {
    private final static String TEAM_ID_ARG = "team_id";
    /**
     * Set in onCreate, either from saved state or from the arguments written by newInstance, so
     * the fragment needs those arguments when it is created.
     */
    private long teamId;

    private void loadMembers(int page) {
        Services.teamService.getTeamUsers(this.teamId, page, 20).enqueue(new ListenerCallback<Response<Page<TeamUser>>>() {
            @Override
            public void onResponse(Response<Page<TeamUser>> response) {
                Page<TeamUser> teamUserPage = response.getPayload();
                // A response without a payload is ignored, and the list stays as it was.
                if (teamUserPage != null) {
                    handleLoadResultReset(teamUserPage.getCurrentPage(), teamUserPage.getTotalPages(), teamUserPage.getList());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }

    public static MemberFragment newInstance(long teamId) {
        MemberFragment memberFragment = new MemberFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(TEAM_ID_ARG, teamId);
        memberFragment.setArguments(bundle);
        return memberFragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<TeamUser> data) {
        return new MemberAdapter(data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (savedInstanceState != null && savedInstanceState.containsKey(TEAM_ID_ARG)) {
            // A saved state without the key reads the arguments instead.
            teamId = savedInstanceState.getLong(TEAM_ID_ARG, 0);
        } else {
            // A missing key reads as 0.
            teamId = getArguments().getLong(TEAM_ID_ARG, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the reload starts from the UI thread wherever the event was
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onTeamMemberEvent(TeamMemberEvent event) {
        loadMembers(0);
    }

    @Override
    protected void loadData(int page) {
        loadMembers(page);
    }
}
