/*
 * Trust manager that reads its trusted certificates from a key store file through the shared
 * SslEngineFactory. The path-and-password constructor loads the store at once and fails if it
 * can't.
 */
package com.huawei.thor.profiler.tls;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Optional;

public class KeyStoreBasedTrustManager extends ReloadableTrustManager {

    KeyStoreBasedTrustManager(String storePath, char[] password) throws KeyStoreException,
            NoSuchAlgorithmException {

        reload(storePath, password);
    }

    @Override
    Optional<KeyStore> reloadTrustStore(String storePath, char[] password) {
        return SslEngineFactory.getInstance().loadKeyStore(password, storePath);
    }

    /**
     * Leaves the delegate unset, so certificate checks throw CertificateException until a reload
     * succeeds.
     */
    public KeyStoreBasedTrustManager() {
    }

}
