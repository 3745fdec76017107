/*
 * Stripes resolution that writes one object to the response as JSON with Gson. An action bean is
 * serialized with only its @Expose fields, such as errorMsg in BaseActionBean, and any other
 * object with all of its fields. Subclasses can override doExecute to work on the request or
 * response, or swap the value through setToPrint, before the JSON is written.
 */
package cn.melvevo.common.cws.action;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sourceforge.stripes.action.ActionBean;
import net.sourceforge.stripes.action.Resolution;

public class JSONResolution implements Resolution {
	private static final String CONTENT_TYPE = "application/json";
	private Object toPrint;
	private Gson gson;

	public JSONResolution(Object toPrint) {
		if (toPrint instanceof ActionBean) {
			gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
		} else {
			gson = new GsonBuilder().create();
		}
		this.toPrint = toPrint;
	}

	public void execute(HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setContentType(CONTENT_TYPE);
		// This hook runs before the write, so a subclass may still change toPrint.
		doExecute(request, response);
		gson.toJson(toPrint, response.getWriter());
	}

	protected void doExecute(HttpServletRequest request, HttpServletResponse response) throws IOException {
	}

	protected Object getToPrint() {
		return toPrint;
	}

	protected void setToPrint(String toPrint) {
		this.toPrint = toPrint;
	}

	public String toJson() {
		return gson.toJson(toPrint);
	}

	public void toJson(Writer writer) {
		gson.toJson(toPrint, writer);
	}
}
