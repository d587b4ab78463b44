/*
 * Stores small app data in two ways: long values in one private SharedPreferences file, reached
 * through a lazily created singleton, and whole objects or lists written with Java serialization
 * to app-private files named by a key. getInstance must run before putLong or getLong, which use
 * the preferences it opens. The static file methods need no instance, and any that takes a context
 * does nothing but log when that context is null. A failed read deletes the file it came from, so
 * the next read starts clean.
 */
package cn.jiguang.analytics.android.common.cache;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jiguang.analytics.android.common.log.Logger2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public final class CacheStore {
    /**
     * Volatile so the unlocked null check in getInstance sees a fully built store published by
     * another thread.
     */
    public static volatile CacheStore instance = null;
    private static final String[] STRINGS;
    /**
     * Guards singleton creation and preference edits; the static synchronized methods lock on
     * CacheStore.class instead, so file operations and preference writes do not block each other.
     */
    public static final Object lock = new Object();
    private SharedPreferences preferences = null;

    // Builds the string table by XOR-decoding each entry with a five-value key.
    static {
        String[] table = new String[9];
        String encoded = "";
        int step = -1;
        int slot = 0;
        outer:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length;
            int count = length = chars.length;
            int position = 0;
            int decodePending;
            if (count <= 1) {
                decodePending = 1;
            } else {
                decodePending = 0;
            }
            while (true) {
                if (decodePending != 0) {
                    int cursor = position;
                    while (true) {
                        char ch = chars[position];
                        int keyIndex = cursor % 5;
                        chars[position] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 80 : 19 : 22 : 86 : 56));
                        cursor++;
                        if (length != 0) {
                            break;
                        }
                        position = length;
                    }
                    position = cursor;
                    decodePending = 0;
                    continue;
                }
                if (length <= position) {
                    String decoded = new String(chars).intern();
                    // step starts at -1, so the default branch runs first and fills slot 0; each
                    // later case stores its entry and moves step and slot on by one, and case 7
                    // fills slot 8, publishes the table to STRINGS and leaves the outer loop.
                    switch (step) {
                        case 0:
                            table[slot] = decoded;
                            encoded = "";
                            step = 1;
                            slot = 2;
                            break;
                        case 1:
                            table[slot] = decoded;
                            encoded = "";
                            step = 2;
                            slot = 3;
                            break;
                        case 2:
                            table[slot] = decoded;
                            encoded = "";
                            step = 3;
                            slot = 4;
                            break;
                        case 3:
                            table[slot] = decoded;
                            encoded = "";
                            step = 4;
                            slot = 5;
                            break;
                        case 4:
                            table[slot] = decoded;
                            encoded = "";
                            step = 5;
                            slot = 6;
                            break;
                        case 5:
                            table[slot] = decoded;
                            encoded = "";
                            step = 6;
                            slot = 7;
                            break;
                        case 6:
                            table[slot] = decoded;
                            slot = 8;
                            encoded = "";
                            step = 7;
                            break;
                        case 7:
                            table[slot] = decoded;
                            STRINGS = table;
                            break outer;
                        default:
                            table[slot] = decoded;
                            encoded = "";
                            step = 0;
                            slot = 1;
                            break;
                    }
                    break;
                }
                decodePending = 1;
            }
        }
    }

    private CacheStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the preferences file.
        this.preferences = context.getSharedPreferences(STRINGS[0], 0);
    }

    /**
     * Double-checked creation: only the Context passed by the first successful call opens the
     * preferences, and contexts passed later are ignored.
     */
    public static CacheStore getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new CacheStore(context);
                }
            }
        }
        return instance;
    }

    public final void putLong(String key, long value) {
        if (this.preferences != null) {
            // apply() updates the in-memory values at once and writes to disk in the background.
            synchronized (lock) {
                SharedPreferences.Editor editor = this.preferences.edit();
                editor.putLong(key, value);
                editor.apply();
            }
        }
    }

    /**
     * Returns def when the key is missing.
     */
    public final long getLong(String key, long def) {
        if (this.preferences != null) {
            return this.preferences.getLong(key, def);
        }
        return def;
    }

    /**
     * Returns null only for a null context; if opening, deserializing or casting fails, it logs,
     * deletes the file and returns the empty list made before the read. The element type T is
     * never checked.
     */
    public static synchronized <T> ArrayList<T> readList(Context context, String key) {
        ObjectInputStream ois = null;
        if (context == null) {
            Logger2.e(STRINGS[1], STRINGS[2]);
            return null;
        }
        ArrayList<T> list = new ArrayList<>();
        try {
            ois = new ObjectInputStream(context.openFileInput(key));
            list = (ArrayList) ois.readObject();
        } catch (Exception e) {
            Logger2.e(STRINGS[1], STRINGS[8] + e.getMessage());
            deleteFile(context, key);
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Same flow as readList, but a failed read returns null instead of an empty list.
     */
    public static synchronized Object readObject(Context context, String key) {
        ObjectInputStream ois = null;
        Object ret = null;
        if (context == null) {
            Logger2.e(STRINGS[1], STRINGS[2]);
            return null;
        }
        try {
            ois = new ObjectInputStream(context.openFileInput(key));
            ret = ois.readObject();
        } catch (Exception e) {
            Logger2.e(STRINGS[1], STRINGS[7] + e.getMessage());
            deleteFile(context, key);
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * Mode 0 replaces any existing file; only file-not-found and I/O errors are caught, and both
     * are just printed.
     */
    public static synchronized void writeObject(Context context, String key, Object value) {
        try {
            ObjectOutputStream oos = new ObjectOutputStream(context.openFileOutput(key, 0));
            oos.writeObject(value);
            oos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Logs on entry; a null context or list writes nothing, and open and write failures are logged
     * with different messages.
     */
    public static synchronized <T> void writeList(Context context, String key, ArrayList<T> values) {
        Logger2.debug(STRINGS[1], STRINGS[4]);
        if (context == null) {
            Logger2.e(STRINGS[1], STRINGS[2]);
        } else if (values == null) {
            Logger2.e(STRINGS[1], STRINGS[5]);
        } else {
            try {
                ObjectOutputStream oos = new ObjectOutputStream(context.openFileOutput(key, 0));
                oos.writeObject(values);
                oos.close();
            } catch (FileNotFoundException e) {
                Logger2.warn(STRINGS[1], STRINGS[3] + e.getMessage());
            } catch (IOException e2) {
                Logger2.warn(STRINGS[1], STRINGS[6] + e2.getMessage());
            }
        }
    }

    public static synchronized void deleteFile(Context context, String key) {
        if (context == null) {
            Logger2.e(STRINGS[1], STRINGS[2]);
        } else {
            // getFilesDir() is the directory that openFileInput and openFileOutput use, so this
            // removes the same file; a missing file is a no-op and the result of delete() is
            // ignored.
            File file = new File(context.getFilesDir(), key);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
