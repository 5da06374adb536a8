/*
 * Wraps a JDK X509TrustManager that can be replaced at runtime. reload asks the subclass for a key
 * store through reloadTrustStore, builds a default-algorithm TrustManagerFactory from it and keeps
 * the first X509TrustManager it produces. The two certificate checks and getAcceptedIssuers
 * delegate to that manager. Before any successful reload the checks reject every chain and no
 * issuers are listed. A failed reload leaves the previous manager in place.
 */
package com.huawei.thor.profiler.tls;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Optional;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ReloadableTrustManager implements X509TrustManager, ReloadableSelfSignedTlsManager {

    private static final Logger log = LoggerFactory.getLogger(ReloadableTrustManager.class);

    /**
     * Null until the first successful reload, then replaced by each later successful one.
     */
    private X509TrustManager trustManager;

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (trustManager == null) {
            // no trust store loaded: nothing can be trusted
            throw new CertificateException("trust manager is not loaded.");
        }
        trustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (trustManager == null) {
            // no trust store loaded: nothing can be trusted
            throw new CertificateException("trust manager is not loaded.");
        }
        trustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        if (trustManager != null) {
            return trustManager.getAcceptedIssuers();
        } else {
            // Returns an empty array rather than null when nothing is loaded.
            return new X509Certificate[0];
        }
    }

    @Override
    public void reload(String storePath, char[] password) throws KeyStoreException {

    	log.info("reloading trust manager");
    	
        try {
            Optional<KeyStore> trustStore = reloadTrustStore(storePath, password);
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // An empty Optional from the subclass becomes a KeyStoreException here, which the
            // catch below logs and rethrows.
            factory.init(trustStore.orElseThrow(() -> new KeyStoreException("trust store is not loaded.")));

            TrustManager[] tms = factory.getTrustManagers();
            // Only the first X509TrustManager is taken. If the factory returns none, the old
            // manager stays and no error is raised.
            for (TrustManager tm : tms) {
                if (tm instanceof X509TrustManager) {
                	log.info("trust manager is reloaded.");
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
        } catch (KeyStoreException e) {
            log.error("failed to load/reload trust manager. e.getMessage() : {}", e.getMessage());
            throw e;
        } catch (NoSuchAlgorithmException e) {
            log.error("failed to load/reload trust manager. e.getMessage() : {}", e.getMessage());
            // Wrapped so that callers only handle the KeyStoreException declared by the interface.
            throw new KeyStoreException(e);
        }
    }

    /**
     * Subclass hook: return the trust store for the given path and password, or empty when it
     * cannot be loaded.
     */
    abstract Optional<KeyStore> reloadTrustStore(String storePath, char[] password);

}
