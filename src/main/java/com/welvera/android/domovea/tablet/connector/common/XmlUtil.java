/*
 * Returns null instead of the empty string DOM gives for an absent or empty attribute.
 */
package com.welvera.android.domovea.tablet.connector.common;

import org.w3c.dom.Element;

public class XmlUtil {
    public static final String getAttribute(Element element, String attName) {
        String value = element.getAttribute(attName);
        if (value.length() == 0) {
            value = null;
        }
        return value;
    }
}
