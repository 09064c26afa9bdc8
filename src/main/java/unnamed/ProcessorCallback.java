/*
 * The screen side of the processor link: ProcessorDelegate calls attachView when the screen starts
 * and detachView, with the same object, when it stops.
 */
package unnamed;

/**
 * A processor as its screen sees it. The processor is the object behind a screen: it outlives the
 * screen's activity or fragment, and the screen attaches itself as its view while started.
 */
public interface ProcessorCallback {

    /**
     * @param view the started screen, which implements the processor's view interface
     */
    void attachView(Object view);

    void detachView(Object view);
}
