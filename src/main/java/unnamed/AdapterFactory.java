/*
 * Single factory method that maps a gson object and a BaseSerializer to the declared result.
 */
package unnamed;

public interface AdapterFactory {
    com.google.gson.b createAdapter(com.google.gson.a gson, BaseSerializer typeToken);
}
