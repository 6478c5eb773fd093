/*
 * Checks StringHelper's string-joining helpers, including the message that reports a parser
 * position.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.util.Xml;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

@RunWith(RobolectricTestRunner.class)
public class StringHelperTest {

    @Test
    public void joinsStrings() throws Exception {
        assertEquals("uri:package:app.other", StringHelper.appendUri("uri:", Uri.parse("package:app.other")));
        Fragment fragment = new Fragment();
        // The expected text uses the fragment's own toString.
        assertEquals("[" + fragment + "]", StringHelper.appendFragment("[", fragment, "]"));
        assertEquals("ab", StringHelper.concat("a", "b"));
        assertEquals("n=1", StringHelper.newBuilder("n=").append(1).toString());

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a><b/></a>"));
        parser.next();
        parser.next();
        String message = StringHelper.appendPosition(parser, new StringBuilder("error: "), " here");
        // Only the start and end are checked, because the text after " in " is not fixed; passing
        // the message as the assertion text shows the actual value on failure.
        assertTrue(message, message.startsWith("error: START_TAG (empty) <b>@1:8 in ") && message.endsWith(" here"));
    }
}
