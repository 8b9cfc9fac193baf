/*
 * Field-less marker type; an instance carries no data beyond its class.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class MoneyChange {
}
