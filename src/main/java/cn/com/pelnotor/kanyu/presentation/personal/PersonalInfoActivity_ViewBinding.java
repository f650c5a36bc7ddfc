/*
 * Wires PersonalInfoActivity to its layout. The constructor looks each view up by id and stores it
 * in the activity's package-private fields, and attaches click listeners that call the activity's
 * handlers; unbind undoes all of this. The required-view lookups throw when an id is missing or
 * has the wrong type, naming the field or method from the description string. Each clickable view
 * is also kept in a field of this class so that unbind can remove its listener. unbind works once
 * only, and a second call throws.
 */
package cn.com.pelnotor.kanyu.presentation.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.CircleImageView;

import common.ui.widget.LoadStateView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    private PersonalInfoActivity target;

    /**
     * Kept only so unbind can detach their listeners. The activity holds no reference to these
     * container views.
     */
    private View avatarView;
    private View avatarContainerView;
    private View nameContainerView;
    private View genderContainerView;
    private View signatureContainerView;
    private View addressContainerView;


    @UiThread
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        // Binds against the window's decor view, so it must run after setContentView has filled
        // the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target,
                                            View source) {
        this.target = target;

        target.mLoadStateView = Utils.findRequiredViewAsType(source,
                R.id.personal_info_loadStateView,
                "field 'mLoadStateView'",
                LoadStateView.class);
        // The avatar image is looked up once and serves both as the mAvatarImageView field,
        // through castView, and as a click target for showAvatar. The avatar container below gets
        // the same handler.
        View view = Utils.findRequiredView(source,
                R.id.personal_info_avatarImageView,
                "field 'mAvatarImageView' and method 'showAvatar'");
        target.mAvatarImageView = Utils.castView(view,
                R.id.personal_info_avatarImageView,
                "field 'mAvatarImageView'",
                CircleImageView.class);
        avatarView = view;
        // DebouncingOnClickListener drops a click that arrives right after another handled click,
        // so a double tap does not open the photo dialog or an edit screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAvatar();
            }
        });
        target.mNameTextView = Utils.findRequiredViewAsType(source,
                R.id.personal_info_nameTextView,
                "field 'mNameTextView'",
                TextView.class);
        target.mGenderTextView = Utils.findRequiredViewAsType(source,
                R.id.personal_info_genderTextView,
                "field 'mGenderTextView'",
                TextView.class);
        target.mSignatureTextView = Utils.findRequiredViewAsType(source,
                R.id.personal_info_signatureTextView,
                "field 'mSignatureTextView'",
                TextView.class);
        target.mAddressTextView = Utils.findRequiredViewAsType(source,
                R.id.personal_info_addressTextView,
                "field 'mAddressTextView'",
                TextView.class);
        target.mCategoriesTextView = Utils.findRequiredViewAsType(source,
                R.id.personal_info_categoriesTextView,
                "field 'mCategoriesTextView'",
                TextView.class);
        target.mGroupTextView = Utils.findRequiredViewAsType(source,
                R.id.personal_info_groupTextView,
                "field 'mGroupTextView'",
                TextView.class);
        target.mGroupContainer = Utils.findRequiredViewAsType(source,
                R.id.personal_info_groupContainer,
                "field 'mGroupContainer'",
                RelativeLayout.class);
        // The container views are only click targets, so they are looked up without a type cast
        // and never stored in the activity.
        view = Utils.findRequiredView(source,
                R.id.personal_info_avatarContainer,
                "method 'showAvatar'");
        avatarContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAvatar();
            }
        });
        view = Utils.findRequiredView(source,
                R.id.personal_info_nameContainer,
                "method 'modifyName'");
        nameContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modifyName();
            }
        });
        view = Utils.findRequiredView(source,
                R.id.personal_info_genderContainer,
                "method 'modifyGender'");
        genderContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modifyGender();
            }
        });
        view = Utils.findRequiredView(source,
                R.id.personal_info_signatureContainer,
                "method 'modifySignature'");
        signatureContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modifySignature();
            }
        });
        view = Utils.findRequiredView(source,
                R.id.personal_info_addressContainer,
                "method 'modifyAddress'");
        addressContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modifyAddress();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local and nulling the field first makes any later unbind hit the
        // exception instead of clearing fields again.
        PersonalInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already " +
                "cleared.");
        this.target = null;

        // Nulling the activity's fields is what lets its network and upload callbacks detect a
        // destroyed screen.
        target.mLoadStateView = null;
        target.mAvatarImageView = null;
        target.mNameTextView = null;
        target.mGenderTextView = null;
        target.mSignatureTextView = null;
        target.mAddressTextView = null;
        target.mCategoriesTextView = null;
        target.mGroupTextView = null;
        target.mGroupContainer = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        avatarView.setOnClickListener(null);
        avatarView = null;
        avatarContainerView.setOnClickListener(null);
        avatarContainerView = null;
        nameContainerView.setOnClickListener(null);
        nameContainerView = null;
        genderContainerView.setOnClickListener(null);
        genderContainerView = null;
        signatureContainerView.setOnClickListener(null);
        signatureContainerView = null;
        addressContainerView.setOnClickListener(null);
        addressContainerView = null;
    }
}
