/*
 * Shows either a bundled asset image or a captured file in a zoomable view and lets the user save
 * a copy to the app's download folder. Saving asks for storage permission, copies the source on a
 * background thread, then offers a dialog to apply the saved file through MediaRepository. Callers
 * open it through start, whose extra keys match those read in initViews.
 */
package rings.seven.show.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.text.TextUtils
import cc.shinichi.library.view.photoview.PhotoView
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.quexin.pickmedialib.FileUtils
import rings.seven.show.App
import rings.seven.show.R
import rings.seven.show.ad.BaseAdActivity
import rings.seven.show.entity.AnyCallback
import rings.seven.show.util.AssetCopier
import rings.seven.show.util.MediaRepository
import rings.seven.show.util.PermissionHelper
import kotlin.concurrent.thread

/**
 * 照片预览页面
 */
class PreViewActivity : BaseAdActivity() {
    /**
     * Created with the screen and stopped and released in onDestroy.
     */
    private val player: MediaPlayer? = MediaPlayer()

    override fun getLayoutId(): Int = R.layout.activity_pre

    override fun initViews() {
        var assetImgPath = intent.getStringExtra("assetImgPath")
        val musicPath = intent.getStringExtra("music")
        val picture = intent.getStringExtra("img")

        // A non-empty asset path takes priority over the captured picture path.
        Glide.with(activity).load(if (!TextUtils.isEmpty(assetImgPath)) assetImgPath else picture).into(findViewById<PhotoView>(R.id.photo_view))

        findViewById<QMUIAlphaImageButton>(R.id.download).setOnClickListener {
            PermissionHelper.requestPermission(
                activity,
                object : PermissionHelper.PermissionCallback {
                    override fun onGranted() {
                        if (!TextUtils.isEmpty(assetImgPath)) {
                            // keep only the asset path starting at "banner"
                            if (assetImgPath!!.contains("banner")) {
                                // Trims everything before "banner", e.g. "x/banner/a.jpg" becomes
                                // "banner/a.jpg".
                                assetImgPath = assetImgPath!!.substring(assetImgPath!!.indexOf("banner"))
                            }
                            // Type 1 copies from the app's assets, type 2 copies a file on disk.
                            saveImage(assetImgPath!!, musicPath!!, 1)
                        } else {
                            saveImage(picture!!, musicPath!!, 2)
                        }
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        }
    }

    private fun saveImage(sourcePath: String, music: String, type: Int) {
        showLoading("")
        thread {
            // Each save gets a newly generated file name with a .jpg extension in the download
            // folder.
            val destPath = App.getInstance().downloadPath + "/" + FileUtils.createFileName() + ".jpg"
            when (type) {
                1 -> AssetCopier.copyAsset(activity, sourcePath, destPath)
                2 -> FileUtils.copyFile(sourcePath, destPath)
                else -> return@thread
            }
            runOnUiThread {
                hideLoading()
                showRingtoneDialog(destPath)
            }
        }
    }

    private fun showRingtoneDialog(path: String) {
        QMUIDialog.MessageDialogBuilder(activity).apply {
            setTitle("提示：")
            setMessage("保存路径:$path,是否设置来电秀？")
            addAction("取消", object : QMUIDialogAction.ActionListener {
                override fun onClick(dialog: QMUIDialog, index: Int) {
                    // Cancelling closes the preview screen as well as the dialog.
                    finish()
                    dialog.dismiss()
                }
            })
            addAction("设置来电秀", object : QMUIDialogAction.ActionListener {
                override fun onClick(dialog: QMUIDialog, index: Int) {
                    MediaRepository.applyShowPath(activity, path, object : AnyCallback {
                        override fun onBack() {
                            // Posting to the view moves the success toast onto the main thread.
                            findViewById<PhotoView>(R.id.photo_view).post {
                                showSuccessToast(findViewById<PhotoView>(R.id.photo_view), "设置成功")
                            }
                        }
                    })
                    dialog.dismiss()
                }
            })
        }.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (player != null) {
            player.stop()
            player.release()
        }
    }

    companion object Starter {
        fun start(context: Context, assetImgPath: String, music: String, imgPath: String) {
            val intent = Intent(context, PreViewActivity::class.java)
            intent.putExtra("assetImgPath", assetImgPath)
            intent.putExtra("music", music)
            intent.putExtra("img", imgPath)
            context.startActivity(intent)
        }
    }
}
