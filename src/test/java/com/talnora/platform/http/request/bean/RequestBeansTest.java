/*
 * Checks that the platform's page requests pick up the app's version and the saved game code,
 * reading their private fields by reflection.
 */
package com.talnora.platform.http.request.bean;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.talnora.platform.utils.GameToPlatformParamsSaveUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class RequestBeansTest {

	/** What a request sends: the platform's requests go out as their fields. */
	private static Object field(Object request, String name) throws Exception {
		// getDeclaredField looks only at the request's own class, so a field inherited from a
		// superclass would not be found.
		Field field = request.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(request);
	}

	@Test
	public void requestsCarryTheAppsVersionAndTheSavedGameCode() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Set before any request is built, because the requests are expected to carry the code
		// from construction.
		GameToPlatformParamsSaveUtil.getInstanse().setGameCode("game7");

		SettingCheckRequest check = new SettingCheckRequest(context, "given");
		assertEquals("1", check.getCurVersion());
		assertEquals("1.0", field(check, "gameVersion"));
		// Both constructors of each list request are checked, since either one must fill these
		// fields.
		for (Object list : new Object[] { new GameListRequest(context), new GameListRequest(context, "1", "20", "tw"),
				new SummaryListRequest(context), new SummaryListRequest(context, "tw", "1", "20", "news") }) {
			assertEquals("game7", field(list, "gameCode"));
			assertEquals("1.0", field(list, "gameVersion"));
		}
	}
}
