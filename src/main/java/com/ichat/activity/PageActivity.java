/*
 * Video feed: builds one URL per entry of the videos array and shows them in a vertical
 * RecyclerView whose PagerSnapHelper stops each fling on a single page, each page held by a
 * VideoHolder.
 */
package com.ichat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.chatgirl.R;

import cn.jzvd.JzvdStd;

import app.chat.config.AppConfig;
import app.chat.recycler.BaseViewHolder;
import app.chat.recycler.VideoPageAdapter;
import app.chat.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/** 视频: one video a screen, scrolled vertically. */
public class PageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> urls = new ArrayList<>();
        String base = AppUtils.baseUrl(AppConfig.BASE_URL);
        for (String path : getResources().getStringArray(R.array.videos)) {
            // Entries are relative paths; AppTest expects the first to resolve to BASE_URL +
            // "/video/1.mp4".
            urls.add(base + "/" + path);
        }
        RecyclerView pages = new RecyclerView(this);
        pages.setLayoutManager(new LinearLayoutManager(this));
        new PagerSnapHelper().attachToRecyclerView(pages);
        // The empty braces make an anonymous subclass, which keeps String and VideoHolder as type
        // arguments that reflection can read at run time.
        pages.setAdapter(new VideoPageAdapter<String, VideoHolder>(urls) {});
        setContentView(pages);
    }

    public class VideoHolder extends BaseViewHolder {

        public JzvdStd player;
        public TextView titleView;

        public VideoHolder(View itemView) {
            super(itemView);
            player = itemView.findViewById(R.id.player);
            titleView = itemView.findViewById(R.id.video_title);
        }
    }
}
