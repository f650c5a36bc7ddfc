/*
 * Lists comments on one classification, ten per page, in a pageable list whose paging is handled
 * by BasePageableFragment. newInstance stores the classification name in the arguments, onCreate
 * reads it back, and each loadData call fetches the requested page from the wiki service. Results
 * go to handleLoadResultReset along with the current and total page numbers, and errors go to
 * onLoadError.
 */
package cn.com.pelnotor.kanyu.presentation.classification;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeCommentAdapter;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Comment;
import zenvavik.bean.Page;
import zenvavik.service.Services;

/**
 * @description : 百科评论fragment
 */
public class ClassificationCommentFragment extends BasePageableFragment<Comment> {

    private BaikeCommentAdapter commentAdapter;
    private String classificationName;
    private static final String CLASSIFICATION_NAME_KEY = "classification_name";


    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Comment> dataSource) {
        commentAdapter = new BaikeCommentAdapter(dataSource);
        return commentAdapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved name takes priority over the arguments; without either the name stays null.
        if (savedInstanceState != null && savedInstanceState.containsKey(CLASSIFICATION_NAME_KEY)) {
            classificationName = savedInstanceState.getString(CLASSIFICATION_NAME_KEY);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                classificationName = bundle.getString(CLASSIFICATION_NAME_KEY);
            }
        }
    }

    public static ClassificationCommentFragment newInstance(String baikeName) {
        ClassificationCommentFragment fragment = new ClassificationCommentFragment();
        Bundle args = new Bundle();
        // The name is stored under the same key that onCreate reads.
        args.putString(CLASSIFICATION_NAME_KEY, baikeName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData(int pageNum) {
        loadComments(pageNum);
    }

    private void loadComments(int pageNum) {
        // Asks for pages of 10 comments; pageNum is passed through unchanged, so page 0 is the
        // first page the activity reloads after posting.
        Services.wikiService.getClassificationComments(classificationName,
                pageNum, 10).enqueue(new ListenerCallback<Response<Page<Comment>>>() {
            @Override
            public void onResponse(Response<Page<Comment>> response) {
                Page<Comment> page = response.getPayload();
                // Hands the page position and items to the base class, which uses the current and
                // total page counts for its paging.
                handleLoadResultReset(page.getCurrentPage(), page.getTotalPages(), page.getList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                onLoadError(error);
            }
        });
    }
}
