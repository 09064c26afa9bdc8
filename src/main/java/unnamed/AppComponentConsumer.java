/*
 * Holds one AppSettings, set through the static create factory because the constructor is private,
 * and passes it together with each event it receives.
 */
package unnamed;

import com.lanviren.taxi.android.application.App;

import io.reactivex.functions.Consumer;

/**
 * Runs App.configureCrashReportUrl for every AppEvent, always with the same settings.
 */
public final class AppComponentConsumer implements Consumer<AppEvent>
{
	private final AppSettings settings;
	
	private AppComponentConsumer(AppSettings settings)
	{
		this.settings = settings;
	}

	public static Consumer<AppEvent> create(AppSettings settings)
	{
		return new AppComponentConsumer(settings);
	}

	@Override
	public void accept(AppEvent event)
	{
		App.configureCrashReportUrl(settings, event);
	}
}
