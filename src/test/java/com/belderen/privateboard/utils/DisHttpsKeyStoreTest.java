package com.belderen.privateboard.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.belderen.privateboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * R.raw.dis_https loads as RetrofitClient.createSslSocketFactory loads it: a BKS keystore with the
 * password 123456, holding the one certificate its trust manager accepts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DisHttpsKeyStoreTest {

    @Test
    public void bundledKeyStoreLoadsAsBksAndTrustsItsCertificate() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("BKS");
        InputStream is = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.dis_https);
        try {
            keyStore.load(is, "123456".toCharArray());
        } finally {
            is.close();
        }
        assertEquals(1, keyStore.size());
        assertTrue(keyStore.isCertificateEntry(keyStore.aliases().nextElement()));

        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
        assertEquals(1, trustManager.getAcceptedIssuers().length);
    }
}
