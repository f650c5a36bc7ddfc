/*
 * Hosts a nearby-plants map for one plant name and overlays a location button, a refresh button
 * and a tip line. The plant name comes in through the arguments bundle in onCreate and is handed
 * to a child map fragment, which is found by the tag "map" or created in onViewCreated. The
 * location and refresh clicks are passed on to that map fragment. Callers drive the blinking
 * locate state, the highlighted tip text and an identification card shown as a child dialog.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BaseFragment;

import zenvavik.bean.Question;

public class WikiNearbyFragment extends BaseFragment {
    public static final String ARG_PLANT_NAME = "NearbyFragment.plantName";
    private static final String TAG = "NearbyFragment";
    private String plantName;

    private WikiNearbyMapFragment mapFragment;
    private NearbyIdenCardFragment idenCardFragment;

    @BindView(R.id.nearby_mylocation) View myLocationView;
    @BindView(R.id.nearby_tip) TextView nearbyTip;

    private Animation blinkAnimation;


    /**
     * Fades alpha from 1.0 to 0.5 and back, repeating forever, one second per pass.
     */
    private void initAnimation() {
        blinkAnimation = new AlphaAnimation(1.0F, 0.5f);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        blinkAnimation.setDuration(1000);
    }

    /**
     * Stores the name under ARG_PLANT_NAME so onCreate can read it back when the fragment is
     * created again by the system.
     */
    public static WikiNearbyFragment newInstance(String plantName){
        Bundle args = new Bundle();
        args.putString(ARG_PLANT_NAME, plantName);
        WikiNearbyFragment fragment = new WikiNearbyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Context.checkSelfPermission exists only from API 23, hence the API guard; with no context
     * yet it answers false.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean hasPermission(String perm) {
        Context context = getContext();
        if(context == null) return false;
        String permission = perm;
        return PackageManager.PERMISSION_GRANTED == requireContext()
                .checkSelfPermission(permission);
    }

    public void dismissIdenCard() {
        if (idenCardFragment != null) {
            idenCardFragment.dismiss();
            idenCardFragment = null;
        }
    }

    /**
     * Does nothing unless the fragment is added, resumed and has a context, so a late call after
     * the view is gone is ignored.
     */
    public void showPlantName(String plantName) {
        Context context = getContext();
        if(isAdded() && isResumed() && context != null) {
            nearbyTip.setText(getString(R.string.nearby_tip_plants_iden, plantName));
            int color = context.getResources()
                    .getColor(R.color.main_color);
            ForegroundColorSpan colorSpan =
                    new ForegroundColorSpan(color);
            SpannableStringBuilder builder =
                    new SpannableStringBuilder(nearbyTip.getText().toString());
            // Colors from index 6 to 6 plus the name length, so the name is expected to start at
            // index 6 of the formatted tip; a 4-letter name is colored over indices 6 to 10.
            builder.setSpan(
                    colorSpan,
                    6, plantName.length() + 6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            nearbyTip.setText(builder);
        }
    }


    public void setLocating(boolean isLocating) {
        boolean hasPermission = hasPermission(
                Manifest.permission.ACCESS_FINE_LOCATION
        );
        // The button is disabled while locating, but without fine location permission it stays
        // enabled either way.
        myLocationView.setEnabled(!isLocating);
        if(!hasPermission)
            myLocationView.setEnabled(true);

        // The animation is built lazily on the first call.
        if(blinkAnimation == null) initAnimation();
        if(isLocating) {
            myLocationView.startAnimation(blinkAnimation);
        } else {
            // Cancelling stops the blink and resetting clears its state, so the next start begins
            // from full alpha.
            blinkAnimation.cancel();
            blinkAnimation.reset();
        }
    }

    /**
     * The dialog is shown before the question is set, and the field keeps it so dismissIdenCard
     * can close it later.
     */
    public void showIdenCard(Question question) {
        idenCardFragment = new NearbyIdenCardFragment();
        idenCardFragment.show(getChildFragmentManager(), "idenCard");
        idenCardFragment.setQuestion(question);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments is expected to be non-null, as newInstance always sets it; a missing key
        // leaves the name null.
        this.plantName = args.getString(ARG_PLANT_NAME, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wiki_nearby, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(blinkAnimation != null) {
            blinkAnimation.cancel();
        }
    }

    @OnClick(R.id.nearby_mylocation)
    public void onNearbyMylocationClicked() {
        // Without fine location permission the click does nothing.
        if(hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            mapFragment.moveToMyLocation();
        }
    }

    @OnClick(R.id.nearby_refresh)
    public void onNearbyRefreshClicked() {
        mapFragment.refresh();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After the fragment is recreated, the child manager may already hold the map under "map",
        // and reusing it avoids adding a second map.
        mapFragment = (WikiNearbyMapFragment) getChildFragmentManager().findFragmentByTag("map");
        if(mapFragment == null){
            mapFragment = WikiNearbyMapFragment.newInstance(plantName);
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, mapFragment, "map")
                    .commitAllowingStateLoss();
        }

        // Update the tip text after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs one second later on the handler's thread; if the fragment is not resumed by
                // then, showPlantName skips the update.
                showPlantName(plantName);
            }
        }, 1000);
    }
}
