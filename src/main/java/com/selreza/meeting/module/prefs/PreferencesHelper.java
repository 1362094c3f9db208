/*
 * Keeps the login account, password, device number and an ad flag in one private SharedPreferences
 * file, and encrypts the password before it is written. setLoginPassword passes the text through
 * encrypt, which uses the public key of an RSA pair held in the Android Keystore and
 * Base64-encodes the bytes. getLoginPassword reverses this in decrypt with the private key.
 * encrypt and decrypt call passwordKeys for any non-empty input, and that call creates the pair on
 * first use. A failure on either side gives an empty string instead of an exception.
 */
package com.selreza.meeting.module.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import com.selreza.meeting.base.BaseApp;
import com.selreza.meeting.constants.Constants;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.Cipher;
import javax.inject.Inject;
import javax.inject.Singleton;
import javax.security.auth.x500.X500Principal;

@Singleton
public class PreferencesHelper implements IPreferencesHelper {

    private static final String KEY_STORE = "AndroidKeyStore";
    /**
     * Alias of the key pair and part of its certificate subject; encrypt, decrypt and passwordKeys
     * all look the pair up by this name.
     */
    private static final String PASSWORD_KEY = "sp_password";
    private static final String PASSWORD_CIPHER = "RSA/ECB/PKCS1Padding";

    /**
     * Opened at construction through BaseApp.getInstance(), whichever constructor runs.
     */
    private SharedPreferences mPreferences = BaseApp.getInstance().getSharedPreferences(Constants.SHARED_PREFERENCES, Context.MODE_PRIVATE);

    @Inject
    public PreferencesHelper(Context context) {
    }

    public PreferencesHelper() {
    }

    @Override
    public void setLoginAccount(String loginAccount) {
        mPreferences.edit().putString(Constants.SP_ACCOUNT, loginAccount).apply();
    }

    @Override
    public void setLoginPassword(String loginPassword) {
        // A null password throws in encrypt before its try block; text that fails to encrypt is
        // saved as an empty string.
        mPreferences.edit().putString(Constants.SP_PASSWORD, encrypt(loginPassword)).apply();
    }

    @Override
    public void setDeviceNumber(String deviceNumber) {
        mPreferences.edit().putString(Constants.SP_DEVICE, deviceNumber).apply();
    }

    @Override
    public String getLoginAccount() {
        return mPreferences.getString(Constants.SP_ACCOUNT, "");
    }

    @Override
    public String getLoginPassword() {
        return decrypt(mPreferences.getString(Constants.SP_PASSWORD, ""));
    }

    @Override
    public String getDeviceNumber() {
        return mPreferences.getString(Constants.SP_DEVICE, "");
    }

    @Override
    public void setShowAd(boolean showAd) {
        mPreferences.edit().putBoolean(Constants.SP_SHOWAD, showAd).apply();
    }

    @Override
    public Boolean getShowAd() {
        // Defaults to true, so ads show until setShowAd(false) has been stored.
        return mPreferences.getBoolean(Constants.SP_SHOWAD, true);
    }

    /**
     * 密码用 Android Keystore 中的密钥加密后保存；加密不成则不保存
     */
    private static String encrypt(String password) {
        if (password.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(PASSWORD_CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, passwordKeys().getCertificate(PASSWORD_KEY).getPublicKey());
            // With PKCS1 padding, input longer than one RSA block can hold makes doFinal throw, so
            // encrypt returns an empty string for such a password.
            return Base64.encodeToString(cipher.doFinal(password.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 解不开（如旧版保存的明文）则视为未保存，需重新登录
     */
    private static String decrypt(String stored) {
        if (stored.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(PASSWORD_CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, passwordKeys().getKey(PASSWORD_KEY, null));
            // NO_WRAP must match the flag used by encrypt; bad Base64 or a key mismatch throws and
            // is caught below.
            return new String(cipher.doFinal(Base64.decode(stored, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressWarnings("deprecation")
    private static KeyStore passwordKeys() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        keyStore.load(null);
        // The pair is generated only when the alias is missing, so later calls reuse it and
        // passwords already saved stay readable.
        if (!keyStore.containsAlias(PASSWORD_KEY)) {
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, 30);
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", KEY_STORE);
            generator.initialize(new KeyPairGeneratorSpec.Builder(BaseApp.getInstance())
                    .setAlias(PASSWORD_KEY)
                    .setSubject(new X500Principal("CN=" + PASSWORD_KEY))
                    .setSerialNumber(BigInteger.ONE)
                    .setStartDate(new Date())
                    .setEndDate(end.getTime())
                    .build());
            generator.generateKeyPair();
        }
        return keyStore;
    }
}
