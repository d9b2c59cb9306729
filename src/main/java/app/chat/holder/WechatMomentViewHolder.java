/*
 * Holder for one moment row, keeping the listener passed by its creator beside the nine-grid
 * layout; the listener is assigned only after super(itemView) returns, so ItemViewHolder's
 * constructor still sees it null.
 */
package app.chat.holder;

import android.view.View;

import com.ichat.views.NineGridTestLayout;

import app.chat.bean.MomentPhotos;
import app.chat.callback.PhotoEventListener;
import app.chat.recycler.ItemViewHolder;

public class WechatMomentViewHolder extends ItemViewHolder<MomentPhotos> {

    // No initializer: ItemViewHolder's constructor sets it before field initializers would run.
    public NineGridTestLayout nineGridLayout;
    public PhotoEventListener listener;

    public WechatMomentViewHolder(View itemView, PhotoEventListener listener) {
        super(itemView);
        this.listener = listener;
    }
}
