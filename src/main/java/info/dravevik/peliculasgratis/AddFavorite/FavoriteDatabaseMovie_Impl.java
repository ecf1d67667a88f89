/*
 * Supplies the concrete favorites database. It opens the SQLite file named in the configuration,
 * creates or checks the favorites table, watches that table for changes, and hands out one shared
 * DAO. On first open, createAllTables builds the table and records the identity hash. On later
 * opens, onValidateSchema compares the live table with the expected columns. Each time the
 * database opens, onOpen stores it and starts the invalidation tracker before user callbacks run.
 * clearAllTables empties the table and then tries to shrink the file.
 */
package info.dravevik.peliculasgratis.AddFavorite;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDatabaseMovie_Impl extends FavoriteDatabaseMovie {
  // Volatile, so every thread calling favoriteDaoMovie sees the lazily created DAO fully built.
  private volatile FavoriteDaoMovie _favoriteDaoMovie;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must equal the version in the @Database annotation. The first string
    // after the delegate is the same hash that createAllTables writes into room_master_table, and
    // the helper compares the two when it opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must agree with the expected columns in
        // onValidateSchema and with the DAO's bindings; otherwise opening an existing file fails
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favoritelistmovie` (`id` INTEGER NOT NULL, `Image` TEXT, `ImagenPortada` TEXT, `Title` TEXT, `Description` TEXT, `Opcion1` TEXT, `Opcion2` TEXT, `Opcion3` TEXT, `UrlCapitulos` TEXT, `UrlTemporada` TEXT, `CantidadTemporada` INTEGER NOT NULL, `Categoria` TEXT, `Calidad` TEXT, `Triler` TEXT, `Año` TEXT, `Nepisodio` INTEGER, `Icono` TEXT, `Rating` REAL NOT NULL, PRIMARY KEY(`id`))");
        // INSERT OR REPLACE on a fixed id keeps a single bookkeeping row, so running creation
        // again overwrites the hash instead of duplicating it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a0445d691c4ae54d6a4e784ce0a9f80')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration: the table and its data are dropped, and every registered
        // callback is told about it.
        _db.execSQL("DROP TABLE IF EXISTS `favoritelistmovie`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Registered callbacks run after the tables exist; a null list means none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker is set up before the callbacks run,
        // so a callback that queries finds both in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Describes the expected shape of each column: its type, whether it is NOT NULL, and its
        // primary-key position. id is at position 1 and every other column at 0. There are no
        // defaults, foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsFavoritelistmovie = new HashMap<String, TableInfo.Column>(18);
        _columnsFavoritelistmovie.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritelistmovie.put("Image", new TableInfo.Column("Image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritelistmovie.put("ImagenPortada", new TableInfo.Column("ImagenPortada", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritelistmovie.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritelistmovie.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritelistmovie.put("Opcion1", new TableInfo.Column("Opcion1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritelistmovie.put("Opcion2", new TableInfo.Column("Opcion2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritelistmovie.put("Opcion3", new TableInfo.Column("Opcion3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritelistmovie.put("UrlCapitulos", new TableInfo.Column("UrlCapitulos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritelistmovie.put("UrlTemporada", new TableInfo.Column("UrlTemporada", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritelistmovie.put("CantidadTemporada", new TableInfo.Column("CantidadTemporada", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritelistmovie.put("Categoria", new TableInfo.Column("Categoria", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritelistmovie.put("Calidad", new TableInfo.Column("Calidad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritelistmovie.put("Triler", new TableInfo.Column("Triler", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritelistmovie.put("Año", new TableInfo.Column("Año", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritelistmovie.put("Nepisodio", new TableInfo.Column("Nepisodio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritelistmovie.put("Icono", new TableInfo.Column("Icono", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritelistmovie.put("Rating", new TableInfo.Column("Rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoritelistmovie = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoritelistmovie = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoritelistmovie = new TableInfo("favoritelistmovie", _columnsFavoritelistmovie, _foreignKeysFavoritelistmovie, _indicesFavoritelistmovie);
        // The live table's schema is read and compared as a whole. Any difference, such as Rating
        // missing its NOT NULL, returns a failed result whose message shows both the expected and
        // the found shapes.
        final TableInfo _existingFavoritelistmovie = TableInfo.read(_db, "favoritelistmovie");
        if (! _infoFavoritelistmovie.equals(_existingFavoritelistmovie)) {
          return new RoomOpenHelper.ValidationResult(false, "favoritelistmovie(info.dravevik.peliculasgratis.Array.FavoriteListMovie).\n"
                  + " Expected:\n" + _infoFavoritelistmovie + "\n"
                  + " Found:\n" + _existingFavoritelistmovie);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5a0445d691c4ae54d6a4e784ce0a9f80", "d7b616a70616927547ef59f192340162");
    // The file name comes from the configuration, and the configured factory chooses the concrete
    // SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, only favoritelistmovie is watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favoritelistmovie");
  }

  @Override
  public void clearAllTables() {
    // This blocking work is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Rows are deleted inside a transaction. The cleanup in finally runs whether or not that
      // transaction committed.
      _db.execSQL("DELETE FROM `favoritelistmovie`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves logged pages into the main file.
      // VACUUM, which SQLite refuses inside a transaction, runs only when no outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FavoriteDaoMovie favoriteDaoMovie() {
    // This is double-checked locking. The unlocked read serves the common case, and the second
    // check under the lock ensures that only one DAO is built when threads race on the first call.
    if (_favoriteDaoMovie != null) {
      return _favoriteDaoMovie;
    } else {
      synchronized(this) {
        if(_favoriteDaoMovie == null) {
          _favoriteDaoMovie = new FavoriteDaoMovie_Impl(this);
        }
        return _favoriteDaoMovie;
      }
    }
  }
}
