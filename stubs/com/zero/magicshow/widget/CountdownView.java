// Stand-in for the camera library's countdown (not served): shows the seconds left and calls back at zero.
package com.zero.magicshow.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CountdownView extends AppCompatTextView {
    private OnCountdownListener listener;
    private int left;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSecond(String second) {
        setText(second);
    }

    public void setListener(OnCountdownListener listener) {
        this.listener = listener;
    }

    public void start(int seconds) {
        left = seconds;
        setText(String.valueOf(left));
        postDelayed(this::tick, 1000);
    }

    private void tick() {
        left--;
        if (left > 0) {
            setText(String.valueOf(left));
            postDelayed(this::tick, 1000);
        } else {
            setText("");
            if (listener != null) {
                listener.onCountdownFinished();
            }
        }
    }

    public interface OnCountdownListener {
        void onCountdownFinished();
    }
}
