// Stand-in for LitePal 1.x (not served by any registry): which database file the models live in, on Android's SQLite.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.litepal.crud.Schema;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * assets/litepal.xml names the default database ({@code <dbname value=".."/>}) and the model
 * classes ({@code <list><mapping class=".."/></list>}); each gets its table when a database
 * file is opened. A name without ".db" gets it.
 */
public class LitePal {

    private static Context context;
    private static String switchedName;

    private static Context dbContext;
    private static String defaultName;
    private static final List<String> classes = new ArrayList<>();
    private static SQLiteDatabase db;
    private static String dbName;

    /** Called by the application at start: the context to use, and the default database again. */
    public static synchronized void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
        switchedName = null;
    }

    /** Later calls use the database file of this name (created if missing). */
    public static synchronized void switchDatabase(String name) {
        switchedName = name;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        Context ctx = context != null ? context : currentApplication();
        if (ctx != dbContext) {
            close();
            readConfig(ctx);
            dbContext = ctx;
        }
        String name = switchedName != null ? switchedName : defaultName;
        if (!name.endsWith(".db")) {
            name += ".db";
        }
        if (db == null || !db.isOpen() || !name.equals(dbName)) {
            close();
            db = ctx.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
            dbName = name;
            for (String className : classes) {
                try {
                    Schema.createTable(db, Class.forName(className));
                } catch (ClassNotFoundException e) {
                    // a listed model that this build does not hold has no table
                }
            }
        }
        return db;
    }

    private static void close() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    private static void readConfig(Context ctx) {
        classes.clear();
        try (InputStream in = ctx.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("dbname".equals(parser.getName())) {
                    defaultName = parser.getAttributeValue(null, "value");
                } else if ("mapping".equals(parser.getName())) {
                    classes.add(parser.getAttributeValue(null, "class"));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml is missing or unreadable", e);
        }
    }

    /** The running Application, when the app has not called initialize. */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
