/*
 * Loads pages of users who voted on, edited or contributed to an item, and feeds them to the
 * paging base class. Each factory stores a type and one key (an id, a plant name or a
 * classification name) as arguments. onCreate copies them into fields, and loadData uses the type
 * to choose the service call for each page. Editor lists arrive as users and are wrapped into
 * Voter objects first, so the same ThumbsListAdapter can show them.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.Voter;
import zenvavik.bean.nest.User;
import zenvavik.service.Services;

import retrofit.Call;

public class ThumbsListFragment extends BasePageableFragment<Voter> {
    private long targetId;
    /**
     * Paging cursor shared across pages. It is reset to 0 for page 0 and replaced from each voter
     * response, then sent with the next request for the types whose calls take it.
     */
    private long maxId;
    private String plantName;
    private String classificationName;
    private int type;

    public static ThumbsListFragment newPlantInstance(String plantName,  int type) {
        ThumbsListFragment fragment = new ThumbsListFragment();
        Bundle args = new Bundle();
        args.putString("plantName", plantName);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public static ThumbsListFragment newClassificationInstance(String classificationName, int type) {
        ThumbsListFragment fragment = new ThumbsListFragment();
        Bundle args = new Bundle();
        args.putString("classificationName", classificationName);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public static ThumbsListFragment newByIdInstance(long id,  int type) {
        ThumbsListFragment fragment = new ThumbsListFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Voter> list) {
        return new ThumbsListAdapter(list);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each instance carries only the key its factory set; absent keys read as 0 for the id and
        // null for the names.
        targetId = getArguments().getLong("id");
        plantName = getArguments().getString("plantName");
        classificationName = getArguments().getString("classificationName");
        type = getArguments().getInt("type");
    }

    @Override
    protected void loadData(final int currentPage) {
        if (currentPage == 0) {
            maxId = 0;
        }
        // Types 0, 1, 10 and any unlisted type send maxId, while 2, 4, 11 and 12 request by page
        // only. Every call asks for 20 items. Type 3 leaves through loadEditors before call is
        // needed, so call is set on every path that reaches enqueue.
        Call<Response<Page<Voter>>> call = null;
        if (type == 0) {
            call = Services.diariesService.getDiaryVoters(targetId, currentPage, 20, maxId);
        } else if (type == 1) {
            call = Services.questionService.getQuestionVoters(targetId, currentPage, 20, maxId);
        } else if (type == 2) {
            call = Services.articleService.getArticleVoters(targetId, currentPage, 20);
        } else if (type == 3) {
            loadEditors(currentPage);
            return;
        } else if (type == 4) {
            call = Services.wikiService.getWikiVoters(plantName, currentPage, 20);
        } else if (type == 10) {
            call = Services.yProductsService.getProductVoters(targetId, currentPage, 20, maxId);
        } else if (type == 11) {
            call = Services.wikiService.getContributingVoters(targetId, currentPage, 20);
        }else if (type == 12){
            call = Services.wikiService.getClassificationVoters(classificationName, currentPage, 20);
        }else {
            // Any type not listed above, such as the -2 the activity uses when no type was given,
            // loads question voters.
            call = Services.questionService.getQuestionVoters(targetId, currentPage, 20, maxId);
        }
        call.enqueue(new ListenerCallback<Response<Page<Voter>>>() {
            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }

            @Override
            public void onResponse(Response<Page<Voter>> response) {
                Page<Voter> resultPage = response.getPayload();
                // maxId is updated even for types that do not send it; only page 0 resets it.
                maxId = resultPage.getMaxId().longValue();
                handleLoadResultReset(resultPage.getCurrentPage(), resultPage.getTotalPages(), resultPage.getList());
            }
        });
    }


    /**
     * Loads a plant's editors and wraps each User in a Voter whose id and userId are both the
     * user's id, so each row opens the right home page. maxId is left unchanged on this path.
     */
    private void loadEditors(final int currentPage) {
        Services.wikiService.getEditorList(plantName, currentPage, 20).enqueue(new ListenerCallback<Response<Page<User>>>() {
            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }

            @Override
            public void onResponse(Response<Page<User>> response) {
                Page<User> pageData = response.getPayload();
                List<User> users = pageData.getList();
                List<Voter> voters = new ArrayList<>();
                Voter voter;
                User user;
                for (int i = 0; i < users.size(); i++) {
                    voter = new Voter();
                    user = users.get(i);
                    voter.setId(user.getId());
                    voter.setUserId(user.getId());
                    voter.setUser(user);
                    voters.add(voter);
                }

                handleLoadResultReset(pageData.getCurrentPage(), pageData.getTotalPages(), voters);
            }
        });
    }

}
