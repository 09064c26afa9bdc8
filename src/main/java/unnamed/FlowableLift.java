package unnamed;

/**
 * Each subscriber is passed through operator before it is subscribed to source.
 */
final class FlowableLift<R, T> extends gmz<R> {

    protected final gmz<T> source;
    final glj<? extends R, ? super T> operator;

    public FlowableLift(gmz<T> source, glj<? extends R, ? super T> operator) {

        this.source = source;
        this.operator = operator;
    }

    @Override
    public void a(gxy<? super R> s) {

        try {
            gxy<? super T> st = operator.a(s);

            // A null from operator is rejected with a message naming it. The NPE handler below
            // rethrows it unchanged.
            if (st == null) {
                throw new NullPointerException(
                        "Operator " + operator + " returned a null Subscriber");
            }

            source.b(st);

        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Failures in source.b are caught too. They go to gmu.b and gwo.a, then leave as a
            // NullPointerException carrying them as cause.
            gmu.b(e);
            gwo.a(e);
            // only a NullPointerException may leave this method
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }
}
