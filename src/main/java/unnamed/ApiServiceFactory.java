package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;

/**
 * Small helpers that many screens, adapters, data classes and requests share: Retrofit services,
 * Gson parsing, inflating, dp to pixels, window-insets padding, string joining and hash folding.
 */
public abstract class ApiServiceFactory {

    /** The Retrofit service of the NAS CGI API at baseUrl (the login library's client). */
    public static <T> T create(Class<T> service, String baseUrl) {
        return RetrofitFactory.createRetrofit(baseUrl, service);
    }

    /** Appends the four parts in order (a data class's toString: value, label, value, label). */
    public static void appendFields(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * A Gson for a coroutine step: rethrows the failure that the resume value carries, if any.
     */
    public static Gson newGson(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return new Gson();
    }

    public static Gson resolveType(Object result) {
        return newGson(result);
    }

    public static Gson requestOptions(Object result) {
        return newGson(result);
    }

    public static Gson resolve(Object result) {
        return newGson(result);
    }

    /** Parses the JSON text into an instance of type with gson. */
    public static <T> T fromJson(Class<T> type, Gson gson, String json) {
        return gson.fromJson(json, type);
    }

    public static <T> T parseJson(Class<T> type, Gson gson, String json) {
        return fromJson(type, gson, json);
    }

    public static <T> T parseResponse(Class<T> type, Gson gson, String json) {
        return fromJson(type, gson, json);
    }

    public static <T> T parse(Class<T> type, Gson gson, String json) {
        return fromJson(type, gson, json);
    }

    /** Inflates layout with the context of contextView, into root when attach is set. */
    public static View inflate(ViewGroup contextView, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(contextView.getContext()).inflate(layout, root, attach);
    }

    /** One step of a hashCode: (hash + value) * multiplier. */
    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashWithInt(int value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }

    public static int mixIntHash(int value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }

    public static int combineInt(int value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }

    /** value in the TypedValue unit (1 = dp) as pixels of the context's display. */
    public static float toPixels(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    public static float dimensionToPixels(Context context, int unit, float value) {
        return toPixels(context, unit, value);
    }

    public static float applyDimension(Context context, int unit, float value) {
        return toPixels(context, unit, value);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String prefix, long value) {
        return prefix + value;
    }

    public static String join(String first, String separator, String second) {
        return concat(first, separator, second);
    }

    public static String joinPath(String parent, String separator, String name) {
        return concat(parent, separator, name);
    }

    /** base URL + CGI path + query string. */
    public static String buildUrl(String baseUrl, String path, String query) {
        return concat(baseUrl, path, query);
    }

    public static String replaceAll(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    /** A builder holding prefix, value and separator, for a message that goes on. */
    public static StringBuilder startBuilder(int value, String prefix, String separator) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(separator);
        return builder;
    }

    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * The window-insets listener that pads view by the system bars on the sides in the mask
     * (1 left, 2 top, 4 right, 8 bottom); expression names the view for the null check.
     */
    public static InsetsHandler createInsetsListener(View view, String expression, int sides) {
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return new InsetsHandler(sides, 0);
    }

    public static InsetsHandler createInsetsHandler(View view, String expression, int sides) {
        return createInsetsListener(view, expression, sides);
    }

    public static InsetsHandler newInsetsListener(View view, String expression, int sides) {
        return createInsetsListener(view, expression, sides);
    }

    public static InsetsHandler getInsets(View view, String expression, int sides) {
        return createInsetsListener(view, expression, sides);
    }

    public static InsetsHandler createInsets(View view, String expression, int sides) {
        return createInsetsListener(view, expression, sides);
    }

    /** Gives the list a LinearLayoutManager in the orientation (1 = vertical). */
    public static void setupLayoutManager(int orientation, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    public static void setupLinearLayout(int orientation, RecyclerView recyclerView) {
        setupLayoutManager(orientation, recyclerView);
    }

    public static void setLinearLayout(int orientation, RecyclerView recyclerView) {
        setupLayoutManager(orientation, recyclerView);
    }

    public static void applyLinearLayout(int orientation, RecyclerView recyclerView) {
        setupLayoutManager(orientation, recyclerView);
    }
}
