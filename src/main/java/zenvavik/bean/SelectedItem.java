/*
 * Wraps a read-only list of string values.
 */
package zenvavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 百科编辑中的多选项
 */
public class SelectedItem implements Serializable {
    private List<String> values;

    public List<String> getValues() {
        return values;
    }
}
