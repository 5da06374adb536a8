/*
 * Contract for TLS material that can be read again from a store path and password.
 */
package com.huawei.thor.profiler.tls;

import java.security.KeyStoreException;

public interface ReloadableSelfSignedTlsManager {

    void reload(String storePath, char[] password) throws KeyStoreException;

}
