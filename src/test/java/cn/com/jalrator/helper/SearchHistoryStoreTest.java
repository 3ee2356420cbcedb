/*
 * Exercises the search history database helper end to end. The table starts empty, two entries are
 * added, then entries are looked up, read back in order and deleted. Empty results come back as
 * null and false rather than an empty list.
 */
package cn.com.jalrator.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.jalrator.Harness;
import cn.com.jalrator.bean.HistoryBean;

/** J9/J10: the search history kept in SQLite. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryStoreTest {

	@Test
	public void insertQueryAndDelete() throws Exception {
		// Harness.start drops the helper's singleton, so getInstance below creates a new one.
		Harness.start();
		SHistoryOpenDbHelper.SHistoryDbHelper db = SHistoryOpenDbHelper.SHistoryDbHelper.getInstance(RuntimeEnvironment.getApplication());
		// An empty table gives null rather than an empty list, and deleteAll reports false when
		// there was nothing to delete.
		assertNull(db.queryAll());
		assertFalse(db.deleteAll());

		assertTrue(db.insertHistory("福田", -1) > 0);
		assertTrue(db.insertHistory("星河丹堤", 12) > 0);
		assertTrue(db.exists("福田"));
		// Lookup matches the whole text, so the prefix "福" is not found.
		assertFalse(db.exists("福"));

		List<HistoryBean> all = db.queryAll();
		assertEquals(2, all.size());
		assertEquals("福田", all.get(0).getText());
		// The id passed to insertHistory, including -1, comes back unchanged.
		assertEquals(-1, all.get(0).getId());
		assertEquals(12, all.get(1).getId());

		assertTrue(db.deleteHistory("福田"));
		assertFalse(db.exists("福田"));
		assertEquals(1, db.queryAll().size());

		assertTrue(db.deleteAll());
		assertNull(db.queryAll());
	}
}
