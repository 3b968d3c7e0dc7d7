/*
 * Turns the image list from the intent into an mp4 in the download folder. Once permission is
 * granted, a background thread clears the temp cache and copies each image there under a
 * sequential four-digit name. The thread then hands a command string to b.a.a on the UI thread.
 * The outcome callbacks post back to the UI thread to show a success or failure message on the
 * empty view, whose loading state also governs the back button.
 */
package rings.seven.show.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import b.b_2;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.FileUtils;
import com.quexin.pickmedialib.MediaUtils;

import java.io.File;
import java.util.HashMap;

import rings.seven.show.App;
import rings.seven.show.R;
import rings.seven.show.ViewIds;

public final class ToVideoActivity extends ImagePathsActivity {
   /**
    * Filled lazily by findCachedView and keyed by view id.
    */
   private HashMap<Integer, View> viewCache;

   @Override
   protected int getLayoutId() {
      return R.layout.activity_fun_to_video;
   }

   @Override
   protected void initViews() {
      ((QMUITopBarLayout) this.findCachedView(ViewIds.topbar)).setTitle("图片转视频");
      ((QMUITopBarLayout) this.findCachedView(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ToVideoActivity.this.goBack();
         }
      });
      // On a missing or empty list, loadImagePaths has already finished the activity, so
      // permission is requested only for a non-empty list. The banner loads in both cases.
      if (this.loadImagePaths()) {
         this.runWithStoragePermission();
      }

      this.loadBanner((FrameLayout) this.findCachedView(ViewIds.container), (FrameLayout) this.findCachedView(ViewIds.center_view));
   }

   @Override
   protected void convertImagesToVideo() {
      (new Thread(new Runnable() {
         @Override
         public final void run() {
            // The count is taken once and drives the copy loop below.
            int size = ToVideoActivity.this.imagePaths.size();
            // Copies left by an earlier conversion are removed, so the video holds only this list.
            for (File old : new File(App.getInstance().getTempCachePath()).listFiles()) {
               old.delete();
            }

            for (int i = 0; i < size; ++i) {
               // Zero-padding gives names that sort in list order: index 7 becomes "0007", and
               // three images become 0000.jpg to 0002.jpg.
               String index = String.format("%04d", i);
               String imagePath = App.getInstance().getTempCachePath() + '/' + index + ".jpg";
               System.out.println(imagePath);
               // The source path comes from the list and the destination is the sequential name in
               // the temp cache.
               FileUtils.copyFile(ToVideoActivity.this.imagePaths.get(i), imagePath);
            }

            // The output name comes from FileUtils.createFileName. It is final so the UI runnable
            // and the callbacks can read it.
            final String filepath = App.getInstance().getDownloadPath() + "/video_" + FileUtils.createFileName() + ".mp4";
            ToVideoActivity.this.runOnUiThread(new Runnable() {
               @Override
               public final void run() {
                  // For a temp cache T and output F, the arguments are "-r 1 -f image2 -i
                  // T/%04d.jpg -vcodec libx264 F". The %04d pattern must match the format used for
                  // the copied names above, or no input frames match.
                  StringBuilder command = new StringBuilder();
                  command.append("-r 1 -f image2 -i ");
                  command.append(App.getInstance().getTempCachePath());
                  command.append("/%04d.jpg -vcodec libx264 ");
                  command.append(filepath);
                  // Each callback posts its view update to the UI thread before touching the empty
                  // view.
                  b.a.a(command.toString(), 0L, new b_2() {
                     @Override
                     public void onSuccess() {
                        ToVideoActivity.this.runOnUiThread(new Runnable() {
                           @Override
                           public final void run() {
                              // After MediaUtils.l receives the new file path, the empty view
                              // switches to the success message.
                              MediaUtils.l(context, filepath);
                              ((QMUIEmptyView) ToVideoActivity.this.findCachedView(ViewIds.empty_view)).show("图片转视频成功~", "视频已保存, 可在相册中查看");
                           }
                        });
                     }

                     @Override
                     public void a(float progress) {
                     }

                     @Override
                     public void b() {
                        // This override shows the failure message on the empty view.
                        ToVideoActivity.this.runOnUiThread(new Runnable() {
                           @Override
                           public final void run() {
                              ((QMUIEmptyView) ToVideoActivity.this.findCachedView(ViewIds.empty_view)).show("图片转视频失败！", "请检查图片是否异常已处理过！");
                           }
                        });
                     }
                  });
               }
            });
         }
      })).start();
   }

   // looks views up by id once and caches them
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   protected void goBack() {
      QMUIEmptyView emptyView = (QMUIEmptyView) this.findCachedView(ViewIds.empty_view);
      // While isLoading() is true on the empty view, back only shows a "please wait" toast instead of
      // leaving.
      if (emptyView.isLoading()) {
         Toast.makeText(this, "正在处理中，请稍后...", Toast.LENGTH_SHORT).show();
      } else {
         super.goBack();
      }
   }
}
