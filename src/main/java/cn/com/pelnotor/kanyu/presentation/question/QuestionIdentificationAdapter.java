/*
 * Binds a list of plant identification options to rows and keeps the vote state consistent after a
 * row's vote request succeeds. Each view holder gets this adapter, and its request callbacks call
 * updateVote. That method redraws the changed rows and posts a PlantIdentificationEvent with a
 * snapshot of the options.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.events.PlantIdentificationEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.nest.PlantIdentificationOption;

/**
 * 类说明: 植物鉴定部分的 RecyclerView 的适配器
 */
public class QuestionIdentificationAdapter extends RecyclerView.Adapter<QuestionIdentificationViewHolder>
{
	@SuppressWarnings("unused")
	private static final String TAG = "QuestionIdentonAdapter";
	// 标记号码
	private long questionId;

	// 鉴定的类型
	private int identifyType;

	// 植物信息
	private List<PlantIdentificationOption> options;

	public QuestionIdentificationAdapter(List<PlantIdentificationOption> options, long targetId, int type)
	{
		this.options = options;
		this.questionId = targetId;
		this.identifyType  = type;
	}

	public List<PlantIdentificationOption> getOptions()
	{
		return options;
	}

	/**
	 * On a new vote, the first other option still marked as voted is unvoted, loses one vote and
	 * the current user's avatar, and is redrawn. The given option is then redrawn and the event is
	 * posted; if that option is not in the list, the method returns before posting.
	 */
	public void updateVote(PlantIdentificationOption option, boolean isCanceledVote)
	{
		if(!isCanceledVote)
		{
			// 如果是赞同操作，需要先查找是否有赞同过的，是的话需要取消前面赞同过的
			for(PlantIdentificationOption item : options)
			{
				if(item.equals(option) || !item.isVote())
				{
					continue;
				}
				item.setVote(false);
				item.setVotes(item.getVotes() - 1);
				UserDetailInfo user  = AccountCenter.getInstance().getUserDetailInfo();
				if(item.getUsers() != null)
				{
					item.getUsers().remove(user);
				}

				// 该赞同过的已经被取消赞同了
				int index = options.indexOf(item);
				if(index >= 0 && index <= options.size() - 1)
				{
					// 如果在列表中已经存在了
					notifyItemChanged(index);
				}
				break;
			}
		}
		int index = options.indexOf(option);
		if(index < 0 || index > options.size() - 1)
		{
			return;
		}
		notifyItemChanged(index);
		// Posts a new ArrayList copy, so receivers do not share this adapter's list object.
		EventBus.getDefault().post(new PlantIdentificationEvent(questionId, new ArrayList<>(options)));
	}

	@Override
	public void onBindViewHolder(QuestionIdentificationViewHolder holder, int position)
	{
		PlantIdentificationOption option = options.get(position);
		holder.bind(option);
	}

	@Override
	public QuestionIdentificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_question_identification, null);
		return new QuestionIdentificationViewHolder(root, questionId, identifyType, this);// 把自身的引用传过去
	}

	@Override
	public int getItemCount()
	{
		return options.size();
	}

}
