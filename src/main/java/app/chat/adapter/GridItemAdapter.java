/*
 * Supplies a fixed grid of eight cells, each showing an icon, a title and a text taken from
 * parallel arrays of resource IDs at the same index. Cells are inflated from one caller-given
 * layout and cached in a ViewHolder, so recycled views skip the findViewById lookups.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.chatgirl.R;

/**
 * 九宫格布局适配器
 */
public class GridItemAdapter extends BaseAdapter {

    public LayoutInflater  inflater;
    public int id_layout;
    public int[] icons;
    /**
     * Titles and contents are string resource IDs, passed to TextView.setText(int) rather than
     * shown as numbers.
     */
    public int[] titles;
    public int[] contents;

    /**
     * getCount returns this regardless of array length, so each of the three arrays needs at least
     * eight entries or getView throws an index error.
     */
    private final static int item_count = 8;

    public GridItemAdapter(Context context, int id, int[] title, int[] content, int[] icon) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.id_layout = id;
        this.titles = title;
        this.contents = content;
        this.icons = icon;
    }

    static class ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public ImageView iconView;
    }
    @Override
    public int getCount() {
        return item_count;
    }
    @Override
    public Object getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Passing parent with attachToRoot false lets the layout's own params be resolved
            // against the grid without adding the view to it here.
            convertView = inflater.inflate(id_layout,parent,false);
            viewHolder = new ViewHolder();
            viewHolder.titleView = convertView.findViewById(R.id.textViewTitle);
            viewHolder.contentView = convertView.findViewById(R.id.textViewContent);
            viewHolder.iconView = convertView.findViewById(R.id.imageView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        viewHolder.iconView.setImageResource(icons[position]);
        viewHolder.titleView.setText(titles[position]);
        viewHolder.contentView.setText(contents[position]);
        return convertView;
    }
}
