// Plain stand-in for BGAQRCode's BarcodeType (see QRCodeView): the kinds of code to look for.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ALL, ONE_DIMENSION, HIGH_FREQUENCY
}
