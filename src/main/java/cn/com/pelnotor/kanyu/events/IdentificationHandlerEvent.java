/*
 * Pairs a HANDLER change kind with an identification id, both held in public mutable fields.
 */
package cn.com.pelnotor.kanyu.events;

public class IdentificationHandlerEvent {
    public HANDLER handler;
    public long identificationId;

    public IdentificationHandlerEvent(HANDLER handler, long identificationId) {
        this.handler = handler;
        this.identificationId = identificationId;
    }
}
