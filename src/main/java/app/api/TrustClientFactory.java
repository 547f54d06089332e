/*
 * Builds an OkHttpClient that validates server certificate chains against the platform's trusted
 * CAs, using the time reported by ServerTimeSync instead of the device clock. systemTrustManager
 * supplies the CA list. The anonymous manager checks each certificate's validity window, trims
 * trailing CA certificates from the chain and runs PKIX validation on the rest. Host names go
 * through the platform default verifier. If any setup step throws, a plain OkHttpClient with
 * default TLS handling is returned.
 */
package app.api;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import app.common.ServerTimeSync;

import timber.log.Timber;

public abstract class TrustClientFactory {

    /**
     * A null KeyStore loads the platform's default CA store. The first X509TrustManager found is
     * used, and finding none is reported as a KeyStoreException.
     */
    private static X509TrustManager systemTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new KeyStoreException("No X509TrustManager");
    }

    public static OkHttpClient createClient() {
        try {
            final X509TrustManager systemTrustManager = systemTrustManager();
            // 按服务器时间校验证书链及有效期的 TrustManager
            X509TrustManager trustManager = new X509TrustManager() {
                @Override
                public void checkClientTrusted(
                        java.security.cert.X509Certificate[] chain,
                        String authType) {}

                @Override
                public void checkServerTrusted(
                        java.security.cert.X509Certificate[] chain,
                        String authType) throws java.security.cert.CertificateException {
                    // Converts server time from seconds to milliseconds for Date; the device clock
                    // is not consulted here.
                    long serverTimeMs = ServerTimeSync.getInstance().getServerTimeSeconds() * 1000;
                    if (chain == null || chain.length == 0) {
                        throw new CertificateException("证书链为空");
                    }
                    // Stops at the first certificate that is not valid at server time, before any
                    // path is built.
                    for (X509Certificate cert : chain) {
                        try {
                            cert.checkValidity(new Date(serverTimeMs));
                        } catch (CertificateException e) {
                            Timber.e(e, "证书验证失败");
                            throw e;
                        }
                    }
                    X509Certificate[] issuers = systemTrustManager.getAcceptedIssuers();
                    Set<X509Certificate> issuerSet = new HashSet<>(Arrays.asList(issuers));
                    Set<TrustAnchor> anchors = new HashSet<>();
                    for (X509Certificate ca : issuers) {
                        anchors.add(new TrustAnchor(ca, null));
                    }
                    List<X509Certificate> path = new ArrayList<>(Arrays.asList(chain));
                    // Trailing certificates that are themselves trusted CAs are removed because
                    // PKIX expects the path without its anchor, but at least one certificate is
                    // always kept. For example, [leaf, intermediate, root] with root in the store
                    // becomes [leaf, intermediate].
                    while (path.size() > 1 && issuerSet.contains(path.get(path.size() - 1))) {
                        path.remove(path.size() - 1);
                    }
                    try {
                        PKIXParameters params = new PKIXParameters(anchors);
                        params.setRevocationEnabled(false);
                        // Makes PKIX's own validity checks use server time as well.
                        params.setDate(new Date(serverTimeMs));
                        CertPath certPath = CertificateFactory.getInstance("X.509").generateCertPath(path);
                        CertPathValidator.getInstance("PKIX").validate(certPath, params);
                    } catch (GeneralSecurityException e) {
                        Timber.e(e, "证书验证失败");
                        // Any path-building or validation error is rethrown as a
                        // CertificateException, which fails the handshake.
                        throw new CertificateException(e);
                    }
                }

                @Override
                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    return systemTrustManager.getAcceptedIssuers();
                }
            };

            // 配置 SSLContext
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // OkHttp requires the trust manager passed to sslSocketFactory below to be the one
            // this context was initialised with.
            sslContext.init(null, new X509TrustManager[]{trustManager}, new SecureRandom());

            // 构建 OkHttpClient
            return new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), trustManager)
                    .hostnameVerifier((hostname, session) -> {
                        // An exception from the default verifier is treated as a mismatch, so the
                        // connection is rejected.
                        try {
                            // 使用系统默认的主机名校验结果
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                        } catch (Exception e) {
                            Timber.e(e, "主机名验证失败: %s", hostname);
                            return false;
                        }
                    })
                    .build();
        } catch (Exception e) {
            // The fallback client checks certificates against the device clock, not server time.
            Timber.e(e);
            return new OkHttpClient(); // 降级为默认客户端
        }
    }
}
