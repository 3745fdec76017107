/*
 * Contract for data access driven by SQL map statement names, where T is the record type and PK
 * the key type returned by insert. The overloads without a parameter object run statements that
 * take none.
 */
package cn.melvevo.common.cws.dao;

import java.io.Serializable;
import java.util.List;

import org.springframework.orm.ibatis.SqlMapClientTemplate;

public interface GenericDao<T, PK extends Serializable> {
	public PK insert(String sqlKey, T newInstance);

	public T getObjectById(String sqlKey, PK id);

	public T getObjectById(String sqlKey);

	public List<T> getListById(String sqlKey, PK id);

	public List<T> getList(String sqlKey);

	public int update(String sqlKey, T transientObject);

	public int update(String sqlKey);

	public int delete(String sqlKey, T persistentObject);

	public int delete(String sqlKey);

	public SqlMapClientTemplate getSqlTemplate();

	public long getFoundRows();
}
