/*
 * Binds the views of the fragment_discern_v3 layout to typed final fields, so callers reach each
 * child without looking it up again. Both inflate overloads build the view tree from that layout
 * and can attach it to a parent, then pass the root to bind. bind finds each required child by id,
 * wraps the list area in its own LayoutDiscernListBinding, and throws if any child is absent. The
 * root is an InterceptEventRelativeLayout, exposed both through getRoot and as interceptLayout.
 * The constructor is private and is called only from bind, so every field of an existing binding
 * is non-null.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.GotoIdentityView;
import cn.com.pelnotor.kanyu.widget.InterceptEventRelativeLayout;

import com.fenmenix.iflowercamera.SimpleCamera;

/**
 * Holds one reference per required child of the layout; all fields are final and set once by the
 * constructor.
 */
public final class FragmentDiscernV3Binding implements ViewBinding {
  
  @NonNull
  public final TextView alias;

  @NonNull
  public final FrameLayout bottomCenterContainer;
  @NonNull
  public final ImageView close;
  @NonNull
  public final TextView genus;
  @NonNull
  public final LinearLayout genusContainer;
  @NonNull
  public final TextView history;
  @NonNull
  public final LayoutDiscernListBinding listViewContainer;
  @NonNull
  public final ImageView zanIcon;
  @NonNull
  public final TextView latin;
  @NonNull
  public final ProgressBar loadingView;
  @NonNull
  public final ImageView menu;
  @NonNull
  public final TextView name;
  @NonNull
  public final LinearLayout nameContainer;
  @NonNull
  public final TextView shortDes;
  @NonNull
  public final TextView showStep;

  /**
   * Holds the same object as interceptLayout, because bind passes the root for both parameters.
   */
  @NonNull
  private final InterceptEventRelativeLayout root;
  @NonNull
  public final ImageView shareView;

  @NonNull
  public final FrameLayout msgView;

  @NonNull
  public final ImageView responseImgView;
  @NonNull
  public final RelativeLayout responseInfoContainer;

  @NonNull
  public final SimpleCamera simpleCamera;

  @NonNull
  public final ImageView takePic;
  @NonNull
  public final InterceptEventRelativeLayout interceptLayout;

  @NonNull
  public final TextView responseConfidenceView;

  @NonNull
  public final LinearLayout gallery;

  @NonNull
  public final ImageView flashMode;
  @NonNull
  public final LinearLayout flashModeContainer;

  @NonNull
  public final GotoIdentityView gotoIdentity;

  @NonNull
  public final ImageView backView;
  @NonNull
  public final LinearLayout imgContainer;
  @NonNull
  public final TextView jiuCuo;
  @NonNull
  public final TextView more;
  @NonNull
  public final TextView pinyin;
  @NonNull
  public final TextView poison;
  @NonNull
  public final TextView protectLevel;

  /**
   * Arguments are positional and several share a type (many TextViews and ImageViews), so swapping
   * two of them still compiles but binds the wrong view to a field; keep the call in bind in the
   * same order as this list.
   */
  private FragmentDiscernV3Binding(@NonNull InterceptEventRelativeLayout rootView,
      @NonNull ImageView backView, @NonNull TextView name, @NonNull TextView latin,

      @NonNull TextView poison, @NonNull TextView pinyin, @NonNull LinearLayout imgContainer,
      @NonNull ImageView flashMode, @NonNull LinearLayout flashModeContainer,

      @NonNull TextView alias, @NonNull TextView shortDes, @NonNull GotoIdentityView gotoIdentity,
      @NonNull ImageView shareView, @NonNull LinearLayout genusContainer, @NonNull ImageView menu,
      @NonNull TextView showStep, @NonNull FrameLayout bottomCenterContainer,
      @NonNull LayoutDiscernListBinding listViewContainer, @NonNull LinearLayout nameContainer,
      @NonNull ProgressBar loadingView, @NonNull ImageView responseImgView,
      @NonNull FrameLayout msgView, @NonNull ImageView takePic, @NonNull TextView jiuCuo,
      @NonNull ImageView zanIcon, @NonNull TextView more, @NonNull SimpleCamera simpleCamera,
      @NonNull TextView genus, @NonNull TextView protectLevel,
      @NonNull InterceptEventRelativeLayout interceptLayout,
      @NonNull TextView responseConfidenceView, @NonNull RelativeLayout responseInfoContainer,
      @NonNull LinearLayout gallery, @NonNull ImageView close, @NonNull TextView history) {
    this.root = rootView;
    this.backView = backView;
    this.name = name;
    this.latin = latin;
    this.poison = poison;
    this.pinyin = pinyin;
    this.imgContainer = imgContainer;
    this.flashMode = flashMode;
    this.flashModeContainer = flashModeContainer;
    this.alias = alias;
    this.shortDes = shortDes;
    this.gotoIdentity = gotoIdentity;
    this.shareView = shareView;
    this.genusContainer = genusContainer;
    this.menu = menu;
    this.showStep = showStep;
    this.bottomCenterContainer = bottomCenterContainer;
    this.listViewContainer = listViewContainer;
    this.nameContainer = nameContainer;
    this.loadingView = loadingView;
    this.responseImgView = responseImgView;
    this.msgView = msgView;
    this.takePic = takePic;
    this.jiuCuo = jiuCuo;
    this.zanIcon = zanIcon;
    this.more = more;
    this.simpleCamera = simpleCamera;
    this.genus = genus;
    this.protectLevel = protectLevel;
    this.interceptLayout = interceptLayout;
    this.responseConfidenceView = responseConfidenceView;
    this.responseInfoContainer = responseInfoContainer;
    this.gallery = gallery;
    this.close = close;
    this.history = history;
  }

  /**
   * Narrows the ViewBinding return type from View to InterceptEventRelativeLayout, so callers can
   * use the root's own methods without a cast.
   */
  @Override
  @NonNull
  public InterceptEventRelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the tree comes back unattached; LayoutInflater also creates no LayoutParams
   * from the root's layout attributes when no parent is given, so the caller must supply them when
   * adding it.
   */
  @NonNull
  public static FragmentDiscernV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscernV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always done unattached, with the parent given only for LayoutParams, because
    // with attach set LayoutInflater would return the parent rather than the layout root that bind
    // needs; when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_discern_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent id; a child found under the right id
   * but with a different view class fails its cast with ClassCastException instead.
   */
  @NonNull
  public static FragmentDiscernV3Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A labeled block acts as the error path: each break jumps past it to the throw, and the only
    // normal exit is the return at its end.
    missingId: {
      // id is assigned before each lookup, so at a break it still names the view that was missing.
      // For example, if dri_genus is absent, close, flashModeContainer and alias are found, id is
      // set to R.id.dri_genus, the break fires, and the message names that resource.
      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The discern_flashMode id binds the LinearLayout container, while the separate flashMode id
      // below binds the ImageView inside it.
      id = R.id.discern_flashMode;
      LinearLayout flashModeContainer = (LinearLayout) rootView.findViewById(id);
      if (flashModeContainer == null) {
        break missingId;
      }

      id = R.id.dri_alias;
      TextView alias = (TextView) rootView.findViewById(id);
      if (alias == null) {
        break missingId;
      }

      id = R.id.dri_genus;
      TextView genus = (TextView) rootView.findViewById(id);
      if (genus == null) {
        break missingId;
      }

      id = R.id.dri_latin;
      TextView latin = (TextView) rootView.findViewById(id);
      if (latin == null) {
        break missingId;
      }

      id = R.id.dri_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.dri_short_des;
      TextView shortDes = (TextView) rootView.findViewById(id);
      if (shortDes == null) {
        break missingId;
      }

      id = R.id.fd_backView;
      ImageView backView = (ImageView) rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.fd_bottomCenterContainer;
      FrameLayout bottomCenterContainer = (FrameLayout) rootView.findViewById(id);
      if (bottomCenterContainer == null) {
        break missingId;
      }

      id = R.id.fd_listViewContainer;
      // Fetched as a plain View because the nested binding does its own typed lookups; its bind
      // call can itself throw if one of its children is missing.
      View listViewContainer = rootView.findViewById(id);
      if (listViewContainer == null) {
        break missingId;
      }
      LayoutDiscernListBinding binding_listViewContainer = LayoutDiscernListBinding.bind(listViewContainer);

      id = R.id.fd_loadingView;
      ProgressBar loadingView = (ProgressBar) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.flashMode;
      ImageView flashMode = (ImageView) rootView.findViewById(id);
      if (flashMode == null) {
        break missingId;
      }

      id = R.id.gallery;
      LinearLayout gallery = (LinearLayout) rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.goto_identity;
      GotoIdentityView gotoIdentity = (GotoIdentityView) rootView.findViewById(id);
      if (gotoIdentity == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = (TextView) rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.imgContainer;
      LinearLayout imgContainer = (LinearLayout) rootView.findViewById(id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView zanIcon = (ImageView) rootView.findViewById(id);
      if (zanIcon == null) {
        break missingId;
      }

      id = R.id.ll_genus;
      LinearLayout genusContainer = (LinearLayout) rootView.findViewById(id);
      if (genusContainer == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout nameContainer = (LinearLayout) rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = (ImageView) rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.msgView;
      FrameLayout msgView = (FrameLayout) rootView.findViewById(id);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.responseConfidenceView;
      TextView responseConfidenceView = (TextView) rootView.findViewById(id);
      if (responseConfidenceView == null) {
        break missingId;
      }

      id = R.id.responseImgView;
      ImageView responseImgView = (ImageView) rootView.findViewById(id);
      if (responseImgView == null) {
        break missingId;
      }

      id = R.id.responseInfoContainer;
      RelativeLayout responseInfoContainer = (RelativeLayout) rootView.findViewById(id);
      if (responseInfoContainer == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so it has no null check; a root of another class
      // throws ClassCastException here, but only if every id checked above was found.
      InterceptEventRelativeLayout rootViewl = (InterceptEventRelativeLayout) rootView;

      // The share id binds the shareView field; field names do not always match their ids, so
      // follow the id when editing the layout.
      id = R.id.share;
      ImageView shareView = (ImageView) rootView.findViewById(id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.showStep;
      TextView showStep = (TextView) rootView.findViewById(id);
      if (showStep == null) {
        break missingId;
      }

      id = R.id.simpleCamera;
      SimpleCamera simpleCamera = (SimpleCamera) rootView.findViewById(id);
      if (simpleCamera == null) {
        break missingId;
      }

      id = R.id.take_pic;
      ImageView takePic = (ImageView) rootView.findViewById(id);
      if (takePic == null) {
        break missingId;
      }

      id = R.id.tv_jiu_cuo;
      TextView jiuCuo = (TextView) rootView.findViewById(id);
      if (jiuCuo == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView more = (TextView) rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_pinyin;
      TextView pinyin = (TextView) rootView.findViewById(id);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.tv_poison;
      TextView poison = (TextView) rootView.findViewById(id);
      if (poison == null) {
        break missingId;
      }

      id = R.id.tv_protect_level;
      TextView protectLevel = (TextView) rootView.findViewById(id);
      if (protectLevel == null) {
        break missingId;
      }

      // rootViewl is passed twice, once as the root and once as interceptLayout, which makes
      // getRoot() and interceptLayout the same object.
      return new FragmentDiscernV3Binding(rootViewl, backView, name,
          latin, poison, pinyin,
          imgContainer, flashMode, flashModeContainer, alias, shortDes, gotoIdentity,
          shareView, genusContainer, menu, showStep, bottomCenterContainer, binding_listViewContainer,
          nameContainer, loadingView, responseImgView, msgView, takePic, jiuCuo, zanIcon,
          more, simpleCamera,
          genus, protectLevel, rootViewl, responseConfidenceView, responseInfoContainer, gallery,close, history);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry form, so the
    // message names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout and binding mismatch at bind time, rather than as a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
