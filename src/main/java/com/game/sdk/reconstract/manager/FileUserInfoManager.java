package com.game.sdk.reconstract.manager;

import android.os.Environment;
import android.text.TextUtils;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.utils.ULogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The accounts that logged in on this device, newest first, kept as a serialised User list in the app's files
 * dir (file "gm_users").
 */
public class FileUserInfoManager {
    private static final String TAG = FileUserInfoManager.class.getName();
    static final String FILE_NAME = "gm_users";
    private static FileUserInfoManager instance;

    public static synchronized FileUserInfoManager getInstance() {
        if (instance == null) {
            instance = new FileUserInfoManager();
        }
        return instance;
    }

    /** The external storage root, or the app's files dir while no external storage is mounted. */
    public static String getSDCardPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return Config.getApplication().getFilesDir().getAbsolutePath();
    }

    /** A new list the caller may change; empty when nobody has logged in. */
    public synchronized List<User> getUserList() {
        return read(file());
    }

    public synchronized User getLastUser() {
        List<User> users = read(file());
        return users.isEmpty() ? null : users.get(0);
    }

    /** Puts the user first, replacing its older entry. */
    public synchronized void saveUser(User user) {
        if (user == null) {
            return;
        }
        List<User> users = read(file());
        removeSame(users, user);
        users.add(0, user);
        write(file(), users);
    }

    public synchronized void removeUser(User user) {
        List<User> users = read(file());
        if (removeSame(users, user)) {
            write(file(), users);
        }
    }

    /** Adds users saved elsewhere (an older file) behind the ones kept here. */
    synchronized void addUsers(List<User> older) {
        List<User> users = read(file());
        for (User user : older) {
            boolean kept = false;
            for (User current : users) {
                kept |= same(current, user);
            }
            if (!kept) {
                users.add(user);
            }
        }
        write(file(), users);
    }

    private static boolean removeSame(List<User> users, User user) {
        boolean removed = false;
        for (Iterator<User> it = users.iterator(); it.hasNext(); ) {
            if (same(it.next(), user)) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    /** Same uid; for entries without a uid, same phone and nickname. */
    private static boolean same(User a, User b) {
        if (!TextUtils.isEmpty(a.uid) || !TextUtils.isEmpty(b.uid)) {
            return TextUtils.equals(a.uid, b.uid);
        }
        return TextUtils.equals(a.phone, b.phone) && TextUtils.equals(a.nickname, b.nickname);
    }

    private static File file() {
        return new File(Config.getApplication().getFilesDir(), FILE_NAME);
    }

    @SuppressWarnings("unchecked")
    static List<User> read(File file) {
        List<User> users = new ArrayList<>();
        if (!file.exists()) {
            return users;
        }
        // Only the list and its users are read from the file, which may lie on shared storage.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                if (!ArrayList.class.getName().equals(desc.getName()) && !User.class.getName().equals(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "not a saved user list");
                }
                return super.resolveClass(desc);
            }
        }) {
            users.addAll((List<User>) in.readObject());
        } catch (Exception e) {
            ULogUtil.e(TAG, "read " + file + " failed", e);
        }
        return users;
    }

    private static void write(File file, List<User> users) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new ArrayList<>(users));
        } catch (Exception e) {
            ULogUtil.e(TAG, "write " + file + " failed", e);
        }
    }
}
