package unnamed;

import com.lanviren.taxi.android.application.App;

/**
 * Runs App.configureCrashReportUrl for every AppEvent, always with the same component.
 */
public final class AppComponentConsumer implements Consumer<AppEvent>
{
	private final AppComponent2 component;
	
	private AppComponentConsumer(AppComponent2 component)
	{
		this.component = component;
	}

	public static Consumer<AppEvent> create(AppComponent2 component)
	{
		return new AppComponentConsumer(component);
	}

	@Override
	public void accept(AppEvent event)
	{
		App.configureCrashReportUrl(component, event);
	}
}
