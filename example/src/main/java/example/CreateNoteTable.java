package example;

import cn.melvevo.common.cws.dao.GenericDao;
import cn.melvevo.common.cws.utils.CWSIntercepter;
import cn.melvevo.common.cws.utils.Container;

/**
 * Runs after CWSFilter has started Spring (cws-init-after-interceptor-list): creates the notes table.
 */
public class CreateNoteTable implements CWSIntercepter {

	public void intercept() {
		// Looks up genericDao in Spring, so this works only from the after list.
		Container.getBean("genericDao", GenericDao.class).getSqlTemplate().update("note.createTable");
	}

}
