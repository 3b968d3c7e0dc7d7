// Stand-in for the camera library's shot callback (not served).
package lib.magic.core.callback.photo;

import android.graphics.Bitmap;

public interface TakePhotoListener {
    void onTakePhoto(Bitmap bitmap);
}
