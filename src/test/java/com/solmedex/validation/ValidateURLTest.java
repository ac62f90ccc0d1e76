package com.solmedex.validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ValidateURLTest {

	List<LogRecord> records = new ArrayList<>();
	Handler handler = new Handler() {
		@Override
		public void publish(LogRecord r) {
			records.add(r);
		}
		@Override
		public void flush() {
		}
		@Override
		public void close() {
		}
	};

	@Before
	public void listen() {
		ValidateURL.log.addHandler(handler);
	}

	@After
	public void closeBrowsers() {
		ValidateURL.log.removeHandler(handler);
		ProcessHandle.current().descendants().forEach(ProcessHandle::destroy);
	}

	static String stub(String page) {
		return Paths.get("stubs", page).toUri().toString();
	}

	@Test
	public void signsInAndApproves() {
		assertTrue(new ValidateURL("user@example.com", "secret").validate(stub("signin.html")));
		assertTrue(records.stream().anyMatch(r -> r.getMessage().startsWith("Loading...")
				&& r.getMessage().endsWith("approve.html?Email=user%40example.com&Passwd=secret")));
		assertTrue(ProcessHandle.current().descendants().count() == 0);
	}

	@Test
	public void failsWithoutSignInForm() {
		assertFalse(new ValidateURL("user@example.com", "secret").validate(stub("token.html")));
		assertTrue(records.stream().anyMatch(r -> r.getLevel() == Level.SEVERE));
	}
}
