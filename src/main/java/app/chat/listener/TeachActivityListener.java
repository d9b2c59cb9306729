/*
 * Implements c_2 for TeachActivity; the constructor keeps nothing and a(b_2) ignores its argument.
 */
package app.chat.listener;

import com.ichat.activity.TeachActivity;

import e.g.b.a.a.e.b_2;
import e.g.b.a.a.e.c_2;

public class TeachActivityListener implements c_2 {

    public TeachActivityListener(TeachActivity activity) {
    }

    @Override
    public void a(b_2 result) {
    }
}
