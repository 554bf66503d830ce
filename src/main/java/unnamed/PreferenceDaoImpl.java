/*
 * Stores and reads numeric preferences in the Preference table, keyed by string. insert runs the
 * inner adapter's upsert inside a transaction. getLongValue binds the key into a pooled query,
 * reads the first row and returns its value or null.
 */
package unnamed;

import android.database.Cursor;

public final class PreferenceDaoImpl implements PreferenceDao {

    public final Database database;

    public final InsertionAdapter<PreferenceEntry> insertionAdapter;

  class PreferenceInsertionAdapter extends InsertionAdapter<PreferenceEntry> {
    protected PreferenceInsertionAdapter(Database appDatabase) {
      super(appDatabase);
    }

    @Override
    public String createQuery() {
      // INSERT OR REPLACE makes a repeated key overwrite the stored value instead of failing.
      return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    /**
     * Placeholders are one-based in statement order: 1 is the key and 2 is long_value. Null fields
     * bind as SQL NULL.
     */
    @Override
    public void bind(StatementBinder statementBinder, PreferenceEntry entry) {
      String str = entry.key;
      if (str == null) {
        statementBinder.bindNull(1);
      } else {
        statementBinder.bindString(1, str);
      }
      Long l = entry.longValue;
      if (l == null) {
        statementBinder.bindNull(2);
      } else {
        statementBinder.bindLong(2, l.longValue());
      }
    }
  }

  public PreferenceDaoImpl(Database appDatabase) {
    this.database = appDatabase;
    this.insertionAdapter = new PreferenceInsertionAdapter(appDatabase);
  }

  @Override
  public void insert(PreferenceEntry entry) {
    // Rejects main-thread calls before any transaction is opened.
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(entry);
      // Marked successful only after the insert returns; if the insert throws, endTransaction
      // rolls the change back.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Long getLongValue(String str) {
    Long l;
    // Acquires a pooled query with one argument slot, which the finally block releases.
    RoomQuery query = RoomQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
    if (str == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, str);
    }
    this.database.assertNotMainThread();
    Cursor cursor = DbUtil.query(this.database, query, false, null);
    try {
      // A missing row and a stored NULL both yield null, so callers cannot tell them apart.
      if (!cursor.moveToFirst() || cursor.isNull(0)) {
        l = null;
      } else {
        l = Long.valueOf(cursor.getLong(0));
      }
      return l;
    } finally {
      // Closes the cursor before the query goes back to the pool.
      cursor.close();
      query.release();
    }
  }
}
