/*
 * Shows a dialog card for one plant POI: plant name, relative creation time, author avatar and
 * nickname, and photo. The POI can be supplied through bindPoi before or after the view exists.
 * bindPoi stores it and fills the views only once they are bound, and onViewCreated fills them
 * again from the stored POI. Click handlers wired by the view binding close the card, open the
 * photo in ShowPhotoVideoActivity, open BaikeDetailActivity for the plant name and, on long press,
 * offer a report entry.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;
import cn.com.pelnotor.kanyu.widget.deform.PhotoUtil;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;
import cn.com.pelnotor.kanyu.widget.deform.PictureBeanUtil;

import zenvavik.bean.ClassifyLogPoi;
import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.nest.User;

public class NearbyPlantsCardFragment extends DialogFragment {

    @BindView(R.id.plants_card_image)
    ImageView plantsCardImage;
    @BindView(R.id.plants_card_name)
    TextView plantsCardName;
    @BindView(R.id.plants_card_viewbaike)
    TextView plantsCardViewbaike;
    @BindView(R.id.plants_card_date)
    TextView plantsCardDate;
    @BindView(R.id.plants_card_location)
    TextView plantsCardLocation;
    @BindView(R.id.plants_original_image)
    AppCompatImageView plantsOriginalImage;
    @BindView(R.id.plants_card_user_avatar)
    ImageView userAvatar;
    @BindView(R.id.plants_card_user_name)
    TextView userName;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding nulls the bound view fields.
     */
    Unbinder unbinder;
    private ClassifyLogPoi poi;

    /**
     * plantsCardName doubles as a check that views are bound: before onCreateView or after
     * onDestroyView it is null, so only the POI is stored. The creation time is formatted relative
     * to the clock at the moment of the call.
     */
    public void bindPoi(ClassifyLogPoi poi) {
        this.poi = poi;

        if (plantsCardName != null) {
            plantsCardName.setText(poi.getPlant());
            plantsCardDate.setText(TimeFormatUtils.formatRelativeTime(poi.getCreationTime(), System.currentTimeMillis()));

            User user = poi.getUser();
            if (user != null) {
                UserUtils.loadAvatarAndUserId(userAvatar, user.getAvatar(), user.getId());
                UserUtils.bindNicknameAndUserId(userName, user.getNickname(), user.getId());
            }

            PictureInfo picture = poi.getPictureInfo();
            if (picture != null) {
                // clearOnDetach makes Glide clear the request when the image view detaches from
                // the window.
                NbzGlide.with2(this).load(picture.getMediumUrl()).clearOnDetach().into(plantsCardImage);
            } else {
                plantsCardImage.setImageResource(R.drawable.default_image);
            }
            // The original-image button shows only when the signed-in user's score level is
            // strictly above 15, so a level of exactly 15 hides it; with no stored user detail it
            // stays hidden.
            UserDetailInfo meUserDetailInfo = AccountCenter.getInstance().getUserDetailInfo();
            if (meUserDetailInfo!=null && meUserDetailInfo.getScoreLevel()>15) {
                plantsOriginalImage.setVisibility(View.VISIBLE);
            }else{
                plantsOriginalImage.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.nearby_plants_card_close)
    void onCloseClicked() {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate rather
        // than in onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.ThemeOverlay_AppCompat_Dialog_Nearby);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby_plants_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView the bound views are null; unbinding a second time
        // throws.
        unbinder.unbind();
    }

    @OnClick(R.id.plants_original_image)
    void onImageClicked() {
        // Needs both a POI and its picture, otherwise the click does nothing; the view info is
        // built from the small card image and passed with the picture to start26.
        if (poi != null && poi.getPictureInfo() != null) {
            PictureBean bean = PictureBeanUtil.fromPictureInfo(poi.getPictureInfo(),
                    PhotoUtil.buildViewInfo(plantsCardImage));
            ShowPhotoVideoActivity.start26(requireContext(), bean);
        }
    }

    @OnLongClick(R.id.plants_card_image)
    boolean onImageLongClicked() {
        // Returning false when the flag is off leaves the long press unconsumed. The menu has a
        // single entry, so position 0 is the report item, which calls openReport with the POI id.
        if (!UserUtils.isStoredFlagEnabled()) {
            return false;
        }
        Context context = getContext();
        final MenuListDialog dialog = DialogUtils.createMenuListDialogFromStrings(context,
                context.getString(R.string.report));
        dialog.setOnClickMenuItemListener(new MenuListDialog.OnClickMenuItemListener() {
            @Override
            public void onClickMenuItem(int position) {
                if (position == 0) {
                    if (poi != null) {
                        RemoteModule.openReport(context, 6, poi.getId());
                    }
                }
            }
        });
        dialog.show();
        return true;
    }

    @OnClick(R.id.plants_card_viewbaike)
    void onViewBaikeClick() {
        if (poi != null) {
            BaikeDetailActivity.start(getActivity(), poi.getPlant());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Covers the case where bindPoi ran before the view existed and could only store the POI.
        if (poi != null) {
            bindPoi(poi);
        }
    }
}
