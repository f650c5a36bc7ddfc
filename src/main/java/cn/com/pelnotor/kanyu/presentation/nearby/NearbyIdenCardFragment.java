/*
 * Shows one Question as a card in a dialog. setQuestion stores the question and, when the view
 * binding exists, fills the picture, author, relative date, identification options and the reward,
 * recommend, top and view-count marks. onViewCreated wires the close and detail taps and replays a
 * question stored before the view existed; onDestroyView drops the binding, so later calls only
 * store the question.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.FragmentNearbyIdenCardBinding;
import cn.com.pelnotor.kanyu.presentation.question.IdentificationDetailActivity3;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Question;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.nest.PlantIdentificationOption;
import zenvavik.bean.nest.User;

/**
 * Frameless dialog card for one identification question tapped on the map. A tap on the card
 * opens the question's detail.
 */
public class NearbyIdenCardFragment extends DialogFragment {

    private FragmentNearbyIdenCardBinding binding;
    /**
     * Kept across view recreation; the detail tap reads it at click time.
     */
    private Question question;

    /**
     * May be called before the view exists: the question is kept and bound in onViewCreated.
     */
    public void setQuestion(Question question) {
        this.question = question;
        if (binding == null || question == null) {
            return;
        }
        List<PictureInfo> pictureInfos = question.getPictureInfos();
        // Only the first picture is loaded, at medium size; a null or empty list, or a null first
        // entry, falls back to the default image.
        if (pictureInfos != null && !pictureInfos.isEmpty() && pictureInfos.get(0) != null) {
            NbzGlide.with(requireContext()).load(pictureInfos.get(0).getMediumUrl()).clearOnDetach()
                    .into(binding.plantIdentificationIv);
            // The multiple-pictures mark appears with two or more pictures.
            binding.iconMultiIdentification.setVisibility(pictureInfos.size() > 1 ? View.VISIBLE : View.GONE);
        } else {
            binding.plantIdentificationIv.setImageResource(R.drawable.default_image);
            binding.iconMultiIdentification.setVisibility(View.GONE);
        }

        User user = question.getUser();
        // Without a user the avatar and name views keep whatever they showed before.
        if (user != null) {
            UserUtils.loadDefaultAvatarAndUserId(binding.plantIdentificationUserAvatar, user.getAvatar(), user.getId());
            UserUtils.bindNicknameAndUserId(binding.plantIdentificationUserName, user.getNickname(), user.getId());
        }
        // Time is measured against the moment of binding, so it is not refreshed while the card
        // stays open.
        binding.plantIdentificationDate.setText(
                TimeFormatUtils.formatRelativeTime(question.getCreationTime(), System.currentTimeMillis()));

        // A finished question (state 3) shows only its first option.
        List<PlantIdentificationOption> options = question.getPlantIdentificationOptions();
        if (options == null || options.isEmpty()) {
            binding.plantIdentificationView.setVisibility(View.GONE);
        } else {
            if (question.getState() == 3) {
                // The first option goes into a new list so the question's own list is left
                // unchanged.
                List<PlantIdentificationOption> first = new ArrayList<>();
                first.add(options.get(0));
                options = first;
            }
            binding.plantIdentificationView.setVisibility(View.VISIBLE);
            binding.plantIdentificationView.setFinished(question.getState() == 3);
            binding.plantIdentificationView.setLabels(options);
        }

        binding.iconMultiCoin.setVisibility(question.isReward() ? View.VISIBLE : View.GONE);
        // The coin mark appears for reward questions and is drawn disabled once the reward has
        // ended.
        binding.iconMultiCoin.setEnabled(!question.isRewardEnd());
        binding.identificationRecommend.setVisibility(question.isRecommend() ? View.VISIBLE : View.GONE);
        binding.identificationTop.setVisibility(question.isTop() ? View.VISIBLE : View.GONE);
        binding.questionSeeCount.setText(NumFormatUtils.formatLong(question.getViewCount()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless dialog with the nearby overlay theme; set in onCreate, before the dialog is
        // built.
        setStyle(STYLE_NO_FRAME, R.style.ThemeOverlay_AppCompat_Dialog_Nearby);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the returned root is handed back to the fragment rather
        // than added here.
        binding = FragmentNearbyIdenCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.nearbyPlantsCardClose.setOnClickListener(v -> dismiss());
        binding.llIdentificationRoot.setOnClickListener(v -> {
            // With no question yet, a tap on the card does nothing.
            if (question != null) {
                IdentificationDetailActivity3.start21(requireContext(), question.getId());
            }
        });
        if (question != null) {
            setQuestion(question);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding is what makes setQuestion only store the question while no view
        // exists.
        binding = null;
    }
}
