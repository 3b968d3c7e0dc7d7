// Replacement for the image preview library's screen (not served): the picture, a close button and a download button.
package e.a.a;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cc.shinichi.library.view.photoview.PhotoView;

public class ImagePreviewActivity extends Activity {
    static final String EXTRA_PATH = "path";
    private static final String ASSET_PREFIX = "file:///android_asset/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        PhotoView photoView = new PhotoView(this);
        root.addView(photoView);
        // The flags start false and change only through H and I, so with neither call no button is
        // shown; the library shows its download button unless told not to.
        if (a.l().showClose) {
            Button close = new Button(this);
            close.setText("关闭");
            close.setOnClickListener(v -> finish());
            root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        if (a.l().showDownload) {
            Button download = new Button(this);
            download.setText("下载");
            download.setOnClickListener(v -> download());
            root.addView(download, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        setContentView(root);
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_PATH)).into(photoView);
    }

    /**
     * Copies the shown picture (a bundled asset or a file) into the public Pictures folder and says where.
     */
    private void download() {
        String path = getIntent().getStringExtra(EXTRA_PATH);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File target = new File(folder, new File(path).getName());
        folder.mkdirs();
        try (InputStream in = path.startsWith(ASSET_PREFIX) ? getAssets().open(path.substring(ASSET_PREFIX.length()))
                : new FileInputStream(Uri.parse(path).getPath());
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
            Toast.makeText(this, "已保存到 " + target, Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
