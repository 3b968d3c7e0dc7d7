/*
 * Runs a camera capture screen that builds its preview view only after camera and storage
 * permission are granted, either in the permission callback or on a later resume. A tap on the
 * preview area starts a focus animation at the touch point and asks the camera engine to focus
 * there. The shutter captures at once, or starts a countdown whose finish triggers the capture.
 * The captured bitmap is saved to the app's pictures folder, then the screen opens the preview
 * screen with the saved path and closes itself.
 */
package rings.seven.show.activity

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.quexin.pickmedialib.BitmapUtils
import com.zero.magicshow.core.widget.CameraFocusView
import com.zero.magicshow.core.widget.MagicCameraView2
import com.zero.magicshow.widget.CountdownView
import lib.magic.core.callback.photo.TakePhotoListener
import lib.magic.core.camera.engine.CameraEngine2
import lib.permission.core.Permissions
import rings.seven.show.App
import rings.seven.show.R
import rings.seven.show.ad.BaseAdActivity
import rings.seven.show.util.PermissionHelper

/**
 * 相机拍照页面
 */
@SuppressLint("all")
class CameraActivity : BaseAdActivity() {
    /**
     * Seconds to count down before capture; 0 means capture immediately, and toggleCountdown
     * switches it between 0 and 3.
     */
    private var countdown: Int = 0
    private var sizeMode: Int = 0
    /**
     * Null until addCameraView runs, so every use goes through safe calls and does nothing before
     * permission is granted.
     */
    private var cameraView: MagicCameraView2? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_camera
    }

    override fun initViews() {
        loadBanner(
            findViewById(R.id.banner_view),
            findViewById(R.id.banner_view2)
        )
        
        setupFocusTouch()
        setupClickListeners()
        
        PermissionHelper.requestPermission(
            this, object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    addCameraView()
                }
            }, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
    }

    /**
     * Covers the case where the user grants permission outside the app's prompt; addCameraView
     * clears the container first, so calling it again here does not stack previews.
     */
    override fun checkPermissionsOnResume() {
        super.checkPermissionsOnResume()
        if (Permissions.isGranted(this, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            addCameraView()
        }
    }

    private fun setupFocusTouch() {
        // 2: 3:4 preview frame, 3: 1:1 preview frame
        when (sizeMode) {
            // For ratio 3:4 the preview ratio becomes 4 / 3 ≈ 1.33, height over width.
            2 -> applyAspectRatio(3, 4, R.mipmap.ic_camera_size2)
            3 -> applyAspectRatio(1, 1, R.mipmap.ic_camera_size3)
        }

        // Returning false leaves the touch unconsumed; only ACTION_DOWN triggers focusing.
        findViewById<FrameLayout>(R.id.fl_camera).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                cameraView?.let { camera ->
                    val focusView = findViewById<CameraFocusView>(R.id.camera_focus_view)
                    focusView.startFocus(event.x, event.y)
                    camera.cameraEngine2?.focusOnTouch(focusView.width, focusView.height, event.x, event.y, object : CameraEngine2.FocusCallback {
                        override fun onFocusFinished() {
                            findViewById<CameraFocusView>(R.id.camera_focus_view).finishFocus()
                        }
                    })
                }
            }
            false
        }
    }

    private fun addCameraView() {
        // Posting defers the work until after layout, so fl_camera has a measured width and height
        // when the ratio is computed.
        findViewById<FrameLayout>(R.id.fl_camera_container).post {
            findViewById<FrameLayout>(R.id.fl_camera).removeAllViews()
            cameraView = MagicCameraView2(this).apply {
                setZOrderOnTop(false)
                // Ratio is height divided by width, e.g. a 1080×1440 area gives 1.33.
                setRatio(this@CameraActivity.findViewById<FrameLayout>(R.id.fl_camera).height.toFloat() / this@CameraActivity.findViewById<FrameLayout>(R.id.fl_camera).width)
            }
            
            cameraView?.setTakePhotoListener(object : TakePhotoListener {
                override fun onTakePhoto(bitmap: Bitmap) {
                    // UI changes are wrapped in runOnUiThread so they run on the main thread
                    // whichever thread delivers the photo callback.
                    runOnUiThread {
                        findViewById<QMUIAlphaImageButton>(R.id.qib_flash).isSelected = false
                        findViewById<QMUIAlphaImageButton>(R.id.qib_flash).setImageResource(R.mipmap.ic_camera_flash_off)
                    }
                    val savePath = BitmapUtils.saveBitmap(this@CameraActivity, bitmap, App.getInstance().picturesPath)
                    runOnUiThread {
                        // Re-enables the shutter that takePhoto disabled, and restores the
                        // countdown label to its chosen value.
                        findViewById<QMUIAlphaImageButton>(R.id.qib_take_photo).isClickable = true
                        if (countdown > 0) {
                            findViewById<CountdownView>(R.id.countdown_view).setSecond(countdown.toString())
                        }
                        // Empty asset and music arguments make the preview screen fall back to the
                        // saved file path.
                        PreViewActivity.start(activity, "", "", savePath)
                        finish()
                    }
                }
            })
            
            findViewById<FrameLayout>(R.id.fl_camera).addView(cameraView)
        }
    }

    private fun setupClickListeners() {
        findViewById<QMUIAlphaImageButton>(R.id.qib_countdown).setOnClickListener { toggleCountdown() }
        
        // The countdown's finish is the capture path when countdown is above 0.
        findViewById<CountdownView>(R.id.countdown_view).setListener(object : CountdownView.OnCountdownListener {
            override fun onCountdownFinished() {
                cameraView?.cameraEngine2?.takePhoto()
            }
        })
        
        findViewById<QMUIAlphaImageButton>(R.id.qib_flash).setOnClickListener { toggleFlash() }
        findViewById<QMUIAlphaImageButton>(R.id.qib_switch).setOnClickListener { switchCamera() }
        findViewById<QMUIAlphaImageButton>(R.id.qib_back).setOnClickListener { goBack() }
        findViewById<QMUIAlphaImageButton>(R.id.qib_take_photo).setOnClickListener { takePhoto() }
    }

    private fun applyAspectRatio(ratioWidth: Int, ratioHeight: Int, iconRes: Int) {
        cameraView?.setRatio(ratioHeight.toFloat() / ratioWidth)
        // Height 0 with a dimension ratio lets ConstraintLayout derive the height from the width,
        // e.g. "1:1" gives a square container.
        val lp = findViewById<FrameLayout>(R.id.fl_camera_container).layoutParams as ConstraintLayout.LayoutParams
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        lp.dimensionRatio = "$ratioWidth:$ratioHeight"
        lp.height = 0
        findViewById<FrameLayout>(R.id.fl_camera_container).layoutParams = lp
    }

    private fun switchCamera() {
        // A lit flash is switched off through its own click handler before switching lenses, so
        // the icon and state stay in step.
        if (findViewById<QMUIAlphaImageButton>(R.id.qib_flash).isSelected) {
            findViewById<QMUIAlphaImageButton>(R.id.qib_flash).performClick()
        }
        cameraView?.switchCamera()
    }

    private fun toggleFlash() {
        // The button state comes from what setFlash returns, not from the request; with no camera
        // or engine it becomes false.
        findViewById<QMUIAlphaImageButton>(R.id.qib_flash).isSelected = 
            cameraView?.cameraEngine2?.setFlash(!findViewById<QMUIAlphaImageButton>(R.id.qib_flash).isSelected) ?: false
        
        val iconRes = if (findViewById<QMUIAlphaImageButton>(R.id.qib_flash).isSelected) {
            R.mipmap.ic_camera_flash_on
        } else {
            R.mipmap.ic_camera_flash_off
        }
        findViewById<QMUIAlphaImageButton>(R.id.qib_flash).setImageResource(iconRes)
    }

    private fun takePhoto() {
        // Disabled so repeated taps cannot start a second capture; onTakePhoto turns it back on.
        findViewById<QMUIAlphaImageButton>(R.id.qib_take_photo).isClickable = false
        if (countdown > 0) {
            findViewById<CountdownView>(R.id.countdown_view).start(countdown)
        } else {
            cameraView?.cameraEngine2?.takePhoto()
        }
    }

    private fun toggleCountdown() {
        findViewById<CountdownView>(R.id.countdown_view).setSecond(
            if (countdown == 0) { countdown = 3; "3" } else { countdown = 0; "" }
        )
    }
}
