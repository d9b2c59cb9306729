/*
 * Shows one video per full-height page from a list of URL strings. onCreateViewHolder builds
 * PageActivity's inner VideoHolder, so the RecyclerView's context must be a PageActivity, and then
 * runs the prepareLayout and prepareListeners hooks. onBindViewHolder sets up the Jzvd player,
 * starts only position 0 automatically and loads a poster through Glide from the same URL.
 */
package app.chat.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.demo.chatgirl.R;
import com.ichat.activity.PageActivity;

import cn.jzvd.Jzvd;

import java.util.List;

public abstract class VideoPageAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter {

    public List<T> items;
    public Context context;

    public VideoPageAdapter(List<T> items) {
        this.items = items;
    }

    /**
     * Preparing layout behaviours.
     * This method is called during {@link VideoPageAdapter#onCreateViewHolder(ViewGroup, int)}
     * */
    public void prepareLayout(){

    }

    /**
     * Preparing listeners on data ready.
     * This method is called during {@link VideoPageAdapter#onCreateViewHolder(ViewGroup, int)}
     * */
    public void prepareListeners(){

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cached for Glide in onBindViewHolder, so binding relies on a create having run first.
        context = parent.getContext();
        // VideoHolder is an inner class of PageActivity
        RecyclerView.ViewHolder holder = ((PageActivity) context).new VideoHolder(
                LayoutInflater.from(context).inflate(R.layout.item_page, null));
        View itemView = holder.itemView;
        if (itemView != null) {
            // Inflating with a null parent gives the row no layout params, so they are set here;
            // bind later raises the height to MATCH_PARENT.
            itemView.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
            );
            prepareLayout();
            prepareListeners();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PageActivity.VideoHolder videoHolder = (PageActivity.VideoHolder) holder;
        // The cast requires T to be String at runtime.
        String url = (String) items.get(position);
        videoHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The title is built from the position between two escaped text pieces, and the same text
        // goes into titleView below.
        videoHolder.player.setUp(url, "\u7b2c" + position + "\u4e2a\u89c6\u9891", Jzvd.SCREEN_NORMAL);
        if (position == 0) {
            videoHolder.player.startVideo();
        }
        Glide.with(context).load(url).into(videoHolder.player.posterImageView);
        videoHolder.titleView.setText("\u7b2c" + position + "\u4e2a\u89c6\u9891");
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
