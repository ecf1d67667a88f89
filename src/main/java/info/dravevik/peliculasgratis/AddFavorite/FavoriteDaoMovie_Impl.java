/*
 * Implements the favorites DAO on top of the database passed to the constructor. The constructor
 * builds an insert adapter that binds all 18 entity fields in column order, and a delete adapter
 * that binds only id. Writes run inside a transaction that commits only if the adapter call
 * returns normally. Reads acquire a pooled query, walk the cursor, and release both in finally.
 * Each method first asserts that it is not running inside a suspending transaction, so every call
 * here is blocking.
 */
package info.dravevik.peliculasgratis.AddFavorite;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import info.dravevik.peliculasgratis.Array.FavoriteListMovie;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDaoMovie_Impl implements FavoriteDaoMovie {
  // The shared database; every query and transaction in this class goes through it, so the DAO is
  // tied to the database that created it.
  private final RoomDatabase __db;

  // Holds the INSERT statement; only addData uses it.
  private final EntityInsertionAdapter<FavoriteListMovie> __insertionAdapterOfFavoriteListMovie;

  // Holds the DELETE-by-id statement; only delete uses it.
  private final EntityDeletionOrUpdateAdapter<FavoriteListMovie> __deletionAdapterOfFavoriteListMovie;

  public FavoriteDaoMovie_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteListMovie = new EntityInsertionAdapter<FavoriteListMovie>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, inserting an id that is already in the table breaks the primary key. The
        // insert then throws and addData's transaction rolls back, instead of overwriting the
        // existing favorite.
        return "INSERT OR ABORT INTO `favoritelistmovie` (`id`,`Image`,`ImagenPortada`,`Title`,`Description`,`Opcion1`,`Opcion2`,`Opcion3`,`UrlCapitulos`,`UrlTemporada`,`CantidadTemporada`,`Categoria`,`Calidad`,`Triler`,`Año`,`Nepisodio`,`Icono`,`Rating`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteListMovie value) {
        // Placeholders are 1-based and follow the column list above. id, CantidadTemporada and
        // Rating are bound unconditionally. Each string field becomes SQL NULL when it is null.
        stmt.bindLong(1, value.id);
        if (value.Image == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.Image);
        }
        if (value.ImagenPortada == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.ImagenPortada);
        }
        if (value.Title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.Title);
        }
        if (value.Description == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Description);
        }
        if (value.Opcion1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.Opcion1);
        }
        if (value.Opcion2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.Opcion2);
        }
        if (value.Opcion3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Opcion3);
        }
        if (value.UrlCapitulos == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.UrlCapitulos);
        }
        if (value.UrlTemporada == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.UrlTemporada);
        }
        stmt.bindLong(11, value.CantidadTemporada);
        if (value.Categoria == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.Categoria);
        }
        if (value.Calidad == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.Calidad);
        }
        if (value.Triler == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.Triler);
        }
        if (value.Año == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.Año);
        }
        final Integer _tmp;
        // The nullable Boolean is stored as an integer with three states: true becomes 1, false
        // becomes 0, and null stays NULL. getFavoriteDataMovie reverses this mapping.
        _tmp = value.Nepisodio == null ? null : (value.Nepisodio ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp);
        }
        if (value.Icono == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.Icono);
        }
        // The float Rating is widened to double for binding into the REAL column, and it is read
        // back with getFloat.
        stmt.bindDouble(18, value.Rating);
      }
    };
    this.__deletionAdapterOfFavoriteListMovie = new EntityDeletionOrUpdateAdapter<FavoriteListMovie>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favoritelistmovie` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteListMovie value) {
        // Only the id is bound, so deletion matches on id alone and the object's other fields are
        // ignored. An id with no matching row deletes nothing and raises no error.
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void addData(FavoriteListMovie favoriteListMovie) {
    // If the insert throws, for example on a duplicate id, setTransactionSuccessful is skipped and
    // endTransaction rolls everything back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteListMovie.insert(favoriteListMovie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FavoriteListMovie favoriteListMovie) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE for this one entity inside the transaction opened above; it commits only
      // if this call returns.
      __deletionAdapterOfFavoriteListMovie.handle(favoriteListMovie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FavoriteListMovie> getFavoriteDataMovie() {
    final String _sql = "select * from favoritelistmovie";
    // Acquires a pooled statement with zero argument slots. It must be released in finally so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
      final int _cursorIndexOfImagenPortada = CursorUtil.getColumnIndexOrThrow(_cursor, "ImagenPortada");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfOpcion1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Opcion1");
      final int _cursorIndexOfOpcion2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Opcion2");
      final int _cursorIndexOfOpcion3 = CursorUtil.getColumnIndexOrThrow(_cursor, "Opcion3");
      final int _cursorIndexOfUrlCapitulos = CursorUtil.getColumnIndexOrThrow(_cursor, "UrlCapitulos");
      final int _cursorIndexOfUrlTemporada = CursorUtil.getColumnIndexOrThrow(_cursor, "UrlTemporada");
      final int _cursorIndexOfCantidadTemporada = CursorUtil.getColumnIndexOrThrow(_cursor, "CantidadTemporada");
      final int _cursorIndexOfCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "Categoria");
      final int _cursorIndexOfCalidad = CursorUtil.getColumnIndexOrThrow(_cursor, "Calidad");
      final int _cursorIndexOfTriler = CursorUtil.getColumnIndexOrThrow(_cursor, "Triler");
      final int _cursorIndexOfAo = CursorUtil.getColumnIndexOrThrow(_cursor, "Año");
      final int _cursorIndexOfNepisodio = CursorUtil.getColumnIndexOrThrow(_cursor, "Nepisodio");
      final int _cursorIndexOfIcono = CursorUtil.getColumnIndexOrThrow(_cursor, "Icono");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "Rating");
      // The list is sized to the row count. An empty table yields an empty list, never null.
      final List<FavoriteListMovie> _result = new ArrayList<FavoriteListMovie>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteListMovie _item;
        _item = new FavoriteListMovie();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.Image = _cursor.getString(_cursorIndexOfImage);
        _item.ImagenPortada = _cursor.getString(_cursorIndexOfImagenPortada);
        _item.Title = _cursor.getString(_cursorIndexOfTitle);
        _item.Description = _cursor.getString(_cursorIndexOfDescription);
        _item.Opcion1 = _cursor.getString(_cursorIndexOfOpcion1);
        _item.Opcion2 = _cursor.getString(_cursorIndexOfOpcion2);
        _item.Opcion3 = _cursor.getString(_cursorIndexOfOpcion3);
        _item.UrlCapitulos = _cursor.getString(_cursorIndexOfUrlCapitulos);
        _item.UrlTemporada = _cursor.getString(_cursorIndexOfUrlTemporada);
        _item.CantidadTemporada = _cursor.getInt(_cursorIndexOfCantidadTemporada);
        _item.Categoria = _cursor.getString(_cursorIndexOfCategoria);
        _item.Calidad = _cursor.getString(_cursorIndexOfCalidad);
        _item.Triler = _cursor.getString(_cursorIndexOfTriler);
        _item.Año = _cursor.getString(_cursorIndexOfAo);
        final Integer _tmp;
        // Nepisodio is read as nullable: a NULL cell gives null, 0 gives false, and any other
        // integer, such as 1, gives true.
        if (_cursor.isNull(_cursorIndexOfNepisodio)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfNepisodio);
        }
        _item.Nepisodio = _tmp == null ? null : _tmp != 0;
        _item.Icono = _cursor.getString(_cursorIndexOfIcono);
        _item.Rating = _cursor.getFloat(_cursorIndexOfRating);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path, including a throw from a
      // missing column.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int isFavorite(int id) {
    final String _sql = "SELECT EXISTS (SELECT 1 FROM favoritelistmovie WHERE id=?)";
    // One argument slot, filled with the id at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // EXISTS always returns one row holding 1 or 0; for example, it holds 1 when a favorite with
      // id 7 is stored. The empty-cursor branch falls back to 0, meaning not a favorite.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
