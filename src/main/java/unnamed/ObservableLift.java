package unnamed;

/**
 * Each observer is passed through operator before it is subscribed to source.
 */
final class ObservableLift<R, T> extends gwk<R> {

    protected final gwk<T> source;
    final glr<? extends R, ? super T> operator;

    public ObservableLift(gwk<T> source, glr<? extends R, ? super T> operator) {

        this.source = source;
        this.operator = operator;
    }

    @Override
    public void a(glt<? super R> s) {

        glt<? super T> st;
        try {
            st = goj.a(operator.a(s),
                    "Operator " + operator + " returned a null Observer");

        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Only obtaining the wrapped observer is guarded here. Other failures go to gmu.b and
            // gwo.a, then leave wrapped in a NullPointerException.
            gmu.b(e);
            gwo.a(e);
            // only a NullPointerException may leave this method
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }

        // Outside the try, so failures while subscribing propagate as thrown.
        source.b(st);
    }

    @Override
    public void a(gnd<? super gml> d) {
        // This overload forwards straight to source without applying operator.
        source.a(d);
    }
}
