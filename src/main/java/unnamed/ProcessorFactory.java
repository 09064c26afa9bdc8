/*
 * A base ActorFactory that keeps the app component and the platform modules for subclasses. Both
 * platform calls go only to the first module, so the list must hold at least one, or get(0) throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import java.util.List;

/**
 * An {@link ActorFactory} built from the app's services and the modules that add the platform's
 * parts.
 */
public abstract class ProcessorFactory<TActor, TChildManager> implements ActorFactory<TActor, TChildManager> {

    private final AppComponent appComponent;
    private final List<ProcessorModule> modules;

    protected ProcessorFactory(AppComponent appComponent, List<ProcessorModule> modules) {
        this.appComponent = appComponent;
        this.modules = modules;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The connector of the first module.
     */
    protected Connector createConnector() {
        return modules.get(0).createConnector();
    }

    /**
     * Keeps the app in the foreground through the first module.
     */
    protected void keepForeground(boolean keep) {
        modules.get(0).keepForeground(keep);
    }
}
