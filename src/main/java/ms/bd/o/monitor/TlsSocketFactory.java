/*
 * SSLSocketFactory wrapper that passes every socket creation to another factory, then limits each
 * resulting SSLSocket to a fixed protocol list. Cipher-suite queries go straight to the delegate.
 */
package ms.bd.o.monitor;

import strings.StringDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

class TlsSocketFactory extends SSLSocketFactory {
    /**
     * One protocol name, taken from NativeBridge once at class initialisation. setEnabledProtocols
     * throws IllegalArgumentException if the platform does not support that name.
     */
    private static final String[] protocols = {(String) NativeBridge.invokeNative(0x1000001, 0, 0L, StringDecoder.decode(""), new byte[]{})};
    public final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory sSLSocketFactory) {
        this.delegate = sSLSocketFactory;
    }

    /**
     * Non-SSL sockets come back untouched; either way the same socket object is returned.
     */
    private Socket enableProtocols(Socket socket) {
        if (socket instanceof SSLSocket)
            ((SSLSocket) socket).setEnabledProtocols(protocols);
        return socket;
    }

    @Override
    public Socket createSocket(String str, int p2) throws IOException, UnknownHostException {
        return enableProtocols(this.delegate.createSocket(str, p2));
    }

    @Override
    public Socket createSocket(String str, int p2, InetAddress ip, int p4) throws IOException, UnknownHostException {
        return enableProtocols(this.delegate.createSocket(str, p2, ip, p4));
    }

    @Override
    public Socket createSocket(InetAddress ip, int p2) throws IOException {
        return enableProtocols(this.delegate.createSocket(ip, p2));
    }

    @Override
    public Socket createSocket(InetAddress ip, int p2, InetAddress ip2, int p4)
            throws IOException {
        return enableProtocols(this.delegate.createSocket(ip, p2, ip2, p4));
    }

    @Override
    public Socket createSocket(Socket socket, String str, int p3, boolean paramBoolean)
            throws IOException {
        // Layered variant that wraps an existing connected socket. The boolean tells the delegate
        // whether closing the SSL socket also closes the underlying one.
        return enableProtocols(this.delegate.createSocket(socket, str, p3, paramBoolean));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }
}
