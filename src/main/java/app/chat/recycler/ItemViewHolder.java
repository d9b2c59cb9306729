/*
 * Base RecyclerView holder that assumes every instance is a WechatMomentViewHolder. The
 * constructor finds its nine-grid layout, and bind casts the item to MomentPhotos to fill that
 * grid with the listener, position, 15-unit spacing and URL list.
 */
package app.chat.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.chatgirl.R;

import app.chat.bean.MomentPhotos;
import app.chat.holder.WechatMomentViewHolder;

import java.util.List;

public abstract class ItemViewHolder<T> extends RecyclerView.ViewHolder {
    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
        ((WechatMomentViewHolder) this).nineGridLayout = itemView.findViewById(R.id.nineTestlayout);
    }

    public void bind(T item, int position, List<Object> payloads) {
        // only a full bind refreshes the photo grid
        if (payloads == null) {
            WechatMomentViewHolder holder = (WechatMomentViewHolder) this;
            MomentPhotos photos = (MomentPhotos) item;
            holder.nineGridLayout.setListener(holder.listener);
            holder.nineGridLayout.setItemPosition(position);
            holder.nineGridLayout.setSpacing(15.0F);
            holder.nineGridLayout.setUrlList(photos.urlList);
        }
    }

    public void attachAdapter(ListItemAdapter<T> adapter) {

    }
}
