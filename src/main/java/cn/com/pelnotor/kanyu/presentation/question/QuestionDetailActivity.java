/*
 * Shows one question with a paged list of its answers, and lets the user post an answer or reply
 * to an answer. onCreate reads the question id and calls onRefresh, which calls loadQuestion. A
 * successful question load binds the question and requests answer page 0, and load-more asks for
 * the page after currentPage. The send button goes to submitAnswer or replyToAnswer depending on
 * replyToAnswerId. Both build the body with buildAnswer and pass it to enqueueAnswerRequest, which
 * reloads the question on success. Two AtomicBoolean flags stop overlapping loads, and every
 * request is registered with one NetWorkCallManager, whose cancelled state makes callbacks leave
 * the views alone.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.HandlerPageCallBack;
import cn.com.pelnotor.kanyu.data.cache.CitedArticleCache;
import cn.com.pelnotor.kanyu.data.cache.PublishCache;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.manager.NetWorkCallManager;
import cn.com.pelnotor.kanyu.manager.ServiceTimerManager;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.answer.IdentificationAdapter;
import cn.com.pelnotor.kanyu.presentation.listener.OnReplyToAnswerListener;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.InputMethodUtil;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NoDoubleClickUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.WatchInputMethodUtil;

import com.fenmenix.umsocialize.ShareInfo;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import zenvavik.bean.Answer;
import zenvavik.bean.Page;
import zenvavik.bean.Question;
import zenvavik.bean.SearchInfo;
import zenvavik.bean.nest.Link;
import zenvavik.service.Services;

import ptr.header.OnRefreshListener;
import ptr.ptrview.HFRecyclerView;
import ptr.ptrview.TipHFRecyclerViewFl;
import ptr.ptrview.recyclerview.loadmore.OnLoadMoreListener;

import retrofit.Call;

import dorrenex.http.retrofit.AutoLoginCall;

public class QuestionDetailActivity extends TitledActivityV2
		implements HandlerPageCallBack, OnReplyToAnswerListener, WatchInputMethodUtil.HideSoftLister
{
	/**
	 * The class name prefixes the intent extra key and two request tags so they stay distinct from
	 * other screens' keys.
	 */
	private static String CLASS_NAME                 = QuestionDetailActivity.class.getName();
	private static final String EXTRA_QUESTION_ID    = CLASS_NAME + ".question_id";
	private static final String GET_QUESTION_TAG     = CLASS_NAME + ".getQuestion";
	private static final String GET_ANSWER_TAG       = CLASS_NAME + ".getAnswer";
	private static final String ANSWER_OF_QUESTION_TAG = "answerOfQuestion";
	private static final String REPLY_TO_ANSWER_TAG    = "replyToAnswer";
	/**
	 * A value of -1 means no id was passed, and loadQuestion then returns without a request.
	 */
	private        long                       questionId     = -1;
	private        IdentificationAdapter      answerAdapter;
	private        List<Answer>               answers;
	private        Question                   question       = null;
	private        NetWorkCallManager         netWorkCallManager;
	/**
	 * Any negative value means the next send posts a new answer; otherwise it replies to this
	 * answer id.
	 */
	private        long                       replyToAnswerId = -1;
	private        TipHFRecyclerViewFl        tipRecyclerViewFl;
	private        HFRecyclerView             recyclerView;
	private        LinearLayoutManager        layoutManager;
	private        EditText                   inputEditText;
	private        TextView                   sendView;
	private        RelativeLayout             inputLayout;
	private        RelativeLayout             rootView;
	/**
	 * Starts at -1 so the first load-more asks for page 0, and is later set from each answer page
	 * the server returns.
	 */
	private        int                        currentPage    = -1;
	/**
	 * Sent to the server for every page after the first and set from each response; page 0 always
	 * sends 0.
	 */
	private        long                       maxId          = 0;
	/**
	 * Set before a question request and cleared in both callbacks; shouldRefreshQuestion reads it
	 * to skip a second load.
	 */
	private        AtomicBoolean              questionLoading = new AtomicBoolean(false);
	private        AtomicBoolean              answersLoading = new AtomicBoolean(false);
	private        String                     replyHint;

	/**
	 * Merges a page into the list shared with the adapter: page 0 clears it first, and an answer
	 * already present by equals is skipped, so a repeated page adds nothing. The adapter is
	 * notified even when the page is null.
	 */
	private void addAnswers(List<Answer> answers, boolean isFirstPage)
	{
		if(answers != null)
		{
			if(isFirstPage)
			{
				this.answers.clear();
			}
			for(Answer answer : answers)
			{
				if(this.answers.contains(answer))
				{
					continue;
				}
				this.answers.add(answer);
			}
		}
		if(recyclerView != null && recyclerView.getAdapter() != null)
		{
			recyclerView.getAdapter().notifyDataSetChanged();
		}

	}

	/**
	 * Trims the input and shows a toast instead of sending when the result is empty. The call is
	 * registered under a tag so the progress dialog's cancel and onDestroy can cancel it.
	 */
	private void submitAnswer()
	{
		String content = inputEditText.getText().toString().trim();
		if(TextUtils.isEmpty(content))
		{
			ToastUtils.showRes(R.string.answer_not_empty);
			return;
		}
		inputEditText.setText(null);
		zenvavik.bean.post.Answer answer = buildAnswer(content);
		AutoLoginCall<Response<String>> call = Services.questionService.submitAnswerOfQuestion(questionId, answer);
		enqueueAnswerRequest(call, questionId);
		netWorkCallManager.addCall(ANSWER_OF_QUESTION_TAG, call);
	}

	/**
	 * Appends each cited article to the text after a newline and a numbered prefix, and gives its
	 * Link the offset where the article text begins. For example, with 3 characters of content, a
	 * 4-character prefix and a 10-character article, the first link starts at 7 and the next
	 * prefix starts at 17.
	 */
	private zenvavik.bean.post.Answer buildAnswer(String content)
	{
		zenvavik.bean.post.Answer answer = new zenvavik.bean.post.Answer();
		StringBuilder builder = new StringBuilder(content);
		int startPosition = content.length();
		List<Link> links = new ArrayList<>();
		for(int i = 0; i < CitedArticleCache.getCitedArticles().size(); i++)
		{
			SearchInfo searchInfo = CitedArticleCache.getCitedArticles().get(i);
			Link link = new Link();
			link.setTargetId(searchInfo.getId());
			link.setTargetType(2);
			link.setText(searchInfo.getContent());
			String prefix = "\n" + getResources().getString(R.string.format_answer_cite_article_sort, i + 1);
			link.setStartPosition(startPosition + prefix.length());
			String citedSentence = prefix + searchInfo.getContent();
			builder.append(citedSentence);
			startPosition += citedSentence.length();
			links.add(link);
		}
		answer.setDescription(builder.toString());
		answer.setLinks(links);
		answer.setRegionCode(DataCenter.getInstance().getCurrentLocationCode());
		return answer;
	}

	private void initViews()
	{
		tipRecyclerViewFl = findViewById(R.id.question_detail_tipHFRecyclerViewFl);
		recyclerView = tipRecyclerViewFl.getHFRecyclerView();
		inputEditText = findViewById(R.id.input_panel_editText);
		sendView = findViewById(R.id.tv_send);
		inputLayout = findViewById(R.id.rl_input);
		rootView = findViewById(R.id.rl_root_view);
		// Clicks that NoDoubleClickUtils reports as too fast are dropped, so one tap cannot send
		// twice.
		sendView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(!NoDoubleClickUtils.isFastClickView(v))
				{
					toAnswer();
				}
			}
		});
		// The adapter gets this same list object, so addAnswers' changes show after
		// notifyDataSetChanged.
		answers = new ArrayList<>();
		recyclerView.onRefreshComplete(true, false);
		recyclerView.setPullDownRefreshEnable(true);
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		answerAdapter = new IdentificationAdapter(answers, this);
		answerAdapter.setPageCallBack(this);
		recyclerView.setAdapter(answerAdapter);
		// Pull-down reloads the question, and its success path requests answer page 0 again.
		recyclerView.setOnPullDownRefreshListener(new OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				loadQuestion(questionId);
			}
		});
		recyclerView.setOnLoadMoreListener(new OnLoadMoreListener()
		{
			@Override
			public void onLoadMore()
			{
				loadAnswers(currentPage + 1);
			}
		});
	}

	/**
	 * True only when no question load is running and ServiceTimerManager reports the last
	 * question-load timestamp as timed out.
	 */
	private boolean shouldRefreshQuestion()
	{
		return !questionLoading.get() && ServiceTimerManager.isTimedOut(ServiceTimerManager.lastBackupTime);
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets Android start this activity from a context that is not an
	 * Activity, such as the application context.
	 */
	public static void startNewTask(Context appContext, long questionId)
	{
		Intent intent = new Intent(appContext, QuestionDetailActivity.class);
		intent.putExtra(EXTRA_QUESTION_ID, questionId);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		appContext.startActivity(intent);
	}

	/**
	 * Returns at once while another page is loading. Page 0 resets maxId and starts a new pass,
	 * and pages hold 20 answers.
	 */
	private void loadAnswers(int nextPage)
	{
		if(answersLoading.get())
		{
			return;
		}
		if(nextPage == 0)
		{
			maxId = 0; // 当前页为首页，说明是新一轮的加载，所以需要重置maxId
		}
		answersLoading.set(true);
		Call<Response<Page<Answer>>> answerOfQuestion = Services.questionService.getAnswerOfQuestion(questionId, nextPage, 20, nextPage == 0 ? 0 : maxId);
		answerOfQuestion.enqueue(new ListenerCallback<Response<Page<Answer>>>()
		{
			@Override
			public void onResponse(Response<Page<Answer>> response)
			{
				Page<Answer> answerPage = response.getPayload();
				currentPage = answerPage.getCurrentPage();
				int pageNum = answerPage.getTotalPages();
				maxId = answerPage.getMaxId().longValue();
				if(answerPage.getList() != null && answerPage.getList().size() > 0)
				{
					// Only a non-empty page is merged, and page 0 replaces the current list.
					addAnswers(answerPage.getList(), currentPage == 0);
				}
				if(!netWorkCallManager.isCancelled())
				{
					// The second argument says whether more pages remain: with 3 total pages, page
					// 1 gives true (1 < 2) and page 2 gives false.
					recyclerView.onRefreshComplete(true, (currentPage < pageNum - 1));
				}
				// The flag is cleared on success and on error, so a failed page can be requested
				// again.
				answersLoading.set(false);
			}

			@Override
			public void onErrorResponse(InvocationError error)
			{
				if(!netWorkCallManager.isCancelled())
				{
					recyclerView.onRefreshComplete(false, false);
				}
				answersLoading.set(false);
			}
		});
		netWorkCallManager.addCall(GET_ANSWER_TAG, answerOfQuestion);
	}

	/**
	 * Puts the reply target's name back as the hint, then validates the input as submitAnswer
	 * does, but sends the body to the selected answer's id.
	 */
	private void replyToAnswer()
	{
		inputEditText.setHint(replyHint);
		String content = inputEditText.getText().toString().trim();
		if(TextUtils.isEmpty(content))
		{
			ToastUtils.showText(getString(R.string.content_not_empty));
			return;
		}
		inputEditText.setText(null);
		zenvavik.bean.post.Answer answer = buildAnswer(content);
		AutoLoginCall<Response<String>> call = Services.questionService.replyAnswer(replyToAnswerId, answer);
		enqueueAnswerRequest(call, replyToAnswerId);
		netWorkCallManager.addCall(REPLY_TO_ANSWER_TAG, call);
	}

	/**
	 * The questionId parameter is the id of the posted target, which is the answer id for replies;
	 * it only decides whether the stored draft is cleared. Cancelling the progress dialog cancels
	 * every call held by the manager.
	 */
	private void enqueueAnswerRequest(AutoLoginCall<Response<String>> call, final long questionId)
	{
		final Dialog dialog = DialogUtils.showCancelableProgressDialog(this, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(netWorkCallManager != null)
				{
					netWorkCallManager.cancelAll();
				}
			}
		});
		call.enqueue(new ListenerCallback<Response<String>>()
		{
			@Override
			public void onResponse(Response<String> response)
			{
				// On success the user's answer count goes up by one and the timestamp is set to 0,
				// then the question is reloaded through loadQuestion, which does not consult
				// shouldRefreshQuestion.
				UserUtils.addAnswerCount(1);
				dialog.dismiss();
				ServiceTimerManager.lastBackupTime = 0;
				PublishCache.TYPE type = PublishCache.TYPE.ANSWER;
				PublishCache.AnswerData data = (PublishCache.AnswerData) PublishCache.getData(type);
				// The stored answer draft is cleared only when it belongs to the same target id.
				if(data != null && data.questionId == questionId)
				{
					PublishCache.clearData(type);
				}
				loadQuestion(QuestionDetailActivity.this.questionId);
				InputMethodUtil.hideSoftInput(QuestionDetailActivity.this, inputEditText);
				if(response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText()))
				{
					BaseActivity.showGlobalToast(response.getExtra().getText());
				}
			}

			@Override
			public void onErrorResponse(InvocationError error)
			{
				dialog.dismiss();
				if(!netWorkCallManager.isCancelled())
				{
					NetWorkErrorUtils.handleError(error);
				}
			}
		});
		// Runs right after enqueueing rather than on the response: it empties the input and drops
		// the reply target, so the next send posts a new answer under the default hint.
		inputEditText.setText("");
		InputMethodUtil.showSoftInput(this, inputEditText);
		replyToAnswerId = -1;
		replyHint = null;
		// 把 hint 恢复为默认值
		inputEditText.setHint(getString(R.string.answer_hint));
	}

	/**
	 * Loads the question by id. A success records the load time and calls bindQuestion, which
	 * chains to answer page 0; an error ends the pull-down refresh.
	 */
	private void loadQuestion(long questionId)
	{
		if(questionId == -1)
		{
			return;
		}
		questionLoading.set(true);
		Call<Response<Question>> questRef = Services.questionService.getQuestionById(questionId);
		questRef.enqueue(new ListenerCallback<Response<Question>>()
		{
			@Override
			public void onResponse(Response<Question> voidResponse)
			{
				question = voidResponse.getPayload();
				// 记录问题加载时间
				ServiceTimerManager.lastBackupTime = System.currentTimeMillis();
				if(!netWorkCallManager.isCancelled())
				{
					bindQuestion(question);
				}
				questionLoading.set(false);
			}

			@Override
			public void onErrorResponse(InvocationError error)
			{
				// After cancellation only the loading flag is cleared, so no views or error
				// messages are touched.
				if(netWorkCallManager.isCancelled())
				{
					questionLoading.set(false);
					return;
				}

				recyclerView.onRefreshComplete(false, false);
				// Business errors go to handleSpecialError and all other errors go to handleError.
				if(NetWorkErrorUtils.isBusinessError(error))
				{
					NetWorkErrorUtils.handleSpecialError(error);
				}
				else
				{
					NetWorkErrorUtils.handleError(error);
				}
				questionLoading.set(false);
			}
		});
		netWorkCallManager.addCall(GET_QUESTION_TAG, questRef);
	}

	public static void start(Context context, long questionId)
	{
		Intent intent = new Intent(context, QuestionDetailActivity.class);
		intent.putExtra(EXTRA_QUESTION_ID, questionId);
		context.startActivity(intent);
	}

	/**
	 * Does nothing for a null question. Otherwise it hands the question to the adapter, redraws
	 * the list and starts a fresh answer load from page 0.
	 */
	private void bindQuestion(Question question)
	{
		if(question != null)
		{
			answerAdapter.setQuestion(this.question);
			if(recyclerView != null && recyclerView.getAdapter() != null)
			{
				recyclerView.getAdapter().notifyDataSetChanged();
			}
			loadAnswers(0);
		}
	}

	/**
	 * A question load needs both refresh conditions and no answer load in progress. With no
	 * question yet it loads one; otherwise it only puts the list into its refreshing state.
	 */
	@Override
	public void onRefresh()
	{
		if(shouldRefreshQuestion() && !answersLoading.get())
		{
			if(question == null)
			{
				loadQuestion(questionId);
			}
			else
			{
				recyclerView.setRefreshing(true);
			}
		}
	}

	/**
	 * initViews must run before onRefresh because the load callbacks use recyclerView. The manager
	 * is created first because loadQuestion registers its call there, and the timestamp is reset
	 * before onRefresh passes it to isTimedOut.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setPageName("问答详情", false);
		setContentView(R.layout.activity_question_detail);
		initViews();
		showRightImage(R.drawable.share_black, R.drawable.share_black);
		Intent intent = getIntent();
		if(intent != null)
		{
			questionId = intent.getLongExtra(EXTRA_QUESTION_ID, -1);
		}
		netWorkCallManager = new NetWorkCallManager();
		ServiceTimerManager.lastBackupTime = 0;
		// Passing this as the listener makes onHide run when WatchInputMethodUtil reports the soft
		// keyboard hidden.
		new WatchInputMethodUtil(this, rootView, inputLayout, layoutManager, this);
		onRefresh();
	}

	private void toAnswer()
	{
		if(replyToAnswerId < 0)
		{
			submitAnswer();
		}
		else
		{
			replyToAnswer();
		}
	}

	/**
	 * Hiding the keyboard drops any reply target, so the next send posts a new answer.
	 */
	@Override
	public void onHide()
	{
		inputEditText.setHint(getString(R.string.answer_hint));
		inputEditText.setText("");
		replyToAnswerId = -1;
		replyHint = "";
	}

	/**
	 * Cancelling marks the manager cancelled, so late callbacks skip their view updates.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		netWorkCallManager.cancelAll();
	}

	@Override
	public void scrollToPosition(int position)
	{
		if(recyclerView != null)
		{
			// 第一项是 header，所以位置加一
			recyclerView.scrollToPosition(position + 1);
		}
	}

	@Override
	public void onRightClick()
	{
		super.onRightClick();
		DialogUtils.showShareDialog(this, new ShareInfo(question, LanguageUtil.buildQueryParams()));
	}

	/**
	 * Called from the list when the user picks an answer to reply to: stores its id and the name
	 * used as hint, and opens the keyboard on an empty input.
	 */
	@Override
	public void onReplyToAnswer(long answerId, String replyToName)
	{
		inputEditText.setText("");
		InputMethodUtil.showSoftInput(this, inputEditText);
		replyToAnswerId = answerId;
		replyHint = replyToName;
		inputEditText.setHint(replyToName);
	}

	@Override
	public int getTitleResId()
	{
		return R.string.detail;
	}
}
