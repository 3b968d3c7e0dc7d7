/*
 * Shows MediaRepository.thumbnailBitmap with a save button and a preview button. Each button first
 * asks for storage permission and then shows an ad. Closing the ad triggers saveImage, which
 * writes the bitmap to the download path. It then either reports the save or opens PreViewActivity
 * on the saved file. The shared selectedView field records which button started the flow.
 */
package rings.seven.show.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.BitmapUtils;
import com.quexin.pickmedialib.MediaUtils;

import java.util.HashMap;

import rings.seven.show.App;
import rings.seven.show.R;
import rings.seven.show.ViewIds;
import rings.seven.show.ad.BaseAdActivity;
import rings.seven.show.util.MediaRepository;
import rings.seven.show.util.PermissionHelper;

public final class PsSaveActivity extends BaseAdActivity {
   /**
    * Filled lazily by findCachedView and keyed by view id.
    */
   private HashMap<Integer, View> viewCache;
   /**
    * Only the save button's grant callback sets this, and saveImage clears it after finishing; the
    * preview flow leaves it null.
    */
   private View selectedView;
   /**
    * Written in saveImage and read by the UI runnable it posts.
    */
   private String savedPath;

   /**
    * Stores whatever path BitmapUtils.saveBitmap returns. It then switches to the UI thread to hide the loading
    * indicator and choose the next screen.
    */
   private final void saveImage() {
      this.showLoading("");
      this.savedPath = BitmapUtils.saveBitmap(this, MediaRepository.thumbnailBitmap, App.getInstance().getDownloadPath());
      this.runOnUiThread(new Runnable() {
         @Override
         public final void run() {
            hideLoading();
            // A null selectedView (preview flow) never equals the save button, so the preview
            // branch runs; String.valueOf turns a null savedPath into the text "null".
            if (selectedView != PsSaveActivity.this.findCachedView(ViewIds.btn_save)) {
               PreViewActivity.Starter.start(baseActivity, "", "", String.valueOf(savedPath));
            } else {
               MediaUtils.l(baseActivity, savedPath);
               Toast.makeText(baseActivity, "保存成功", Toast.LENGTH_SHORT).show();
               // Only the save-button branch reports RESULT_OK to the caller.
               PsSaveActivity.this.setResult(RESULT_OK);
            }

            PsSaveActivity.this.finish();
            // The choice is cleared so a later ad close cannot reuse a stale button.
            selectedView = null;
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
      // Posting to the top bar queues saveImage on the UI thread, so it runs only after onAdClosed
      // has returned.
      this.findCachedView(ViewIds.topbar).post(new Runnable() {
         @Override
         public final void run() {
            saveImage();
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
      // With no thumbnail, the activity closes before any listener or banner is set up.
      if (MediaRepository.thumbnailBitmap == null) {
         this.finish();
      } else {
         ((ImageView) this.findCachedView(ViewIds.image_view)).setImageBitmap(MediaRepository.thumbnailBitmap);
         this.findCachedView(ViewIds.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               PermissionHelper.requestPermission(PsSaveActivity.this, new PermissionHelper.PermissionCallback() {
                  @Override
                  public final void onGranted() {
                     // This must be set before showAd, because the ad-close path reads it to pick
                     // the save branch.
                     selectedView = findCachedView(ViewIds.btn_save);
                     showAd();
                  }
               }, "android.permission.MANAGE_EXTERNAL_STORAGE");
            }
         });
         this.findCachedView(ViewIds.btn_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               PermissionHelper.requestPermission(PsSaveActivity.this, new PermissionHelper.PermissionCallback() {
                  @Override
                  public final void onGranted() {
                     // selectedView is not touched here, which is what sends saveImage down the
                     // preview branch.
                     showAd();
                  }
               }, "android.permission.MANAGE_EXTERNAL_STORAGE");
            }
         });
         this.loadBanner((FrameLayout) this.findCachedView(ViewIds.container), (FrameLayout) this.findCachedView(ViewIds.center_view));
      }
   }

   // looks views up by id once and caches them
   public View findCachedView(int id) {
      // The map is created on first use, so lookups can run before anything else touches it.
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View cachedView = this.viewCache.get(id);
      View view;
      // A null lookup is cached too, but get then returns null, so a missing id is looked up again
      // on each call.
      if (cachedView == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      } else {
         view = cachedView;
      }

      return view;
   }
}
