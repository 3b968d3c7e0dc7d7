// Stand-in for the camera device (a device can't be had here): a shot is a plain bitmap of the preview size.
package lib.magic.core.camera.engine;

import android.graphics.Bitmap;
import android.graphics.Color;

import lib.magic.core.callback.photo.TakePhotoListener;

public class CameraEngine2 {
    private final int[] previewSize;
    private TakePhotoListener listener;
    private boolean front;
    private boolean flashOn;

    /**
     * previewSize holds the preview's width and height, read when a shot is taken.
     */
    public CameraEngine2(int[] previewSize) {
        this.previewSize = previewSize;
    }

    public void setTakePhotoListener(TakePhotoListener listener) {
        this.listener = listener;
    }

    public void switchCamera() {
        front = !front;
        flashOn = false;
    }

    /**
     * Returns whether the flash is on afterwards; the front camera has none.
     */
    public boolean setFlash(boolean on) {
        flashOn = on && !front;
        return flashOn;
    }

    public void focusOnTouch(int width, int height, float x, float y, FocusCallback callback) {
        callback.onFocusFinished();
    }

    public void takePhoto() {
        Bitmap shot = Bitmap.createBitmap(Math.max(previewSize[0], 1), Math.max(previewSize[1], 1), Bitmap.Config.ARGB_8888);
        shot.eraseColor(flashOn ? Color.WHITE : Color.GRAY);
        if (listener != null) {
            listener.onTakePhoto(shot);
        }
    }

    public interface FocusCallback {
        void onFocusFinished();
    }
}
