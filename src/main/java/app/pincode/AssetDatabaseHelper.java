/*
 * Copies a bundled asset file into the app's database directory so it can be opened as a SQLite
 * file, and extends SQLiteOpenHelper with create and upgrade hooks that do nothing. copyFromAssets
 * resolves the target through databasePath, creates the parent directory if it is missing, then
 * streams the asset across in 1 KB chunks. The static instance, database and cursor fields are
 * process-wide slots shared by all callers.
 */
package app.pincode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetDatabaseHelper extends SQLiteOpenHelper {
    @SuppressLint("StaticFieldLeak")
    public static AssetDatabaseHelper instance;
    public static SQLiteDatabase database;
    public static Cursor cursor;

    /**
     * The cursorFactory argument is ignored: null goes to the superclass, so the default cursor
     * type is used.
     */
    public AssetDatabaseHelper(final Context context, final String s, final SQLiteDatabase.CursorFactory cursorFactory, final int n) {
        super(context, s, null, n);
    }

    @SuppressLint("SdCardPath")
    public static String databasePath(final Context context, final String s) {
        return context.getDatabasePath(s).getPath();
    }

    public static void copyFromAssets(final Context context, final String s) throws IOException {
        final InputStream open = context.getAssets().open(s);
        final String databasePath = databasePath(context, s);
        // The database directory may not exist on a fresh install; mkdir creates only its last
        // level.
        final File file = context.getDatabasePath(s).getParentFile();
        if (!file.exists()) {
            file.mkdir();
        }
        // Any file already at this path is overwritten from the start, not appended to.
        final FileOutputStream fileOutputStream = new FileOutputStream(databasePath);
        final byte[] array = new byte[1024];
        while (true) {
            final int read = open.read(array);
            // read returns -1 at end of stream; the loop also stops on 0, so a read of zero bytes
            // ends the copy early.
            if (read <= 0) {
                break;
            }
            fileOutputStream.write(array, 0, read);
        }
        fileOutputStream.flush();
        fileOutputStream.close();
        open.close();
        System.out.println(s + " copied");
    }

    /**
     * Both hooks are empty, so the schema comes entirely from the copied file, and raising the
     * version number changes nothing in the data.
     */
    @Override
    public void onCreate(final SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int n, final int n2) {
    }
}
