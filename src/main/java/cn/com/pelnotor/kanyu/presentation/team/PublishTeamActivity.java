/*
 * Builds the screen for creating a new team or editing an existing one, then sends it to the team
 * service. onCreate reads an optional Team extra, fills the form from it, and then sets up the
 * image grid and click handlers. The address picker, logo wheel and photo picker each write into
 * shared fields (poi, logoIndex, uploadBeans). submitTeam later checks and copies those fields
 * into the Team. A successful save posts a CreateTeamEvent so that open team lists reload, and
 * then closes the screen.
 */
package cn.com.pelnotor.kanyu.presentation.team;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.databinding.ActivityPublishTeamBinding;
import cn.com.pelnotor.kanyu.events.CreateTeamEvent;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.address.AddressActivity3;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ImageGridAdapter;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.POIUtils;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.widget.dialog.BottomWheelDialog;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zenvavik.bean.Team;
import zenvavik.bean.UploadResult;
import zenvavik.bean.amap.POIAddress;
import zenvavik.network.BusinessConstants;
import zenvavik.service.Services;

public class PublishTeamActivity extends TitledActivityV2 implements SelectPhotoUtils.PhotoInter {
    /**
     * Extra key shared by startForEdit, which writes the Team, and onCreate, which reads it back;
     * its presence switches the screen into edit mode.
     */
    private static final String TEAM_KEY = "team";
    private ActivityPublishTeamBinding binding;
    private ImageGridAdapter imageAdapter;
    private ArrayList<UploadBean> uploadBeans;
    /**
     * The currently chosen place; null means none is chosen, and submitTeam refuses to save while
     * it is null.
     */
    private POIAddress.POI poi;
    private SelectPhotoUtils photoUtils;
    /**
     * Order matters: a team's logo is stored as a position in this list, so reordering or
     * inserting entries changes which image old teams show.
     */
    private List<Integer> logoResIds = Arrays.asList(
            R.mipmap.logo1,
            R.mipmap.logo2,
            R.mipmap.logo3,
            R.mipmap.logo4,
            R.mipmap.logo5,
            R.mipmap.logo6,
            R.mipmap.logo7,
            R.mipmap.logo8,
            R.mipmap.logo9,
            R.mipmap.logo10,
            R.mipmap.logo11,
            R.mipmap.logo12,
            R.mipmap.logo13,
            R.mipmap.logo14,
            R.mipmap.logo15
    );
    private Team team;
    // 1-based index into logoResIds; 0 means no logo chosen
    private int logoIndex;
    /**
     * Registered as a field initializer so that it exists before the activity is started, as the
     * result API requires; results arrive in onAddressResult.
     */
    private ActivityResultLauncher<Intent> addressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAddressResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPublishTeamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showRightImage(R.mipmap.wenhao, R.mipmap.wenhao);
        // A missing extra gives null, which selects create mode; the same field is later reused or
        // replaced by submitTeam.
        team = (Team) getIntent().getSerializableExtra(TEAM_KEY);
        if (team != null) {
            setTitleText("编辑小队");
            fillTeamData();
        } else {
            setTitleText("新建小队");
        }
        setupImageGrid();
        setListeners();
    }

    private void fillTeamData() {
        if (team != null) {
            binding.teamName.setText(team.getName());
            binding.teamDesc.setText(team.getIntro());
            // The stored place is converted to the map POI type, so openAddress and submitTeam can
            // treat loaded and newly picked places the same way.
            if (team.getPoi() != null) {
                poi = POIUtils.toAmapPoi(team.getPoi());
                binding.teamLocationTv.setText(team.getPoi().getName());
            }
            // The server value is taken as the 1-based logoIndex directly, so 0 shows the "no
            // logo" text.
            logoIndex = team.getLogo();
            refreshLogo();
        }
    }

    private void setListeners() {
        binding.teamLocation.setOnClickListener(this::openAddress);
        binding.teamCommit.setOnClickListener(this::onSubmitClicked);
        binding.teamLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoPicker();
            }
        });
    }

    /**
     * Passes the current place to the picker so that it can open on it. The location string is
     * "lng,lat", so "116.4,39.9" sends lng 116.4 and lat 39.9. Anything that does not split into
     * exactly two parts sends no coordinates.
     */
    private void openAddress(View view) {
        Intent intent = new Intent(this, AddressActivity3.class);
        if (poi != null && poi.getLocation() != null) {
            String[] split = poi.getLocation().split(",");
            if (split.length == 2) {
                intent.putExtra("locName", poi.getName());
                intent.putExtra("lng", Double.valueOf(split[0]));
                intent.putExtra("lat", Double.valueOf(split[1]));
            }
        }
        addressLauncher.launch(intent);
    }

    private void onSubmitClicked(View view) {
        submitTeam();
    }

    /**
     * Cancelled results and results without a "poi" extra leave the current place and label
     * unchanged.
     */
    private void onAddressResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Serializable poiSerializable = data.getSerializableExtra("poi");
                if (poiSerializable != null) {
                    POIAddress.POI poiReturn = (POIAddress.POI) poiSerializable;
                    // Choosing not to show the address clears poi, so submitTeam will stop at the
                    // address check until a real place is picked.
                    if (poiReturn.isNotShow()) {
                        poi = null;
                        binding.teamLocationTv.setText(R.string.do_not_display_address);
                    } else {
                        poi = poiReturn;
                        // The label joins city and place name with a middle dot, so "Beijing" and
                        // "Park" give "Beijing·Park". Only a name gives "Park", and neither gives
                        // an empty label.
                        StringBuilder builder = new StringBuilder();
                        if (!TextUtils.isEmpty(poi.getCityname())) {
                            builder.append(poi.getCityname());
                        }
                        if (!TextUtils.isEmpty(poi.getName())) {
                            if (builder.length() > 0) {
                                builder.append("·");
                            }
                            builder.append(poi.getName());
                        }
                        binding.teamLocationTv.setText(builder);
                    }
                }
            }
        }
    }

    private void onLogoSelected(Integer resId) {
        // Converts the chosen resource id into a 1-based index: logo3 sits at list index 2 and is
        // stored as 3. An id that is not in the list gives -1 + 1 = 0, which means no logo.
        logoIndex = logoResIds.indexOf(resId) + 1;
        refreshLogo();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PublishTeamActivity.class);
        context.startActivity(intent);
    }

    /**
     * The Team goes through the intent as a Serializable, so the edit screen works on its own
     * deserialized instance.
     */
    public static void startForEdit(Context context, Team team) {
        Intent intent = new Intent(context, PublishTeamActivity.class);
        intent.putExtra(TEAM_KEY, (Serializable) team);
        context.startActivity(intent);
    }

    /**
     * Undoes the 1-based offset: logoIndex 3 shows logoResIds.get(2). A positive index shows the
     * image and hides the placeholder text; 0 does the reverse.
     */
    private void refreshLogo() {
        if (logoIndex > 0) {
            binding.teamLogoTv.setVisibility(View.GONE);
            binding.teamLogoIv.setVisibility(View.VISIBLE);
            binding.teamLogoIv.setImageResource(logoResIds.get(logoIndex - 1));
        } else {
            binding.teamLogoTv.setVisibility(View.VISIBLE);
            binding.teamLogoIv.setVisibility(View.GONE);
        }
    }

    private void showLogoPicker() {
        // The wheel takes a 0-based position, so logoIndex 3 opens it at 2, and no logo opens it
        // at the first entry.
        int defaultIndex = 0;
        if (logoIndex > 0) {
            defaultIndex = logoIndex - 1;
        }
        new BottomWheelDialog(this, logoResIds, defaultIndex, this::onLogoSelected).showDialog();
    }

    /**
     * The caller id is dropped; the result comes back through onActivityResult, which hands it to
     * photoUtils.
     */
    @Override
    public void startActivityForResult2(Intent intent, int requestCode, int callerId) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void startCropActivity(Uri originalFile, Uri cropFile) {

    }

    /**
     * uploadBeans is the list the grid adapter shows, and the same list that submitTeam checks and
     * reads file names from. When editing, an existing avatar is put in as its first entry.
     */
    public void setupImageGrid() {
        photoUtils = new SelectPhotoUtils(this, this);
        photoUtils.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);
        uploadBeans = new ArrayList<>();
        if (team != null) {
            if (!TextUtils.isEmpty(team.getAvatar())) {
                uploadBeans.add(UploadBeanUtil.fromTeamAvatar(team));
            }
        }
        try {
            // If construction throws, imageAdapter stays null and the grid is given no adapter.
            imageAdapter = new ImageGridAdapter(uploadBeans, binding.teamImageGv, photoUtils, 1, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.teamImageGv.setAdapter(imageAdapter);
        binding.teamImageGv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Makes the grid at least one cell tall, using three columns across the screen
                // minus side padding and two gaps. For example, with a width of 1080, padding of
                // 32 and spacing of 12, (1080 - 64 - 24) / 3 = 330.
                int columnWidth =
                        (
                                ScreenUtil.getScreenRect().width() - binding.getRoot().getResources().getDimensionPixelOffset(R.dimen.screen_padding_left) * 2 - binding.teamImageGv.getHorizontalSpacing() * 2) / 3;
                binding.teamImageGv.setMinimumHeight(columnWidth);
                // Removed after the first layout so that the height is set once and not on every
                // layout pass.
                binding.teamImageGv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }

    /**
     * Each picked path becomes an UploadBean with its own upload task and is appended to the
     * shared list. The grid refreshes once on adding and again on every later upload state change.
     */
    @Override
    public void onPhotosSelected(List<String> photoPaths, int callerId) {
        for (int i = 0; i < photoPaths.size(); ++i) {
            final UploadBean uploadBean = new UploadBean(photoPaths.get(i));
            UploadBeanUtil.attachUploadTask(uploadBean, new OnUpLoadStateListener<UploadResult>() {
                @Override
                public void onStateChanged(UploadState uploadState, UploadResult result) {
                    // State and result are stored on the bean itself; allUploadsComplete and
                    // getFileNames later read them from there.
                    uploadBean.setState(uploadState);
                    uploadBean.setResult(result);
                    imageAdapter.notifyDataSetChanged();
                }
            });
            uploadBeans.add(uploadBean);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading(int callerId) {
    }

    /**
     * Checks run in a fixed order: name, description, place, then uploads. The first failure shows
     * a toast and returns without touching team.
     */
    public void submitTeam() {
        String teamName = binding.teamName.getText().toString().trim();
        if (TextUtils.isEmpty(teamName)) {
            ToastUtils.showText("请输入小队名称");
            return;
        }
        String teamDesc = binding.teamDesc.getText().toString().trim();
        if (TextUtils.isEmpty(teamDesc)) {
            ToastUtils.showText("请输入小队描述");
            return;
        }
        if (poi == null) {
            ToastUtils.showText("请选择小队地址");
            return;
        }
        if (!UploadBeanUtil.allUploadsComplete(uploadBeans)) {
            ToastUtils.showText("请等待所有图片上传成功");
            return;
        }
        // A loaded team with a positive id is reused, so the fields this form does not edit keep
        // their values. Anything else becomes a fresh Team, which the ternary below sends to
        // publishTeam instead of updateTeam.
        if (team == null || team.getId() == null || team.getId() <= 0) {
            team = new Team();
        }
        team.setLogo(logoIndex);
        team.setName(teamName);
        team.setIntro(teamDesc);
        // Only the first uploaded file becomes the avatar. With no images, the avatar is left as
        // it was, which keeps an edited team's old avatar.
        if (!uploadBeans.isEmpty()) {
            List<String> fileNames = UploadBeanUtil.getFileNames(uploadBeans);
            team.setAvatar(fileNames.get(0));
        }
        team.setPoi(POIUtils.fromAmapPoi(poi));
        (team.getId() != null && team.getId() > 0 ? Services.teamService.updateTeam(team.getId(), team) : Services.teamService.publishTeam(team))
                .enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> result) {
                // The id is not set from the response, so a newly created team still has no id
                // here and gets the "created" message, while an edited team gets the "modified"
                // message.
                if (team.getId() == null || team.getId() <= 0) {
                    ToastUtils.showSuccess("创建小队成功");
                } else {
                    ToastUtils.showSuccess("修改小队成功");
                }
                // TeamActivity listens for this event and reloads its list from the first page.
                EventBus.getDefault().post(new CreateTeamEvent(0));
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Forwards every result to photoUtils, which handles the photo picks started through
     * startActivityForResult2; the address picker uses its own launcher instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoUtils != null) {
            photoUtils.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // The right title-bar image set in onCreate opens the team-creation web page.
        WebActivity.startWithUrl(this, BusinessConstants.CREATION_TEAM_URL);
    }
}
