/*
 * Lets TLS key selection change after a key store is reloaded. reload loads the store through
 * SslEngineFactory, initialises a KeyManagerFactory of the default algorithm with the same
 * password as key password, and keeps the first X509KeyManager that factory yields. Each selection
 * method then delegates to that stored manager.
 */
package com.huawei.thor.profiler.tls;

import java.net.Socket;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedKeyManager;
import javax.net.ssl.X509KeyManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Delegates key selection to an X509 key manager over a key store that reload() can swap; until
 * the first successful reload no key is offered.
 */
public class ReloadableKeyManager extends X509ExtendedKeyManager implements ReloadableSelfSignedTlsManager {

    private static final Logger log = LoggerFactory.getLogger(ReloadableKeyManager.class);

    /**
     * Only reload assigns this field. A failed reload, or a factory with no X509KeyManager, leaves
     * the previous manager in place.
     */
    private X509KeyManager keyManager;

    /**
     * Loads the key store at construction; a load failure surfaces as KeyStoreException.
     */
    ReloadableKeyManager(String keyStorePath, char[] password) throws KeyStoreException, NoSuchAlgorithmException {
        reload(keyStorePath, password);
    }

    @Override
    public void reload(String storePath, char[] password) throws KeyStoreException {
        log.info("reloading key manager");
        try {
            // An empty Optional becomes a KeyStoreException, so a store that cannot be loaded
            // reaches callers as the same exception type as the wrapped failures below.
            KeyStore keyStore = SslEngineFactory.getInstance().loadKeyStore(password, storePath)
                    .orElseThrow(() -> new KeyStoreException("failed to load the key store."));
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore, password);
            // Stops at the first X509KeyManager. If the array has none, the field keeps its old
            // value and no error is raised.
            for (KeyManager km : factory.getKeyManagers()) {
                if (km instanceof X509KeyManager) {
                    log.info("key manager is reloaded.");
                    keyManager = (X509KeyManager) km;
                    break;
                }
            }
        } catch (NoSuchAlgorithmException | UnrecoverableKeyException e) {
            log.error("failed to load/reload key manager. e.getMessage() : {}", e.getMessage());
            throw new KeyStoreException(e);
        }
    }

    @Override
    public String[] getClientAliases(String keyType, Principal[] issuers) {
        return keyManager == null ? null : keyManager.getClientAliases(keyType, issuers);
    }

    @Override
    public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
        return keyManager == null ? null : keyManager.chooseClientAlias(keyType, issuers, socket);
    }

    @Override
    public String[] getServerAliases(String keyType, Principal[] issuers) {
        return keyManager == null ? null : keyManager.getServerAliases(keyType, issuers);
    }

    @Override
    public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
        return keyManager == null ? null : keyManager.chooseServerAlias(keyType, issuers, socket);
    }

    @Override
    public String chooseEngineServerAlias(String keyType, Principal[] issuers, SSLEngine engine) {
        // The engine is dropped: the delegate's socket-based chooseServerAlias gets a null socket,
        // so alias choice cannot depend on this engine.
        return keyManager == null ? null : keyManager.chooseServerAlias(keyType, issuers, null);
    }

    @Override
    public X509Certificate[] getCertificateChain(String alias) {
        return keyManager == null ? null : keyManager.getCertificateChain(alias);
    }

    @Override
    public PrivateKey getPrivateKey(String alias) {
        return keyManager == null ? null : keyManager.getPrivateKey(alias);
    }
}
