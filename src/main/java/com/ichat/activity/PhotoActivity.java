/*
 * Gallery: builds the album's photo URLs from the extras, cuts them into moments of up to nine and
 * lists them vertically with MomentAdapter. On return from a photo, onActivityReenter keeps the
 * result extras and delays the enter transition until the next pre-draw. The static accessors
 * expose the list, the URLs and the shared bundle to code outside the class.
 */
package com.ichat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.MomentAdapter;
import app.chat.bean.MomentPhotos;
import app.chat.config.AppConfig;
import app.chat.listener.PhotoActivityListener;
import app.chat.listener.PhotoPreDrawListener;
import app.chat.listener.PhotoSharedElementCallback;
import app.chat.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/** 图库: int extras "ID", the album, and "COUNT", its number of photos, shown nine to a moment. */
public class PhotoActivity extends Activity {

    private static final int MOMENT_SIZE = 9;

    /**
     * Final and filled once, because each moment's list is a view into it; a structural change
     * here would break those views.
     */
    private final List<String> photoUrls = new ArrayList<>();
    private RecyclerView photoView;
    private Bundle sharedBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setExitSharedElementCallback(new PhotoSharedElementCallback(this));
        int id = getIntent().getIntExtra("ID", 0);
        int count = getIntent().getIntExtra("COUNT", 0);
        String base = AppUtils.baseUrl(AppConfig.BASE_URL);
        for (int n = 1; n <= count; n++) {
            // Photos are numbered from 1: album 1 with count 20 gives /photo/1/1.jpg up to
            // /photo/1/20.jpg after the base.
            photoUrls.add(base + "/photo/" + id + "/" + n + ".jpg");
        }
        List<MomentPhotos> moments = new ArrayList<>();
        for (int i = 0; i < count; i += MOMENT_SIZE) {
            // Steps of nine, the last cut at count: 20 gives [0,9), [9,18) and [18,20), so moments
            // of 9, 9 and 2; a count of 0 gives none.
            moments.add(new MomentPhotos(photoUrls.subList(i, Math.min(i + MOMENT_SIZE, count))));
        }
        photoView = new RecyclerView(this);
        photoView.setLayoutManager(new LinearLayoutManager(this));
        photoView.setAdapter(new MomentAdapter(this, moments, new PhotoActivityListener(this)));
        setContentView(photoView);
    }

    /** Back from a photo: keeps its extras and holds the transition until the next layout. */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        sharedBundle = data.getExtras();
        // postponeEnterTransition holds the transition until startPostponedEnterTransition is
        // called; the pre-draw listener added next runs once the list is about to be drawn again.
        postponeEnterTransition();
        photoView.getViewTreeObserver().addOnPreDrawListener(new PhotoPreDrawListener(this));
    }

    public static RecyclerView getPhotoView(PhotoActivity activity) {
        return activity.photoView;
    }

    public static Bundle getSharedBundle(PhotoActivity activity) {
        return activity.sharedBundle;
    }

    public static void setSharedBundle(PhotoActivity activity, Bundle bundle) {
        activity.sharedBundle = bundle;
    }

    public static List<String> getPhotoUrls(PhotoActivity activity) {
        return activity.photoUrls;
    }
}
