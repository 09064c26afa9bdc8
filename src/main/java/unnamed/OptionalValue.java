/*
 * A container that either holds one non-null value or is empty. A null inside means empty, so
 * presence is tested through value alone. Every empty instance is the one shared EMPTY object,
 * whatever T is. Values are made through of, ofNullable or empty, since the constructor is
 * private.
 */
package unnamed;

/**
 * A value that may be absent. Two OptionalValues are equal when both are empty or their values
 * are equal.
 */
public final class OptionalValue<T> {

    /**
     * Holds null. The class has no state beyond value, so one instance can stand for every type's
     * empty case.
     */
    private static final OptionalValue<?> EMPTY = new OptionalValue<>(null);

    private final T value;

    private OptionalValue(T value) {
        this.value = value;
    }

    /**
     * @throws NullPointerException for a null value; use ofNullable for one that may be null
     */
    public static <T> OptionalValue<T> of(T value) {
        if (value == null) {
            throw new NullPointerException("OptionalValue.of(null)");
        }
        return new OptionalValue<>(value);
    }

    public static <T> OptionalValue<T> ofNullable(T value) {
        return value == null ? OptionalValue.<T>empty() : new OptionalValue<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> OptionalValue<T> empty() {
        // The unchecked cast is harmless here because EMPTY holds no value of any type.
        return (OptionalValue<T>) EMPTY;
    }

    public boolean isPresent() {
        return value != null;
    }

    public boolean isEmpty() {
        return value == null;
    }

    /**
     * @throws java.util.NoSuchElementException when empty
     */
    public T get() {
        if (value == null) {
            throw new java.util.NoSuchElementException("No value present");
        }
        return value;
    }

    public T orElse(T other) {
        // `other` is returned as given, so it may itself be null.
        return value != null ? value : other;
    }

    public T orNull() {
        return value;
    }

    /**
     * The consumer is never called on an empty value.
     */
    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Only the held values are compared, so two empty instances are equal, and so are values
        // of different declared T that are equal.
        return o instanceof OptionalValue && java.util.Objects.equals(value, ((OptionalValue<?>) o).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
