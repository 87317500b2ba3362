/*
 * Holds seven fixed quote strings in a public static array, read by index with no Quotes instance
 * needed.
 */
package app.zaltavan.common.features.quotes;

/**
 * The daily quotes; AlarmReceiver moves through them one a day.
 */
public class Quotes {

    public static String[] quotes = {
            "Learn one new thing today, however small.",
            "Every great wizard was once a beginner who kept practising.",
            "A kind word can work better than any charm.",
            "Read one more page before you put the book down.",
            "Help a classmate today; it costs you nothing.",
            "Brave is doing the right thing while your knees still shake.",
            "A tidy desk makes room for a clear head."
    };
}
