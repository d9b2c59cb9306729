/*
 * Feeds a list view with chat messages, drawing each one with one of two row layouts chosen by the
 * message's type. Type 0 rows use the outgoing layout and head background, and all other types use
 * the incoming ones. getView reuses a recycled row only when the ViewHolder tagged on it records
 * the same type, so the two layouts never get mixed. Otherwise it inflates a fresh row and tags it
 * with a new holder.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.demo.chatgirl.R;

import app.chat.model.ChatMessage;

import java.util.List;

/**
 * 聊天记录适配器
 */
public class ChatMessageAdapter extends BaseAdapter{

    /**
     * The caller's list itself is kept, not a copy, so messages the caller appends show up once
     * the adapter is told to refresh.
     */
    public List<ChatMessage> items;
    public Context context;

    /**
     * Drawable resource IDs applied to the head image of outgoing (type 0) rows and incoming rows
     * respectively.
     */
    public int fromBackground;
    public int toBackground;

    public ChatMessageAdapter(Context context, List<ChatMessage> items, int fromBackground, int toBackground) {
        this.context = context;
        this.items = items;
        this.fromBackground = fromBackground;
        this.toBackground = toBackground;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the ID, so an item's ID shifts when messages are inserted before it.
        return position;
    }

    /**
     * @param position 列表位置
     * @param convertView 项布局容器
     * @param parent ViewGroup引用
     * @return 当前条目视图对象
     * @Description :自动调用，展示每一个时候，绘制视图内容。
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMessage item = items.get(position);
        ViewHolder vh;

        //convertView的判断
        if (convertView == null || (vh = (ViewHolder) convertView.getTag()).type != item.type) {
            vh = new ViewHolder();

            // item的类型判断
            if (item.type == 0) { // 聊天信息属于发出方
                vh.type = 0;
                convertView = LayoutInflater.from(context).inflate(R.layout.chatting_item_from, null);
                convertView.findViewById(R.id.iv_userhead_from).setBackgroundResource(fromBackground);
            } else { // 聊天信息属于接受方
                vh.type = 1;
                convertView = LayoutInflater.from(context).inflate(R.layout.chatting_item_to, null);
                convertView.findViewById(R.id.iv_userhead_to).setBackgroundResource(toBackground);
            }

            // 设置itemView的内容
            vh.contentView = convertView.findViewById(R.id.chatting_content_itv);
            //将Viewholder与convertView 关联
            convertView.setTag(vh);
        }
        //设置item的值
        vh.contentView.setText(item.content);
        return convertView;
    }

    static class ViewHolder {
        public int type;
        public TextView contentView;
    }
}
