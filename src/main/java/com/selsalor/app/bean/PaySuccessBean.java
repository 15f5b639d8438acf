/*
 * Declares no fields or methods and serves only as a serializable type.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class PaySuccessBean implements Serializable {
}
