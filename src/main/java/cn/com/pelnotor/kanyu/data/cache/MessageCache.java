/*
 * Maps a string key to a type number and a set of long ids; the Uri getters form that key with
 * toString. addId and addParsedId create the entry for a key on first use and fix its type there.
 * The getters return null or -1 for unknown keys. getTypesWithoutIds scans every entry for ones
 * that were registered but hold no ids.
 */
package cn.com.pelnotor.kanyu.data.cache;

import android.net.Uri;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MessageCache {

    private MessageCache() {
    }

    /**
     * Built lazily on the first getInstance call, with no synchronization around the null check.
     */
    private static MessageCache instance;
    private Map<String, MsgInner> messageInners = new HashMap<>();

    public static MessageCache getInstance() {
        if (instance == null) {
            instance = new MessageCache();
        }
        return instance;
    }

    /**
     * msgType matters only when the entry is created; later calls for the same address keep the
     * first type.
     */
    private MsgInner getOrCreateInner(String address, int msgType) {
        MsgInner inner = messageInners.get(address);
        if (inner == null) {
            inner = new MsgInner(msgType);
            messageInners.put(address, inner);
        }
        return inner;
    }

    public Set<Long> getIds(Uri uri) {
        if (uri != null) {
            return getIdsByKey(uri.toString());
        } else {
            return null;
        }
    }

    /**
     * Returns the entry's own set, not a copy, so changes made by the caller show up here.
     */
    public Set<Long> getIdsByKey(String key) {
        MsgInner msgInner = this.messageInners.get(key);
        return msgInner == null ? null : msgInner.ids;
    }

    public int getType(Uri uri) {
        return uri != null ? getTypeByKey(uri.toString()) : -1;
    }

    public int getTypeByKey(String address) {
        MsgInner msgInner = this.messageInners.get(address);
        return msgInner == null ? -1 : msgInner.type;
    }

    /**
     * Entries reach this state through addParsedId with an unparseable id; for example, id "abc"
     * for address A with type 3 puts 3 in the result.
     */
    public Set<Integer> getTypesWithoutIds() {
        Set<Integer> types = new HashSet<>();
        for (MsgInner inner : messageInners.values()) {
            if (inner.ids.isEmpty()) {
                types.add(inner.type);
            }
        }
        return types;
    }

    public void addId(String address, int type, Long id) {
        getOrCreateInner(address, type).addId(id);
    }

    public void addParsedId(String address, int type, String sId) {
        try {
            long id = Long.parseLong(sId);
            addId(address, type, id);
        } catch (NumberFormatException ignore) {
            // A bad id still registers the address, so its type is recorded.
            getOrCreateInner(address, type);
        }
    }

    static class MsgInner {
        final int type;
        final Set<Long> ids = new HashSet<>();

        MsgInner(int type) {
            this.type = type;
        }

        void addId(Long id) {
            ids.add(id);
        }
    }

}
