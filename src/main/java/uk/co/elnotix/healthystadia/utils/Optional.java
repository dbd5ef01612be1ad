package uk.co.elnotix.healthystadia.utils;

/**
 * Wraps a value that may be null, so it can travel through RxJava streams, which reject null.
 */
public class Optional<T> {

    private final T object;

    public Optional(T object) {
        this.object = object;
    }

    public boolean isNull() {
        return object == null;
    }

    public T getObject() {
        return object;
    }
}
