/*
 * Trust manager whose reload step never supplies a key store, so each reload fails with
 * KeyStoreException.
 */
package com.huawei.thor.profiler.tls;

import java.security.KeyStore;
import java.util.Optional;

public class CertificateBasedTrustManager extends ReloadableTrustManager {

    @Override
    Optional<KeyStore> reloadTrustStore(String storePath, char[] password) {
        return Optional.empty();
    }

}
