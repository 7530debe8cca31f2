/*
 * Wraps named SharedPreferences files, caching one wrapper per name in a static map so repeat
 * lookups reuse it. Writes go through saveData, which picks the editor call from the value's
 * runtime type. The put methods then apply asynchronously, and the syncPut methods commit and
 * report success.
 */
package com.jaldatia.common_base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

public class Store {

    private SharedPreferences sp;
    public static String token;
    private static SimpleArrayMap<String, Store> spArray = new SimpleArrayMap<>();

    public static Store getInstance(Context context) {
        return getInstance(context, "");
    }

    public static Store getInstance(Context context, String name) {
        // Null or empty names map to one shared default file.
        if (TextUtils.isEmpty(name)) {
            name = "default_spUtil";
        }
        Store spUtil = spArray.get(name);
        // The first caller's context opens the file, and later calls with the same name ignore
        // their context.
        if (spUtil == null) {
            spUtil = new Store(context, name);
            spArray.put(name, spUtil);
        }
        return spUtil;
    }

    private Store(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    // ========================以下是存储方法========================
    public void putString(String key, Object values) {
        // A null value is skipped here. The other put methods pass null on, where saveData returns
        // null and nothing is written.
        if (values == null) return;
        applyValue(key, values);
    }

    public void putBoolean(String key, Object values) {
        applyValue(key, values);
    }

    /**
     * The stored type follows the value, not the method: putInt with "5" stores a string, which
     * getInteger would then fail to read with ClassCastException.
     */
    public void putInt(String key, Object values) {
        applyValue(key, values);
    }

    public void putObject(String key, Object values) {
        applyValue(key, values);
    }

    public boolean syncPutString(String key, Object values) {
        return commitValue(key, values);
    }

    public boolean syncPutBoolean(String key, Object values) {
        return commitValue(key, values);
    }

    public boolean syncPutInt(String key, Object values) {
        return commitValue(key, values);
    }

    public boolean syncPutObject(String key, Object values) {
        // Returns false for null; the other syncPut methods reach the same result through
        // commitValue.
        if (values == null)
            return false;
        return commitValue(key, values);
    }

    // ========================取出存储===========================
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defauleValues) {
        return sp.getString(key, defauleValues);
    }

    public int getInteger(String key, int defauleValues) {
        return sp.getInt(key, defauleValues);
    }

    public Boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public Boolean getBoolean(String key, boolean defauleValues) {
        return sp.getBoolean(key, defauleValues);
    }

    // ==============工具方法==============
    private boolean commitValue(String key, Object values) {
        SharedPreferences.Editor editor = saveData(key, values);
        // commit writes synchronously and returns whether it succeeded; false also covers a null
        // value.
        return editor != null && editor.commit();
    }

    private void applyValue(String key, Object values) {
        SharedPreferences.Editor editor = saveData(key, values);
        LogUtil.INSTANCE.d("applyValue=====" + editor);
        if (editor != null) {
            // apply returns at once and writes in the background, so no success result is
            // available.
            editor.apply();
        }
    }

    public boolean containKey(String key) {
        return sp.contains(key);
    }

    public void clearAll() {
        sp.edit().clear().apply();
    }

    public void removeForKey(String key) {
        sp.edit().remove(key).apply();
    }

    @SuppressLint("CommitPrefEdits")
    private SharedPreferences.Editor saveData(String key, Object values) {
        if (values != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (values instanceof String) {
                editor.putString(key, (String) values);
            } else if (values instanceof Boolean) {
                editor.putBoolean(key, (Boolean) values);
            } else if (values instanceof Integer) {
                editor.putInt(key, (Integer) values);
            } else {
                // Any other type, such as Long 5L, is stored as the string "5".
                editor.putString(key, String.valueOf(values));
            }
            return editor;
        }
        return null;
    }
}
