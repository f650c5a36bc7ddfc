/*
 * Shows the full record of one saved identification: original and result pictures, names,
 * confidence, time, place, family and genus, a short description, and optional pinyin, toxicity
 * and protection level. onCreateView asks the repository for the flower by the id given to
 * newInstance; once a non-null flower arrives, bindData fills every view from it. DetailActivity
 * creates one of these for each pager page and reads getFlowerInfo when sharing. Tapping the
 * reference row logs an event and opens BaikeDetailActivity by flower name.
 */
package cn.com.pelnotor.kanyu.presentation.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.source.FlowersDataSource;
import cn.com.pelnotor.kanyu.data.source.FlowersRepository;
import cn.com.pelnotor.kanyu.data.source.local.FlowersLocalDataSource;
import cn.com.pelnotor.kanyu.data.source.remote.FlowersRemoteDataSource;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UmOnEvent;

import java.util.AbstractMap;
import java.util.Date;
import java.util.Locale;

import zenvavik.bean.FlowerInfo;

public class DetailFragmentV2 extends Fragment {

  @BindView(R.id.iv_original)
  ImageView mIvOriginal; //原始图片
  @BindView(R.id.iv_result)
  ImageView mIvResult; //结果图片
  @BindView(R.id.tv_time)
  TextView mTvTime; //拍摄时间
  @BindView(R.id.tv_address)
  TextView mTvAddress; //拍摄地点
  @BindView(R.id.dri_confident)
  TextView mTvConfident; //可信度
  @BindView(R.id.dri_name)
  TextView mTvName; //中文名
  @BindView(R.id.dri_alias)
  TextView mTvAlias; //中文别名
  @BindView(R.id.dri_latin)
  TextView mTvLatin; //拉丁名
  @BindView(R.id.dri_short_des)
  TextView mTvShortDes; //短描述
  @BindView(R.id.dri_genus)
  TextView mTvGenus; //属
  @BindView(R.id.tv_pinyin)
  TextView mTvPinyin; //拼音名
  @BindView(R.id.tv_poison)
  TextView mTvPoison; //毒性
  @BindView(R.id.tv_protect_level)
  TextView mTvProtectLevel; //保护级别

  private static final String ARG_FLOWER_ID = "flowerId";
  private static final String TAG = DetailFragmentV2.class.getSimpleName();
  /**
   * Null until the repository callback delivers a flower; getFlowerInfo exposes it, so callers
   * must handle null.
   */
  FlowerInfo flowerInfo; //当前这篇文章数据
  Unbinder unbinder;

  FlowersRepository repository;

  /**
   * Called only after flowerInfo has been set to a non-null value and the views have been bound.
   */
  private void bindData() {
    int screenW = ScreenUtil.getScreenRect().width();

    // The original image becomes a square as wide as the screen minus 60 dp. For example, a 1080
    // px screen where 60 dp converts to 180 px gives a 900 by 900 image.
    screenW -= ScreenUtil.dp2px(getActivity(), (float)60);
    // The cast requires mIvOriginal's parent to be a LinearLayout.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvOriginal.getLayoutParams();
    params.width = screenW;
    params.height = screenW;
    mIvOriginal.setLayoutParams(params);

    // with2 takes the fragment itself, not a context.
    NbzGlide.with2(this).load(flowerInfo.cropUrl).into(mIvOriginal);
    NbzGlide.with2(this).load(flowerInfo.smallPicUrl).into(mIvResult);

    // This runs before the name, alias and Latin setText calls below, so any text it puts in those
    // views is replaced, while other changes it makes stay.
    LanguageUtil.updateFlowerNameViews(mTvName, mTvAlias, mTvLatin, flowerInfo);
    mTvName.setText(flowerInfo.getTitle());
    if(!TextUtils.isEmpty(flowerInfo.getAlias())) {
      // An alias X is shown as (X). With no alias the view is cleared, so no earlier text remains.
      mTvAlias.setText(String.format(Locale.CHINA, "(%s)", flowerInfo.getAlias()));
    }else {
      mTvAlias.setText("");
    }

    // The score and a literal percent sign fill the format in that order, so the resource does not
    // have to escape %.
    mTvConfident.setText(String.format(Locale.CHINA, getString(R.string.credibility_text), flowerInfo.getScore(), "%"));
    mTvLatin.setText(flowerInfo.getLatin());

    if(TextUtils.isEmpty(flowerInfo.getLocation())) {
      mTvAddress.setText(MainApplication.getInstance().getString(R.string.unknown_chinese));
    }else {
      mTvAddress.setText(flowerInfo.getLocation());
    }

    // getSavedTime is read as milliseconds since the epoch.
    mTvTime.setText(TimeFormatUtils.DATE_FORMAT.format(new Date(flowerInfo.getSavedTime())));
    mTvGenus.setText(String.format(Locale.CHINA, "%s %s", flowerInfo.getFamily(), flowerInfo.getGenus()));
    // A description such as Perennial herb is shown as | Perennial herb; an empty one leaves the
    // view blank.
    mTvShortDes.setText(TextUtils.isEmpty(flowerInfo.getShortDescription()) ? "" : "| " + flowerInfo.getShortDescription());
    // These three rows are hidden when their value is empty, and their text is set afterwards
    // either way.
    mTvPinyin.setVisibility(TextUtils.isEmpty(flowerInfo.getPinyin()) ? View.GONE : View.VISIBLE);
    mTvPoison.setVisibility(TextUtils.isEmpty(flowerInfo.getToxicityInfo()) ? View.GONE : View.VISIBLE);
    mTvProtectLevel.setVisibility(TextUtils.isEmpty(flowerInfo.getProtectLevel()) ? View.GONE : View.VISIBLE);

    mTvPinyin.setText(flowerInfo.getPinyin());
    mTvPoison.setText(flowerInfo.getToxicityInfo());
    mTvProtectLevel.setText(flowerInfo.getProtectLevel());
  }

  public static DetailFragmentV2 newInstance(String flowerId) {
    Bundle args = new Bundle();
    args.putString(ARG_FLOWER_ID, flowerId);
    DetailFragmentV2 fragment = new DetailFragmentV2();
    fragment.setArguments(args);
    return fragment;
  }

  public FlowerInfo getFlowerInfo() {
    return flowerInfo;
  }

  @Override
  public
  @Nullable
  View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_detail_v2, container, false);
    unbinder = ButterKnife.bind(this, view);
    repository = FlowersRepository.getInstance(FlowersLocalDataSource.getInstance(),
        FlowersRemoteDataSource.getInstance());
    Bundle args = getArguments();
    // This relies on arguments set by newInstance; a missing id becomes the empty string.
    repository.getFlowerById(args.getString(ARG_FLOWER_ID, ""), new FlowersDataSource.GetFlowerCallback() {
      @Override
      public void onDataNotAvailable() {
        // getString needs the fragment to be attached to a context.
        ToastUtils.showToast(getString(R.string.net_fail));
      }

      @Override
      public void onFlowerLoaded(FlowerInfo flowerInfo) {
        // The field is stored even when the flower is null; getFlowerInfo then keeps returning
        // null and bindData is skipped, so the views keep their layout defaults.
        DetailFragmentV2.this.flowerInfo = flowerInfo;
        if (flowerInfo != null)
          bindData();
      }
    });
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears the fields that ButterKnife bound in onCreateView.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @OnClick(R.id.fl_reference)
  void onReferenceClick() {
    // Does nothing until flowerInfo is loaded. The reference URL only gates the jump: the click is
    // logged, then BaikeDetailActivity is opened by flower name.
    if (flowerInfo != null && !TextUtils.isEmpty(flowerInfo.getReferenceUrl())) {
      UmOnEvent.logEventWithEntries("flower_detail_event", new AbstractMap.SimpleEntry<String, String>("点击事件", "由历史详情进入物种详情"));
      BaikeDetailActivity.start(getContext(), flowerInfo.getName());
    }
  }
}
