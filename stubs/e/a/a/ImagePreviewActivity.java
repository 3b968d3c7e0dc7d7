// Replacement for the image preview library's screen (not served): the picture, and a close button.
package e.a.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;

import cc.shinichi.library.view.photoview.PhotoView;

public class ImagePreviewActivity extends Activity {
    static final String EXTRA_PATH = "path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        PhotoView photoView = new PhotoView(this);
        root.addView(photoView);
        if (a.l().showClose) {
            Button close = new Button(this);
            close.setText("关闭");
            close.setOnClickListener(v -> finish());
            root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        setContentView(root);
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_PATH)).into(photoView);
    }
}
