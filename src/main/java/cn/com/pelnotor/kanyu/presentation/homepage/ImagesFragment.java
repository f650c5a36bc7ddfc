/*
 * Shows a paged three-column grid of question pictures, with each question's vote label and
 * result, from a QuestionModel supplied by a subclass. Loading is asynchronous: loadData asks the
 * model to refresh or load more, and the model's QuestionPageModelEvent, matched by model id,
 * brings the rows back through handleLoadResultReset. onViewCreated creates the model and adapter
 * and registers on EventBus, and createAdapter and createLayoutManager both read the adapter field
 * it sets; onDestroyView unregisters. Other bus events patch the list in place: vote changes
 * update one item's options, delete events remove a row or reload from the first page, and
 * position events scroll the grid.
 */
package cn.com.pelnotor.kanyu.presentation.homepage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.HANDLER;
import cn.com.pelnotor.kanyu.events.IdentificationHandlerEvent;
import cn.com.pelnotor.kanyu.events.PlantIdentificationEvent;
import cn.com.pelnotor.kanyu.events.QuestionPositionEvent;
import cn.com.pelnotor.kanyu.model.QuestionModel;
import cn.com.pelnotor.kanyu.model.events.QuestionPageModelEvent;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.question.IdentificationDetailActivity3;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.widget.LoadMoreAdapter;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Question;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.nest.PlantIdentificationOption;

import ptr.ptrview.recyclerview.decoration.SpacesItemDecoration;

/**
 * 显示图片的页面
 *
 * 数据模型由子类提供
 */
public abstract class ImagesFragment extends BasePageableFragment<Question>
{
	private static final String TAG12 = "ImagesFragment";
	/**
	 * Created by the subclass in onViewCreated; its model id filters which page and position
	 * events this fragment applies.
	 */
	private QuestionModel questionModel;
	private ImagesAdapter imagesAdapter;

	@Override
	protected RecyclerView.Adapter createAdapter(Context mContext, List<Question> mList)
	{
		// Hands back the adapter built in onViewCreated; the context and list arguments are unused
		// because the adapter reads getItems() directly.
		return imagesAdapter;
	}

	@Override
	protected RecyclerView.LayoutManager createLayoutManager()
	{
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
		// The adapter supplies the span lookup, so it decides how many of the three columns each
		// row takes.
		gridLayoutManager.setSpanSizeLookup(imagesAdapter.getSpanSizeLookup(gridLayoutManager));
		return gridLayoutManager;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		setListBackgroundColor(getResources().getColor(R.color.white));
		// dp_5 horizontal padding on both sides plus dp_5 item spacing gives the grid its outer
		// and inner margins.
		recyclerView.setPadding(
				(int) getResources().getDimension(R.dimen.dp_5),
				0,
				(int) getResources().getDimension(R.dimen.dp_5),
				0
		);
		recyclerView.addItemDecoration(
				new SpacesItemDecoration(
						(int) getResources().getDimension(R.dimen.dp_5)
				)
		);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Undoes the registration made in onViewCreated, so events stop reaching this fragment
		// once its view is gone and a new view can register again.
		if (EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 *  在列表中点击投票以后，立刻记录这个变化，然后通知刷新对应的item。这样就不用重新加载列表数据了
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onPlantIdentificationEvent(PlantIdentificationEvent plantIdentificationEvent)
	{
		List<PlantIdentificationOption> albumOptions =
				plantIdentificationEvent.options;
		// Copies the vote flags from the event's options onto the matching question, then redraws
		// only that cell instead of reloading the list.
		Question questionEntity = findQuestionById(plantIdentificationEvent.identificationId);
		if (questionEntity != null)
		{
			syncVotes(albumOptions,
					questionEntity.getPlantIdentificationOptions()
			);
		}
		// When no question matched, indexOf is called with null, which yields -1 as long as the
		// list holds no null entries, so nothing is redrawn.
		int position = getItems().indexOf(questionEntity);
		if (position != -1)
		{
			imagesAdapter.notifyItemChanged(position);
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onPublishDeleteEvent(IdentificationHandlerEvent identificationHandlerEvent)
	{
		// Both this method and onQuestionDeleteEvent receive each IdentificationHandlerEvent, so a
		// delete triggers both the local removal there and this full reload.
		if (identificationHandlerEvent.handler == HANDLER.DELETE)
		{
			loadData(0);
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onQuestionDeleteEvent(IdentificationHandlerEvent identificationHandlerEvent)
	{
		if (identificationHandlerEvent.handler == HANDLER.DELETE)
		{
			// An id of -1 skips the local removal; only the reload in onPublishDeleteEvent
			// applies.
			if (identificationHandlerEvent.identificationId != -1)
			{
				int position = -1;
				// Linear scan removes the first row whose id matches and remembers its index; for
				// example, a match at index 4 removes items[4] and notifies position 4.
				for (int i = 0; i < getItems().size(); i++)
				{
					long temp = identificationHandlerEvent.identificationId;
					long id = getItems().get(i).getId();
					if (id == temp)
					{
						position = i;
						getItems().remove(i);
						break;
					}
				}

				if (position != -1)
				{
					imagesAdapter.notifyItemRemoved(position);
				}
			}
		}
	}


	/**
	 * 接收到事件后，将这些识别结果显示在页面上
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onQuestionModelEvent(QuestionPageModelEvent questionModelEvent)
	{
		ArrayList<Question> networkQuestions = new ArrayList<>();
		// Events from every QuestionModel share the bus, so only those carrying this fragment's
		// model id are applied.
		if (questionModelEvent.getModelId() == questionModel.getModelId())
		{
			// When the event reports more pages, the current rows are cleared before the new rows
			// are handed over; otherwise existing rows are kept.
			if (questionModelEvent.isHasMore())
			{
				getItems().clear();
			}
			List<Question> items = questionModelEvent.getItems();
			networkQuestions.addAll(items);
			// Passes the model's current and total page numbers with a fresh copy of the event's
			// rows to the base class.
			handleLoadResultReset(questionModelEvent.getCurrentPage(),
					questionModelEvent.getTotalPages(),
					networkQuestions
			);
		}

	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onQuestionPositionEvent(QuestionPositionEvent questionPositionEvent)
	{
		if (questionPositionEvent.getModelId() == questionModel.getModelId())
		{
			recyclerView.scrollToPosition(questionPositionEvent.getPosition());
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		questionModel = createQuestionModel();
		// 21 fills seven full rows of the three-column grid.
		questionModel.setPageSize(21);
		// adapter
		imagesAdapter = new ImagesAdapter();
		// eventbus
		EventBus.getDefault().register(this);
	}

	/**
	 * 加载数据
	 */
	@Override
	protected void loadData(int page)
	{
		// The page number only chooses between refresh for 0 and loadMore for anything else; the
		// model tracks its own paging and answers later with a QuestionPageModelEvent.
		if (page == 0)
		{
			questionModel.refresh();
		}
		else
		{
			questionModel.loadMore();
		}
	}

	protected abstract QuestionModel createQuestionModel();

	/**
	 * Read once per cell when its view holder is created, to show or hide the vote label row.
	 */
	protected abstract boolean shouldShowLabel();


	private class ImagesAdapter extends LoadMoreAdapter<ImagesViewHolder>
	{

		@Override
		public int getDataCount()
		{
			// Counts the fragment's item list directly, so the adapter holds no copy and every
			// change to getItems() needs a matching notify call.
			return getItems().size();
		}

		@Override
		public void bindDataViewHolder(ImagesViewHolder imagesViewHolder, int position)
		{
			imagesViewHolder.bind(getItems().get(position));
		}

		@Override
		public ImagesViewHolder createDataViewHolder(ViewGroup parent, int type)
		{
			View itemView = LayoutInflater.from(getActivity())
					.inflate(R.layout.item_homepage_images,
							parent, false
					);
			return new ImagesViewHolder(itemView, parent);
		}
	}

	class ImagesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
	{
		RoundRectImageView imageView;
		TextView labelView;
		TextView resultView;
		Question question;

		public ImagesViewHolder(View itemView, ViewGroup parent)
		{
			super(itemView);
			imageView = (RoundRectImageView) itemView.findViewById(R.id.imageView);
			int screenWidth = ScreenUtil.getScreenRect().width();
			int standardSize = getResources().getDimensionPixelOffset(R.dimen.standard);
			// Square cell sized so three images plus four standard gaps fill the screen width: a
			// 1080 px screen with a 30 px standard dimension gives (1080 - 120) / 3 = 320 px.
			int desiredSize = (screenWidth - standardSize * 4) / 3;
			ViewGroup.LayoutParams params = imageView.getLayoutParams();
			params.height = desiredSize;
			params.width = desiredSize;
			imageView.setLayoutParams(params);

			imageView.setOnClickListener(this);

			labelView = (TextView) itemView.findViewById(R.id.label);
			resultView = (TextView) itemView.findViewById(R.id.result);
			View labelParent = ((View) labelView.getParent());
			// Hides the label's parent, not just the text, so the whole label row takes no space
			// when shouldShowLabel is false.
			labelParent.setVisibility(shouldShowLabel() ? View.VISIBLE : View.GONE);
		}

		/**
		 * Scans every option: result ends as the name of the last option with flag 2, and label as
		 * the name of the last option the user voted for. Null names clear the text, and resource
		 * 0 removes the icon, so a recycled cell keeps nothing from its previous question.
		 */
		private void bindVoteState(int state)
		{
			String result = null;
			String label = null;
			List<PlantIdentificationOption> votes
					= question.getPlantIdentificationOptions();
			int labelDrawableRes = 0;
			if (votes != null)
			{
				for (PlantIdentificationOption vote : votes)
				{
					if (vote.getFlag() == 2)
					{
						result = vote.getName();
					}
					if (vote.isVote())
					{
						label = vote.getName();
						// Only state 3 gets an icon: correct for a voted option published before
						// with flag 2 or 3, wrong for any other flag published before, invalid
						// when not published before.
						if (state == 3)
						{
							// 根据每个option的flag显示是否正确
							if (vote.isPublishBefore())
							{
								if (vote.getFlag() == 2
										|| vote.getFlag() == 3)
								{
									labelDrawableRes = R.drawable.ic_homepage_correct;
								}
								else
								{
									labelDrawableRes = R.drawable.ic_homepage_wrong;
								}
							}
							else
							{
								labelDrawableRes = R.drawable.ic_homepage_invalid;
							}
						}
					}
				}
			}

			resultView.setText(result);
			labelView.setCompoundDrawablesWithIntrinsicBounds(labelDrawableRes, 0, 0, 0);
			labelView.setText(label);
		}

		public void bind(Question entity)
		{
			this.question = entity;
			// Clears the recycled view's previous image before binding; only the first picture's
			// medium URL is shown, with default_image when the question has no pictures.
			NbzGlide.clear(imageView);
			List<PictureInfo> picturePaths = entity.getPictureInfos();
			if(picturePaths!=null && !picturePaths.isEmpty()){
				NbzGlide.with(itemView.getContext())
						.loadWithDefault(picturePaths.get(0).getMediumUrl())
						.into(imageView);
			}
			else{
				imageView.setImageResource(R.drawable.default_image);
			}
			bindVoteState(entity.getState());
		}

		@Override
		public void onClick(View view)
		{
			// Uses the question stored by the latest bind, so the click opens the item the cell
			// currently shows.
			IdentificationDetailActivity3.startNewTask(getActivity(), question.getId());
		}
	}

		/**
		 * Linear search by id; returns null when the question is no longer in the list.
		 */
		private Question findQuestionById(long temp)
		{
			for (Question question : this.getItems())
			{
				long id = question.getId();
				if (id == temp)
				{
					return question;
				}
			}
			return null;
		}

		/**
		 * Returns null when no option in the list has the id.
		 */
		private PlantIdentificationOption findOptionById(List<PlantIdentificationOption> options, long temp)
		{
			for (PlantIdentificationOption option : options)
			{
				long id = option.getId();
				if (id == temp)
				{
					return option;
				}
			}
			return null;
		}

		/**
		 * For each option on the stored question, takes the vote flag from the event option with
		 * the same id; only isVote is copied, names and flags stay as loaded.
		 */
		private void syncVotes(List<PlantIdentificationOption> albumOptions,
							   List<PlantIdentificationOption> questionOptions)
		{
			for (PlantIdentificationOption option : questionOptions)
			{
				long id = option.getId();
				PlantIdentificationOption albumOption = findOptionById(albumOptions, id);
				option.setVote(albumOption.isVote());
			}
		}
}
