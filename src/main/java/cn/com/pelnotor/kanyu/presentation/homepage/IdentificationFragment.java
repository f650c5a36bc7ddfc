/*
 * Builds the identification question model for the home page's user, reading the id from the
 * hosting HomePageActivityV2, so it must be attached to that activity; labels are always shown.
 */
package cn.com.pelnotor.kanyu.presentation.homepage;

import cn.com.pelnotor.kanyu.model.IdentifiedIdentificationModel;
import cn.com.pelnotor.kanyu.model.QuestionModel;

/**
 * 鉴定Fragment
 */
public class IdentificationFragment extends ImagesFragment {
    @Override
    protected QuestionModel createQuestionModel() {
        long userId = ((HomePageActivityV2)getActivity()).getHomeUserId();
        return new IdentifiedIdentificationModel(userId, false);
    }

    @Override
    protected boolean shouldShowLabel() {
        return true;
    }
}
