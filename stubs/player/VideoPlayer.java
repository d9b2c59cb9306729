package player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stand-in for the video player library (a renderer): shows the thumbnail and the title and keeps
 * the URL. It plays nothing.
 */
public class VideoPlayer extends FrameLayout {

    /** the thumbnail */
    public ImageView ea;
    public String url;
    public boolean started;
    private final TextView titleView;

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        ea = new ImageView(context);
        addView(ea, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        addView(titleView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public void a(String url, String title, int screen) {
        this.url = url;
        titleView.setText(title);
    }

    public void I() {
        started = true;
    }
}
