/*
 * Grid of square photo cells, three to a row: setUrlList replaces all cells with one ImageView per
 * URL, sized from the display width, and has Glide load each URL into its cell.
 */
package com.ichat.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.chat.callback.PhotoEventListener;

import java.util.List;

/** 九宫格图片: up to nine photos in three columns. */
public class NineGridTestLayout extends GridLayout {

    private static final int COLUMNS = 3;

    private PhotoEventListener listener;
    private int itemPosition;
    private int spacing;

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(COLUMNS);
    }

    public void setListener(PhotoEventListener listener) {
        this.listener = listener;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    /** @param spacing gap between cells, in pixels */
    public void setSpacing(float spacing) {
        // Truncated to whole pixels: 7.9 becomes 7.
        this.spacing = (int) spacing;
    }

    /** Rebuilds one image view per URL, tagged with its URL, which is also its transition name. */
    public void setUrlList(List<String> urlList) {
        removeAllViews();
        int width = getResources().getDisplayMetrics().widthPixels - getPaddingLeft() - getPaddingRight();
        // Cells are sized from the display width minus this view's padding, not from its measured
        // width: with 720 px, no padding and spacing 8, side = (720 - 16) / 3 = 234.
        int side = (width - (COLUMNS - 1) * spacing) / COLUMNS;
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(0xFFDDDDDD);
            // Tag and transition name both equal the URL, so a cell can be found with
            // findViewWithTag and matched by name in a shared-element transition.
            imageView.setTag(url);
            imageView.setTransitionName(url);
            LayoutParams params = new LayoutParams();
            params.width = side;
            params.height = side;
            // Gaps go only between cells: the first column has no left margin and the first row no
            // top margin.
            params.leftMargin = i % COLUMNS == 0 ? 0 : spacing;
            params.topMargin = i < COLUMNS ? 0 : spacing;
            addView(imageView, params);
            Glide.with(getContext()).load(url).into(imageView);
        }
    }
}
