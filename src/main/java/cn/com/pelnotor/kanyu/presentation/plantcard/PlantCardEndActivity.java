/*
 * Last screen of the card-creation flow. It reads the card count passed to start, shows it in the
 * heading text, and offers actions to dial a phone number or to start creating cards again.
 */
package cn.com.pelnotor.kanyu.presentation.plantcard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;

public class PlantCardEndActivity extends TitledActivityV2 {

    @BindView(R.id.save_photo_num)
    TextView savePhotoNum;
    @BindView(R.id.save_photo)
    TextView savePhoto;
    @BindView(R.id.call_phone)
    TextView callPhone;
    @BindView(R.id.fan_kui)
    TextView fanKui;
    @BindView(R.id.cotinue_create)
    TextView cotinueCreate;

    private int cardCount;

    /**
     * The count travels under the key "num", which onCreate reads back, falling back to -1 when
     * the extra is absent.
     */
    public static void start(Context context, int count) {
        Intent intent = new Intent(context, PlantCardEndActivity.class);
        intent.putExtra("num", count);
        context.startActivity(intent);
    }

    @OnClick(R.id.call_phone)
    void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in but doesn't place the call, so no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:010-12345678");
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick(R.id.cotinue_create)
    void cotinueCreate() {
        // Starts the first step again and finishes this screen so it leaves the back stack.
        PlantCardOneActivity.start(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_card_end);
        ButterKnife.bind(this);
        cardCount = getIntent().getIntExtra("num", -1);
        savePhotoNum.setText("看鱼为您生成了" + cardCount + "张物种名片");
        setTitleText("生成名片");
    }
}
