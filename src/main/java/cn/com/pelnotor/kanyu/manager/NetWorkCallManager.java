/*
 * Tracks in-flight Retrofit calls by string key so they can be cancelled one at a time or all
 * together; adding under an existing key cancels the old call before replacing it.
 */
package cn.com.pelnotor.kanyu.manager;

import cn.com.pelnotor.kanyu.utils.CallUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit.Call;

/*
    网络管理器
*/
public class NetWorkCallManager {
    private boolean cancelled = false;
    private Map<String, Call> calls = new HashMap<>();

    public void cancelAll() {
        for (String key : calls.keySet()) {
            this.cancelCall(key);
        }
        calls.clear();
        // Nothing here clears this flag, so isCancelled stays true after cancelAll.
        cancelled = true;
    }

    public void cancelCall(String key) {
        CallUtils.cancelQuietly(calls.get(key));
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void addCall(String key, Call call) {
        if (calls.containsKey(key)) {
            cancelCall(key);
        }
        calls.put(key, call);
    }

    /**
     * Only forgets the call; it is not cancelled.
     */
    public void removeCall(String key) {
        calls.remove(key);
    }
}
