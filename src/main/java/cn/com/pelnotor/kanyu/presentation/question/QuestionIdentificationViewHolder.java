/*
 * Shows one identification option per row: its name, its vote count, whether the current user
 * voted, and avatars of the voters. Tapping the row sends either a vote or a cancel request
 * through PlantIdentificationController, depending on the option's vote flag. The success callback
 * changes the option in place and passes it to the adapter's updateVote, which redraws rows and
 * posts the event. Avatars open the voter's home page.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.utils.CircleTransformation;
import cn.com.pelnotor.kanyu.utils.DefaultAvatar;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.UmOnEvent;
import cn.com.pelnotor.kanyu.utils.controller.PlantIdentificationController;
import cn.com.pelnotor.kanyu.widget.label.PlantIdentificationView;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.nest.PlantIdentificationOption;

/**
 * 类说明: 植物鉴定的ViewHolder
 */
public class QuestionIdentificationViewHolder extends RecyclerView.ViewHolder
{
	@SuppressWarnings("unused")
	private static final String TAG = "QuesnIdentViewHolder";

	@BindView(R.id.tv_identification_result)
	TextView mIdentificationResult;

	@BindView(R.id.tv_identification_count)
	TextView mIdentificationCount;


	@BindView(R.id.user_list)
	PlantIdentificationView mUserList;

	@BindView(R.id.ll_identification)
	LinearLayout mLlIdentification;

	private Context context;

	// 点击头像进入个人主页
	private View.OnClickListener avatarClickListener = v -> {
		UserDetailInfo user = (UserDetailInfo) v.getTag();
		HomePageActivityV2.start(context, user.getId());
	};

	private PlantIdentificationOption option;

	// 标记的 Id
	private long questionId;

	// 鉴定的类型
	private int identifyType;

	private QuestionIdentificationAdapter adapter;

	/**
	 * One CircleTransformation is created per holder and reused for every avatar it loads.
	 */
	private final CircleTransformation circleTransformation;

	public QuestionIdentificationViewHolder(View itemView, long targetId, int type, QuestionIdentificationAdapter adapter)
	{
		super(itemView);
		ButterKnife.bind(this, itemView);
		context = itemView.getContext();
		this.questionId = targetId;
		this.identifyType = type;
		this.adapter = adapter; // 传值进来
		circleTransformation = new CircleTransformation(context);
	}

	/**
	 * Adds one avatar view to the voter list. The flag icon shows only when identifyType is 3 and
	 * the user's state is 3.
	 */
	private void addAvatar(UserDetailInfo userInfo)
	{
		View rootView = LayoutInflater.from(context).inflate(R.layout.layout_identi_option_avatar, mUserList, false);
		ImageView flag = rootView.findViewById(R.id.flag);
		ImageView avatar = rootView.findViewById(R.id.imageView);

		if(identifyType == 3)
		{
			flag.setVisibility(userInfo.getState() == 3 ? View.VISIBLE : View.GONE);
		}
		else
		{
			flag.setVisibility(View.GONE);
		}

		mUserList.addView(rootView);
		// load avatar as round
		NbzGlide.with(context)
				.load(userInfo.getAvatar())
				.error(DefaultAvatar.getAvatarDrawable(context))
				.placeholder(DefaultAvatar.getAvatarDrawable(context))
				.transform(circleTransformation)
				.into(avatar);

		avatar.setOnClickListener(avatarClickListener);
		avatar.setTag(userInfo);
	}

	/**
	 * Logs an analytics event, then sends a cancel request if the option is already voted and a
	 * vote request if not. Both pass whether the options were published before, as computed by
	 * hasPublishBefore. The option is changed only after the server reports success, so a failed
	 * request leaves the row as it is.
	 */
	private void onVoteClicked(PlantIdentificationOption plantOption)
	{
		// 友盟
		Map.Entry<String, String> entry = new AbstractMap.SimpleEntry<>("点击事件", "详情中的标签");
		UmOnEvent.logEventWithEntries("identify_label_event", entry);

		if(plantOption.isVote())
		{
			boolean isAnswer = identifyType == 3;
			PlantIdentificationController.cancelIdentifyFlower(isAnswer, PlantIdentificationController.hasPublishBefore(adapter.getOptions()), plantOption.getId(),

					new RemoteModule.OnRequestResultListener()
					{
						@Override
						public void onResult(boolean succeed)
						{
							if(succeed)
							{
								// 取消赞同成功，移除相应的数据
								plantOption.setVote(false);
								plantOption.setVotes(plantOption.getVotes() - 1);
								UserDetailInfo user = AccountCenter.getInstance().getUserDetailInfo();

								if(plantOption.getUsers() != null)
								{
									plantOption.getUsers().remove(user);
								}
								// Passing true stops updateVote from unvoting other options.
								adapter.updateVote(plantOption, true);
							}

						}
					});
		}
		else
		{
			PlantIdentificationController.identifyFlower(identifyType == 3,
					PlantIdentificationController.hasPublishBefore(adapter.getOptions()), questionId, plantOption.getId(),
					new RemoteModule.OnRequestResultListener()
					{
						@Override
						public void onResult(boolean succeed)
						{
							if(succeed)
							{
								// 赞同成功，把当前用户加入头像列表
								plantOption.setVote(true);
								plantOption.setVotes(plantOption.getVotes() + 1);
								UserDetailInfo user = AccountCenter.getInstance().getUserDetailInfo();
								List<UserDetailInfo> users = plantOption.getUsers();
								// An option without a voter list gets a new one here, so the first
								// vote can be stored.
								if(users == null)
								{
									users = new ArrayList<>();
								}
								users.add(user);
								plantOption.setUsers(users);
								adapter.updateVote(plantOption, false);
							}
						}
					});
		}

	}

	/**
	 * Clears the avatars first because a recycled holder still holds the views of the option it
	 * showed before.
	 */
	private void showUsers(List<UserDetailInfo> users)
	{
		mUserList.removeAllViews();
		for(UserDetailInfo userInfo : users)
		{
			addAvatar(userInfo);
		}
	}

	public Resources getResources()
	{
		return context.getResources();
	}

	/**
	 * Binds the text, colours, count, selected state and avatars, then sets the click listener to
	 * the option being bound. With flag 2 the name gets an icon and red text, and any other flag
	 * clears the icon and uses the default colours.
	 */
	public void bind(PlantIdentificationOption option)
	{
		this.option = option;
		mIdentificationResult.setText(option.getName());
		long votes = option.getVotes();

		if(option.getFlag() == 2)
		{
			mIdentificationCount.setVisibility(View.VISIBLE);
			mIdentificationCount.setText(NumFormatUtils.formatLong(option.getVotes()));

			Drawable pic_id = getResources().getDrawable(R.drawable.ic_identi_correct);
			pic_id.setBounds(0, 0, pic_id.getMinimumWidth(), pic_id.getMinimumHeight());
			mIdentificationResult.setCompoundDrawables(pic_id, null, null, null);

			mIdentificationResult.setTextColor(getResources().getColorStateList(R.color.plant_identification_text_red_selector));
			mIdentificationCount.setTextColor(getResources().getColorStateList(R.color.plant_identification_text_red_selector));
		}
		else
		{
			mIdentificationResult.setCompoundDrawables(null, null, null, null);
			mIdentificationResult.setTextColor(getResources().getColorStateList(R.color.plant_identification_text_selector));
			mIdentificationCount.setTextColor(getResources().getColorStateList(R.color.plant_identification_text_selector));
		}

		// This block decides the count's final visibility, even for flag 2: with 0 votes the count
		// is hidden, and with 5 votes it shows the formatted number.
		if(mIdentificationCount != null)
		{
			if(option.getVotes() <= 0)
			{
				mIdentificationCount.setVisibility(View.GONE);
			}
			else
			{
				mIdentificationCount.setVisibility(View.VISIBLE);
				mIdentificationCount.setText(NumFormatUtils.formatLong(option.getVotes()));
			}
			// The selected state of the row follows whether the current user has voted, and the
			// colour selectors use it.
			mLlIdentification.setSelected(option.isVote());
		}

		// 显示赞同的用户头像
		if(option.getUsers() != null && option.getUsers().size() != 0)
		{
			mUserList.setVisibility(View.VISIBLE);
			showUsers(option.getUsers());
		}
		else
		{
			mUserList.setVisibility(View.GONE);
		}

		// The listener uses the option passed to this bind, so a recycled holder votes on the row
		// it shows now.
		mLlIdentification.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onVoteClicked(option);
			}
		});
	}
}
