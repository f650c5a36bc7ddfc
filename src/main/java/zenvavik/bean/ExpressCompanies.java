/*
 * Read-only courier company made of a long id and a name.
 */
package zenvavik.bean;

import java.io.Serializable;

/**
 * 快递公司
 */
public class ExpressCompanies implements Serializable {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
