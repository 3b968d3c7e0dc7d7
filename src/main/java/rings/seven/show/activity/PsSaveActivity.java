package rings.seven.show.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.BitmapUtils;
import com.quexin.pickmedialib.MediaUtils;

import java.util.HashMap;
import java.util.Objects;

import rings.seven.show.App;
import rings.seven.show.R;
import rings.seven.show.ViewIds;
import rings.seven.show.ad.BaseAdActivity;
import rings.seven.show.base.BaseActivity;
import rings.seven.show.util.MediaRepository;
import rings.seven.show.util.PermissionHelper;

/**
 * Shows the bitmap in MediaRepository.thumbnailBitmap and saves it after an ad closes. Which
 * button started the flow decides what happens after the save.
 */
public final class PsSaveActivity extends BaseAdActivity {
   private HashMap viewCache;
   private View selectedView;
   private String savedPath;

   /**
    * These static bridges let the anonymous listeners below reach private members and methods of
    * this activity.
    */
   public static final BaseActivity getBaseActivity(PsSaveActivity activity) {
      return activity.baseActivity;
   }

   public static final View getSelectedView(PsSaveActivity activity) {
      return activity.selectedView;
   }

   public static final String getSavedPath(PsSaveActivity activity) {
      return activity.savedPath;
   }

   public static final void callHideLoading(PsSaveActivity activity) {
      activity.hideLoading();
   }

   public static final void startSave(PsSaveActivity activity) {
      activity.saveImage();
   }

   public static final void setSelectedView(PsSaveActivity activity, View view) {
      activity.selectedView = view;
   }

   public static final void callShowAd(PsSaveActivity activity) {
      activity.showAd();
   }

   /**
    * Stores whatever path BitmapUtils.saveBitmap returns. It then switches to the UI thread to hide the loading
    * indicator and choose the next screen.
    */
   private final void saveImage() {
      this.showLoading("");
      Bitmap image = MediaRepository.thumbnailBitmap;
      App app = App.getInstance();
      this.savedPath = BitmapUtils.saveBitmap(this, image, app.getDownloadPath());
      this.runOnUiThread(new Runnable() {
         @Override
         public final void run() {
            callHideLoading(PsSaveActivity.this);
            // Any selection other than the save button opens the saved file in PreViewActivity,
            // and that includes null. String.valueOf turns a null path into the text "null".
            if (getSelectedView(PsSaveActivity.this) != (QMUIAlphaTextView) PsSaveActivity.this.findCachedView(ViewIds.btn_save)) {
               PreViewActivity.Starter starter = PreViewActivity.Starter;
               BaseActivity activity = getBaseActivity(PsSaveActivity.this);
               starter.start(activity, "", "", String.valueOf(getSavedPath(PsSaveActivity.this)));
            } else {
               MediaUtils.l(getBaseActivity(PsSaveActivity.this), getSavedPath(PsSaveActivity.this));
               Toast.makeText(getBaseActivity(PsSaveActivity.this), "保存成功", Toast.LENGTH_SHORT).show();
               // Only the save-button branch reports RESULT_OK to the caller.
               PsSaveActivity.this.setResult(RESULT_OK);
            }

            PsSaveActivity.this.finish();
            // The selection is cleared after finishing, so a later call sees null and takes the
            // preview branch.
            setSelectedView(PsSaveActivity.this, null);
         }
      });
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_ps_save;
   }

   @Override
   protected void onAdClosed() {
      super.onAdClosed();
      ((QMUITopBarLayout) this.findCachedView(ViewIds.topbar)).post(new Runnable() {
         @Override
         public final void run() {
            startSave(PsSaveActivity.this);
         }
      });
   }

   @Override
   protected void initViews() {
      ((QMUITopBarLayout) this.findCachedView(ViewIds.topbar)).setTitle("保存");
      ((QMUITopBarLayout) this.findCachedView(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            PsSaveActivity.this.finish();
         }
      });
      // Without a bitmap there is nothing to show or save, so the screen closes before any button
      // listener is attached.
      if (MediaRepository.thumbnailBitmap == null) {
         this.finish();
      } else {
         ((ImageView) this.findCachedView(ViewIds.image_view)).setImageBitmap(MediaRepository.thumbnailBitmap);
         ((QMUIAlphaTextView) this.findCachedView(ViewIds.btn_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               PermissionHelper.requestPermission(PsSaveActivity.this, new PermissionHelper.PermissionCallback() {
                  @Override
                  public final void onGranted() {
                     PsSaveActivity activity = PsSaveActivity.this;
                     // The save button is recorded before the ad so that the step after saving
                     // shows the toast rather than the preview.
                     setSelectedView(activity, (QMUIAlphaTextView) activity.findCachedView(ViewIds.btn_save));
                     callShowAd(PsSaveActivity.this);
                  }
               }, "android.permission.MANAGE_EXTERNAL_STORAGE");
            }
         });
         ((QMUIAlphaTextView) this.findCachedView(ViewIds.btn_preview)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               PermissionHelper.requestPermission(PsSaveActivity.this, new PermissionHelper.PermissionCallback() {
                  @Override
                  public final void onGranted() {
                     // the result of this comparison is not used
                     Objects.equals(getSelectedView(PsSaveActivity.this), (QMUIAlphaTextView) PsSaveActivity.this.findCachedView(ViewIds.btn_preview));
                     // Preview never sets the selection, so unless a save tap is still recorded,
                     // saving ends in the preview branch.
                     callShowAd(PsSaveActivity.this);
                  }
               }, "android.permission.MANAGE_EXTERNAL_STORAGE");
            }
         });
         this.loadBanner((FrameLayout) this.findCachedView(ViewIds.container), (FrameLayout) this.findCachedView(ViewIds.center_view));
      }
   }

   // looks views up by id once and caches them
   public View findCachedView(int i) {
      // The map is created on the first lookup. A missing id is stored as null and looked up again
      // on every call.
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cachedView = (View) this.viewCache.get(i);
      View view;
      if (cachedView == null) {
         view = this.findViewById(i);
         this.viewCache.put(i, view);
      } else {
         view = cachedView;
      }

      return view;
   }
}
