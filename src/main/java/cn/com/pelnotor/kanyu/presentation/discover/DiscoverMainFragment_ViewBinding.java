/*
 * Binds a fragment's layout to it: it looks up views by id, stores them in fields on the fragment,
 * and attaches debounced click listeners that call the fragment's navigation methods. The
 * constructor does all the binding in one pass on the UI thread. unbind() undoes it by clearing
 * the fragment fields and detaching every listener. A second unbind() call throws.
 */
package cn.com.pelnotor.kanyu.presentation.discover;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;

/**
 * Keeps the bound fragment and each clickable view, so unbind() can find and detach the same views
 * the constructor wired.
 */
public class DiscoverMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks the binding as cleared and makes a repeated unbind()
   * fail.
   */
  private DiscoverMainFragment target;

  /**
   * Each view field below holds a click target only so its listener can be removed later. Several
   * of these views are never assigned to the fragment itself.
   */
  private View viewHuabangzhu;

  private View viewZhibaojia;

  private View viewArtGallery;

  private View viewBaike;

  private View viewGameReact;

  private View viewJd;

  private View viewMingPian;

  private View viewTestServerIp;

  @UiThread
  public DiscoverMainFragment_ViewBinding(final DiscoverMainFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field or method in the error Butter Knife raises when the
    // id is missing from the layout.
    target.mArtGallery = Utils.findRequiredViewAsType(source, R.id.find_art_gallery, "field 'mArtGallery'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.af_line, "field 'mLine'");
    target.recommendAppTitle = Utils.findRequiredViewAsType(source, R.id.recommend_app_title, "field 'recommendAppTitle'", TextView.class);
    target.huaBangZhuOrZhiBaoJiao = Utils.findRequiredView(source, R.id.hua_bang_zhu_or_zhi_bao_jiao, "field 'huaBangZhuOrZhiBaoJiao'");
    // This view is both a fragment field and a click target, so it is looked up once and then cast
    // to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.ll_find_huabangzhu, "field 'llFindHuabangzhu' and method 'gotoHuabangzhuAppMarket'");
    target.llFindHuabangzhu = Utils.castView(view, R.id.ll_find_huabangzhu, "field 'llFindHuabangzhu'", LinearLayout.class);
    viewHuabangzhu = view;
    // DebouncingOnClickListener drops further clicks until it resets on the main thread, so a
    // double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoHuabangzhuAppMarket();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_zhibaojia, "field 'llFindZhibaojia' and method 'gotoZhiBaoJiaAppMarket'");
    target.llFindZhibaojia = Utils.castView(view, R.id.ll_find_zhibaojia, "field 'llFindZhibaojia'", LinearLayout.class);
    viewZhibaojia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoZhiBaoJiaAppMarket();
      }
    });
    target.commontAppRcy = Utils.findRequiredViewAsType(source, R.id.commont_app_rcy, "field 'commontAppRcy'", RecyclerView.class);
    // This view only routes clicks, so it is kept here and never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.rl_find_art_gallery, "method 'gotoArtGallery'");
    viewArtGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoArtGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_find_baike, "method 'gotoBaike'");
    viewBaike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoBaike();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_find_game_react, "method 'gotoGameReact'");
    viewGameReact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoGameReact();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_find_jd, "method 'gotoJDFlower'");
    viewJd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoJDFlower();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_ming_pian, "method 'goMingPian'");
    viewMingPian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goMingPian();
      }
    });
    // The test_server_ip view routes its clicks to the fragment's generic onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.test_server_ip, "method 'onViewClicked'");
    viewTestServerIp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the fragment into a local and clears the field before anything else, so a second
    // unbind() hits the null check and throws.
    DiscoverMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArtGallery = null;
    target.mLine = null;
    target.recommendAppTitle = null;
    target.huaBangZhuOrZhiBaoJiao = null;
    target.llFindHuabangzhu = null;
    target.llFindZhibaojia = null;
    target.commontAppRcy = null;

    // Detaching each listener drops the anonymous listener's reference to the fragment, which the
    // views could otherwise keep alive.
    viewHuabangzhu.setOnClickListener(null);
    viewHuabangzhu = null;
    viewZhibaojia.setOnClickListener(null);
    viewZhibaojia = null;
    viewArtGallery.setOnClickListener(null);
    viewArtGallery = null;
    viewBaike.setOnClickListener(null);
    viewBaike = null;
    viewGameReact.setOnClickListener(null);
    viewGameReact = null;
    viewJd.setOnClickListener(null);
    viewJd = null;
    viewMingPian.setOnClickListener(null);
    viewMingPian = null;
    viewTestServerIp.setOnClickListener(null);
    viewTestServerIp = null;
  }
}
