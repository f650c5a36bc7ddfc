/*
 * Reports whether editing is allowed, with a reason string alongside; both are plain fields behind
 * direct accessors.
 */
package zenvavik.bean;

public class CanEditor {
    private boolean editable;
    private String reason;

    public String getReason() {
        return reason;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
