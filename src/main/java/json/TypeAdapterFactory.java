/*
 * Builds a Gson TypeAdapter for the type a TypeToken describes, given the Gson instance that is
 * asking for it.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import reflect.TypeToken;

public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
