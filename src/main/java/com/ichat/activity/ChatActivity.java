/*
 * Chat screen for one robot, whose id comes in the "ID" extra: rows go into a ListView through
 * ChatMessageAdapter, with user_head for the user and the "Photo" drawable for the robot. One
 * ChatClickListener serves the send, teach and back buttons, and the static accessors open the
 * private views to code outside the class. SearchTask GETs /chat off the main thread and adds the
 * robot's row; request and encode also serve TeachActivity.
 */
package com.ichat.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.demo.chatgirl.R;

import app.chat.adapter.ChatMessageAdapter;
import app.chat.config.AppConfig;
import app.chat.listener.ChatClickListener;
import app.chat.model.ChatMessage;
import app.chat.util.AppUtils;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;

/** 聊天界面: extras "ID", the robot's id, and "Photo", its photo. */
public class ChatActivity extends Activity {

    private ChatMessageAdapter adapter;
    private String userId;
    private EditText inputView;
    private View sendButton, teachButton, backButton, loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        userId = getIntent().getStringExtra("ID");
        // The list starts empty and grows only through add; a missing "Photo" extra gives 0 as the
        // robot head's resource id.
        adapter = new ChatMessageAdapter(this, new ArrayList<>(), R.drawable.user_head,
                getIntent().getIntExtra("Photo", 0));
        ((ListView) findViewById(R.id.messages)).setAdapter(adapter);
        inputView = findViewById(R.id.input);
        sendButton = findViewById(R.id.send);
        teachButton = findViewById(R.id.teach);
        backButton = findViewById(R.id.back);
        loadingView = findViewById(R.id.loading);
        ChatClickListener listener = new ChatClickListener(this);
        sendButton.setOnClickListener(listener);
        teachButton.setOnClickListener(listener);
        backButton.setOnClickListener(listener);
    }

    public static View getSendButton(ChatActivity activity) {
        return activity.sendButton;
    }

    public static EditText getInputView(ChatActivity activity) {
        return activity.inputView;
    }

    public static View getLoadingView(ChatActivity activity) {
        return activity.loadingView;
    }

    public static View getTeachButton(ChatActivity activity) {
        return activity.teachButton;
    }

    public static View getBackButton(ChatActivity activity) {
        return activity.backButton;
    }

    public static String getUserId(ChatActivity activity) {
        return activity.userId;
    }

    /** Adds the user's message and refreshes the list. */
    public static void addMessage(ChatActivity activity, String content) {
        activity.add(0, content);
    }

    public static void showToast(ChatActivity activity, int resId) {
        Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Type 0 is the user's row, 1 the robot's; the list is changed in place, so
     * notifyDataSetChanged is what makes the ListView redraw.
     */
    private void add(int type, String content) {
        adapter.items.add(new ChatMessage(type, content));
        adapter.notifyDataSetChanged();
    }

    /** GETs the server's path and query; gives back the body. */
    static String request(String pathAndQuery) throws IOException {
        // BASE_URL is read on every call, so a port set at run time, as AppTest does, applies; the
        // path is appended as given and must start with a slash.
        URL url = new URL(AppUtils.baseUrl(AppConfig.BASE_URL) + pathAndQuery);
        // The \A delimiter matches only at the input's start, so next() returns the whole body as
        // one token and an empty body gives "". An HTTP status of 400 or above also ends in an
        // IOException.
        try (Scanner body = new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A")) {
            return body.hasNext() ? body.next() : "";
        }
    }

    /** URL-encodes a query value. */
    static String encode(String value) throws IOException {
        // Spaces become +, while + and ? become %2B and %3F, so the server's URLDecoder gets the
        // text back unchanged.
        return URLEncoder.encode(value, "UTF-8");
    }

    /** 发送对话请求: asks the server for the robot's answer to the escaped query. */
    public class SearchTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... query) {
            try {
                return request("/chat?id=" + encode(userId) + "&q=" + encode(query[0]));
            } catch (IOException e) {
                // null stands for any I/O failure and becomes the no-network toast in
                // onPostExecute.
                return null;
            }
        }

        @Override
        protected void onPostExecute(String answer) {
            loadingView.setVisibility(View.GONE);
            if (answer == null) {
                showToast(ChatActivity.this, R.string.no_net);
            } else if (answer.length() > 0) {
                add(1, answer);
            }
        }
    }
}
