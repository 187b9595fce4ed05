/*
 * Checks the StringUtils text helpers under Robolectric: plain and object concatenation, wrapping
 * a value between a prefix and a suffix, adding an XML pull parser's position to a builder, and
 * verbose logging that ShadowLog captures.
 */
package app.util.text;

import static org.junit.Assert.assertEquals;

import android.util.Log;
import android.util.Xml;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void joinsTextAndLogsAtVerbose() throws Exception {
        assertEquals("ab", StringUtils.concat("a", "b"));
        assertEquals("n=1", StringUtils.concatObject("n=", 1));
        assertEquals("[1]", StringUtils.concatWithSuffix("[", 1, "]"));

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        // Advancing once moves the parser onto the start tag, so both sides read the same position
        // description.
        parser.next();
        assertEquals("at " + parser.getPositionDescription() + "!",
                StringUtils.appendPosition(parser, StringUtils.newBuilder("at "), "!"));

        StringUtils.logVerbose("n=", 1, "StringUtilsTest");
        // get(0) assumes the logVerbose call is the first entry recorded under this tag.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("StringUtilsTest").get(0);
        assertEquals(Log.VERBOSE, item.type);
        // The message is the prefix joined with the value, and the last argument is used as the
        // tag.
        assertEquals("n=1", item.msg);
    }
}
