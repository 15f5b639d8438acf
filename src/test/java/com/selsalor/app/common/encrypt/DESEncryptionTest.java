/*
 * Checks DESEncryption against an independent DES decryption written with the JDK Cipher API. The
 * Base64 output of encrypt must decrypt back to the plaintext with the same key. The second test
 * sets the application's app key and expects the one-argument encrypt to use it.
 */
package com.selsalor.app.common.encrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.selsalor.app.manager.NaKeApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DESEncryptionTest {

    private static String decrypt(String data, String key) throws Exception {
        // Only the key's first 8 characters are used, so k3y-from-licence becomes k3y-from; the
        // key needs at least 8 characters or substring throws.
        byte[] k = key.substring(0, 8).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // The same 8 bytes serve as both the DES key and the CBC IV.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "DES"), new IvParameterSpec(k));
        // The cipher text is Base64-decoded before decryption, and the result is read as UTF-8, so
        // multibyte text like the member string round-trips.
        return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    @Test
    public void fieldDecryptsBackWithTheSameKey() throws Exception {
        String cipherText = DESEncryption.encrypt("会员 0012", "globexco");
        assertNotEquals("会员 0012", cipherText);
        assertEquals("会员 0012", decrypt(cipherText, "globexco"));
    }

    @Test
    public void defaultKeyIsTheInterfaceKeyOfTheLicence() throws Exception {
        // The key is set before encrypting, so the one-argument encrypt picks it up.
        NaKeApplication.getInstance().setAppKey("k3y-from-licence");
        assertEquals("Login", decrypt(DESEncryption.encrypt("Login"), "k3y-from-licence"));
    }
}
