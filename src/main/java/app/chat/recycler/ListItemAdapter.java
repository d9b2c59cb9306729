/*
 * Generic RecyclerView adapter over a list whose holders are ItemViewHolder. onCreateViewHolder
 * casts itself to MomentAdapter to get the context and listener for a WechatMomentViewHolder, so
 * only a MomentAdapter subclass works. Both bind paths call the holder's bind, passing null
 * payloads for a full bind.
 */
package app.chat.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.chatgirl.R;

import app.chat.adapter.MomentAdapter;
import app.chat.holder.WechatMomentViewHolder;

import java.util.List;

public abstract class ListItemAdapter<T> extends RecyclerView.Adapter {

    public List<T> items;

    public ListItemAdapter(Context context, List<T> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                 int position, @NonNull List payloads) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // RecyclerView sends an empty list when nothing was passed to notifyItemChanged, so empty
        // and null both mean a full rebind; a non-empty list goes to bind as a partial update.
        if (payloads == null||payloads.size()==0){
            bindItem(holder, position);
        } else {
            holder.bind(items.get(position), position, payloads);
        }
    }

    public void bindItem(ItemViewHolder holder, int position) {
        holder.bind(items.get(position), position, null);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MomentAdapter adapter = (MomentAdapter) this;
        ItemViewHolder holder;
        // getItemViewType returns the default 0 here, so each holder comes from the moment layout.
        if (viewType != 0) {
            holder = null;
        } else {
            holder = new WechatMomentViewHolder(LayoutInflater.from(adapter.context)
                    .inflate(R.layout.item_wechat_moment, parent, false), adapter.listener);
        }
        holder.attachAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((ItemViewHolder) viewHolder).bind(items.get(position), position, null);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
