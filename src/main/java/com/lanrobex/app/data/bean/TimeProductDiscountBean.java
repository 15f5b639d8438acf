/*
 * Serializable type with no members, so an instance carries no data.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class TimeProductDiscountBean implements Serializable {
}
