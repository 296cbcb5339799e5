/*
 * Finds, for a certificate, the trusted certificate that issued it, using one of two strategies
 * chosen once by forTrustManager. If the trust manager's class declares
 * findTrustAnchorByIssuerAndSignature, that method is made accessible and called reflectively.
 * Otherwise the manager's accepted issuers are indexed by subject name, and candidates are checked
 * by verifying the signature. Both strategies return null when no issuer is found.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PublicKey;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

public abstract class TrustAnchorFinder {
    public static TrustAnchorFinder forTrustManager(X509TrustManager trustManager) {
        try {
            // Use the trust manager's own lookup when it has one; otherwise index its accepted issuers.
            Method findMethod = trustManager.getClass().getDeclaredMethod("findTrustAnchorByIssuerAndSignature", X509Certificate.class);
            // getDeclaredMethod looks only at the manager's own class, so the same method
            // inherited from a superclass leads to the fallback.
            findMethod.setAccessible(true);
            return new ReflectiveTrustAnchorFinder(trustManager, findMethod);
        } catch (NoSuchMethodException e) {
            X509Certificate[] acceptedIssuers = trustManager.getAcceptedIssuers();
            return new IssuerMapTrustAnchorFinder(acceptedIssuers);
        }
    }

    public abstract X509Certificate findTrustAnchor(X509Certificate certificate);

    static final class IssuerMapTrustAnchorFinder extends TrustAnchorFinder {
        private final Map<X500Principal, List<X509Certificate>> certificatesByIssuer;

        /**
         * Several certificates can share a subject, so each subject maps to a list, and each list
         * keeps the order in which the trust manager supplied them.
         */
        public IssuerMapTrustAnchorFinder(X509Certificate... certificates) {
            certificatesByIssuer = new LinkedHashMap<>();
            int count = certificates.length;
            int i = 0;
            while (i < count) {
                X509Certificate certificate = certificates[i];
                X500Principal subject = certificate.getSubjectX500Principal();
                List<X509Certificate> subjectCertificates = certificatesByIssuer.get(subject);
                if (subjectCertificates == null) {
                    subjectCertificates = new ArrayList<>(1);
                    certificatesByIssuer.put(subject, subjectCertificates);
                }
                subjectCertificates.add(certificate);
                i += 1;
            }
        }

        @Override
        public final X509Certificate findTrustAnchor(X509Certificate certificate) {
            // A matching name alone is not enough: each candidate's public key must also verify
            // the certificate's signature. This tells apart two roots with the same name but
            // different keys, and the first one that verifies is returned.
            X500Principal issuer = certificate.getIssuerX500Principal();
            List<X509Certificate> candidates = certificatesByIssuer.get(issuer);
            if (candidates != null) {
                Iterator<X509Certificate> iterator = candidates.iterator();
                while (iterator.hasNext()) {
                    X509Certificate candidate = iterator.next();
                    PublicKey publicKey = candidate.getPublicKey();
                    try {
                        certificate.verify(publicKey);
                        return candidate;
                    } catch (Exception e) {
                        // Not signed by this candidate; try the next one.
                    }
                }
            }
            return null;
        }
    }

    static final class ReflectiveTrustAnchorFinder extends TrustAnchorFinder {
        private final Method method;
        private final X509TrustManager trustManager;

        ReflectiveTrustAnchorFinder(X509TrustManager manager, Method findMethod) {
            method = findMethod;
            trustManager = manager;
        }

        @Override
        public final X509Certificate findTrustAnchor(X509Certificate certificate) {
            X509Certificate trustedCert = null;
            try {
                // A null anchor from the trust manager gives a null result here.
                TrustAnchor trustAnchor = (TrustAnchor) method.invoke(trustManager, new Object[]{certificate});

                if (trustAnchor != null) {
                    trustedCert = trustAnchor.getTrustedCert();

                }

            } catch (IllegalAccessException e) {
                // Access was granted by setAccessible in forTrustManager, so this failure is not
                // expected.
                throw new AssertionError();
            } catch (InvocationTargetException e) {
                // An exception thrown inside the trust manager's method is treated as no anchor
                // found.
                return null;
            }
            return trustedCert;
        }
    }
}
