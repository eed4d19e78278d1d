/*
 * Provides TLS sockets whose enabled protocols are limited to the platform's protocol versions
 * whose names don't contain SSL. The constructor builds a "TLS" SSLContext around the given trust
 * manager and keeps its socket factory as the delegate. Every createSocket overload delegates and
 * then, when the result is an SSLSocket, applyProtocols sets the list the static block computed
 * once. Cipher-suite queries go straight to the delegate, and HttpHelper passes an instance to its
 * client builder.
 */
package com.bokecc.sdk.mobile.push.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Shared by all instances; it stays null if no probe socket was obtained, and sockets then
     * keep the delegate's default protocols.
     */
    static String[] enabledProtocols = null;
    private SSLSocketFactory delegate;

    // Collects every supported protocol that is not an SSL version.
    static {
        try {
            // An unconnected probe socket from the default factory is used only to read the
            // supported protocol names.
            SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
            if (socket != null) {
                List<String> versionList = new LinkedList<>();
                for (String p : socket.getSupportedProtocols()) {
                    // Case-insensitive match, e.g. supported {SSLv3, TLSv1, TLSv1.2} leaves
                    // {TLSv1, TLSv1.2}.
                    if (!p.toUpperCase().contains("SSL")) {
                        versionList.add(p);
                    }
                }
                String[] strArr = new String[versionList.size()];
                enabledProtocols = (String[]) versionList.toArray(strArr);
            }
        } catch (IOException ex) {
            // This aborts class initialisation, so neither this class nor HttpHelper's client can
            // be set up.
            throw new RuntimeException(ex);
        }
    }

    public TlsSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManager[] trustManagers = null;
            // With null, SSLContext.init falls back to the installed default trust managers.
            if (trustManager != null) {
                trustManagers = new X509TrustManager[]{trustManager};
            }
            sslContext.init(null, trustManagers, null);
            this.delegate = sslContext.getSocketFactory();
        } catch (GeneralSecurityException ex) {
            // Any GeneralSecurityException, such as a missing TLS provider, surfaces as an
            // AssertionError.
            throw new AssertionError();
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    /**
     * Layers TLS over an existing socket; autoClose decides whether closing the TLS socket also
     * closes that one.
     */
    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        Socket ssl = this.delegate.createSocket(socket, host, port, autoClose);
        // Only SSLSocket results are restricted; any other socket is returned as it is.
        if (ssl instanceof SSLSocket) {
            applyProtocols((SSLSocket) ssl);
        }
        return ssl;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        Socket ssl = this.delegate.createSocket(host, port);
        if (ssl instanceof SSLSocket) {
            applyProtocols((SSLSocket) ssl);
        }
        return ssl;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        Socket ssl = this.delegate.createSocket(host, port, localHost, localPort);
        if (ssl instanceof SSLSocket) {
            applyProtocols((SSLSocket) ssl);
        }
        return ssl;
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        Socket ssl = this.delegate.createSocket(address, port);
        if (ssl instanceof SSLSocket) {
            applyProtocols((SSLSocket) ssl);
        }
        return ssl;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket ssl = this.delegate.createSocket(address, port, localAddress, localPort);
        if (ssl instanceof SSLSocket) {
            applyProtocols((SSLSocket) ssl);
        }
        return ssl;
    }

    /**
     * Replaces the socket's enabled protocols with the shared list; it must run before the
     * handshake for the limit to take effect.
     */
    private void applyProtocols(SSLSocket sslSocket) {
        String[] strArr = enabledProtocols;
        if (strArr != null) {
            sslSocket.setEnabledProtocols(strArr);
        }
    }
}
