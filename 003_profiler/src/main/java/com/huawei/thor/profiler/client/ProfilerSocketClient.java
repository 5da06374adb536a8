/*
 * Opens a TLS socket to a profiler server and hands the result to a ConnectCallback. connect
 * chooses the root certificate (the target's pki, or a located default), obtains an
 * SSLSocketFactory from SslEngineFactory and calls buildConnect. buildConnect sets buffers and
 * keepalive, restricts protocols and cipher suites, registers a handshake listener that wraps the
 * socket in a WireIo for onComplete, and starts the handshake. An IOException anywhere in setup is
 * logged and passed to onFailure.
 */
package com.huawei.thor.profiler.client;

import com.huawei.thor.profiler.ProfilerSocketInfo;
import com.huawei.thor.profiler.tls.SslEngineFactory;
import com.huawei.thor.profiler.wire.WireIo;

import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;
import java.util.Optional;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfilerSocketClient {
    private static final Logger log = LoggerFactory.getLogger(ProfilerSocketClient.class);

    public static void connect(ProfilerSocketInfo target, ConnectCallback callback) {

        Socket socket = null;
        boolean isConnect = false;
        try {
            // orElse evaluates its argument eagerly, so locateRootCertificate runs even when the
            // target supplies pki, whose value still takes precedence.
            String rootCertificatePath = Optional.ofNullable(target.getPki()).orElse(SslEngineFactory.locateRootCertificate());
            Optional<SSLSocketFactory> factoryOptional = SslEngineFactory.getInstance().getSslSocketFactory(rootCertificatePath);

            // With no factory the failure is only logged; the callback gets neither onComplete nor
            // onFailure.
            if (factoryOptional.isPresent()) {
                socket = buildConnect(factoryOptional.get(), target, callback);
                isConnect = true;
            } else {
                log.error("Failed to get SSLSocketFactory instance");
            }
        } catch (IOException exc) {
            log.error("failed to connect profiler server {}. ex.getMessage() : {}", target, exc.getMessage());
            if (log.isDebugEnabled()) {
                log.error("failed to connect profiler server. stack trace : ", exc);
            }

            if (callback != null) {
                callback.onFailure(exc);
            }
        } finally {
            try {
                // isConnect becomes true only after buildConnect returns, so a connected socket is
                // left open for the WireIo handed to the callback.
                if (socket != null && !isConnect) {
                    socket.close();
                }
            } catch (IOException e) {
                log.warn("failed to close socket. e.getMessage() : {}", e.getMessage());
            }
        }
    }

    /**
     * Returns a socket whose handshake has started; on any IOException during setup the socket is
     * closed here and the exception rethrown to connect.
     */
    private static Socket buildConnect( SSLSocketFactory factory, ProfilerSocketInfo target,
                                        ConnectCallback callback) throws IOException {

        Socket socket;
        socket = factory.createSocket(target.getHost(), target.getPort());
        try {
        // 5 * 1024 * 1024 = 5,242,880 bytes for each direction.
        socket.setReceiveBufferSize(5 * 1024 * 1024);
        socket.setSendBufferSize(5 * 1024 * 1024);
        socket.setKeepAlive(true);

        if(socket instanceof SSLSocket){
            SSLSocket sslSocket = (SSLSocket)socket;
            //设置协议版本
            sslSocket.setEnabledProtocols(SslEngineFactory.ENABLED_PROTOCOLS);
            //设置密码套件
            boolean isContained = Arrays.asList(sslSocket.getSupportedCipherSuites()).contains(SslEngineFactory.ENABLED_CIPHER_SUITES[0]);
            if(isContained){
                sslSocket.setEnabledCipherSuites(SslEngineFactory.ENABLED_CIPHER_SUITES);
            } else {
                log.error("The cipher suites doesn't support");
            }
            // Registered before startHandshake so completion of this handshake reaches the
            // callback.
            sslSocket.addHandshakeCompletedListener( event -> {
                if (callback != null) {
                    callback.onComplete(new WireIo(event.getSocket()));
                }
            });
            // A handshake failure surfaces as an IOException and takes the close-and-rethrow path
            // below.
            sslSocket.startHandshake();
        }
        } catch (IOException exc) {
            try {
                socket.close();
            } catch (IOException closeExc) {
                // A failure to close is attached as suppressed so the original error is the one
                // reported.
                exc.addSuppressed(closeExc);
            }
            throw exc;
        }

        return socket;
    }
}
