// Replacement for the image preview library (not served): opens one picture full screen.
package e.a.a;

import android.content.Context;
import android.content.Intent;

public final class a {
    private static final a INSTANCE = new a();
    private Context context;
    private String path;
    boolean showDownload;
    boolean showClose;

    public static a l() {
        return INSTANCE;
    }

    public a F(Context context) {
        this.context = context;
        return this;
    }

    public a G(String path) {
        this.path = path;
        return this;
    }

    /**
     * Whether the preview offers a download button.
     */
    public a H(boolean show) {
        showDownload = show;
        return this;
    }

    /**
     * Whether the preview offers a close button.
     */
    public a I(boolean show) {
        showClose = show;
        return this;
    }

    public void J() {
        context.startActivity(new Intent(context, ImagePreviewActivity.class).putExtra(ImagePreviewActivity.EXTRA_PATH, path));
    }
}
