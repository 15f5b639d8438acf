/*
 * Turns a parameter value into Base64 DES ciphertext, using either the application's stored key or
 * a key passed in.
 */
package com.selsalor.app.common.encrypt;

import android.util.Base64;

import com.selsalor.app.manager.NaKeApplication;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 接口参数加密：DES/CBC/PKCS5Padding，密钥的前 8 个字节同时作为向量，结果 Base64
 */
public class DESEncryption {

    /**
     * 用开通许可返回的接口密钥（AppKey）加密
     */
    public static String encrypt(String data) {
        return encrypt(data, NaKeApplication.getInstance().getAppKey());
    }

    /**
     * @return 密文，data 为 null 时返回 null
     */
    public static String encrypt(String data, String key) {
        if (data == null) return null;
        try {
            // DESKeySpec uses only the first 8 UTF-8 bytes of the key and rejects shorter keys.
            // That failure, like a null key, comes out as the IllegalStateException below.
            DESKeySpec keySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(keySpec),
                    new IvParameterSpec(keySpec.getKey()));
            // NO_WRAP keeps the result on one line so it can go as a single form value. Any input
            // of 0 to 7 bytes pads to one 8-byte block and gives 12 Base64 characters.
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("DES encrypt failed", e);
        }
    }
}
