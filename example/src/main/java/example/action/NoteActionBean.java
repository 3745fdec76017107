/*
 * Serves notes only to a logged-in user. list reads one page of notes and the total count, add
 * stores a note under the user's name and then answers the refreshed page, and js fills that page
 * but renders it as JavaScript. Of its fields only notes and total are written to the JSON answer.
 */
package example.action;

import cn.melvevo.common.cws.action.BaseActionBean;
import cn.melvevo.common.cws.action.CWSJavaScriptResolution;
import cn.melvevo.common.cws.action.JSONResolution;
import cn.melvevo.common.cws.dao.GenericDao;
import cn.melvevo.common.cws.security.Secure;

import com.google.gson.annotations.Expose;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.Resolution;

/**
 * Notes of the logged-in users: /Note.action lists a page (size=...), ?add=&text=... adds one, ?js=
 * answers the page as JavaScript.
 */
@Secure
public class NoteActionBean extends BaseActionBean {
	private String text;
	/**
	 * Used as the page statement's argument; it stays 10 unless a size parameter is bound.
	 */
	private Long size = 10L;
	@Expose
	private List<Map<String, Object>> notes;
	@Expose
	private long total;

	@SuppressWarnings("unchecked")
	private GenericDao<Map<String, Object>, Long> dao() {
		return getBean("genericDao", GenericDao.class);
	}

	@DefaultHandler
	public Resolution list() {
		GenericDao<Map<String, Object>, Long> dao = dao();
		notes = dao.getListById("note.page", size);
		// Read right after the page query, so it counts all matching rows, not just the page's
		// length.
		total = dao.getFoundRows();
		return new JSONResolution(this);
	}

	public Resolution add() {
		if (text == null) {
			addErrorMsg("text is required");
			return new JSONResolution(this);
		}
		Map<String, Object> note = new HashMap<String, Object>();
		note.put("author", getACL().getUser().getUsername());
		note.put("text", text);
		dao().insert("note.insert", note);
		return list();
	}

	public Resolution js() {
		list();
		return new CWSJavaScriptResolution(this);
	}

	public List<Map<String, Object>> getNotes() {
		return notes;
	}

	public long getTotal() {
		return total;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setSize(Long size) {
		this.size = size;
	}
}
