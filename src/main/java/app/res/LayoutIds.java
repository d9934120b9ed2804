/*
 * Re-exports the two row layout IDs from the app's generated R class.
 */
package app.res;

public final class LayoutIds {
    public static final int row_ads = com.judas.reaching.velvet.R.layout.row_ads;
    public static final int row_appgrid = com.judas.reaching.velvet.R.layout.row_appgrid;
}
