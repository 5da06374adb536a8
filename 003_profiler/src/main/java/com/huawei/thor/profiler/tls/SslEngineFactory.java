/*
 * Builds TLS contexts for the profiler in two ways. A server-side context takes both key and trust
 * material from one JKS key store. A client-side context trusts a single X.509 root certificate
 * file. The class is a lazily created singleton. Key-store contexts are cached by path, so a
 * second request for that path returns the first context even when the password differs. Their key
 * and trust managers are also registered so that reload can push new store contents into them
 * without rebuilding the context. Load failures are logged and end as empty Optionals instead of
 * exceptions.
 */
package com.huawei.thor.profiler.tls;

import com.huawei.thor.profiler.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ServerSocketFactory;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SslEngineFactory implements ReloadableSelfSignedTlsManager {

    private static final Logger log = LoggerFactory.getLogger(SslEngineFactory.class);

    public static final String[] ENABLED_PROTOCOLS = {"TLSv1.2"};
    public static final String[] ENABLED_CIPHER_SUITES = {"TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384"};

    /**
     * File name of the root certificate that locateRootCertificate looks for under the pki
     * directory.
     */
    public static final String ROOT_CA = "7d9532e2-2201-40e3-b2a3-99ee820d81fc";

    /**
     * Used both for key stores on disk and for the in-memory store built from a single
     * certificate.
     */
    private static final String KEY_STORE_TYPE = "jks";
    private static final String ROOT_CERT_ALIAS = "Profiler Root Cert";
    /**
     * Serves both as the CertificateFactory type and as the TrustManagerFactory algorithm name.
     */
    private static final String ROOT_CERT_TYPE = "X509";
    private static final String TLS_PROTOCOL = "TLSv1.2";
    /**
     * Created by the first getInstance call.
     */
    private static SslEngineFactory instance;

    /**
     * Filled only by the key-store loader, keyed by store path; the certificate loader also reads
     * it by certificate path.
     */
    private final Map<String, SSLContext> contexts = new ConcurrentHashMap<>();
    /**
     * Managers of each cached key-store context, under the same path key, so that reload can reach
     * them.
     */
    private final Map<String, ReloadableSelfSignedTlsManager> trustManagers = new ConcurrentHashMap<>();
    private final Map<String, ReloadableSelfSignedTlsManager> keyManagers = new ConcurrentHashMap<>();

    private SslEngineFactory() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized SslEngineFactory getInstance() {

        if (instance == null) {
            instance = new SslEngineFactory();
        }

        return instance;
    }

    /**
     * Resolves <jar dir>/../pki/<ROOT_CA>; for a jar directory /opt/profiler/lib the result is
     * /opt/profiler/pki/ followed by ROOT_CA. It returns null when the jar directory can't be
     * found or the path can't be built.
     */
    public static String locateRootCertificate() {

        File jarDir = FileUtils.findJarDir(SslEngineFactory.class).orElse(null);

        String result = null;

        if (jarDir != null) {

            try {

                // the root certificate lives in the pki directory beside the jar's directory
                Path path = Paths.get(jarDir.getPath(), File.separator, "..", File.separator, "pki", File.separator, ROOT_CA);
                File file = path.toFile();

                // getCanonicalPath removes the ".." segment. It runs before the existence check,
                // so a missing file is only warned about and its path is still returned.
                result = file.getCanonicalPath();

                if (!file.exists()) {
                    log.warn("client ca certificate is gone. path : {}", path.toString());
                }

            } catch (InvalidPathException | UnsupportedOperationException | IOException e) {
                log.error("failed to locate client ca certificate. e.getMessage() : {}", e.getMessage());
                log.debug("failed to locate client ca certificate. stack trace : ", e);
            }
        }

        return result;
    }

    /**
     * Failures are logged, not thrown. The Optional is empty when the file can't be opened or the
     * JKS type is unavailable.
     */
    public Optional<KeyStore> loadKeyStore(final char[] password, String keyStorePath) {
        KeyStore keystore = null;

        try (FileInputStream fis = new FileInputStream(keyStorePath)) {
            keystore = KeyStore.getInstance(KEY_STORE_TYPE);
            keystore.load(fis, password);
        } catch (NoSuchAlgorithmException | CertificateException | KeyStoreException | IOException e) {
            log.error("failed to load key store from the store path {}. e.getMassage() : {}", keyStorePath, e.getMessage());
            log.debug("failed to load key store from the store path. stack trace : ", e);
        }

        return Optional.ofNullable(keystore);
    }

    /**
     * Parses one X.509 certificate from the file. Any read or parse failure is logged and gives
     * empty.
     */
    public Optional<Certificate> loadCertificate(String path) {

        try (InputStream input = new FileInputStream(path)) {

            Certificate rootCert = CertificateFactory.getInstance(ROOT_CERT_TYPE).generateCertificate(input);
            return Optional.ofNullable(rootCert);

        } catch (CertificateException | IOException e) {
            log.error("failed to load certificate. The certificate file does not exist.");
            log.debug("failed to load certificate. stack trace : ", e);
        }

        return Optional.empty();
    }

    /**
     * A cache hit returns at once and ignores the password, so a changed password only takes
     * effect through reload.
     */
    private Optional<SSLContext> loadSslContextFromKeyStore(final char[] password, String keyStorePath) {
        Objects.requireNonNull(keyStorePath, "key store path must not be null.");
        SSLContext context = contexts.get(keyStorePath);

        if (context != null) {
            log.warn("loading tls context {} from cache.", keyStorePath);
            return Optional.of(context);
        }

        try {
            // This constructor loads the store at once and throws KeyStoreException when it can't,
            // which lands in the catch below.
            KeyStoreBasedTrustManager trustManager = new KeyStoreBasedTrustManager(keyStorePath, password);
            ReloadableKeyManager keyManager = new ReloadableKeyManager(keyStorePath, password);

            TrustManager[] tms = new TrustManager[]{trustManager};
            KeyManager[] kms = new KeyManager[]{keyManager};
            context = SSLContext.getInstance(TLS_PROTOCOL);
            // A null SecureRandom lets the JDK choose its default source.
            context.init(kms, tms, null);

            // putIfAbsent settles a race between threads building the same path. The thread that
            // loses returns the winner's context and does not register its own managers, so reload
            // reaches only the managers in use.
            SSLContext existing = contexts.putIfAbsent(keyStorePath, context);
            if (existing != null) {
                return Optional.of(existing);
            }
            keyManagers.put(keyStorePath, keyManager);
            trustManagers.put(keyStorePath, trustManager);

            return Optional.of(context);
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            log.error("failed to load the TLS context from the key store path : {}. e.getMessage() : {}", keyStorePath,
                    e.getMessage());
            log.debug("failed to load the TLS context from the key store path. stack trace : ", e);
        }

        return Optional.empty();
    }

    /**
     * Builds a client-only context with no key managers that trusts only the certificate in the
     * given file. It reads the cache but never stores into it, so each call builds a new context
     * unless a key-store context is already cached under the same path.
     */
    private Optional<SSLContext> loadSslContextFromCertificate(String rootCertificatePath) {
        Objects.requireNonNull(rootCertificatePath, "root certificate path must not be null.");
        SSLContext context = contexts.get(rootCertificatePath);

        if (context != null) {
            log.warn("loading tls context {} from cache.", rootCertificatePath);
            return Optional.of(context);
        }

        try {
            // If the certificate can't be read or the trust store can't be built, tmf is empty and
            // the method returns empty.
            Optional<TrustManagerFactory> tmf = loadCertificate(rootCertificatePath)
                    .flatMap(this::loadTrustManagerFromCertificateOnly);

            if (tmf.isPresent()) {
                TrustManager[] managers = tmf.get().getTrustManagers();
                context = SSLContext.getInstance(TLS_PROTOCOL);
                context.init(null, managers, new SecureRandom());
                return Optional.of(context);
            }
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            log.error("failed to load context from certificate. e.getMessage() : {}", e.getMessage());
            log.debug("failed to load context from certificate. stack trace : ", e);
        }

        return Optional.empty();
    }

    /**
     * Puts the certificate under a fixed alias in an empty in-memory JKS store and initialises a
     * TrustManagerFactory from it. When the store or the factory can't be created, the lambda
     * returns null and map turns that into empty.
     */
    private Optional<TrustManagerFactory> loadTrustManagerFromCertificateOnly(final Certificate certificate) {
        return Optional.ofNullable(certificate).map((cert) -> {
            TrustManagerFactory tmf = null;

            try {
                KeyStore trustStore = KeyStore.getInstance(KEY_STORE_TYPE);
                // load(null, null) initialises an empty store; without it setCertificateEntry
                // throws KeyStoreException.
                trustStore.load(null, null);
                trustStore.setCertificateEntry(ROOT_CERT_ALIAS, cert);

                tmf = TrustManagerFactory.getInstance(ROOT_CERT_TYPE);
                tmf.init(trustStore);
            } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException e) {
                log.error("failed to create trust store from single certificate. e.getMessage() : {}", e.getMessage());
                log.debug("failed to create trust store from single certificate. stack trace : ", e);
            }

            return tmf;
        });
    }

    /**
     * Client socket factory whose context trusts only the certificate at the given path; empty
     * when that context can't be built.
     */
    public Optional<SSLSocketFactory> getSslSocketFactory(String rootCertificate) {
        return this.loadSslContextFromCertificate(rootCertificate).map((sslContext) -> {
            SSLSocketFactory factory = sslContext.getSocketFactory();
            log.debug("supported suites : {}", Arrays.toString(factory.getSupportedCipherSuites()));
            return factory;
        });
    }

    /**
     * Server socket factory from the cached or newly built key-store context for this path; empty
     * when loading fails.
     */
    public Optional<ServerSocketFactory> getSslServerSocketFactory(String keystore, final char[] password) {
        return this.loadSslContextFromKeyStore(password, keystore).map(SSLContext::getServerSocketFactory);
    }

    /**
     * Pushes the same path and password into every registered key manager, then every trust
     * manager, whatever path each one was built from. A failure in one manager is logged and does
     * not stop the rest.
     */
    @Override
    public void reload(String storePath, char[] password) {

        keyManagers.forEach((unusedKey, manager) -> reload(manager, "key", storePath, password));

        trustManagers.forEach((unusedKey, manager) -> reload(manager, "trust", storePath, password));
    }

    /**
     * Catches only KeyStoreException. The trust manager has already logged its own error before
     * rethrowing, so its failure is logged twice.
     */
    private void reload(ReloadableSelfSignedTlsManager manager, String tag, String storePath, char[] password) {
        try {
            manager.reload(storePath, password);
        } catch (KeyStoreException e) {
            log.warn("failed to reload {} manager. e.getMessage() : {}", tag, e.getMessage());
            log.debug("failed to reload manager. stack trace : ", e);
        }
    }

}
