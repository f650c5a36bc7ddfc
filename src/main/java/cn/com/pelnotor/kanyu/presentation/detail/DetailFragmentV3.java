/*
 * Shows one stored identification record: the user's photo, a sample picture of the top result,
 * its names, confidence, family and genus, pinyin, and when and where the photo was taken.
 * newInstance puts the record into the fragment's arguments. onCreateView inflates
 * fragment_detail_v2, binds the fields through ButterKnife, reads the record back and fills the
 * views from the first result entry. A tap on rl_content logs an analytics event and opens
 * BaikeDetailActivity for that entry's name, but only when the entry has a reference URL. The
 * unbinder from bind time is released in onDestroy.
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
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;
import cn.com.pelnotor.kanyu.utils.UmOnEvent;

import java.util.AbstractMap;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import zenvavik.bean.IdentifyRecord;

public class DetailFragmentV3 extends Fragment {
    private static final String TAG = DetailFragmentV3.class.getSimpleName();
    private static final String FLOWER_ID_KEY = "flowerId";
    /**
     * The same key is used by newInstance to store the record and by onCreateView to read it back.
     */
    private static final String IDENTIFY_RECORD_KEY = "identifyRecord";
    Unbinder unbinder;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_original)
    ImageView mIvOriginal;
    @BindView(R.id.iv_result)
    ImageView mIvResult;
    @BindView(R.id.dri_confident)
    TextView mTvConfident;
    @BindView(R.id.dri_genus)
    TextView mTvGenus;
    @BindView(R.id.dri_short_des)
    TextView mTvShortDes;
    @BindView(R.id.dri_name)
    TextView mTvName;
    @BindView(R.id.dri_alias)
    TextView mTvAlias;
    @BindView(R.id.dri_latin)
    TextView mTvLatin;
    @BindView(R.id.tv_pinyin)
    TextView mTvPinyin;
    @BindView(R.id.tv_poison)
    TextView mTvPoison;
    @BindView(R.id.tv_protect_level)
    TextView mTvProtectLevel;
    /**
     * Set in onCreateView, so getRecord returns null until the view has been created.
     */
    IdentifyRecord record;

    /**
     * The record travels in the arguments bundle rather than a field, so it is still there when
     * the framework rebuilds the fragment from its arguments.
     */
    public static DetailFragmentV3 newInstance(IdentifyRecord identifyRecord) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(IDENTIFY_RECORD_KEY, identifyRecord);
        DetailFragmentV3 fragment = new DetailFragmentV3();
        fragment.setArguments(bundle);
        return fragment;
    }

    public IdentifyRecord getRecord() {
        return record;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View inflaterView = inflater.inflate(R.layout.fragment_detail_v2, container, false);
        // Binding has to happen before bindRecordToViews, which writes to the bound fields.
        unbinder = ButterKnife.bind(this, inflaterView);
        record = (IdentifyRecord) getArguments().getSerializable(IDENTIFY_RECORD_KEY);
        bindRecordToViews();
        return inflaterView;
    }

    /**
     * Expects the record's list to have at least one entry; only the first entry is shown.
     */
    private void bindRecordToViews() {
        List<IdentifyRecord.ListBean> beans = record.getList();
        IdentifyRecord.ListBean listBean = beans.get(0);
        // The square's side is the screen width minus what dp2px returns for 60. For example, if
        // that is 180 on a 1080-pixel-wide screen, the side is 900.
        int imageWidth = ScreenUtil.getScreenRect().width() - ScreenUtil.dp2px(getActivity(), 60.0F);
        LinearLayout.LayoutParams layoutParams =
            (LinearLayout.LayoutParams) mIvOriginal.getLayoutParams();
        layoutParams.weight = imageWidth;
        // Height is set to the same value as the width, so the original photo gets a square frame.
        layoutParams.height = imageWidth;
        mIvOriginal.setLayoutParams(layoutParams);
        //加载原图
        NbzGlide.with2(this).load(record.getImage()).into(mIvOriginal);
        //加载识别结果示例图
        if (listBean.getSample_pic_urls()!=null) {
            NbzGlide.with2(this).load(listBean.getSample_pic_urls().get(0).getPic_small()).into(mIvResult);
        }
        LanguageUtil.updateIdentifyNameViews(mTvName, mTvAlias, mTvLatin, record);
        mTvName.setText(listBean.getName());
        if (!TextUtils.isEmpty(listBean.getAlias())) {
            // A non-empty alias is wrapped in parentheses, so "X" becomes "(X)". An empty or null
            // alias clears the view, so no empty brackets show.
            mTvAlias.setText(String.format(Locale.CHINA, "(%s)", listBean.getAlias()));
        } else {
            mTvAlias.setText("");
        }
        // The score and a percent sign are passed as arguments, so the percent sign does not have
        // to be written into the pattern itself.
        mTvConfident.setText(String.format(Locale.CHINA, getString(R.string.credibility_text),
            listBean.getScore(), "%"));
        mTvLatin.setText(listBean.getLatin());
        // A null or empty address falls back to the unknown_chinese string.
        if (TextUtils.isEmpty(record.getAddress())) {
            mTvAddress.setText(MainApplication.getInstance().getString(R.string.unknown_chinese));
        } else {
            mTvAddress.setText(record.getAddress());
        }
        // The creation time goes to new Date(long), which treats it as milliseconds since the
        // epoch.
        mTvTime.setText(TimeFormatUtils.DATE_FORMAT.format(new Date(record.getCreationTime())));
        mTvGenus
            .setText(String.format(Locale.CHINA, "%s %s", listBean.getFamily(), listBean.getGenus()));
        // GONE rather than INVISIBLE, so an entry with no pinyin leaves no blank row.
        mTvPinyin.setVisibility(TextUtils.isEmpty(listBean.getPinyin()) ? View.GONE : View.VISIBLE);
        mTvPinyin.setText(listBean.getPinyin());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment that is destroyed before onCreateView ever ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.rl_content)
    void onReferenceClick() {
        IdentifyRecord.ListBean identifiedObject = record.getList().get(0);
        // Only the presence of reference_url is checked; the detail screen gets the entry's name,
        // not the URL.
        if (!TextUtils.isEmpty(identifiedObject.getReference_url())) {
            // A single key/value entry is logged under the "flower_detail_event" event name.
            AbstractMap.SimpleEntry<String, String> event = new AbstractMap.SimpleEntry<>("点击事件",
                "由历史详情进入物种详情");
            UmOnEvent.logEventWithEntries("flower_detail_event", event);
            BaikeDetailActivity.start(getContext(), identifiedObject.getName());
        }
    }
}
