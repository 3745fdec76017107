/*
 * Checks GenericDaoImpl on the database server named in a Spring file. The DAO is fetched once for
 * all tests, and each test starts from an emptied table. Named statements cover insert, read,
 * update, delete, listing and paging.
 */
package cn.melvevo.common.cws.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Runs GenericDaoImpl against the MariaDB server of dao-test-beans.xml, as an application wires it.
 */
public class GenericDaoImplTest {
	private static GenericDao<Map<String, Object>, Long> dao;

	@SuppressWarnings("unchecked")
	@BeforeClass
	public static void startContext() {
		dao = new ClassPathXmlApplicationContext("dao-test-beans.xml").getBean("genericDao", GenericDao.class);
	}

	@Before
	public void emptyTable() {
		// getSqlTemplate() runs the test map's own statements.
		dao.getSqlTemplate().update("daoTest.create");
		// Makes sure the table exists and clears it, so the row counts below start from zero.
		dao.delete("daoTest.deleteAll");
	}

	private static Map<String, Object> row(Long id, String name) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("id", id);
		row.put("name", name);
		return row;
	}

	@Test
	public void insertReadUpdateAndDelete() {
		// A null id lets the database assign one, and insert returns it.
		Long id = dao.insert("daoTest.insert", row(null, "first"));
		assertEquals("first", dao.getObjectById("daoTest.get", id).get("name"));
		// A missing row comes back as null.
		assertNull(dao.getObjectById("daoTest.get", id + 1));

		assertEquals(1, dao.update("daoTest.rename", row(id, "second")));
		// Takes no parameter; only one row exists, so it reports one.
		assertEquals(1, dao.update("daoTest.upper"));
		assertEquals("SECOND", dao.getObjectById("daoTest.get", id).get("name"));

		dao.insert("daoTest.insert", row(null, "third"));
		assertEquals(1, dao.delete("daoTest.delete", row(id, null)));
		// Deleting an absent row reports zero, so deleteAll then removes only the third row.
		assertEquals(0, dao.delete("daoTest.delete", row(id, null)));
		assertEquals(1, dao.delete("daoTest.deleteAll"));
	}

	@Test
	public void listsAndFoundRows() {
		for (String name : new String[] { "a", "b", "c" }) {
			dao.insert("daoTest.insert", row(null, name));
		}
		assertEquals(3, dao.getList("daoTest.all").size());
		assertEquals(2, dao.getListById("daoTest.page", 2L).size());
		// The page holds 2 rows, but the found-rows count is all 3 matches.
		assertEquals(3, dao.getFoundRows());
	}
}
