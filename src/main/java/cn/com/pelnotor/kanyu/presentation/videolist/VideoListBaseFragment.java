/*
 * Shows one of four kinds of video list in a two-column staggered grid, paging through the base
 * pageable fragment. The list kind, and for a user's homepage the user id, come from the arguments
 * built by the static factories or from saved state, and onCreate reads them. loadData picks the
 * service call by kind and hands each page to handleLoadResultReset; for the collection kind it
 * unwraps collection records and puts a placeholder with item type 1 where a record has no target
 * video. Event bus subscribers, registered in onCreate and unregistered in onDestroy, patch or
 * remove matching items in place on the main thread.
 */
package cn.com.pelnotor.kanyu.presentation.videolist;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.DeleteVideoBean;
import cn.com.pelnotor.kanyu.events.LoveVideoEvent;
import cn.com.pelnotor.kanyu.events.MyCollectionVideoBean;
import cn.com.pelnotor.kanyu.events.MyColletionVideoEmptyBean;
import cn.com.pelnotor.kanyu.events.VideoCollectionEvent;
import cn.com.pelnotor.kanyu.events.VideoCommentPublishSuccessEvent;
import cn.com.pelnotor.kanyu.events.VideoPlayEvent;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.presentation.notificationcenter.NotificationListFragment;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.MineVideoBottomBean;
import zenvavik.bean.MyCollectionBean;
import zenvavik.bean.Page;
import zenvavik.service.Services;
import zenvavik.utils.RequestConstants.VIDEO_LIST;

import ptr.ptrview.recyclerview.decoration.SpacesItemDecoration;

import retrofit.Call;

public class VideoListBaseFragment extends BasePageableFragment<MineVideoBottomBean> {

  /**
   * Keys for arguments and saved state share the fully qualified name of NotificationListFragment
   * as their prefix, so the factories, onSaveInstanceState and onCreate all use the same strings.
   */
  private static final String KEY_PREFIX = NotificationListFragment.class.getName();

  private static final String TYPE_KEY = KEY_PREFIX + ".TYPE";
  private static final String CALL_NAME_KEY = KEY_PREFIX + ".CALL_NAME";
  /**
   * Written only by onSaveInstanceState; onCreate prefers the saved bundle over the arguments only
   * when this flag is true.
   */
  private static final String SAVE_STATE_KEY3 = KEY_PREFIX + ".SAVE_STATE";
  private static final String USER_ID_KEY = KEY_PREFIX + ".userId";
  /**
   * Two columns; createAdapter likewise halves the usable screen width for each cell.
   */
  private static final int SPAN_COUNT = 2;
  private VIDEO_LIST videoListType;
  private long userId;
  /**
   * Search text passed to the followed and recommended requests; null until setKeyword is called.
   */
  private String keyword = null;

  /**
   * Replaced by each showProgressDialog call, so only the latest dialog can be dismissed.
   */
  private ProgressDialog progressDialog;

  /**
   * Does nothing when no dialog was shown or it is already closed, so both load callbacks can call
   * it even for the homepage kind, which never opens one.
   */
  private void dismissProgressDialog() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  public static VideoListBaseFragment newAttentionInstance() {
    Bundle bundle = new Bundle();
    bundle.putSerializable(TYPE_KEY, VIDEO_LIST.ATTENTION);

    return newInstance(bundle);
  }

  public static VideoListBaseFragment newCollectionInstance() {
    Bundle bundle = new Bundle();
    bundle.putSerializable(TYPE_KEY, VIDEO_LIST.collection);
    return newInstance(bundle);
  }

  /**
   * Only the homepage kind carries a user id; for the other kinds onCreate reads the default 0.
   */
  public static VideoListBaseFragment newHomepageInstance(long userId) {
    Bundle bundle = new Bundle();
    bundle.putSerializable(TYPE_KEY, VIDEO_LIST.homepage);
    bundle.putLong(USER_ID_KEY, userId);
    return newInstance(bundle);
  }

  /**
   * With a null bundle the fragment gets no arguments, so onCreate leaves videoListType null and
   * loadData returns without requesting anything.
   */
  public static VideoListBaseFragment newInstance(Bundle args) {
    VideoListBaseFragment fragment = new VideoListBaseFragment();
    if (args != null) {
      fragment.setArguments(args);
    }
    return fragment;
  }

  public static VideoListBaseFragment newRecommendInstance() {
    Bundle bundle = new Bundle();
    bundle.putSerializable(TYPE_KEY, VIDEO_LIST.recommend);
    return newInstance(bundle);
  }

  /**
   * Finds the old entry with indexOf, so the fetched bean must compare equal to the stored one
   * under MineVideoBottomBean's equals; when nothing matches, pos is -1 and the list is left
   * untouched.
   */
  private void replaceItem(MineVideoBottomBean mine) {
    List<MineVideoBottomBean> items = getItems();
    int pos = items.indexOf(mine);
    if (pos < 0 || pos > items.size() - 1) {
      return;
    }
    items.remove(pos);
    items.add(pos, mine);
    notifyDataSetChanged();
  }

  private void showProgressDialog() {
    progressDialog = new ProgressDialog(requireContext());
    progressDialog.show();
  }

  /**
   * Reloads one video and swaps it in at the same position; item type 0 marks it as a normal
   * video, as loadData does. An error leaves the existing entry unchanged.
   */
  private void fetchVideoDetail(long videoId) {
    Services.diariesService.getVideoDetail(videoId).enqueue(new ListenerCallback<Response<MineVideoBottomBean>>() {
      @Override public void onResponse(Response<MineVideoBottomBean> response) {
        MineVideoBottomBean video = response.getPayload();
        if (video != null) {
          video.setItemType(0);
          replaceItem(video);
        }
      }

      @Override public void onErrorResponse(InvocationError error) {

      }
    });
  }

  /**
   * Each cell is half of the screen width less the item_padding_spaceTB dimension; for example a
   * 1080 px screen with a 40 px dimension gives (1080 - 40) / 2 = 520 px.
   */
  @Override protected RecyclerView.Adapter createAdapter(Context context,
    List<MineVideoBottomBean> dataSource) {
    setListBackgroundColor(Color.WHITE);
    int width =
      (SystemTools.getScreenRect(MainApplication.getInstance()).width() - (int) getResources().getDimension(
        R.dimen.item_padding_spaceTB)) / 2;
    return new VideoListBaseAdapter(
      dataSource,
      videoListType,
      context,width);
  }

  @Override protected RecyclerView.LayoutManager createLayoutManager() {
    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
    staggeredGridLayoutManager.setSpanCount(2);
    return staggeredGridLayoutManager;
  }

  /**
   * Marks the first item with the event's video id as followed, and in the collection kind drops
   * that item. Because of the break only one match is handled, so removing inside the loop does
   * not skip entries.
   */
  @Subscribe(threadMode = ThreadMode.MainThread)
  public void collectionChanged(VideoCollectionEvent videoCollectionEvent) {
    for (int i = 0; i < getItems().size(); i++) {
      if (getItems().get(i).getId() != videoCollectionEvent.videoId) {
        continue;
      }
      getItems().get(i).getVoteInfo().setFollowed(true);
      if (videoListType == VIDEO_LIST.collection) {
        getItems().remove(i);
      }
      notifyDataSetChanged();
      break;
    }
  }

  /**
   * The collection kind is skipped here; its items are removed by the two refreshMyCollectionVideo
   * handlers instead.
   */
  @Subscribe(threadMode = ThreadMode.MainThread)
  public void deleteVideoBean(DeleteVideoBean deleteVideoBean) {
    if (videoListType != VIDEO_LIST.collection) {

      for (int i = 0; i < getItems().size(); i++) {
        if (getItems().get(i).getId() == deleteVideoBean.getVideoId()) {
          getItems().remove(i);
          removeItemAt(i);
        }
      }
    }
  }

  public VIDEO_LIST getVideoListType() {
    return videoListType;
  }

  /**
   * Records a vote made elsewhere by setting voted and adding one to the first matching item's
   * total points, so 12 points become 13. A null item list ends the handler at once.
   */
  @Subscribe(threadMode = ThreadMode.MainThread)
  public void loveVideo(LoveVideoEvent loveVideoEvent) {
    List<MineVideoBottomBean> items = getItems();
    if (items == null) {
      return;
    }
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getId() == loveVideoEvent.videoId) {
        items.get(i).getVoteInfo().setVoted(true);
        items.get(i).getVoteInfo().setTotalPoints(items.get(i).getVoteInfo().getTotalPoints() + 1);
        getAdapter().notifyDataSetChanged();
        break;
      }
    }
  }

  /**
   * recyclerView belongs to the base class and is checked for null before the side padding and
   * item spacing are applied.
   */
  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);


    int itemSpace =
      (int) (getResources().getDimension(R.dimen.font_line_spacing_plain));
    setPageSizeFixed(false);
    if (recyclerView != null && getContext() != null){
      recyclerView.setPadding((int) getResources().getDimension(R.dimen.round_rectangle_radius),0,(int) getResources().getDimension(R.dimen.round_rectangle_radius),0);
      recyclerView.addItemDecoration(new SpacesItemDecoration(itemSpace));
    }

  }

  /**
   * Registers with the event bus first, so the subscribers receive events from here until
   * onDestroy. When the saved-state flag is absent the arguments are read instead; without
   * arguments videoListType stays null and userId stays 0.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    if (savedInstanceState != null && savedInstanceState.getBoolean(SAVE_STATE_KEY3, false)) {
      videoListType = (VIDEO_LIST) savedInstanceState.getSerializable(TYPE_KEY);

      userId = savedInstanceState.getLong(USER_ID_KEY, 0);
    } else {
      Bundle bundle = getArguments();

      if (bundle != null) {
        videoListType = (VIDEO_LIST) bundle.getSerializable(TYPE_KEY);
        userId = bundle.getLong(USER_ID_KEY, 0);
      }
    }
  }

  /**
   * Unregisters only while registered, matching the registration made in onCreate.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * The flag is written together with the kind and user id, which onCreate then reads in
   * preference to the arguments.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean(SAVE_STATE_KEY3, true);
    outState.putSerializable(TYPE_KEY, videoListType);
    outState.putLong(USER_ID_KEY, userId);
  }

  /**
   * Copies the view count carried by the event's video onto the first item with the same id, then
   * redraws the whole adapter.
   */
  @Subscribe(threadMode = ThreadMode.MainThread)
  public void playVideo(VideoPlayEvent videoPlayEvent) {
    List<MineVideoBottomBean> items = getItems();
    if (items == null) {
      return;
    }
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getId() == videoPlayEvent.videoId) {
        items.get(i).setViewCount(videoPlayEvent.video.getViewCount());
        getAdapter().notifyDataSetChanged();
        break;
      }
    }
  }

  /**
   * In the collection kind, removes the first item with the event video's id only when that video
   * is no longer followed; an event for a video that is still followed leaves the list unchanged.
   */
  @Subscribe(threadMode = ThreadMode.MainThread)
  public void refreshMyCollectionVideo(MyCollectionVideoBean myCollectionVideoBean) {
    if (videoListType == VIDEO_LIST.collection) {
      List<MineVideoBottomBean> items = getItems();
      for (int i = 0; i < items.size(); i++) {
        if (myCollectionVideoBean.getVideo().getId() == items.get(i).getId() &&
          !myCollectionVideoBean.getVideo().getVoteInfo().isFollowed()) {
          getItems().remove(i);
          removeItemAt(i);
          break;
        }
      }
    }
  }

  /**
   * Matches placeholders only: the item must have type 1, which loadData gives to collection
   * records that came back without a target video.
   */
  @Subscribe(threadMode = ThreadMode.MainThread)
  public void refreshMyCollectionVideo(MyColletionVideoEmptyBean myColletionVideoEmptyBean) {
    if (videoListType == VIDEO_LIST.collection) {
      List<MineVideoBottomBean> items = getItems();
      for (int i = 0; i < items.size(); i++) {
        MineVideoBottomBean mineVideoBottomBean = items.get(i);

        if (mineVideoBottomBean.getId() == myColletionVideoEmptyBean.getVideo().getId()
          && mineVideoBottomBean.getItemType() ==1) {
          getItems().remove(i);
          removeItemAt(i);
          break;
        }
      }
    }
  }

  /**
   * Restarts loading from page 0 with the new keyword; null clears the search. Only the followed
   * and recommended requests pass the keyword on.
   */
  public void setKeyword(String keyword) {
    this.keyword = keyword;
    loadData(0);
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void updateVideoCommentNum(VideoCommentPublishSuccessEvent event) {
    List<MineVideoBottomBean> items = getItems();
    if (items == null) {
      return;
    }
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getId() == event.videoId) {
        items.get(i)
          .getVoteInfo()
          .setTotalCommentsNum(items.get(i).getVoteInfo().getTotalCommentsNum() + 1);
        getAdapter().notifyDataSetChanged();
        break;
      }
    }
  }

  /**
   * Returns at once while the kind is unknown. The three paged kinds request 10 items per page and
   * share one callback, and only ATTENTION and recommend show a progress dialog. The collection
   * kind requests 20 per page, passes 5 as the first argument, and its call is not tracked.
   */
  @Override protected void loadData(int pageNumber) {
    if (videoListType == null) {
      return;
    }
    Call<Response<Page<MineVideoBottomBean>>> associatedCall = null;
    if (videoListType != VIDEO_LIST.collection) {
      if (videoListType.equals(VIDEO_LIST.ATTENTION)) {
        //展示进度条
        showProgressDialog();
        associatedCall = Services.diariesService.getFollowedVideos(pageNumber, 10, keyword);
      } else if (videoListType.equals(VIDEO_LIST.recommend)) {
        //展示进度条
        showProgressDialog();
        associatedCall = Services.diariesService.getVideos(pageNumber, 10, keyword);
        // The adapter receives the requested page number when the request is made, before its
        // result arrives.
        if(getAdapter() != null && getAdapter() instanceof VideoListBaseAdapter){
          ((VideoListBaseAdapter)getAdapter()).setSourceType(pageNumber);
        }
      } else if (videoListType.equals(VIDEO_LIST.homepage)) {
        associatedCall = Services.diariesService.getUserVideos(userId, pageNumber, 10);
      }
      if (associatedCall != null) {
        associatedCall.enqueue(new ListenerCallback<Response<Page<MineVideoBottomBean>>>() {
          @Override public void onResponse(Response<Page<MineVideoBottomBean>> response) {
            Page<MineVideoBottomBean> followedVideoPage = response.getPayload();
            // Every returned item gets type 0, the normal video type, before the page reaches the
            // base class.
            if (followedVideoPage != null && followedVideoPage.getList() != null) {
              for (int i = 0;  i < followedVideoPage.getList().size(); i++){
                followedVideoPage.getList().get(i).setItemType(0);
              }
            }

            // A missing payload is reported as the requested page with 0 total pages and no items,
            // so the base class still finishes the load. The dialog is dismissed on both success
            // and error.
            if (followedVideoPage != null) {
              handleLoadResultReset(followedVideoPage.getCurrentPage(),
                followedVideoPage.getTotalPages(), followedVideoPage.getList());
            } else {
              handleLoadResultReset(pageNumber, 0, null);
            }
            dismissProgressDialog();
          }

          @Override public void onErrorResponse(InvocationError error) {
            onLoadError(error);
            dismissProgressDialog();
          }
        });
        // Registers the call with the base class under CALL_NAME_KEY; every paged kind uses this
        // one name.
        trackCall(CALL_NAME_KEY, associatedCall);
      }
    } else {
      List<MineVideoBottomBean> videos = new ArrayList<>();
      Services.diariesService.getMyFollowVideo(5, pageNumber, 20).enqueue(new ListenerCallback<Response<Page<MyCollectionBean<MineVideoBottomBean>>>>() {
        @Override public void onResponse(Response<Page<MyCollectionBean<MineVideoBottomBean>>> response) {
          Page<MyCollectionBean<MineVideoBottomBean>> rsp = response.getPayload();
          // A null payload or list ends the load as empty at the requested page.
          if (rsp == null || rsp.getList() == null) {
            handleLoadResultReset(pageNumber, 0, null);
            return;
          }
          List<MyCollectionBean<MineVideoBottomBean>> list = rsp.getList();

          // A record with target info contributes that video as type 0. A record without it
          // contributes a bare bean that holds only the record's own id and has type 1. For
          // example, records [video A, empty record 7] become [A type 0, bean id 7 type 1].
          for (int i = 0; i < list.size(); i++) {
            if(list.get(i).getTargetInfo() == null){
              MineVideoBottomBean mineVideoBottomBean = new MineVideoBottomBean();
              mineVideoBottomBean.setId(list.get(i).getId());
              mineVideoBottomBean.setItemType(1);
              videos.add(mineVideoBottomBean);
            }else {
              list.get(i).getTargetInfo().setItemType(0);
              videos.add(list.get(i).getTargetInfo());
            }

          }
          handleLoadResultReset(rsp.getCurrentPage(),
            rsp.getTotalPages(), videos);
        }

        @Override public void onErrorResponse(InvocationError error) {
          onLoadError(error);
        }
      });

    }
  }
}
