/*
 * Pages through all questions from the question service, 20 per request, and passes each page to
 * BasePageableFragment through handleLoadResultReset. Page 0 starts from a max id of 0, and every
 * later page sends the max id from the previous response. After page 0, the max id is compared
 * with the last saved question id in DataCenter to update the badge state. Switching category only
 * shows a toast, and setting a keyword does nothing.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.question;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.events.QuestionBadgeEvent;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendCategorySwitch;
import cn.com.pelnotor.kanyu.presentation.recommend.RecommendSearch;
import cn.com.pelnotor.kanyu.utils.ToastUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.Question;
import zenvavik.service.Services;
import zenvavik.utils.RequestConstants;

import retrofit.Call;

public class RecommendQuestionFragment extends BasePageableFragment<Question>
        implements RecommendCategorySwitch, RecommendSearch {
    private static final String TAG = RecommendQuestionFragment.class.getName();

    /**
     * Key built from the class name under which the pending list call is tracked.
     */
    private static final String CALL_NAME_KEY = TAG + ".CALL_NAME";

    /**
     * Max id from the latest response; reset to 0 when page 0 is requested and sent with every
     * later page.
     */
    private long maxId;

    public static RecommendQuestionFragment newInstance() {
        return new RecommendQuestionFragment();
    }


    /**
     * A max id above DataCenter's last saved question id is stored with setListQuestionId; the
     * badge event is posted only when the further checks below also pass.
     */
    private void updateBadge(long currentMaxId) {
        int badge[] = {0, 1};
        if (currentMaxId > DataCenter.getInstance().getLastSavedQuestionId()) {
            DataCenter.getInstance().setListQuestionId(currentMaxId);
            if (currentMaxId > -1) {
                if (badge[0] == 0 && badge[1] == 0) {
                    QuestionBadgeEvent event = new QuestionBadgeEvent(RequestConstants.QUESTION_TYPE.QUESTION,null);
                    EventBus.getDefault().post(event);
                }
            }
        }
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<Question> beans) {
        return new QuestionListAdapter(beans);
    }

    @Override
    public void switchCategory(int categoryIndex) {
        ToastUtils.showText("切换分类：" + categoryIndex);
    }

    @Override
    public void setKeyword(String keyword) {
    }

    @Override
    protected void loadData(int nextPage) {
        // Loading page 0 resets maxId and sends 0, so a refresh does not reuse the max id of an
        // earlier listing.
        if (nextPage == 0) {
            maxId = 0;
        }

        Call<Response<Page<Question>>> call = Services.questionService.getAllQuestionList(nextPage == 0 ? 0 : maxId,nextPage, 20);
        call.enqueue(new ListenerCallback<Response<Page<Question>>>() {
            @Override
            public void onResponse(Response<Page<Question>> response) {
                Page<Question> page = response.getPayload();
                int currentPage = page.getCurrentPage();
                int totalPageCount = page.getTotalPages();
                // maxId is taken from every page's response, not only from page 0.
                maxId = page.getMaxId().longValue();

                handleLoadResultReset(currentPage, totalPageCount, page.getList());

                // The badge check runs only for the first page.
                if (currentPage == 0) {
                    updateBadge(maxId);
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // On error, the badge is checked with -1 only while the list is still empty; the
                // error is then passed to onLoadError.
                if (isListEmpty()) {
                    updateBadge(-1);
                }

                onLoadError(error);
            }
        });
        // The pending call is registered with the base fragment under CALL_NAME_KEY.
        trackCall(CALL_NAME_KEY, call);
    }
}
