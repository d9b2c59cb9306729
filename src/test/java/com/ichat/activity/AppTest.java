/*
 * End-to-end checks under Robolectric: each test starts a ChatServer on a temporary folder, points
 * AppConfig.BASE_URL at it and drives the activities through their views and static accessors.
 * Home-grid taps are not followed; click returns the intent that would start the next screen, and
 * tests start that screen from it themselves. waitFor idles the main looper so background results
 * arrive.
 */
package com.ichat.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.chatgirl.R;
import com.sun.net.httpserver.HttpServer;

import cn.jzvd.Jzvd;

import app.chat.config.AppConfig;
import server.ChatServer;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.*;
import java.util.*;
import java.util.function.BooleanSupplier;

/** What the app does, its parts joined as the app joins them, against the chat server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AppTest {

    /** Its + and ? are escaped for the server's query parser. */
    private static final String QUESTION = "1+1等于几?";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void start() throws Exception {
        // Only the first album photo exists on disk, so only that cell can load; the other photo
        // URLs get 404.
        Path photo = folder.getRoot().toPath().resolve("photo/1/1.jpg");
        Files.createDirectories(photo.getParent());
        Files.copy(Paths.get("src/main/res/drawable/robot_1.png"), photo);
        server = ChatServer.start(0, folder.getRoot().getPath());
        // BASE_URL is a static field read on each request, so the app now talks to this server's
        // chosen port.
        AppConfig.BASE_URL = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /** Idles the main looper until the condition holds, for five seconds at most. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up silently after 100 rounds of 50 ms; callers assert afterwards, so a timeout
        // shows up as a failed assertion.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // With Robolectric's paused main looper, tasks posted from background threads, such as
            // onPostExecute, run only when it is idled here.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static GridView home(String userType) {
        // commit writes synchronously, so ListActivity.onCreate reads the given user type and a
        // photo count of 20.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putString("user_type", userType).putInt("photo_count", 20).commit();
        return (GridView) content(start(ListActivity.class, null));
    }

    private static Intent click(String userType, int position) {
        GridView grid = home(userType);
        grid.performItemClick(grid.getChildAt(position), position, 0);
        // The shadow records the intent instead of launching it; it gives null if the tap started
        // nothing.
        return shadowOf((Activity) grid.getContext()).getNextStartedActivity();
    }

    @Test
    public void homeShowsEightTilesThatLeadWhereTheListenerSays() {
        GridView grid = home("0");
        // All eight tiles are children only because the h1000dp qualifier leaves room for all four
        // rows; a GridView creates views just for visible rows.
        assertEquals(8, grid.getChildCount());
        assertEquals("机器人101", ((TextView) grid.getChildAt(0).findViewById(R.id.textViewTitle)).getText());
        assertEquals("免责声明", ((TextView) grid.getChildAt(7).findViewById(R.id.textViewTitle)).getText());

        Intent chat = click("0", 0);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("101", chat.getStringExtra("ID"));
        assertEquals(ListActivity.PHOTO_IDS[0], chat.getIntExtra("Photo", 0));
        // User type "1" sends robot tile 0 to id "000" instead of "101".
        assertEquals("000", click("1", 0).getStringExtra("ID"));

        Intent photos = click("0", 5);
        assertEquals(PhotoActivity.class.getName(), photos.getComponent().getClassName());
        // For type "0" the gallery gets album 1 with the stored photo count, 20; type "1" gets
        // album 101 with 332.
        assertEquals("1 20", photos.getIntExtra("ID", 0) + " " + photos.getIntExtra("COUNT", 0));
        photos = click("1", 5);
        assertEquals("101 332", photos.getIntExtra("ID", 0) + " " + photos.getIntExtra("COUNT", 0));

        Intent policy = click("0", 6);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // Policy and disclaimer tiles open an ACTION_VIEW intent on pages under the base address.
        assertEquals(AppConfig.BASE_URL + "/privacy_policy_chat_girl.html", policy.getDataString());
        assertEquals(AppConfig.BASE_URL + "/disclaimer.html", click("0", 7).getDataString());
    }

    private static ListAdapter send(ChatActivity activity, String text) {
        ChatActivity.getInputView(activity).setText(text);
        ChatActivity.getSendButton(activity).performClick();
        return ((ListView) activity.findViewById(R.id.messages)).getAdapter();
    }

    private static void assertRow(ListAdapter messages, int position, String text, int head, int headId) {
        View row = messages.getView(position, null, null);
        assertEquals(text, ((TextView) row.findViewById(R.id.chatting_content_itv)).getText().toString());
        // getCreatedFromResId gives the resource a drawable was created from, telling user_head
        // apart from the robot's photo.
        assertEquals(head, shadowOf(row.findViewById(headId).getBackground()).getCreatedFromResId());
    }

    private static TeachActivity teach(Intent intent, String question, String answer) throws Exception {
        TeachActivity activity = start(TeachActivity.class, intent);
        ((EditText) activity.findViewById(R.id.question)).setText(question);
        ((EditText) activity.findViewById(R.id.answer)).setText(answer);
        activity.findViewById(R.id.submit).performClick();
        // On success TeachTask finishes the activity; otherwise this waits the full five seconds
        // and returns it unfinished.
        waitFor(activity::isFinishing);
        return activity;
    }

    @Test
    public void aQuestionTaughtFromTheChatGetsThatRobotsAnswerInItsOwnRow() throws Exception {
        ChatActivity activity = start(ChatActivity.class, click("0", 0));
        ChatActivity.getTeachButton(activity).performClick();
        // TeachActivity is then started from the intent the teach button produced, so it takes its
        // "ID" extra from there.
        Intent teaching = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeachActivity.class.getName(), teaching.getComponent().getClassName());
        assertTrue(teach(teaching, QUESTION, "2").isFinishing());

        // The padding and newline check trimming: the row holds QUESTION alone, the input is
        // cleared and the loading view shows until the reply.
        ListAdapter messages = send(activity, " " + QUESTION + "\n");
        assertEquals("", ChatActivity.getInputView(activity).getText().toString());
        assertEquals(View.VISIBLE, ChatActivity.getLoadingView(activity).getVisibility());
        waitFor(() -> messages.getCount() == 2);
        assertEquals(View.GONE, ChatActivity.getLoadingView(activity).getVisibility());
        assertRow(messages, 0, QUESTION, R.drawable.user_head, R.id.iv_userhead_from);
        assertRow(messages, 1, "2", ListActivity.PHOTO_IDS[0], R.id.iv_userhead_to);
        ChatActivity.getBackButton(activity).performClick();
        assertTrue(activity.isFinishing());

        // Robot tile 1 was not taught this question, so ChatServer answers with an empty body and
        // only the user's row is added.
        ChatActivity other = start(ChatActivity.class, click("0", 1));
        ListAdapter none = send(other, QUESTION);
        waitFor(() -> ChatActivity.getLoadingView(other).getVisibility() == View.GONE);
        assertEquals(1, none.getCount());
    }

    @Test
    public void emptyInputOrNoNetworkSendsNothing() throws Exception {
        // A blank answer sends nothing, so the teach screen stays open.
        assertFalse(teach(new Intent().putExtra("ID", "101"), QUESTION, " ").isFinishing());
        ChatActivity activity = start(ChatActivity.class, click("0", 0));
        // Whitespace-only input adds no row and never shows the loading view.
        assertEquals(0, send(activity, " \t\r\n\f ").getCount());
        View loading = ChatActivity.getLoadingView(activity);
        assertEquals(View.GONE, loading.getVisibility());
        // Removing the active network makes a send show the no-network toast.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        send(activity, QUESTION);
        assertEquals(activity.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, loading.getVisibility());
    }

    private static PhotoActivity gallery() {
        return start(PhotoActivity.class, click("0", 5));
    }

    @Test
    public void twentyPhotosMakeMomentsOfNineNineAndTwo() throws Exception {
        RecyclerView moments = PhotoActivity.getPhotoView(gallery());
        // Twenty photos make three rows; the tall screen lets all three be laid out as children.
        assertEquals(3, moments.getChildCount());
        for (int i = 0; i < 3; i++) {
            ViewGroup grid = (ViewGroup) moments.getChildAt(i);
            assertEquals(i < 2 ? 9 : 2, grid.getChildCount());
            for (int j = 0; j < grid.getChildCount(); j++) {
                // Moment i, cell j holds photo i*9 + j + 1: moment 2, cell 1 is photo 20.
                assertEquals(AppConfig.BASE_URL + "/photo/1/" + (i * 9 + j + 1) + ".jpg", grid.getChildAt(j).getTag());
            }
        }
        ImageView first = (ImageView) moments.getChildAt(0).findViewWithTag(AppConfig.BASE_URL + "/photo/1/1.jpg");
        // Glide loads over HTTP in the background, so the drawable appears only after some looper
        // idling.
        waitFor(() -> first.getDrawable() != null);
        assertNotNull(first.getDrawable());
    }

    private static List<String> reenter(PhotoActivity activity, int start, int current) {
        // Simulates a return whose extras say viewing started at one photo position and ended at
        // another.
        activity.onActivityReenter(Activity.RESULT_OK, new Intent()
                .putExtra("start_item_image_position", start).putExtra("current_item_image_position", current));
        // Runs the pre-draw listener added by onActivityReenter, as the next frame would.
        PhotoActivity.getPhotoView(activity).getViewTreeObserver().dispatchOnPreDraw();
        List<String> names = new ArrayList<>(Arrays.asList("start"));
        // The exit callback set in onCreate is read from Activity's private field, which has no
        // public getter.
        SharedElementCallback callback = ReflectionHelpers.getField(activity, "mExitTransitionListener");
        callback.onMapSharedElements(names, new HashMap<>());
        // By then the shared bundle has been consumed and set back to null.
        assertNull(PhotoActivity.getSharedBundle(activity));
        return names;
    }

    @Test
    public void returningOnAnotherPhotoMapsTheSharedElementToIt() {
        PhotoActivity activity = gallery();
        // Start 0, current 4: the shared name becomes the fifth photo's URL, the transition name
        // its cell carries; equal positions leave "start" as it was.
        assertEquals(Arrays.asList(PhotoActivity.getPhotoUrls(activity).get(4)), reenter(activity, 0, 4));
        assertEquals(Arrays.asList("start"), reenter(activity, 2, 2));
    }

    @Test
    public void videoPagesFillTheScreenOneAVideoAndStartTheFirst() {
        RecyclerView pages = (RecyclerView) content(start(PageActivity.class, null));
        assertEquals(3, pages.getAdapter().getItemCount());
        // Each page is as tall as the RecyclerView, so only one is laid out at a time.
        assertEquals(1, pages.getChildCount());
        assertEquals(pages.getHeight(), pages.getChildAt(0).getHeight());
        for (int position = 0; position < 2; position++) {
            pages.scrollToPosition(position);
            // Scrolling only requests a layout; measuring and laying out by hand binds the page at
            // once.
            pages.measure(0, 0);
            pages.layout(0, 0, pages.getWidth(), pages.getHeight());
            PageActivity.VideoHolder page = (PageActivity.VideoHolder) pages.findViewHolderForAdapterPosition(position);
            assertEquals("第" + position + "个视频", page.titleView.getText().toString());
            assertEquals(AppConfig.BASE_URL + "/video/" + (position + 1) + ".mp4", page.player.jzDataSource.getCurrentUrl());
            // Only the first page starts preparing its video; the next stays in its normal, idle
            // state.
            assertEquals(position == 0 ? Jzvd.STATE_PREPARING : Jzvd.STATE_NORMAL, page.player.state);
        }
    }
}
