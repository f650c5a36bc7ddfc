/*
 * Field-less marker type; an instance carries no data, so only its type tells receivers anything.
 */
package cn.com.pelnotor.kanyu.events;

public class AccountNumberAndSecurityCloseEvent {
}
