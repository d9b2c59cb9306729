/*
 * Adapter for the gallery's moments, one MomentPhotos per row; it hands context and items to
 * ListItemAdapter and also keeps the context and the photo listener in public fields.
 */
package app.chat.adapter;

import android.content.Context;

import app.chat.bean.MomentPhotos;
import app.chat.callback.PhotoEventListener;
import app.chat.recycler.ListItemAdapter;

import java.util.List;

/** 图库适配器 */
public class MomentAdapter extends ListItemAdapter<MomentPhotos> {

    public Context context;
    public PhotoEventListener listener;

    public MomentAdapter(Context context, List<MomentPhotos> items, PhotoEventListener listener) {
        super(context, items);
        this.context = context;
        this.listener = listener;
    }
}
