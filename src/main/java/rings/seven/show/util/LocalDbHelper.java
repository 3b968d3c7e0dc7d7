/*
 * Reads string columns from an SQLite file bundled as the asset data.db. openDatabase copies the
 * asset into the app's database directory on first use and then opens it. Each static getter opens
 * its own connection, collects one column from a table's rows into a list, and closes the cursor
 * and the database before it returns.
 */
package rings.seven.show.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import rings.seven.show.App;

public class LocalDbHelper {

    /**
     * Returns the gifUrl column of every row in table dongtai, in query order; an empty table
     * gives an empty list.
     */
    public static List<String> getGifUrls() {
        LocalDbHelper localDbHelper = new LocalDbHelper();
        //1得到数据库连接
        SQLiteDatabase sqliteDatabase = localDbHelper.openDatabase(App.getInstance());

        //2得到Cursor对象
        Cursor cursor = sqliteDatabase.rawQuery("select * from dongtai ", null);
        List<String> urls = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                String str = cursor.getString(cursor.getColumnIndex("gifUrl"));
                urls.add(str);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqliteDatabase.close();
        return urls;
    }

    /**
     * Same walk over table staticmodel and column bigpicture, limited to 100 rows by the query.
     */
    public static List<String> getBigPictures() {
        LocalDbHelper localDbHelper = new LocalDbHelper();
        //1得到数据库连接
        SQLiteDatabase sqliteDatabase = localDbHelper.openDatabase(App.getInstance());

        //2得到Cursor对象
        Cursor cursor = sqliteDatabase.rawQuery("select * from staticmodel limit 100", null);
        List<String> urls = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                String str = cursor.getString(cursor.getColumnIndex("bigpicture"));
                urls.add(str);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqliteDatabase.close();
        return urls;
    }

    /**
     * Returns null when copying the asset throws IOException. After a successful copy it calls
     * itself once more, so the existing-file branch does the actual open.
     */
    public SQLiteDatabase openDatabase(Context con) {

        // This is the parent of the path Android gives for data.db, which is the app's database
        // directory; the file name is added again below, so the result points to the same file.
        String path = con.getDatabasePath("data.db").getParent();

        //指定数据库名
        String databaseFileName = path + "/data.db";
        File dbFile = new File(databaseFileName);
        if (dbFile.exists()) {
            //直接打开数据库
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        } else {
            File pathStr = new File(path);
            Log.i("test", "pathStr=" + pathStr);
            // mkdir creates only this one directory and returns false if it already exists; the
            // result is only logged, and the copy goes ahead either way.
            boolean flag = pathStr.mkdir();
            if (flag) {
                Log.i("test", "创建成功");
            } else {
                Log.i("test", "创建失败");
            }

            //从assets复制数据库文件
            try {
                InputStream is = con.getAssets().open("data.db");
                Log.i("test", "" + is);
                FileOutputStream fos = new FileOutputStream(dbFile);
                byte[] bt = new byte[1024];
                int len = 0;
                while ((len = is.read(bt)) > 0) {
                    fos.write(bt, 0, len);
                }
                fos.flush();
                fos.close();
                is.close();

            } catch (IOException e) {

                e.printStackTrace();
                return null;
            }
        }

        //复制完成后重新打开
        return openDatabase(con);
    }
}
