/*
 * Re-exports the placeholder drawable ID from the app's generated R class.
 */
package app.res;

public final class DrawableIds {
    public static final int placeholder = com.judas.reaching.velvet.R.drawable.placeholder;
}
