/*
 * Adapts a list of PrivateMessage to RecyclerView rows. Each row gets one of two layouts, chosen
 * by whether the message's user id matches its sender id, and a PrivateMessageViewHolder fills it
 * in. The list is held by reference, so changes made to it appear once the adapter is notified.
 */
package cn.com.pelnotor.kanyu.presentation.privatemessage;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;

import java.util.List;

import zenvavik.bean.PrivateMessage;

import ptr.ptrview.HFRecyclerView;

public class PrivateMessageAdapter extends RecyclerView.Adapter<HFRecyclerView.HFViewHolder> {

  private List<PrivateMessage> messages;
  public final static int VIEW_TYPE_ONESELF = 1;
  public final static int VIEW_TYPE_OTHERS = 0;

  public PrivateMessageAdapter(List<PrivateMessage> messages) {
    this.messages = messages;
  }

  /**
   * Returns VIEW_TYPE_ONESELF when the two ids are equal, for example 42 and 42, and
   * VIEW_TYPE_OTHERS for any other pair, such as 42 and 7. The view holder reuses this to build
   * its long-press menu.
   */
  public static int getMessageType(PrivateMessage message) {
    if (message.getUserId() == message.getSendUserId()) {
      return VIEW_TYPE_ONESELF;
    } else {
      return VIEW_TYPE_OTHERS;
    }
  }

  @Override
  public void onBindViewHolder(@NonNull HFRecyclerView.HFViewHolder holder, int position) {
    PrivateMessage message = messages.get(position);
    // The cast holds because onCreateViewHolder only ever builds PrivateMessageViewHolder.
    PrivateMessageViewHolder descriptionViewHolder = (PrivateMessageViewHolder) holder;
    descriptionViewHolder.bindMessage(message);
  }

  @NonNull
  @Override
  public HFRecyclerView.HFViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Only VIEW_TYPE_OTHERS gets the others layout, and every other value falls through to the
    // oneself layout.
    if (viewType == VIEW_TYPE_OTHERS) {
      return new PrivateMessageViewHolder(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_others, parent,
              false));
    } else {
      return new PrivateMessageViewHolder(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_oneself, parent,
              false));
    }
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return messages == null ? 0 : messages.size();
  }

  @Override
  public int getItemViewType(int position) {
    PrivateMessage message = messages.get(position);
    return getMessageType(message);
  }


}
