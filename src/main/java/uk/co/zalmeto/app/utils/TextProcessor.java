/*
 * Contract for a text source: accepts tests a string, and readText returns text for it and may
 * throw IOException.
 */
package uk.co.zalmeto.app.utils;

import java.io.IOException;

public abstract class TextProcessor {
    public abstract boolean accepts(String str);

    public abstract String readText(String str) throws IOException;
}
