/*
 * Teaches a robot one question and answer: a tap on submit trims both fields and, when neither is
 * empty, TeachTask sends them to /teach through ChatActivity's request and encode, finishing the
 * screen on success and showing the no-network toast on failure.
 */
package com.ichat.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.demo.chatgirl.R;

import app.chat.listener.TeachActivityListener;
import e.g.b.a.a.e.a_2;

import java.io.IOException;

/** 教机器人说话: extra "ID", the robot's id. */
public class TeachActivity extends Activity implements View.OnClickListener {

    private String userId;
    private EditText questionView, answerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach);
        userId = getIntent().getStringExtra("ID");
        questionView = findViewById(R.id.question);
        answerView = findViewById(R.id.answer);
        findViewById(R.id.submit).setOnClickListener(this);
        a_2.a(this, new TeachActivityListener(this));
    }

    @Override
    public void onClick(View v) {
        String question = questionView.getText().toString().trim();
        String answer = answerView.getText().toString().trim();
        // A field holding only whitespace counts as empty, so nothing is sent and the screen stays
        // open.
        if (question.length() > 0 && answer.length() > 0) {
            new TeachTask().execute(question, answer);
        }
    }

    /** Sends the question and its answer; finishes on success. */
    private class TeachTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... pair) {
            try {
                ChatActivity.request("/teach?id=" + ChatActivity.encode(userId) + "&q="
                        + ChatActivity.encode(pair[0]) + "&a=" + ChatActivity.encode(pair[1]));
                // The reply body is ignored; any I/O failure, including a status of 400 or above,
                // lands in the catch.
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean taught) {
            // taught is never null here, since doInBackground returns only true or false.
            if (taught) {
                finish();
            } else {
                Toast.makeText(TeachActivity.this, R.string.no_net, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
