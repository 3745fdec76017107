/*
 * Tests CWSFilter on Stripes' mock container. One shared context is set up before all tests: it
 * scans this package for beans, loads a test Spring file, runs a marker interceptor before and
 * after Spring starts, and turns on debug mode. Round trips on it check the JSON and JavaScript
 * answers, the login guard and what init recorded. Two tests build their own objects to check a
 * failing init and the order of precedence of settings.
 */
package cn.melvevo.common.cws.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.melvevo.common.cws.action.BaseActionBean;
import cn.melvevo.common.cws.action.CWSJavaScriptResolution;
import cn.melvevo.common.cws.action.JSONResolution;
import cn.melvevo.common.cws.config.CWSBootstrapPropertyResolver;
import cn.melvevo.common.cws.security.CommonACL;
import cn.melvevo.common.cws.security.CommonRole;
import cn.melvevo.common.cws.security.CommonUser;
import cn.melvevo.common.cws.security.Secure;
import cn.melvevo.common.cws.utils.CWSIntercepter;
import cn.melvevo.common.cws.utils.Container;

import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.controller.DispatcherServlet;
import net.sourceforge.stripes.controller.StripesFilter;
import net.sourceforge.stripes.mock.MockFilterConfig;
import net.sourceforge.stripes.mock.MockHttpSession;
import net.sourceforge.stripes.mock.MockRoundtrip;
import net.sourceforge.stripes.mock.MockServletContext;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts CWSFilter once on Stripes' mock container: Container and Stripes' configuration are static.
 */
public class CWSFilterTest {
	private static MockServletContext context;
	/**
	 * Boxed, so a marker that never ran leaves null and the later assert fails on unboxing.
	 */
	static Boolean containerReadyBefore;
	static Boolean containerReadyAfter;

	@BeforeClass
	public static void startFilter() {
		context = new MockServletContext("cws");
		Map<String, String> params = new HashMap<String, String>();
		// Lets Stripes find PlainBean and SecureBean by their UrlBinding.
		params.put("ActionResolver.Packages", "cn.melvevo.common.cws.controller");
		params.put("cws-spring-config-files", "classpath:/cws-test-beans.xml");
		params.put("cws-debug", "true");
		params.put("cws-init-before-interceptor-list", BeforeMark.class.getName());
		params.put("cws-init-after-interceptor-list", AfterMark.class.getName());
		// Adding the filter runs its init here, as the failing-init test shows, so Spring and both
		// markers have run before any test.
		context.addFilter(CWSFilter.class, "cws", params);
		context.setServlet(DispatcherServlet.class, "stripes", null);
	}

	@Test
	public void jsonAnswerHoldsOnlyExposedFields() throws Exception {
		MockRoundtrip trip = new MockRoundtrip(context, PlainBean.class);
		trip.setParameter("name", "bob");
		trip.execute();
		assertEquals(JsonParser.parseString("{\"name\":\"bob\",\"errorMsg\":[]}"),
				JsonParser.parseString(trip.getOutputString()));

		trip = new MockRoundtrip(context, PlainBean.class);
		// An empty parameter binds as null, so the error is added and name drops out. hidden never
		// appears because it lacks Expose.
		trip.setParameter("name", "");
		trip.execute();
		assertEquals(JsonParser.parseString("{\"errorMsg\":[\"name is required\"]}"),
				JsonParser.parseString(trip.getOutputString()));
	}

	@Test
	public void secureBeanNeedsTheAclInTheSession() throws Exception {
		// All round trips here share this session, which keeps the login between requests.
		MockHttpSession session = new MockHttpSession(context);
		MockRoundtrip trip = new MockRoundtrip(context, SecureBean.class, session);
		trip.execute();
		// Without a login the secure handler does not run: the request goes to / and nothing is
		// written.
		assertEquals("/", trip.getDestination());
		assertEquals("", trip.getOutputString());

		trip = new MockRoundtrip(context, PlainBean.class, session);
		trip.setParameter("name", "alice");
		trip.execute("login");
		CommonACL acl = trip.getActionBean(PlainBean.class).getACL();

		trip = new MockRoundtrip(context, SecureBean.class, session);
		trip.execute();
		// The secure bean sees the very object that login stored.
		assertSame(acl, trip.getActionBean(SecureBean.class).getACL());
		// a plain object has all its fields written
		assertEquals(JsonParser.parseString("{\"name\":\"alice\"}"),
				JsonParser.parseString(trip.getOutputString()));

		trip = new MockRoundtrip(context, PlainBean.class, session);
		// The script holds the name set by the handler and nothing of the login's name.
		trip.execute("js");
		assertTrue(trip.getOutputString().contains("mine"));
		assertFalse(trip.getOutputString().contains("alice"));

		// After logout the guard applies again and the bean holds no ACL.
		new MockRoundtrip(context, PlainBean.class, session).execute("logout");
		trip = new MockRoundtrip(context, SecureBean.class, session);
		trip.execute();
		assertEquals("/", trip.getDestination());
		assertNull(trip.getActionBean(SecureBean.class).getACL());
	}

	@Test
	public void initLoadsSpringFilesInterceptorsAndDebugMode() {
		// This bean can come only from the Spring file named in the filter parameters.
		assertEquals("hello from the test file", new PlainBean().getBean("greeting", String.class));
		// BeforeMark ran before Container was ready, and AfterMark ran once it could hand out
		// beans.
		assertFalse(containerReadyBefore);
		assertTrue(containerReadyAfter);
		assertTrue(CWSFilter.isDebugMode());
		assertTrue(StripesFilter.getConfiguration().isDebugMode());
	}

	@Test
	public void unknownInterceptorClassFailsInit() {
		Map<String, String> params = Collections.singletonMap("cws-init-before-interceptor-list", "no.such.Intercepter");
		try {
			// A separate context leaves the shared one untouched. Init reports the bad class as a
			// ServletException wrapped in a RuntimeException.
			new MockServletContext("bad").addFilter(CWSFilter.class, "cws", params);
		} catch (RuntimeException e) {
			assertTrue(e.getCause() instanceof ServletException);
			return;
		}
		throw new AssertionError("init did not fail");
	}

	@Test
	public void explicitStripesSettingWinsOverCwsDefault() {
		MockFilterConfig config = new MockFilterConfig();
		config.setServletContext(new MockServletContext("resolver"));
		config.addInitParameter("LocalePicker.Locales", "en");
		CWSBootstrapPropertyResolver resolver = new CWSBootstrapPropertyResolver(null);
		resolver.setFilterConfig(config);
		resolver.setCwsLocalList("zh");
		resolver.setCwsErrorMsgBundle("Errors");
		// The explicit locale setting wins over the CWS locale list. The bundle, set nowhere else,
		// falls back to the CWS value.
		assertEquals("en", resolver.getProperty("LocalePicker.Locales"));
		assertEquals("Errors", resolver.getProperty("LocalizationBundleFactory.ErrorMessageBundle"));
	}

	public static class BeforeMark implements CWSIntercepter {
		public void intercept() {
			containerReadyBefore = Container.isInited;
		}
	}

	public static class AfterMark implements CWSIntercepter {
		public void intercept() {
			containerReadyAfter = Container.getBean("greeting", String.class) != null;
		}
	}

	/**
	 * Each round trip gets a fresh instance, so name holds only what that request bound.
	 */
	@UrlBinding("/plain.action")
	public static class PlainBean extends BaseActionBean {
		@Expose
		private String name;
		private String hidden = "not exposed";

		@DefaultHandler
		public Resolution json() {
			if (name == null) {
				addErrorMsg("name is required");
			}
			return new JSONResolution(this);
		}

		public Resolution login() {
			getContext().setAcl(new TestAcl(name));
			return json();
		}

		public Resolution logout() {
			getContext().removeACL();
			return json();
		}

		public Resolution js() {
			name = "mine";
			return new CWSJavaScriptResolution(this);
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	@Secure
	@UrlBinding("/secure.action")
	public static class SecureBean extends BaseActionBean {
		@DefaultHandler
		public Resolution show() {
			// Writes the session's ACL itself as JSON.
			return new JSONResolution(getACL());
		}
	}

	/**
	 * Holds no user and no roles; name is its only state and shows when the ACL is written.
	 */
	static class TestAcl implements CommonACL {
		private static final long serialVersionUID = 1L;
		private final String name;

		TestAcl(String name) {
			this.name = name;
		}

		public CommonUser getUser() {
			return null;
		}

		public List<CommonRole> getRoleList() {
			return Collections.emptyList();
		}

		public boolean hasRole(CommonRole role) {
			return false;
		}
	}
}
