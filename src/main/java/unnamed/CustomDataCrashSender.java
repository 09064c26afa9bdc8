/*
 * Sends crash reports over HTTP like its HttpSender parent. When the settings' logger is an
 * HttpLogWriter, it first writes that writer's parameters into the report's custom data field, one
 * "key = value" line per entry.
 */
package unnamed;

import android.content.Context;

import com.lanviren.taxi.android.application.App;

import java.util.Map;

import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.sender.HttpSender;
import org.acra.sender.ReportSenderException;

public class CustomDataCrashSender extends HttpSender
{

	final App app;
	final AppSettings component;



	public CustomDataCrashSender(App app, Method method, Type type, Map<ReportField, String> mapping, AppSettings component)
	{
		super( method, type, mapping );
		this.app = app;
		this.component = component;
	}

	@Override
	public void send( final Context context, final CrashReportData report ) throws ReportSenderException
	{
		Logger logger = component.getLogger();
		// The custom data comes only from an HttpLogWriter; the report is sent with any logger.
		if (logger instanceof HttpLogWriter) {
			Map<String, String> clientLogParams = ((HttpLogWriter)logger).getParams();
			String customDataString = buildCustomDataString(clientLogParams);
			// Null only when memory ran out with no TAXI_LOG entry left to drop; the report then
			// goes out without custom data.
			if (customDataString != null)
				report.put(ReportField.CUSTOM_DATA, customDataString);
		}
		super.send( context, report );
	}

	private String buildCustomDataString(Map<String, String> clientLogParams) {
		String customData;
		try {
			final StringBuilder customDataBuilder = new StringBuilder();

			for (String key : clientLogParams.keySet()) {
				String value = clientLogParams.get(key);
				customDataBuilder.append(key).append(" = ");
				if (value != null)
					value = value.replaceAll("\n", "\\\\n");
				customDataBuilder.append(value).append("\n");
			}

			customData = customDataBuilder.toString();
		} catch (OutOfMemoryError error) {
			// retry without the log, which is the largest entry
			if (clientLogParams.remove("TAXI_LOG") != null)
				customData = buildCustomDataString(clientLogParams);
			else
				customData = null;
		}
		return customData;
	}

}
