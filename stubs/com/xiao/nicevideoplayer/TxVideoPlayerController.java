// Replacement for the video player library's controls (not served): title, play/pause and full screen.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {
    private final TextView title;
    private final Button fullScreen;

    /**
     * Only a title and a full-screen toggle are built; the library's controller also has play and
     * pause, a seek bar and a cover image, which this stub lacks.
     */
    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        fullScreen = new Button(context);
        fullScreen.setText("全屏");
        addView(fullScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    void attach(NiceVideoPlayer player) {
        fullScreen.setOnClickListener(v -> {
            if (!player.c()) {
                player.enterFullScreen();
            }
        });
    }
}
