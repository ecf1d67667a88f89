/*
 * Declares the single-entity, version 1 favorites database and its DAO accessor; the concrete
 * subclass supplies both.
 */
package info.dravevik.peliculasgratis.AddFavorite;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import info.dravevik.peliculasgratis.Array.FavoriteListMovie;

@Database(entities = FavoriteListMovie.class,version = 1, exportSchema = false)
public abstract class FavoriteDatabaseMovie extends RoomDatabase {

    public abstract FavoriteDaoMovie favoriteDaoMovie();
}
