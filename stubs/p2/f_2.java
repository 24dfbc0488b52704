package p2;

/**
 * Stand-in, under its R8-renamed name, for the SQLiteOpenHelper that DispatchingCallable's else
 * branch builds from a context, a name, a k1.g_2 callback and migrations: here a plain helper at
 * version 1 that creates nothing.
 */
public class f_2 extends android.database.sqlite.SQLiteOpenHelper {
    public f_2(android.content.Context context, String name, Object callback, Object migrations) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(android.database.sqlite.SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
