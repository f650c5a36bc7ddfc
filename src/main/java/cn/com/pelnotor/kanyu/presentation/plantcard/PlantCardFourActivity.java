/*
 * Lets the user pick a card template for the plant list passed in the launching intent. onCreate
 * fetches templates from the diaries service, fills a horizontal RecyclerView through
 * MoBanAdapter, and marks and previews the first one; tapping an item previews it and moves the
 * check mark to it. showTemplate stores the chosen template's id and two example image URLs, and
 * jumpNext passes these with the plant list to PlantCardFiveActivity. A PlantEndBean posted on
 * EventBus finishes this screen.
 */
package cn.com.pelnotor.kanyu.presentation.plantcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.PlantEndBean;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import com.bumptech.glide.Glide;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.Plant;
import zenvavik.bean.TemplateBean;
import zenvavik.service.Services;

public class PlantCardFourActivity extends TitledActivityV2 {

  @BindView(R.id.top_big_image) ImageView topBigImage;
  @BindView(R.id.top_des) TextView topDes;
  @BindView(R.id.bottom_mo_ban_rcy) RecyclerView bottomMoBanRcy;

  private List<Plant> plantList;
  private MoBanAdapter moBanAdapter;
  /**
   * Shared by the activity and MoBanAdapter; each item's check flag decides whether its grey
   * overlay is hidden, and the click handler clears every flag before setting one.
   */
  private List<TemplateBean> templates = new ArrayList<>();
  /**
   * Stays 0 until showTemplate runs, and jumpNext treats 0 or less as no selection.
   */
  private int templateId;
  private String originalUrl;
  private String mediumUrl;

  /**
   * The cast throws ClassCastException if the list implementation is not Serializable.
   */
  public static void start(Context context, List<Plant> list) {
    Intent intent = new Intent(context, PlantCardFourActivity.class);
    intent.putExtra("list", (Serializable) list);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_plant_card_four);
    ButterKnife.bind(this);
    setTitleText("选择模板");
    // Registered here so close() can finish this screen when a PlantEndBean is posted; onDestroy
    // unregisters it.
    EventBus.getDefault().register(this);
    plantList = (List<Plant>) getIntent().getSerializableExtra("list");
    bottomMoBanRcy.setLayoutManager(
        new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    moBanAdapter = new MoBanAdapter();
    bottomMoBanRcy.setAdapter(moBanAdapter);
    // Requests templates with arguments 0 and 10; a null or empty list, or an error, leaves the
    // adapter empty and the selection unset, so jumpNext keeps refusing.
    Services.diariesService.getTemplate(0, 10)
        .enqueue(new ListenerCallback<Response<Page<TemplateBean>>>() {
          @Override
          public void onResponse(Response<Page<TemplateBean>> response) {
            if (response.getPayload().getList() != null
                && response.getPayload().getList().size() > 0) {
              templates.addAll(response.getPayload().getList());
              // Preselecting the first template makes the list highlight and the large preview
              // agree from the start.
              templates.get(0).setCheck(true);
              moBanAdapter.notifyDataSetChanged();
              showTemplate(templates.get(0));
            }
          }

          @Override public void onErrorResponse(InvocationError error) {
          }
        });
  }

  /**
   * Each branch sets the same text, which for a 1080×720 template contains "1080*720px". Both
   * getOrgExampleInfo() and getExampleInfo() are read without null checks, so they must be
   * present.
   */
  void showTemplate(TemplateBean item) {

    if (item.getWidth() > item.getHeight()) {
      topDes.setText(
          "我们将为您生成" + item.getWidth() + "*" + item.getHeight() + "px" + "大小的图片");
    } else if (item.getWidth() == item.getHeight()) {
      topDes.setText(
          "我们将为您生成" + item.getWidth() + "*" + item.getHeight() + "px" + "大小的图片");
    } else {
      topDes.setText(
          "我们将为您生成" + item.getWidth() + "*" + item.getHeight() + "px" + "大小的图片");
    }
    templateId = item.getId();
    originalUrl = item.getOrgExampleInfo().getUrl();
    mediumUrl = item.getExampleInfo().getMediumUrl();
    Glide.with(this).load(item.getExampleInfo().getUrl()).into(topBigImage);
  }

  @Subscribe(threadMode = ThreadMode.MainThread) public void close(PlantEndBean bean) {
    finish();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * Needs both URLs and a positive id, which only showTemplate sets; otherwise it shows a toast
   * instead of moving on.
   */
  @OnClick(R.id.jump_next) void jumpNext() {
    if (originalUrl != null
        && mediumUrl != null
        && templateId > 0) {
      PlantCardFiveActivity.start16(this, plantList, templateId, originalUrl, mediumUrl);
    } else {
      ToastUtils.show("请选择摸板");
    }
  }

  class MoBanAdapter extends RecyclerView.Adapter<MoBanViewHolder> {

    @Override public void onBindViewHolder(MoBanViewHolder holder, int position) {
      // Preview is scaled so that its longer side is 150dp; square templates use 130dp
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      // Landscape: width is fixed at 150dp and height is scaled, so 1200×800 gives 150×100dp. The
      // corner radius is scaled by the same factor, so a 60px radius becomes (int) 7.5 = 7.
      if (templates.get(position).getWidth() > templates.get(position).getHeight()) {
        if (!templates.get(position).isCheck()) {
          holder.checkText.setVisibility(View.VISIBLE);
          holder.checkImage.setVisibility(View.VISIBLE);
          holder.checkImage.setImageResource(R.drawable.plant_card_check_hui_se_mo_ban);
        } else {
          holder.checkText.setVisibility(View.GONE);
          holder.checkImage.setVisibility(View.GONE);
        }

        params.width = dpToPx(holder.imageView.getContext(), 150);
        params.height = dpToPx(holder.imageView.getContext(),
            templates.get(position).getHeight() * 150f / templates.get(position).getWidth());
        holder.checkImage.setCorner((int) (templates.get(position).getBorderRadius() * 150f / templates.get(position).getWidth()));
      } else if (templates.get(position).getWidth() == templates.get(position).getHeight()) {
        params.height = dpToPx(holder.imageView.getContext(), 130);
        params.width = dpToPx(holder.imageView.getContext(), 130);
      } else {
        if (!templates.get(position).isCheck()) {
          holder.checkText.setVisibility(View.VISIBLE);
          holder.checkImage.setVisibility(View.VISIBLE);
          holder.checkImage.setImageResource(R.drawable.plant_card_check_hui_se_mo_ban);
        } else {
          holder.checkText.setVisibility(View.GONE);
          holder.checkImage.setVisibility(View.GONE);
        }
        // Portrait: height is fixed at 150dp and width is scaled, so 600×900 gives 100×150dp.
        params.height = dpToPx(holder.imageView.getContext(), 150);
        params.width = dpToPx(holder.imageView.getContext(),
            templates.get(position).getWidth() * 150f / templates.get(position).getHeight());
        holder.checkImage.setCorner((int) (templates.get(position).getBorderRadius() * 150f / templates.get(position).getHeight()));
      }
      holder.imageView.setLayoutParams(params);
      // The overlay shares the same params object, so it covers exactly the image's area.
      holder.checkImage.setLayoutParams(params);
      holder.nameText.setText(templates.get(position).getName());
      NbzGlide.with(holder.imageView.getContext())
          .load(templates.get(position).getExampleInfo().getMediumUrl())
          .into(holder.imageView);
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // Updates the big preview and the stored selection, clears every check flag, sets this
          // one, and rebinds all rows so the overlays refresh.
          showTemplate(templates.get(position));
          for (int s = 0; s < templates.size(); s++) {
            templates.get(s).setCheck(false);
          }
          templates.get(position).setCheck(true);
          MoBanAdapter.this.notifyDataSetChanged();
        }
      });
    }

    @Override public MoBanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new MoBanViewHolder(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.mo_ban_item_try, parent, false));
    }

    @Override public int getItemCount() {
      return templates.size() > 0 ? templates.size() : 0;
    }
  }

  /**
   * Rounds to the nearest pixel: at density 2.0, 150dp gives (int)(300 + 0.5) = 300 and 7.3dp
   * gives (int)(14.6 + 0.5) = 15.
   */
  public static int dpToPx(Context context, float dp) {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    return (int) ((dp * displayMetrics.density) + 0.5F);
  }

  /**
   * Holds the preview image, the name, and the rounded overlay and text that show over unselected
   * non-square templates.
   */
  class MoBanViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView nameText;
    RoundRectImageView checkImage;
    TextView checkText;

    public MoBanViewHolder(View itemView) {
      super(itemView);
      imageView = itemView.findViewById(R.id.mo_ban_image);
      nameText = itemView.findViewById(R.id.mo_ban_name);
      checkImage = itemView.findViewById(R.id.mo_ban_check);
      checkText = itemView.findViewById(R.id.mo_ban_check_tv);
    }
  }
}
