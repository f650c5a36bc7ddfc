/*
 * Supplies ImagesFragment with a PublishIdentificationModel for the user whose home page hosts it,
 * and hides the vote label row.
 */
package cn.com.pelnotor.kanyu.presentation.homepage;

import cn.com.pelnotor.kanyu.model.PublishIdentificationModel;
import cn.com.pelnotor.kanyu.model.QuestionModel;

public class PublishFragment extends ImagesFragment
{
	@Override
	protected QuestionModel createQuestionModel()
	{
		// Casts the host, so this fragment has to sit in a HomePageActivityV2.
		long userId = ((HomePageActivityV2)getActivity()).getHomeUserId();
		return new PublishIdentificationModel(userId, false);
	}

	@Override
	protected boolean shouldShowLabel()
	{
		return false;
	}
}
