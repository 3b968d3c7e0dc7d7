/*
 * Checks the image-path list passed in the intent and runs the subclass's convertImagesToVideo
 * once storage permission is granted. Subclasses call loadImagePaths first and call
 * runWithStoragePermission only when it returns true.
 */
package rings.seven.show.activity;

import android.widget.Toast;

import java.util.ArrayList;

import rings.seven.show.ad.BaseAdActivity;
import rings.seven.show.util.PermissionHelper;

public abstract class ImagePathsActivity extends BaseAdActivity {
   protected ArrayList<String> imagePaths;

   protected abstract void convertImagesToVideo();

   protected boolean loadImagePaths() {
      ArrayList<String> paths;
      // The field is assigned before the check, so after a false return it can still hold null or
      // an empty list.
      this.imagePaths = paths = this.getIntent().getStringArrayListExtra("imagePaths");
      if (paths != null && !paths.isEmpty()) {
         return true;
      } else {
         Toast.makeText(this.context, "图片有误或不存在！", Toast.LENGTH_SHORT).show();
         this.finish();
         return false;
      }
   }

   protected void runWithStoragePermission() {
      // The method reference is the grant callback, so conversion starts only after
      // MANAGE_EXTERNAL_STORAGE is granted.
      PermissionHelper.requestPermission(this, this::convertImagesToVideo, "android.permission.MANAGE_EXTERNAL_STORAGE");
   }
}
