/*
 * Copies one file from the app assets to a filesystem path in 1 KB chunks. An existing target is
 * truncated and overwritten. Any failure, such as a missing asset, is only printed, so callers
 * cannot tell whether the copy happened.
 */
package rings.seven.show.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AssetCopier {
    public static void copyAsset(Context context, String assetName, String targetPath) {
        try {
            InputStream is = context.getAssets().open(assetName);
            FileOutputStream fos = new FileOutputStream(new File(targetPath));
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            while ((byteCount = is.read(buffer)) != -1) {
                fos.write(buffer, 0, byteCount);
            }
            fos.flush();
            is.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
