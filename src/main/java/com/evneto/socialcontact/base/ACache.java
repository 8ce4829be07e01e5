package com.evneto.socialcontact.base;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A small file cache under the app's cache directory: each key is one file holding the serialized
 * value. Values must be Serializable, all the way down.
 */
public class ACache {

    private static final String CACHE_DIR = "ACache";
    private static final Map<String, ACache> instances = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        synchronized (instances) {
            ACache cache = instances.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                instances.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /**
     * Stores value under key, replacing any earlier value.
     */
    public synchronized void put(String key, Serializable value) {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File file = fileFor(key);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
    }

    /**
     * Returns the value stored under key, or null when there is none or it cannot be read.
     */
    public Object getAsObject(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Keys become file names through their hash, so any text is a valid key.
     */
    private File fileFor(String key) {
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}
