/*
 * Supplies a new instance of a given reflected type when an object of that type has to be built.
 */
package json;

import java.lang.reflect.Type;

public interface InstanceCreator<T> {
    T createInstance(Type type);
}
