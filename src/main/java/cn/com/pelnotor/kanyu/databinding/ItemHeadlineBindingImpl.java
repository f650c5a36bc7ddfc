/*
 * Copies a Headline's picture, view count, user name, creation date, type icon and title into the
 * item_headline views. setHeadline stores the object, sets dirty bit 0x1 and requests a rebind,
 * and invalidateAll sets bit 0x2. executeBindings later takes and clears the bits under the object
 * lock. If either bit was set, it recomputes every value and writes all six views at once.
 * mDirtyFlags is the state shared between these paths, and each later access to it is synchronized
 * on this.
 */
package cn.com.pelnotor.kanyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.pelnotor.kanyu.utils.DateUtils;
import cn.com.pelnotor.kanyu.utils.HeadLineUtils;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;

import zenvavik.bean.Headline;
import zenvavik.bean.nest.PictureInfo;

public class ItemHeadlineBindingImpl extends ItemHeadlineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final RoundRectImageView headlineImage;
    @NonNull
    private final TextView viewCount;
    @NonNull
    private final TextView userName;
    @NonNull
    private final TextView time;
    @NonNull
    private final AppCompatImageView adoptedImage;
    @NonNull
    private final TextView title;

    public ItemHeadlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array with the root and the six tagged views; with no
        // includes or extra id map, those slots are the only views found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHeadlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.root = (LinearLayout) bindings[0];
        // The tag used to find each view during mapping is cleared so it does not remain on the
        // view.
        this.root.setTag(null);
        this.headlineImage = (RoundRectImageView) bindings[1];
        this.headlineImage.setTag(null);
        this.viewCount = (TextView) bindings[2];
        this.viewCount.setTag(null);
        this.userName = (TextView) bindings[3];
        this.userName.setTag(null);
        this.time = (TextView) bindings[4];
        this.time.setTag(null);
        this.adoptedImage = (AppCompatImageView) bindings[5];
        this.adoptedImage.setTag(null);
        this.title = (TextView) bindings[6];
        this.title.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Schedules the first pass, so the views are filled even if no Headline is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet a pending 0x1 bit loses nothing, since
                // executeBindings treats 0x1 and 0x2 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id shared with notifyPropertyChanged below; any other id leaves the
        // binding untouched and returns false.
        if (12 == variableId) {
            setHeadline((Headline) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeadline(@Nullable Headline Headline) {
        this.mHeadline = Headline;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, the local field count being zero, so changes inside
        // a Headline never trigger a rebind by themselves.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Headline headline = mHeadline;
        java.lang.String headlineDate = null;
        java.lang.String headlineTitle = null;
        java.lang.String headlineCountStr = null;
        int headlineType = 0;
        java.lang.String headlineUserUserName = null;
        PictureInfo headlinePicture = null;

        // Mask 0x3 covers both a new headline and invalidateAll; with a null headline the values
        // keep their defaults: type 0, no picture and no user name.
        if ((dirtyFlags & 0x3L) != 0) {


            if (headline != null) {
                // read headline.type
                headlineType = headline.getType();
                // read headline.picture
                headlinePicture = headline.getPicture();
            }


            // read HeadLineUtils.getHeadlineText(headline)
            headlineTitle = HeadLineUtils.getHeadlineText(headline);


            if (headline != null) {
                // read headline.user
                Headline.User headlineUser = headline.getUser();


                if (headlineUser != null) {
                    // read headline.user.userName
                    headlineUserUserName = headlineUser.getUserName();
                }
            }
            // read DateUtils.formatDashDate(headline.creationTime)
            headlineDate = DateUtils.formatDashDate(headline != null ? headline.getCreationTime() : 0L);


            // read ("" + headline.todayCount)
            headlineCountStr = (("" + (headline != null ? headline.getTodayCount() : 0)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            Headline.preHeadLineImageView(this.headlineImage, headlinePicture);
            TextViewBindingAdapter.setText(this.viewCount, headlineCountStr);
            TextViewBindingAdapter.setText(this.userName, headlineUserUserName);
            TextViewBindingAdapter.setText(this.time, headlineDate);
            HeadLineUtils.setHeadlineIcon(this.adoptedImage, headlineType);
            TextViewBindingAdapter.setText(this.title, headlineTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headline
        flag 1 (0x2L): null
    flag mapping end*/
}
