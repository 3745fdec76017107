/*
 * Implements GenericDao on Spring's iBATIS support, passing the statement name and any parameter
 * object unchanged to the SqlMapClientTemplate. The SqlMapClient must be injected through the
 * inherited support class before any method runs. Results are cast to T or PK without checks, so a
 * mapping that returns another type fails only where the caller uses the value.
 */
package cn.melvevo.common.cws.dao;

import java.io.Serializable;
import java.util.List;

import org.springframework.orm.ibatis.SqlMapClientTemplate;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class GenericDaoImpl<T, PK extends Serializable> extends SqlMapClientDaoSupport implements GenericDao<T, PK> {

	public int delete(String sqlKey, T persistentObject) {
		return getSqlMapClientTemplate().delete(sqlKey, persistentObject);
	}

	public int delete(String sqlKey) {
		return getSqlMapClientTemplate().delete(sqlKey);
	}

	public List<T> getListById(String sqlKey, PK id) {
		return getSqlMapClientTemplate().queryForList(sqlKey, id);
	}

	@SuppressWarnings("unchecked")
	public T getObjectById(String sqlKey, PK id) {
		return (T) getSqlMapClientTemplate().queryForObject(sqlKey, id);
	}

	@SuppressWarnings("unchecked")
	public PK insert(String sqlKey, T newInstance) {
		return (PK) getSqlMapClientTemplate().insert(sqlKey, newInstance);
	}

	public int update(String sqlKey, T transientObject) {
		return getSqlMapClientTemplate().update(sqlKey, transientObject);
	}

	public List<T> getList(String sqlKey) {
		return getSqlMapClientTemplate().queryForList(sqlKey);
	}

	@SuppressWarnings("unchecked")
	public T getObjectById(String sqlKey) {
		return (T) getSqlMapClientTemplate().queryForObject(sqlKey);
	}

	public int update(String sqlKey) {
		return getSqlMapClientTemplate().update(sqlKey);
	}

	public SqlMapClientTemplate getSqlTemplate() {
		return getSqlMapClientTemplate();
	}

	public long getFoundRows() {
		// Runs the statement default.getFoundRows, which must exist in the SQL maps and return a
		// Long; a null result throws NullPointerException on unboxing.
		return (Long)getSqlMapClientTemplate().queryForObject("default.getFoundRows");
	}

}
