/*
 * Static pass-throughs to ApiServiceFactory: each method hands its arguments, in the same order,
 * to one ApiServiceFactory method and returns that result, so behaviour on null or bad input is
 * decided there. Several names lead to the same target and can be used interchangeably. The class
 * holds no state and needs no call order.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

/**
 * The shared helpers of ApiServiceFactory under the names that other callers use: string joining,
 * Gson parsing, inflating, dp to pixels, window-insets padding and list layout managers.
 */
public abstract class UrlBuilder {

    /**
     * join, joinPair and build below reach this same three-string concat, so all four give the
     * same result for the same arguments.
     */
    public static String concat(String first, String second, String third) {
        return ApiServiceFactory.concat(first, second, third);
    }

    public static String concat(String prefix, long value) {
        return ApiServiceFactory.concat(prefix, value);
    }

    public static String join(String first, String separator, String second) {
        return ApiServiceFactory.concat(first, separator, second);
    }

    public static String joinPair(String first, String separator, String second) {
        return ApiServiceFactory.concat(first, separator, second);
    }

    public static String build(String first, String separator, String second) {
        return ApiServiceFactory.concat(first, separator, second);
    }

    public static Gson createGson(Object result) {
        return ApiServiceFactory.newGson(result);
    }

    /**
     * parse below makes this same call. The type comes first here, unlike Gson's own
     * fromJson(json, type).
     */
    public static <T> T fromJson(Class<T> type, Gson gson, String json) {
        return ApiServiceFactory.fromJson(type, gson, json);
    }

    public static <T> T parse(Class<T> type, Gson gson, String json) {
        return ApiServiceFactory.fromJson(type, gson, json);
    }

    public static View inflate(ViewGroup contextView, int layout, ViewGroup root, boolean attach) {
        return ApiServiceFactory.inflate(contextView, layout, root, attach);
    }

    /**
     * The unit argument is passed straight through, so the result follows whatever unit is given
     * and is not fixed to dp. applyDimension makes the same call.
     */
    public static float dp(Context context, int unit, float value) {
        return ApiServiceFactory.toPixels(context, unit, value);
    }

    public static float applyDimension(Context context, int unit, float value) {
        return ApiServiceFactory.toPixels(context, unit, value);
    }

    /**
     * create and insets below route to this same createInsetsListener and return its
     * InsetsHandler.
     */
    public static InsetsHandler createInsetsListener(View view, String expression, int sides) {
        return ApiServiceFactory.createInsetsListener(view, expression, sides);
    }

    public static InsetsHandler create(View view, String expression, int sides) {
        return ApiServiceFactory.createInsetsListener(view, expression, sides);
    }

    public static InsetsHandler insets(View view, String expression, int sides) {
        return ApiServiceFactory.createInsetsListener(view, expression, sides);
    }

    /**
     * applyLinearLayout, configureList and configureGrid make this same call, so for one
     * orientation all four set up the RecyclerView identically.
     */
    public static void setLinearLayoutManager(int orientation, RecyclerView recyclerView) {
        ApiServiceFactory.setupLayoutManager(orientation, recyclerView);
    }

    public static void applyLinearLayout(int orientation, RecyclerView recyclerView) {
        ApiServiceFactory.setupLayoutManager(orientation, recyclerView);
    }

    public static void configureList(int orientation, RecyclerView recyclerView) {
        ApiServiceFactory.setupLayoutManager(orientation, recyclerView);
    }

    public static void configureGrid(int orientation, RecyclerView recyclerView) {
        ApiServiceFactory.setupLayoutManager(orientation, recyclerView);
    }
}
