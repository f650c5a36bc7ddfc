/*
 * Wraps a set of message ids for one request; being a Set, it holds no duplicate id.
 */
package zenvavik.bean.post;

import java.io.Serializable;
import java.util.Set;

/**
 * 一组消息 id
 */
public class MessageIds implements Serializable {
    private Set<Long> ids;

    public MessageIds(Set<Long> ids) {
        this.ids = ids;
    }
}
