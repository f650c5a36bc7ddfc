/*
 * A team member's role and User profile, plus a static data-binding adapter that loads an avatar
 * string into an ImageView with Glide. Only getters exist, and any role other than 1 is simply not
 * captain.
 */
package zenvavik.bean;

import android.widget.ImageView;
import androidx.databinding.BindingAdapter;
import com.bumptech.glide.Glide;
import zenvavik.bean.nest.User;

import java.io.Serializable;

/**
 * 团队成员；role 为 1 时是队长
 */
public class TeamUser implements Serializable {
    private int role;
    private User userInfo;

    public int getRole() {
        return role;
    }

    public User getUserInfo() {
        return userInfo;
    }

    @BindingAdapter("preAvatar")
    public static void preAvatar(ImageView imageView, String avatar) {
        Glide.with(imageView.getContext()).load(avatar).into(imageView);
    }
}
