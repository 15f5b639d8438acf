/*
 * An empty class with no fields or methods.
 */
package com.lanrobex.app.net.http.response;

public class PaymentConfig {

}
