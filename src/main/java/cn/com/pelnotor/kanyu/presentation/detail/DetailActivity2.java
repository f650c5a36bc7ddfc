/*
 * Shows the details of one IdentifyRecord in a single DetailFragmentV3 and lets it be shared from
 * the title bar. start puts the record in the intent. onCreate either reuses the fragment that the
 * system restored into the frame or creates one from that extra. onRightClick reads the record
 * back from the fragment, builds the share text from the record's first list entry, and opens the
 * share dialog.
 */
package cn.com.pelnotor.kanyu.presentation.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;

import com.fenmenix.umsocialize.SaveShareUtil;
import com.fenmenix.umsocialize.ShareInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import zenvavik.bean.IdentifyRecord;

public class DetailActivity2 extends TitledActivityV2 {

    public static void start(Context context, IdentifyRecord flowerInfo) {
        Intent intent = new Intent(context, DetailActivity2.class);
        intent.putExtra("flowerInfo", flowerInfo);
        context.startActivity(intent);
    }

    private DetailFragmentV3 fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("识别详情页");
        setContentView(R.layout.activity_detail2);
        showRightImage(R.drawable.share_black, R.drawable.share_black);
        setTitleLineVisibility(View.GONE);
        ButterKnife.bind(this);
        // After recreation the FragmentManager has already restored the fragment into
        // detail2_frame; looking it up prevents a second copy from being added.
        if (savedInstanceState != null) {
            fragment = (DetailFragmentV3) getSupportFragmentManager().findFragmentById(R.id.detail2_frame);
        }
        // A fresh start, or a restore that found nothing in the frame, creates the fragment from
        // the intent extra.
        if (fragment == null) {
            fragment = DetailFragmentV3.newInstance((IdentifyRecord) getIntent().getSerializableExtra("flowerInfo"));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.detail2_frame, fragment)
                    .commit();
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        DetailFragmentV3 fragment = this.fragment;
        if (fragment == null) {
            return;
        }
        IdentifyRecord record = fragment.getRecord();
        if(record == null) {
            return;
        }
        // This assumes the record has at least one list entry, since get(0) throws on an empty
        // list. That entry's name goes into the photo share text.
        IdentifyRecord.ListBean listBean = record.getList().get(0);
        Map<String, String> mapPage = new HashMap<>();
        mapPage.put("位置", "202新版历史详情");
        MobclickAgent.onEvent(this, "share", mapPage);

        // record.getImage() is used as a file path. When decoding fails, the general app text is
        // shared along with a null bitmap.
        Bitmap shareBitmap = BitmapFactory.decodeFile(record.getImage());
        String content;
        if(shareBitmap == null) {
            content = getString(R.string.share_app);
        } else {
            content = String.format(Locale.CHINA, getString(R.string.share_photo), listBean.getName());
        }

        SaveShareUtil.shareType = 7;
        SaveShareUtil.shareId = record.getId();
        DialogUtils.showShareDialog(this, new ShareInfo(shareBitmap,
                String.valueOf(record.getId()),
                record.getUuid(),
                content, LanguageUtil.buildQueryParams()));
    }

    @Override
    public int getTitleResId() {
        return R.string.discern_detail;
    }
}
