/*
 * Room's implementation of FavoriteDao over the favoritelist table. addData binds a FavoriteList
 * into a prepared INSERT and runs it inside a transaction. isFavorite runs an EXISTS query on the
 * id and reads back its one integer. Both calls run on the caller's thread and go through the
 * RoomDatabase passed to the constructor.
 */
package info.dravevik.peliculasgratis.AddFavorite;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import info.dravevik.peliculasgratis.Array.FavoriteList;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDao_Impl implements FavoriteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteList> __insertionAdapterOfFavoriteList;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the INSERT once and reuses it, and bind fills its nine placeholders for
    // each row.
    this.__insertionAdapterOfFavoriteList = new EntityInsertionAdapter<FavoriteList>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means an insert whose id is already stored fails with a constraint error
        // instead of replacing the row, since id is the primary key.
        return "INSERT OR ABORT INTO `favoritelist` (`id`,`Title`,`UrlEspanol`,`Url2`,`UrlEnglish`,`Temporada`,`Descripcion`,`Fecha`,`Image`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteList value) {
        stmt.bindLong(1, value.getId());
        // The eight text values take placeholders 2 to 9 in this order, which must match the
        // column list in createQuery; for example _texts[0], the title, binds to index 2.
        String[] _texts = {value.getTitle(), value.getUrlEspanol(), value.getUrl2(), value.getUrlEnglish(),
            value.getTemporada(), value.getDescripcion(), value.getFecha(), value.getImage()};
        for (int _i = 0; _i < _texts.length; _i++) {
          // A null getter value is stored as SQL NULL, which these nullable TEXT columns accept.
          if (_texts[_i] == null) {
            stmt.bindNull(_i + 2);
          } else {
            stmt.bindString(_i + 2, _texts[_i]);
          }
        }
      }
    };
  }

  @Override
  public void addData(FavoriteList favoriteList) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert all or nothing: if insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteList.insert(favoriteList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int isFavorite(int id) {
    final String _sql = "SELECT EXISTS (SELECT 1 FROM favoritelist WHERE id=?)";
    // acquire takes a pooled statement with one argument slot, and the finally block hands it back
    // with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // EXISTS yields one row holding 0 or 1, and the fallback to 0 covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are freed even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
