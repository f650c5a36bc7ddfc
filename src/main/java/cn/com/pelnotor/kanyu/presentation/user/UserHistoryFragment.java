/*
 * Loads and shows the paged history list for one kind: 1 for coins, 2 for identifications, other
 * values for scores. The kind comes from saved state or the newInstance arguments. loadData picks
 * the matching user service request and sends the current filter, page, a page size of 10 and
 * maxId. Each response stores the returned maxId for the next page and passes the page numbers and
 * entries to the base paging class. setFilterType reloads from page 0.
 */
package cn.com.pelnotor.kanyu.presentation.user;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.BasePageableFragment;
import cn.com.pelnotor.kanyu.utils.DecimalFormatUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.UserHistory;
import zenvavik.service.Services;

public class UserHistoryFragment extends BasePageableFragment<UserHistory> {
  private static final String HISTORY_TYPE_KEY = "history_type";
  /**
   * Id bound returned by the server with each page and sent with the next request. It is reset to
   * 0 for page 0, so each new listing starts from the newest entries.
   */
  private long maxId;
  /**
   * Filter code taken from the activity's popup index, with 0 meaning all entries. It is sent
   * unchanged with every request.
   */
  private int filterType;
  private int historyType;
  private int pageSize = 10;
  /**
   * One callback is shared by all three request kinds. A failed request is reported to the base
   * class through onLoadError.
   */
  private ListenerCallback<Response<Page<UserHistory>>> responseCallback = new ListenerCallback<Response<Page<UserHistory>>>() {
    @Override
    public void onResponse(Response<Page<UserHistory>> response) {
      Page<UserHistory> page = response.getPayload();
      int currentPage = page.getCurrentPage();
      maxId = page.getMaxId().longValue();
      handleLoadResultReset(currentPage, page.getTotalPages(), page.getList());
    }

    @Override
    public void onErrorResponse(InvocationError error) {
      onLoadError(error);
    }
  };

  /**
   * Passes the kind through the arguments, where onCreate reads it back.
   */
  public static UserHistoryFragment newInstance(int historyType) {
    UserHistoryFragment fragment = new UserHistoryFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(HISTORY_TYPE_KEY, historyType);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected RecyclerView.Adapter createAdapter(Context context, List<UserHistory> data) {
    return new UserHistoryAdapter(data);
  }

  /**
   * Changing the filter always restarts at the first page, which also resets maxId inside
   * loadData.
   */
  public void setFilterType(int filterType) {
    this.filterType = filterType;
    loadData(0);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without a stored or passed type the value is -1, which falls through to the scores request.
    if (savedInstanceState != null && savedInstanceState.containsKey(HISTORY_TYPE_KEY)) {
      historyType = savedInstanceState.getInt(HISTORY_TYPE_KEY, -1);
    } else {
      final Bundle arguments = getArguments();
      if (arguments != null) {
        historyType = arguments.getInt(HISTORY_TYPE_KEY, -1);
      }
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // onCreate prefers this saved value over the arguments when the fragment is restored.
    outState.putInt(HISTORY_TYPE_KEY, historyType);
  }

  @Override
  protected void loadData(int page) {
    // The first page restarts paging from the newest entry
    if (page == 0) {
      maxId = 0;
    }

    if (historyType == 1) {
      Services.userService.getUserCoinsList(filterType, page, pageSize, maxId).enqueue(responseCallback);
    } else if (historyType == 2) {
      Services.userService.getUserIdentifiesList(filterType, page, pageSize, maxId).enqueue(responseCallback);
    } else {
      Services.userService.getUserScoresList(filterType, page, pageSize, maxId).enqueue(responseCallback);
    }
  }

  class UserHistoryAdapter extends RecyclerView.Adapter<UserHistoryAdapter.UserHistoryViewHolder> {
    private List<UserHistory> items;

    public UserHistoryAdapter(List<UserHistory> items) {
      this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull UserHistoryViewHolder holder, int position) {
      UserHistory history = items.get(position);
      holder.source.setText(history.getSource());
      String time = TimeFormatUtils.formatTime(history.getCreationTime());
      holder.time.setText(time);
      StringBuilder builder = new StringBuilder();
      // Identifications show a verdict from the status: 2 is correct, with the 首次 marker when the
      // entry was the first; 1 is pending; 3 is wrong. Any other status leaves the text empty.
      if (historyType == 2) {
        if (history.getStatus() == 2) {
          builder.append("正确");
          if (history.isPrimacy()) {
            builder.append("（首次）");
          }
        } else if (history.getStatus() == 1) {
          builder.append("待鉴定");
        } else if (history.getStatus() == 3) {
          builder.append("错误");
        }
      } else {
        // Other kinds show a sign from the type, plus for 1 and minus for anything else, followed
        // by the amount formatted by truncateOneDecimal.
        builder.append(history.getType() == 1 ? "+" : "-");
        builder.append(DecimalFormatUtils.truncateOneDecimal(history.getNumber()));
      }
      holder.number.setText(builder.toString());
    }

    @NonNull
    @Override
    public UserHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_layout, parent, false);
      return new UserHistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
      return items.size();
    }

    /**
     * ButterKnife.bind fills the three annotated fields from the view ids given in their
     * annotations.
     */
    class UserHistoryViewHolder extends RecyclerView.ViewHolder {
      private Context context;
      @BindView(R.id.item_history_source)
      TextView source;

      @BindView(R.id.item_history_time)
      TextView time;

      @BindView(R.id.item_history_number)
      TextView number;

      public UserHistoryViewHolder(@NonNull View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        ButterKnife.bind(this, itemView);
      }
    }
  }
}
