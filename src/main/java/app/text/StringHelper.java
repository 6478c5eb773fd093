/*
 * Static helpers that build strings by concatenation; through Java string conversion, a null
 * argument becomes the text null.
 */
package app.text;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import org.xmlpull.v1.XmlPullParser;

/**
 * 字符串拼接辅助方法
 */
public class StringHelper {
    /**
     * 方法作用：拼接字符串与 Uri
     */
    public static String appendUri(String text, Uri uri) {
        return text + uri;
    }


    /**
     * 方法作用：拼接字符串、Fragment 与字符串
     */
    public static String appendFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }



    /**
     * 方法作用：拼接两个字符串
     */
    public static String concat(String first, String second) {
        return first + second;
    }


    /**
     * Appends the parser's position description and then the given position text to the caller's
     * builder, which is changed in place, and returns the builder's full contents.
     */
    public static String appendPosition(XmlPullParser parser, StringBuilder parserError, String position) {
        parserError.append(parser.getPositionDescription());
        parserError.append(position);
        return parserError.toString();
    }

    /**
     * 方法作用：以给定字符串创建 StringBuilder
     */
    public static StringBuilder newBuilder(String name) {
        return new StringBuilder().append(name);
    }
}
