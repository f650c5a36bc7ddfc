/*
 * Shows the advertisement attached to a question as a fragment. newInstance stores the Question in
 * the arguments and onCreate reads it back. onCreateView inflates the layout and wires the clicks
 * through initViews, then onViewCreated fills the views through bindAdData. The back button
 * finishes the host activity, and a tap on the container or the image opens the ad by its id.
 */
package cn.com.pelnotor.kanyu.presentation.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;
import cn.com.pelnotor.kanyu.utils.AdJumpUtil;
import cn.com.pelnotor.kanyu.utils.NbzGlide;

import zenvavik.bean.Question;
import zenvavik.bean.post.Advertising;

public class IdentificationAdFragment extends BaseFragment implements View.OnClickListener {

    private RelativeLayout adContainer;
    private ImageView adImage;
    private TextView adDescView;
    private TextView titleView;

    private Question question;

    private void bindAdData(){
        // With no question or no advertisement, nothing is bound and the views keep their layout
        // defaults.
        if (question != null && question.getAdvertising() != null){
            Advertising advertising = question.getAdvertising();
            // Loads the large URL of the first thumbnail, so the advertisement needs at least one
            // thumbnail entry.
            NbzGlide.with(requireContext()).load(advertising.getThumbnailPictureInfos().get(0).getLargeUrl()).into(adImage);
            // The description is hidden when the title is empty, and the advertisement's tag fills
            // the title view.
            adDescView.setVisibility(TextUtils.isEmpty(advertising.getTitle()) ? View.GONE : View.VISIBLE);
            adDescView.setText(advertising.getTitle());
            titleView.setText(advertising.getTag());
        }
    }

    private void initViews(final View view){
        adContainer = view.findViewById(R.id.rl_ad_container);
        adImage = view.findViewById(R.id.iv_ad);
        adDescView = view.findViewById(R.id.tv_ad_desc);
        titleView = view.findViewById(R.id.tv_title);
        adContainer.setOnClickListener(this);
        adImage.setOnClickListener(this);
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        adImage.setTranslationY(0);
    }

    /**
     * The framework recreates fragments with this no-argument constructor, which is why all state
     * travels in the arguments Bundle.
     */
    public IdentificationAdFragment() {

    }

    public static IdentificationAdFragment newInstance(Question question) {

        IdentificationAdFragment fragment = new IdentificationAdFragment();
        Bundle args = new Bundle();
        args.putParcelable("question", question);
        fragment.setArguments(args);
        return fragment;
    }

    public Question getQuestion() {
        return question;
    }

    @Override
    public void onClick(View v) {
        // One listener serves all three views: the back view is recognised by id, and every other
        // click opens the ad.
        if (v.getId() == R.id.iv_back){
            getActivity().finish();
        }else {
            if (question != null && question.getAdvertising() != null)
                AdJumpUtil.getInstance().jumpToAd(hostContext, question.getAdvertising().getId());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments to be present, as newInstance sets them; a fragment created any other
        // way fails here.
        question = getArguments().getParcelable("question");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_identification_ad, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindAdData();
    }
}
