/*
 * Home screen: an eight-tile, two-column GridView built in code from the title, content and icon
 * arrays, with ListItemClickListener handling taps. The user type and photo count are read from
 * the "config" preferences once in onCreate and exposed through the static getters.
 */
package com.ichat.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.GridView;

import com.demo.chatgirl.R;

import app.chat.adapter.GridItemAdapter;
import app.chat.listener.ListItemClickListener;

/** 首页: five robots, the gallery, the privacy policy and the disclaimer. */
public class ListActivity extends Activity {

    /** The robots' photos, in tile order. */
    public static int[] PHOTO_IDS = {R.drawable.robot_1, R.drawable.robot_2, R.drawable.robot_3,
            R.drawable.robot_4, R.drawable.robot_5};

    /**
     * The three arrays line up by index and must keep the same length and order: 0 to 4 the
     * robots, 5 the gallery, 6 the privacy policy, 7 the disclaimer.
     */
    private static final int[] TITLES = {R.string.title_robot_101, R.string.title_robot_102,
            R.string.title_robot_103, R.string.title_robot_104, R.string.title_robot_105,
            R.string.title_gallery, R.string.title_privacy, R.string.title_disclaimer};
    private static final int[] CONTENTS = {R.string.content_robot, R.string.content_robot,
            R.string.content_robot, R.string.content_robot, R.string.content_robot,
            R.string.content_gallery, R.string.content_privacy, R.string.content_disclaimer};
    /**
     * The robot tiles reuse PHOTO_IDS, so a robot's icon is the drawable AppTest expects as the
     * chat's "Photo" extra.
     */
    private static final int[] ICONS = {PHOTO_IDS[0], PHOTO_IDS[1], PHOTO_IDS[2], PHOTO_IDS[3],
            PHOTO_IDS[4], R.drawable.icon_gallery, R.drawable.icon_privacy, R.drawable.icon_disclaimer};

    private String userType;
    private int photoCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences config = getSharedPreferences("config", MODE_PRIVATE);
        // Defaults apply when the keys are absent: user type "0" and nine photos; AppTest writes
        // both before starting this screen.
        userType = config.getString("user_type", "0");
        photoCount = config.getInt("photo_count", 9);

        GridView grid = new GridView(this);
        grid.setNumColumns(2);
        grid.setAdapter(new GridItemAdapter(this, R.layout.item_grid, TITLES, CONTENTS, ICONS));
        grid.setOnItemClickListener(new ListItemClickListener(this));
        setContentView(grid);
    }

    public static String getUserType(ListActivity activity) {
        return activity.userType;
    }

    public static int getPhotoCount(ListActivity activity) {
        return activity.photoCount;
    }
}
