/*
 * Stores and reads job browsing history in the JobBrowseHistory table through Room, returning
 * RxJava types so the database work runs when a caller subscribes. The constructor prepares one
 * insert adapter and two reusable delete statements. insert, clear and trimOldRecords each run
 * their statement inside a transaction that is marked successful only after the statement returns,
 * and the two delete methods give their shared statement back in finally so the next call can
 * acquire it again. queryPage binds its own query for each call and maps cursor rows back into
 * BrowseHistoryEntry objects.
 */
package browsehistory;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syravio.db.entity.BrowseHistoryEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDaoImpl implements HistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BrowseHistoryEntry> __insertionAdapterOfBrowseHistoryEntry;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public final SharedSQLiteStatement __preparedStmtOfTrimOldRecords;

  public HistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the entry's fields to the five placeholders in column order; INSERT OR REPLACE makes a
    // row that conflicts on a unique key replace the stored row instead of failing.
    this.__insertionAdapterOfBrowseHistoryEntry = new EntityInsertionAdapter<BrowseHistoryEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `JobBrowseHistory` (`jobs_id`,`job7733_id`,`job_name`,`job_company`,`look_time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrowseHistoryEntry value) {
        // Each null field is bound as SQL NULL explicitly, because bindString and bindLong take
        // non-null values.
        if (value.jobsId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.jobsId);
        }
        if (value.job7733Id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.job7733Id);
        }
        if (value.jobName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.jobName);
        }
        if (value.jobCompany == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.jobCompany);
        }
        if (value.lookTime == null) {
          stmt.bindNull(5);
        } else {
          // lookTime is a Long, so it is unboxed here only after the null check.
          stmt.bindLong(5, value.lookTime);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM JobBrowseHistory";
        return _query;
      }
    };
    // Both placeholders receive maxRecords. The COUNT comparison turns the whole DELETE into a
    // no-op while the table holds maxRecords rows or fewer. Otherwise the subquery orders ids
    // newest first, skips the newest maxRecords and deletes the rest: with 120 rows and maxRecords
    // 100, LIMIT 120 OFFSET 100 selects the 20 oldest ids. COUNT(jobs_id) does not count rows
    // whose jobs_id is null.
    this.__preparedStmtOfTrimOldRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM JobBrowseHistory "
                        + "WHERE  "
                        + "(SELECT COUNT(jobs_id) FROM JobBrowseHistory )> ? AND jobs_id IN (SELECT jobs_id"
                        + " FROM JobBrowseHistory"
                        + " ORDER BY look_time DESC"
                        + " LIMIT (SELECT COUNT(jobs_id) FROM JobBrowseHistory)"
                        + " OFFSET ?)";
        return _query;
      }
    };
  }

  // Both converter accessors report that this DAO uses no type converters.
  public static List getConverters() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public Single<Long> insert(final BrowseHistoryEntry entry) {
    // insertAndReturnId yields the SQLite rowid of the written row; if it throws,
    // setTransactionSuccessful is never reached and endTransaction rolls the write back.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfBrowseHistoryEntry.insertAndReturnId(entry);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable clear() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally, so it
        // is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<BrowseHistoryEntry>> queryPage(int limit, int offset) {
    // Rows come newest look_time first; offset counts rows to skip, so with limit 20 an offset of
    // 40 returns the third page.
    final String _sql = "SELECT * FROM JobBrowseHistory ORDER BY look_time DESC LIMIT ? OFFSET ?";
    // Arguments are bound once when queryPage is called, so every subscription to the returned
    // Single runs the same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    return RxRoom.createSingle(new Callable<List<BrowseHistoryEntry>>() {
      @Override
      public List<BrowseHistoryEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run; a missing column throws instead of
          // reading the wrong data.
          final int _cursorIndexOfJobsId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobs_id");
          final int _cursorIndexOfJob7733Id = CursorUtil.getColumnIndexOrThrow(_cursor, "job7733_id");
          final int _cursorIndexOfJobName = CursorUtil.getColumnIndexOrThrow(_cursor, "job_name");
          final int _cursorIndexOfJobCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "job_company");
          final int _cursorIndexOfLookTime = CursorUtil.getColumnIndexOrThrow(_cursor, "look_time");
          // The list is presized to the row count; an empty table gives an empty list, not null.
          final List<BrowseHistoryEntry> _result = new ArrayList<BrowseHistoryEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BrowseHistoryEntry _item;
            final String _tmpJobsId;
            if (_cursor.isNull(_cursorIndexOfJobsId)) {
              _tmpJobsId = null;
            } else {
              _tmpJobsId = _cursor.getString(_cursorIndexOfJobsId);
            }
            final String _tmpJob7733Id;
            if (_cursor.isNull(_cursorIndexOfJob7733Id)) {
              _tmpJob7733Id = null;
            } else {
              _tmpJob7733Id = _cursor.getString(_cursorIndexOfJob7733Id);
            }
            final String _tmpJobName;
            if (_cursor.isNull(_cursorIndexOfJobName)) {
              _tmpJobName = null;
            } else {
              _tmpJobName = _cursor.getString(_cursorIndexOfJobName);
            }
            final String _tmpJobCompany;
            if (_cursor.isNull(_cursorIndexOfJobCompany)) {
              _tmpJobCompany = null;
            } else {
              _tmpJobCompany = _cursor.getString(_cursorIndexOfJobCompany);
            }
            // The constructor takes only four values, so lookTime is assigned on the object
            // afterwards.
            _item = new BrowseHistoryEntry(_tmpJobsId,_tmpJob7733Id,_tmpJobName,_tmpJobCompany);
            final Long _tmpLookTime;
            if (_cursor.isNull(_cursorIndexOfLookTime)) {
              _tmpLookTime = null;
            } else {
              _tmpLookTime = _cursor.getLong(_cursorIndexOfLookTime);
            }
            _item.lookTime = _tmpLookTime;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws.
          _cursor.close();
        }
      }

      // The bound query is released only when the callable is finalized, because each subscription
      // reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> trimOldRecords(final int maxRecords) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Index 1 feeds the COUNT threshold and index 2 the OFFSET; both must be maxRecords for
        // the newest maxRecords rows to survive.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTrimOldRecords.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, maxRecords);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, maxRecords);
        __db.beginTransaction();
        try {
          // The result is the number of deleted rows, 0 when the table was not over the limit.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfTrimOldRecords.release(_stmt);
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
