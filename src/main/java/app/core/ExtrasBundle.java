/*
 * Holds a string-keyed map and converts it to and from XML text through
 * PersistableBundleSerializer. toXmlString writes the map as indented UTF-8, and fromXmlString
 * parses such text into a new bundle. Both directions log failures instead of throwing: writing
 * returns an empty string and reading returns an empty bundle. Callers therefore cannot tell a
 * failed round trip from empty content.
 */
package app.core;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public final class ExtrasBundle {
    private static final TaggedLogger log = new TaggedLogger("PersistableBundleCompat");
    /**
     * Backing map, exposed directly; whatever it holds when toXmlString runs is what gets
     * serialized.
     */
    public final Map<String, Object> values;

    public ExtrasBundle() {
        this(new HashMap());
    }

    private ExtrasBundle(Map<String, Object> map) {
        this.values = map;
    }

    public final String toXmlString() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            XmlSerializer serializer = new XmlOutputSerializer();
            serializer.setOutput(byteArrayOutputStream, "utf-8");
            // Writes an XML declaration with standalone set to true and no explicit encoding
            // argument.
            serializer.startDocument(null, Boolean.TRUE);
            serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
            PersistableBundleSerializer.writeMapXml(this.values, null, serializer);
            serializer.endDocument();
            String xml = byteArrayOutputStream.toString("UTF-8");
            return xml;
        } catch (XmlPullParserException e) {
            log.error(e);
            return "";
        } catch (IOException e2) {
            log.error((Throwable) e2);
            return "";
        } catch (Error e3) {
            log.error(e3);
            return "";
        } finally {
            try {
                byteArrayOutputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * A null str throws NullPointerException from getBytes, which none of the catch clauses
     * handle.
     */
    public static ExtrasBundle fromXmlString(String str) {
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(str.getBytes("UTF-8"));
            XmlPullParser newPullParser = Xml.newPullParser();
            newPullParser.setInput(byteArrayInputStream, null);
            // One-slot out-parameter that readMapXml requires; nothing reads it afterwards.
            String[] strArr = new String[1];
            // The result must actually be a HashMap, because a ClassCastException is not among the
            // caught types and would propagate.
            HashMap hashMap = (HashMap) PersistableBundleSerializer.readMapXml(newPullParser, strArr);
            ExtrasBundle extrasBundle = new ExtrasBundle(hashMap);
            return extrasBundle;
        } catch (XmlPullParserException e) {
            log.error(e);
            ExtrasBundle emptyBundle = new ExtrasBundle();
            return emptyBundle;
        } catch (IOException e2) {
            log.error(e2);
            ExtrasBundle emptyBundle = new ExtrasBundle();
            return emptyBundle;
        } catch (VerifyError e3) {
            log.error(e3);
            ExtrasBundle emptyBundle = new ExtrasBundle();
            return emptyBundle;
        } finally {
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
