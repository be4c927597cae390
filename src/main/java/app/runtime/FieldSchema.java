/*
 * Strategy for freezing and merging a list field at an offset, with two shared singletons: one for
 * ArrayList-style fields and one for lazy-list fields.
 */
package app.runtime;

public abstract class FieldSchema {
    public abstract void makeImmutable(Object message, long offset);

    public abstract void mergeFrom(Object message, Object other, long offset);

    public static final FieldSchema ARRAY_LIST_SCHEMA = new ArrayListFieldSchema();

    public static final FieldSchema LAZY_LIST_SCHEMA = new LazyListFieldSchema();
}
