/*
 * Static helpers that join a few parts into strings, do small integer arithmetic and wrap a few
 * library calls. The concat, format and diamond forms build a new String or StringBuilder. The
 * append forms write into the caller's builder and return its full text. addToken adds to a list
 * and appendAndLog writes to the log, and neither returns a value. ParcelVersionedParcel uses
 * appendTwo to deepen its indent.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.calculator.Token;
import app.calculator.TokenType;

import dagger.internal.Preconditions;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import org.xmlpull.v1.XmlPullParser;


public abstract class Strings {

    /**
     * Evaluated left to right in ints: second*third, then truncating division by fourth, then plus
     * first; e.g. (7, 3, 2, 1) gives 21/2 = 10, plus 1 = 11. A zero fourth throws
     * ArithmeticException.
     */
    public static int mulDivAdd(int second, int third, int fourth, int first) {
        return second * third / fourth + first;
    }

    public static int firstThen1(String first, int then) {
        // String.valueOf renders a null first as "null", which counts as length 4; e.g. ("ab", 3)
        // gives 5.
        return String.valueOf(first).length() + then;
    }

    public static int parseTimes(String first, int second, int third) {
        // parseInt throws NumberFormatException for text that is not an int; e.g. ("2", 60, 1000)
        // gives 120000.
        return Integer.parseInt(first) * second * third;
    }

    public static RemoteException remoteException(String message, Throwable cause) {
        // checkNotNull throws NullPointerException when message is null; otherwise neither message
        // nor cause is passed to the exception returned.
        Preconditions.checkNotNull(message, "%s", cause);
        return new RemoteException();
    }

    public static Double toDouble(int i) {
        // Goes through the decimal text of i, so 5 becomes 5.0.
        return Double.parseDouble(String.valueOf(i));
    }

    /**
     * capacity only sizes the builder; the result is the remaining arguments joined in order.
     */
    public static String concat(int capacity, String str, int second) {
        return new StringBuilder(capacity).append(str).append(second).toString();
    }

    public static String concat(int capacity, String second, String third) {
        return new StringBuilder(capacity).append(second).append(third).toString();
    }

    public static String concat(int capacity, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(second).append(third).append(fourth).toString();
    }

    public static String concat(String first, char second) {
        // Java string concatenation renders a null first as "null".
        return first + second;
    }

    /**
     * Joins the two strings with no separator and no format handling.
     */
    public static String format(String first, String second) {
        return first + second;
    }

    public static String concat(String first, Fragment fragment, String second) {
        // fragment is rendered through its toString.
        return first + fragment + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends to the caller's builder, so any earlier content leads the result and the builder
     * keeps the added text; a fresh builder with "  " and "  " gives four spaces.
     */
    public static String appendTwo(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    public static String appendPosition(XmlPullParser parser, StringBuilder sb, String second) {
        // The parser's position description comes before second.
        sb.append(parser.getPositionDescription());
        sb.append(second);
        return sb.toString();
    }

    public static StringBuilder diamond(int first, String second, int third, String fourth, int fifth) {
        // first is the initial capacity, not content; the other four arguments are appended in
        // order.
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder diamond(int first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder builderOf(String first) {
        return new StringBuilder().append(first);
    }

    public static void addToken(TokenType type, Double second, LinkedList list) {
        // The list is raw, so any element type is accepted; the new token pairs type with the
        // value.
        list.add(new Token(type, second));
    }

    public static void appendAndLog(StringBuilder sb, Fragment fragment, String first) {
        // The cast selects append(Object), which renders fragment through its toString; the
        // builder's full text is logged at debug level with first as the tag.
        sb.append((Object) fragment);
        Log.d(first, sb.toString());
    }

    public static String concat(int capacity, String str, int second, String third, int fourth) {
        return new StringBuilder(capacity).append(str).append(second).append(third).append(fourth).toString();
    }

    public static String concat(String first, int i) {
        // Example: ("x", 5) gives "x5".
        return first + i;
    }
}
