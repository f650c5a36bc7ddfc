/*
 * Shows one gallery entry passed in its Intent: the painting sits over its source photo, and a
 * seek bar sets the painting's alpha so the photo can show through. start packs the entry into the
 * Intent and adds a scale-up transition. onCreate closes the screen at once if the entry is
 * missing; otherwise it loads both pictures and wires the buttons. Voting and downloading both
 * need the stored login flag. Voting goes through RemoteModule.vote and, once that reports a vote,
 * tells the gallery service; downloading only posts an event carrying the entry id.
 */
package cn.com.pelnotor.kanyu.presentation.artgallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.app.ActivityOptionsCompat;

import cn.com.pelnotor.kanyu.databinding.ActivityGalleryDetailBinding;
import cn.com.pelnotor.kanyu.events.PermissionEvent;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import zenvavik.bean.Gallery;
import zenvavik.service.Services;

/**
 * One painting of the art gallery (layout activity_gallery_detail): the painting over its original
 * photo, the seek bar fading the painting into the photo, and vote and download buttons.
 */
public class GalleryDetailActivity extends BaseActivity {
    private static final String EXTRA_GALLERY = "gallery";

    private ActivityGalleryDetailBinding binding;
    private Gallery gallery;

    /**
     * Opens the painting, growing from the row that was tapped.
     */
    public static void start(Activity activity, Gallery gallery, View fromView) {
        Intent intent = new Intent(activity, GalleryDetailActivity.class);
        intent.putExtra(EXTRA_GALLERY, gallery);
        // The animation grows from the tapped view's own bounds, starting at its top-left corner
        // (0, 0) and using its full width and height.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(fromView, 0, 0,
                fromView.getWidth(), fromView.getHeight());
        activity.startActivity(intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGalleryDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The entry was put as a Serializable extra, so it is read back the same way and cast; a
        // missing extra gives null.
        gallery = (Gallery) getIntent().getSerializableExtra(EXTRA_GALLERY);
        // Checked before any field of gallery is read. The layout is already set, so finish closes
        // an empty screen instead of crashing on a null entry.
        if (gallery == null) {
            finish();
            return;
        }
        // User and picture fields may each be null; the matching view then keeps what the layout
        // gives it.
        if (gallery.getUser() != null) {
            binding.galleryDetailStyleTv.setText(gallery.getUser().getNickname());
        }
        if (gallery.getPictureInfo() != null) {
            NbzGlide.with(this).load(gallery.getPictureInfo().getLargeUrl()).into(binding.galleryDetailEffectIv);
        }
        if (gallery.getOriginalPictureInfo() != null) {
            NbzGlide.with(this).load(gallery.getOriginalPictureInfo().getLargeUrl()).into(binding.galleryDetailOriginIv);
        }
        bindVoteState();
        // Full bar shows the painting; sliding down lets the original photo show through.
        binding.galleryDetailSeekBar.setMax(100);
        // Set before the listener is attached, so this first value never reaches onProgressChanged
        // and the painting keeps its layout alpha until the user drags.
        binding.galleryDetailSeekBar.setProgress(100);
        binding.galleryDetailSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 to 100 maps to alpha 0.0 to 1.0; for example, progress 35 gives alpha
                // 0.35, so most of the photo shows through.
                binding.galleryDetailEffectIv.setAlpha(progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.galleryDetailVoteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the stored flag the login dialog is shown and nothing is sent.
                if (!UserUtils.isStoredFlagEnabled()) {
                    DialogUtils.showLoginNecessaryDialog(GalleryDetailActivity.this);
                    return;
                }
                vote();
            }
        });
        binding.galleryDetailDownloadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtils.isStoredFlagEnabled()) {
                    DialogUtils.showLoginNecessaryDialog(GalleryDetailActivity.this);
                    return;
                }
                // The list row of this painting saves the picture and counts the download.
                EventBus.getDefault().post(new PermissionEvent(gallery.getId()));
            }
        });
    }

    /**
     * Selected only when a vote object exists and reports isVoted; a null vote shows as not voted.
     */
    private void bindVoteState() {
        binding.galleryDetailVoteIv.setSelected(gallery.getVote() != null && gallery.getVote().isVoted());
    }

    private void vote() {
        final long galleryId = gallery.getId();
        RemoteModule.vote(gallery.getUserId(), gallery.getVote(), new RemoteModule.UpdateCallBack() {
            @Override
            public void onVoted() {
                // The icon is redrawn from gallery.getVote() before the gallery service call, so
                // it does not wait on that request.
                bindVoteState();
                // Fire-and-forget: a successful body is ignored, and an error only goes to
                // NetWorkErrorUtils, leaving the icon as already redrawn.
                Services.galleryService.voteUp(galleryId).enqueue(new ListenerCallback<Response<Object>>() {
                    @Override
                    public void onResponse(Response<Object> data) {
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
            }
        });
    }
}
