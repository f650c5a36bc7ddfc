/*
 * Empty type with no fields; only its class identifies it.
 */
package cn.com.pelnotor.kanyu.events;

public class SettingLoginOut {
}
