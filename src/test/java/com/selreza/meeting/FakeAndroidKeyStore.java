/*
 * Keeps RSA key pairs in a static map under their alias and registers them with the JCA under the
 * provider name "AndroidKeyStore", so the app's key store and key pair generator calls find them.
 * A test calls install first, which empties the map. Then the app asks Generator for a pair,
 * giving a KeyPairGeneratorSpec that carries the alias, and the pair is stored under that alias.
 * Store then answers every lookup, listing and delete from the same map. Any entry type or
 * operation the map cannot back throws UnsupportedOperationException.
 */
package com.selreza.meeting;

import android.security.KeyPairGeneratorSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * Test stand-in for the device's Android Keystore, which Robolectric lacks: RSA key pairs made by the JDK and kept in
 * memory under their alias, with just what the app's password store calls.
 */
public final class FakeAndroidKeyStore extends Provider {
    /**
     * Shared by every Generator and Store instance, so a pair one generates is seen by the other.
     * Entries live until the next install or engineDeleteEntry.
     */
    private static final Map<String, KeyPair> KEYS = new HashMap<>();

    private FakeAndroidKeyStore() {
        // The provider name must be "AndroidKeyStore", because the JCA looks providers up by that
        // name.
        super("AndroidKeyStore", "1.0", "test stand-in of the Android Keystore");
        // The JCA creates the service class from this name by reflection, so Store and Generator
        // must stay public static classes with a no-argument constructor.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", Generator.class.getName());
    }

    /** Installs an empty key store, as on a freshly installed app. */
    public static void install() {
        // Removing the earlier instance first means re-running install each test leaves one
        // provider registered, not a growing list.
        Security.removeProvider("AndroidKeyStore");
        // Keys from a previous test are dropped, so each test starts with no alias present.
        KEYS.clear();
        Security.addProvider(new FakeAndroidKeyStore());
    }

    /**
     * Turns an initialize call carrying the alias, followed by generateKeyPair, into a stored RSA
     * pair.
     */
    public static final class Generator extends KeyPairGeneratorSpi {
        private String alias;

        @Override
        public void initialize(int keySize, SecureRandom random) {
            // A bare key size gives no alias to store the pair under, so only the spec form is
            // accepted.
            throw new UnsupportedOperationException("the Android Keystore takes a spec with the alias");
        }

        @Override
        public void initialize(AlgorithmParameterSpec spec, SecureRandom random) {
            // The spec is cast without a type check, so any spec other than KeyPairGeneratorSpec
            // fails with ClassCastException.
            alias = ((KeyPairGeneratorSpec) spec).getKeystoreAlias();
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                // The JDK's own RSA generator makes the pair. Looking it up by algorithm name
                // alone relies on the JDK provider coming ahead of this one.
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
                rsa.initialize(2048);
                KeyPair pair = rsa.generateKeyPair();
                // Generating again under the same alias replaces the earlier pair.
                KEYS.put(alias, pair);
                return pair;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Answers the app's KeyStore calls directly from KEYS.
     */
    public static final class Store extends KeyStoreSpi {
        /**
         * Nothing is read from the stream, since the keys only exist in memory.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            // An unknown alias yields null rather than an exception, as a real key store would.
            return KEYS.containsKey(alias) ? KEYS.get(alias).getPrivate() : null;
        }

        /**
         * Wraps the alias's public key in an X.509-typed Certificate. Callers use it only for
         * getPublicKey, and getEncoded returns the key's encoding.
         */
        @Override
        public Certificate engineGetCertificate(String alias) {
            if (!KEYS.containsKey(alias)) {
                return null;
            }
            PublicKey key = KEYS.get(alias).getPublic();
            return new Certificate("X.509") {
                @Override
                public byte[] getEncoded() {
                    return key.getEncoded();
                }

                @Override
                public void verify(PublicKey publicKey) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void verify(PublicKey publicKey, String provider) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public String toString() {
                    return "certificate of " + alias;
                }

                @Override
                public PublicKey getPublicKey() {
                    return key;
                }
            };
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // The chain holds just the one certificate for the alias, or is null when the alias is
            // unknown.
            return KEYS.containsKey(alias) ? new Certificate[]{engineGetCertificate(alias)} : null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            // Removing an unknown alias does nothing.
            KEYS.remove(alias);
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }
    }
}
