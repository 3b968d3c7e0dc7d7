// Stand-in for the camera library's preview view (a device can't be had here).
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.view.SurfaceView;

import lib.magic.core.callback.photo.TakePhotoListener;
import lib.magic.core.camera.engine.CameraEngine2;

public class MagicCameraView2 extends SurfaceView {
    private final int[] previewSize = new int[2];
    private final CameraEngine2 cameraEngine2 = new CameraEngine2(previewSize);
    private float ratio;

    public MagicCameraView2(Context context) {
        super(context);
    }

    /**
     * Preview height over width.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = ratio > 0 ? Math.round(width * ratio) : getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        previewSize[0] = width;
        previewSize[1] = height;
    }

    public CameraEngine2 getCameraEngine2() {
        return cameraEngine2;
    }

    public void setTakePhotoListener(TakePhotoListener listener) {
        cameraEngine2.setTakePhotoListener(listener);
    }

    public void switchCamera() {
        cameraEngine2.switchCamera();
    }
}
