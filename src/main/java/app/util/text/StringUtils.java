/*
 * Small helpers that join strings, start a StringBuilder from text, put an XML parser's position
 * in front of a message, and log a joined value at verbose level.
 */
package app.util.text;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {

    public static String concatObject(String prefix, Object obj) {
        return prefix + obj;
    }

    public static String concatWithSuffix(String prefix, Object obj, String suffix) {
        return prefix + obj + suffix;
    }

    public static String concat(String left, String right) {
        return left + right;
    }

    /**
     * Anything the builder already holds stays in front, so the result is the existing text, then
     * the parser position, then text.
     */
    public static String appendPosition(XmlPullParser parser, StringBuilder builder, String text) {
        builder.append(parser.getPositionDescription());
        builder.append(text);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    public static void logVerbose(String prefix, Object value, String tag) {
        android.util.Log.v(tag, prefix + value);
    }
}
