package unnamed;

import com.lanviren.taxi.android.application.App;

import io.reactivex.functions.Consumer;

/**
 * Runs App.configureCrashReportUrl for every AppEvent, always with the same component.
 */
public final class AppComponentConsumer implements Consumer<AppEvent>
{
	private final AppSettings component;
	
	private AppComponentConsumer(AppSettings component)
	{
		this.component = component;
	}

	public static Consumer<AppEvent> create(AppSettings component)
	{
		return new AppComponentConsumer(component);
	}

	@Override
	public void accept(AppEvent event)
	{
		App.configureCrashReportUrl(component, event);
	}
}
