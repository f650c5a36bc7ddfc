/*
 * Pages through the wiki comments of one plant. The plant name arrives through newInstance's
 * arguments and is written to and read back from instance state. loadData, called by the pageable
 * base class or by the host activity, asks wikiService for that page with 10 items. It hands the
 * current page, total pages and list to handleLoadResultReset, or the error to onLoadError.
 * createAdapter wraps the base class's list in a BaikeCommentAdapter and keeps a reference to it.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Comment;
import zenvavik.bean.Page;
import zenvavik.service.Services;

public class BaikeCommentFragment extends BasePageableFragment<Comment> {
    private String plantName;
    private BaikeCommentAdapter adapter;

    private static final String PLANT_NAME_KEY = "plant_name";


    private void loadComments(int page){
        // The page size is fixed at 10. For example, page 2 requests comments 21–30 only if the
        // server counts pages from 1.
        Services.wikiService.getWikiComments(plantName,page,10).enqueue(new ListenerCallback<Response<Page<Comment>>>() {
            @Override
            public void onResponse(Response<Page<Comment>> result) {
                Page<Comment> commentPage = result.getPayload();
                handleLoadResultReset(commentPage.getCurrentPage(),commentPage.getTotalPages(),commentPage.getList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }

    /**
     * Arguments are used instead of a constructor parameter so the name survives when the system
     * recreates the fragment.
     */
    public static BaikeCommentFragment newInstance(String plantName){
        BaikeCommentFragment commentFragment=new BaikeCommentFragment();
        Bundle args = new Bundle();
        args.putString(PLANT_NAME_KEY, plantName);
        commentFragment.setArguments(args);
        return commentFragment;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context activity, List<Comment> comments) {
        adapter = new BaikeCommentAdapter(comments);
        return adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority: after recreation the saved name is used and the arguments
        // are not read. On a first creation without arguments, plantName stays null.
        if (savedInstanceState != null) {
            plantName=savedInstanceState.getString(PLANT_NAME_KEY);
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            plantName=bundle.getString(PLANT_NAME_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current name so the branch in onCreate can restore it even if it differs from
        // the arguments.
        outState.putString(PLANT_NAME_KEY, plantName);
    }

    @Override
    protected void loadData(int page) {
        loadComments(page);
    }
}
