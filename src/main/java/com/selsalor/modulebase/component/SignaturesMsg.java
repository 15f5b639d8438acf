/*
 * Turns the first entry of an app's signature array into an X.509 certificate or an MD5 hex
 * string; later entries are ignored and an empty array fails with an index error.
 */
package com.selsalor.modulebase.component;

import android.content.pm.Signature;

import com.selsalor.modulebase.encrypt.MD5Utility;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * 应用签名信息: 第一个签名的证书与其 MD5
 */
public class SignaturesMsg {

    public static X509Certificate getX509Certificate(Signature[] signatures) {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            return (X509Certificate) factory.generateCertificate(
                    new ByteArrayInputStream(signatures[0].toByteArray()));
        } catch (CertificateException e) {
            // Unchecked so callers need no throws clause; the original cause is kept.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 签名字节的 MD5, 32 位小写十六进制
     */
    public static String signatureMD5(Signature[] signatures) {
        return MD5Utility.toHex(MD5Utility.md5(signatures[0].toByteArray()));
    }
}
