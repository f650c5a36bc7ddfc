/*
 * Three change kinds, DELETE, UPDATE and ADD, stored in the handler field of several events here.
 */
package cn.com.pelnotor.kanyu.events;

public enum HANDLER {
    DELETE,
    UPDATE,
    ADD
}
