/*
 * Immutable pair of a HANDLER change kind and the long enterprise id it concerns.
 */
package cn.com.pelnotor.kanyu.events;

public class EnterpriseActivityEvent {
    public final HANDLER handler;
    public final long enterpriseId;

    public EnterpriseActivityEvent(HANDLER handler, long enterpriseId) {
        this.handler = handler;
        this.enterpriseId = enterpriseId;
    }
}
