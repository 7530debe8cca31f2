/*
 * Builds the TLS settings an HTTP client needs and returns them together in HttpsParam: a socket
 * factory, the X509TrustManager behind it, and a hostname verifier. getSSLSocketFactory
 * initialises an SSLContext with an UnSafeTrustManager. That manager checks each server
 * certificate's validity dates, then delegates to the platform's default trust manager. The
 * hostname verifier is the platform default from HttpsURLConnection. Any failure during the build
 * is rethrown unchecked.
 */
package com.jaldatia.request.core;

import android.text.TextUtils;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLSocketClient {
    public static HttpsParam getSSLSocketFactory() {
        try {
            HttpsParam httpsParam = new HttpsParam();
            SSLContext sslContext = SSLContext.getInstance("SSL");
            UnSafeTrustManager unSafeTrustManager = new SSLSocketClient.UnSafeTrustManager();
            // Null key managers mean no client certificate is presented. The SecureRandom seeds
            // the context.
            sslContext.init(null, new TrustManager[]{unSafeTrustManager}, new SecureRandom());
            httpsParam.sslSocketFactory = sslContext.getSocketFactory();
            // The trust manager is exposed alongside the factory so callers needing both get the
            // instance the context was built with.
            httpsParam.trustManager = unSafeTrustManager;
            httpsParam.sslSocketFactory = sslContext.getSocketFactory();
            httpsParam.hostnameVerifier = SSLSocketClient.getHostnameVerifier();
            return httpsParam;

        } catch (Exception e) {
            // Checked exceptions from getInstance and init become unchecked, so callers need not
            // declare them.
            throw new RuntimeException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    // Platform trust manager backed by the system key store
    private static X509TrustManager getDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // Returns the first X509TrustManager the factory offers. If there is none, control
            // falls through to the final throw.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available.");
    }

    public static class UnSafeTrustManager implements X509TrustManager {

        /**
         * Resolved once per instance at construction. A failure here throws IllegalStateException
         * from the constructor, which getSSLSocketFactory rewraps.
         */
        private final X509TrustManager defaultTrustManager = getDefaultTrustManager();

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws
                CertificateException {
            // A null or empty chain, or an empty auth type, throws IllegalArgumentException rather
            // than CertificateException.
            if (chain == null || chain.length == 0 || TextUtils.isEmpty(authType)) {
                throw new IllegalArgumentException("illegal argument.");
            }
            try {
                for (X509Certificate certificate : chain) {
                    // checkValidity compares each certificate's dates with the current time. It
                    // throws CertificateExpiredException or CertificateNotYetValidException, both
                    // subclasses of CertificateException. These are rethrown below with a generic
                    // message and without the original cause.
                    certificate.checkValidity();
                }
            } catch (CertificateException e) {
                throw new CertificateException("Certificate not valid or trusted.");
            } catch (Exception e) {
                //其它错误不进行处理
                e.printStackTrace();
            }
            // The chain must also lead to a trusted root
            defaultTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // An empty array advertises no acceptable certificate authorities.
            return new X509Certificate[0];
        }
    }

    public static class HttpsParam {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
        public HostnameVerifier hostnameVerifier;
    }
}
